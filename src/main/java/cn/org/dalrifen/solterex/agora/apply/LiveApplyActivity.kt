/*
 * Screen where a viewer asks to join a live session, driven by AgoraLiveParams passed in the
 * intent. Unless the live status is already 9, initView opens an AgoraLiveSession whose
 * ApplyMessageHandler reports back through notifyUpdate, and a WhiteboardApplyManager that reports
 * back through onAccept, setApplyEnabled and onRefresh. Those callbacks may arrive off the main
 * thread, so each posts its work with runOnUiThread and moves the screen through setApplyState
 * codes 0 to 3. A live status of 9 is terminal: once set, later whiteboard callbacks do nothing.
 * onDestroy releases the socket, the whiteboard and the timer, in that order.
 */
package cn.org.dalrifen.solterex.agora.apply

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.agora.AgoraLiveCache
import cn.org.dalrifen.solterex.agora.AgoraLiveParams
import cn.org.dalrifen.solterex.agora.apply.AgoraApplyCallbacks.ApplyActionListener
import cn.org.dalrifen.solterex.agora.apply.AgoraApplyCallbacks.Resettable
import cn.org.dalrifen.solterex.agora.apply.AgoraApplyCallbacks.UpdateListener
import cn.org.dalrifen.solterex.agora.living.AgoraLivingActivity
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.databinding.ActivityLiveApplyBinding
import app.live.payload.AgoraLiveSession

class LiveApplyActivity : BaseActivity(), UpdateListener, ApplyActionListener {
    /**
     * Read once in initView; notifyUpdate changes its live status to 9, which the other callbacks
     * check.
     */
    private lateinit var data: AgoraLiveParams
    private lateinit var binding: ActivityLiveApplyBinding
    private lateinit var whiteboard: WhiteboardApplyManager
    /**
     * Only created when the live status isn't 9, which is why onDestroy checks isInitialized.
     */
    private lateinit var socket: Resettable
    private var countDownTimer: CountDownTimer? = null

    override fun initView() {
        // The key must match the one written in start.
        val params = intent.getParcelableExtra<AgoraLiveParams>("liveParams")
        if (params == null) {
            showToast(R.string.app_component_error_failed)
            finish()
            return
        }
        data = params
        binding = ActivityLiveApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btvTitle.setOnLeftClickListener { finish() }
        binding.btnApplyJoinLive.setOnClickListener(View.OnClickListener { _: View? ->
            if (!whiteboard.sendApplyEvent(data.name)) {
                ToastUtils.showResToastAt(this, R.string.app_component_message_unloading)
            }
        })
        // Both sections are asserted non-null, so params without them throw here.
        val sys = data.data.sys!!
        val live = data.data.live!!
        // 直播状态为9时只显示状态3，不再连接
        if (live.liveStatus == 9) {
            setApplyState(3)
        } else {
            socket = AgoraLiveSession(data, ApplyMessageHandler(this))
            whiteboard = WhiteboardApplyManager(
                this,
                binding.whiteboardView,
                sys.netlessUuid!!,
                sys.netlessRoomToken!!,
                sys.userId
            )
            setApplyState(0)
        }
    }

    /**
     * Called when the whiteboard echoes this user's own apply event. It shows state 1 and locks
     * the button for TIMEOUT_MILLIS.
     */
    override fun onAccept() {
        // 白板通知申请已发送，开始倒计时
        runOnUiThread(Runnable {
            // Guards against callbacks that arrive after the screen started finishing.
            if (isFinishing) return@Runnable
            // 直播状态为9时不再处理
            val live = data.data.live!!
            if (live.liveStatus == 9) return@Runnable
            setApplyState(1)
            startCountdown(TIMEOUT_MILLIS)
        })
    }

    /**
     * enabled is true only when the response status was 1. In that case the agreement is cached by
     * liveId before the living screen opens and this one closes; otherwise the rejected state 2 is
     * shown.
     */
    override fun setApplyEnabled(enabled: Boolean) {
        runOnUiThread(Runnable {
            if (isFinishing) return@Runnable
            // 直播状态为9时不再处理
            val live = data.data.live!!
            if (live.liveStatus == 9) return@Runnable
            if (enabled) {
                AgoraLiveCache.getInstance().saveAgreeCache(data.data.sys!!.liveId)
                AgoraLivingActivity.start(this@LiveApplyActivity, data)
                finish()
            } else {
                setApplyState(2)
            }
        })
    }

