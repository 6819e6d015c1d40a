/*
 * Shows a banner at the top of an activity, filled from a LivingStartRemindData, that hides itself
 * after five seconds or on an upward swipe, while a quick tap dismisses it and opens the subject
 * through JumpSubjectHelper. showNow and the dismiss override share one handler and dismissTask:
 * each show clears any pending task before posting a new one, and each dismiss clears it. setData
 * swaps the data, rewrites the text and calls showNow, restarting the countdown.
 */
package cn.org.dalrifen.solterex.view.customview.popupwindows

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.DialogLivingStartRemindBinding
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.utils.JumpSubjectHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.websocket.bean.data.LivingStartRemindData
import kotlin.math.abs

class LivingStartRemindPopupWindow(context: Activity, d: LivingStartRemindData) : PopupWindow() {
    private var lastTouchTime: Long = 0
    private val activity: Activity
    /**
     * Handler() with no argument uses the looper of the constructing thread, so dismissTask runs
     * on that thread.
     */
    private val handler = Handler()
    val context: Activity
        get() = activity

    private var binding: DialogLivingStartRemindBinding
    var d: LivingStartRemindData = d
    private var dismissTask: Runnable

    init {
        dismissTask = Runnable { dismiss() }
        activity = context
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(0))
        // set animation style
        animationStyle = R.style.AnimLivingStart

        val contentView = View.inflate(context, R.layout.dialog_living_start_remind, null)
        binding = DialogLivingStartRemindBinding.bind(contentView)

        // quick swipe up  dismiss the windows
        binding.clRoot.setOnTouchListener(object : View.OnTouchListener {
            var dy = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    // Returning true claims the gesture so ACTION_UP reaches this listener with
                    // the stored start time and y.
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchTime = System.currentTimeMillis()
                        dy = event.y
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        // Traced: down at y=300, up at y=180 gives 120 > 100, a swipe that
                        // dismisses; up at y=280 within 200 ms gives 20 < 50, a tap that jumps; a
                        // 70 px move or a slow tap does nothing.
                        return if (dy - event.y > 100) {
                            // swipe up
                            dismiss()
                            false
                        } else if (abs(dy - event.y) < 50) {
                            // click
                            if (System.currentTimeMillis() - lastTouchTime < 200) {
                                dismissAndJump()
                            }
                            false
                        } else {
                            false
                        }
                    }
                    else -> {
                        return false
                    }
                }
            }
        })

        binding.tvDes.text = String.format(context.getString(R.string.format_living_start_des), this.d.masterName, this.d.subjectTitle)
        setWidth(UIUtil.getScreenWidth(context) - UIUtil.dip2px(20f))
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(contentView)
    }

    private fun dismissAndJump() {
        dismiss()
        val params = SubjectDetailParams(d.subjectId, 1910015)
        JumpSubjectHelper.jumpSubject(activity, d.subjectType, params)
    }

    override fun dismiss() {
        // Cancelling here stops a leftover dismissTask from closing a later showing after an early
        // swipe or tap dismissal.
        handler.removeCallbacks(dismissTask)
        super.dismiss()
    }

    fun setData(targetLivingData: LivingStartRemindData) {
        this.d = targetLivingData
        binding.tvDes.text = String.format(activity.getString(R.string.format_living_start_des), d.masterName, d.subjectTitle)
        showNow()
    }

    fun showNow() {
        try {
            // Removing the old task first makes repeated calls restart the five-second countdown
            // instead of queuing several dismissals.
            handler.removeCallbacks(dismissTask)
            showAtLocation(activity.window.decorView, Gravity.TOP, 0, UIUtil.dip2px(25f))
            handler.postDelayed(dismissTask, 5000)
        } catch (e: Exception) {
            // If showing throws, the exception is only logged and no dismissal timer is posted.
            LogUtils.e(e)
        }
    }
}