    /**
     * Called by the whiteboard manager once joining has failed MAX_RETRY_COUNT times.
     */
    override fun onRefresh() {
        runOnUiThread(Runnable {
            ToastUtils.showResToastAt(this@LiveApplyActivity, R.string.app_component_message_ended)
            finish()
        })
    }

    override fun notifyUpdate() {
        // The cache entry is removed on the calling thread, before the UI work is posted.
        AgoraLiveCache.getInstance().deleteAgreeCache(data.data.sys!!.liveId)
        runOnUiThread(Runnable {
            if (isFinishing) return@Runnable
            // Marking the status 9 turns any pending onAccept or setApplyEnabled into a no-op.
            data.data.live!!.liveStatus = 9
            setApplyState(3)
        })
    }

    override fun onDestroy() {
        // 释放socket
        if (::socket.isInitialized) socket.clear()
        // 释放白板
        if (::whiteboard.isInitialized) whiteboard.release()
        // 释放倒计时
        countDownTimer?.cancel()
        super.onDestroy()
        // Binding may be missing if initView finished early because the params were absent.
        if (::binding.isInitialized) {
            // 白板removeAllViews和destroy
            binding.whiteboardView.removeAllViews()
            binding.whiteboardView.destroy()
        }
    }

    /**
     * 更新申请状态
     *
     * @param imageRes  图标
     * @param textRes   文字
     */
    private fun updateApplyStatus(
        @DrawableRes imageRes: Int,
        @StringRes textRes: Int,
        dimen: Int,
        @ColorInt textColor: Int = resources.getColor(R.color.agoraPrimaryColor)
    ) {
        binding.ivLiving.setImageResource(imageRes)
        binding.tvDescription.setText(textRes)
        binding.tvDescription.setTextColor(textColor)
        binding.tvDescription.layoutParams?.also {
            // The margin is converted from the given value by ViewUtil.dimenToPx and only applied
            // under ConstraintLayout params.
            if(it is ConstraintLayout.LayoutParams) it.topMargin = ViewUtil.dimenToPx(dimen)
        }
        // Button visibility is keyed on the colour. Every state except 3 uses the default primary
        // colour and keeps the button visible; state 3 passes the warn colour and hides it.
        if (textColor == resources.getColor(R.color.agoraPrimaryColor)) {
            binding.btnApplyJoinLive.visibility = View.VISIBLE
        } else {
            binding.btnApplyJoinLive.visibility = View.INVISIBLE
        }
    }

    /**
     * 倒计时
     */
    private fun startCountdown(millisInFuture: Long) {
        binding.btnApplyJoinLive.isEnabled = false
        // Cancelling first ensures repeated accepts never leave two timers writing to the button.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 119 500 ms left shows "119s".
                val seconds = millisUntilFinished / 1000
                binding.btnApplyJoinLive.text = "${seconds}s"
            }

            // Restores the button so the user can apply again once the wait runs out.
            override fun onFinish() {
                binding.btnApplyJoinLive.isEnabled = true
                binding.btnApplyJoinLive.setText(R.string.app_component_apply)
            }
        }
        countDownTimer?.start()
    }

    private fun setApplyState(applyState: Int) {
        // 0 means waiting to request, 1 request sent, 2 rejected, 3 ended; any other value leaves
        // the view unchanged.
        when (applyState) {
            0 -> updateApplyStatus(
                R.drawable.ic_live_wait_request,
                R.string.app_component_tips_request_wait,
                5
            )
            1 -> updateApplyStatus(
                R.drawable.ic_live_wait_accept,
                R.string.app_component_tips_request_commit,
                5
            )
            2 -> updateApplyStatus(
                R.drawable.ic_live_wait_reject,
                R.string.app_component_tips_request_reject,
                21
            )
            3 -> updateApplyStatus(
                R.drawable.ic_live_wait_end,
                R.string.app_component_tips_request_end,
                30,
                resources.getColor(R.color.agoraWarnColor)
            )
            else -> {}
        }
    }

    companion object {
        /**
         * 直播间倒计时
         */
        const val TIMEOUT_MILLIS = 2 * 60 * 1000L

        /**
         * A null context is ignored quietly. The key "liveParams" has to match the one read in
         * initView.
         */
        fun start(context: Context?, params: AgoraLiveParams) {
            if (context != null) {
                val intent = Intent(context, LiveApplyActivity::class.java)
                intent.putExtra("liveParams", params)
                context.startActivity(intent)
            }
        }
    }
}
