/*
 * Shows a notice about a live subject near the top of the activity and hides it again after five
 * seconds. show restarts that timer on every call by removing the shared dismissTask before
 * posting it again. dismiss cancels the timer, so an early close leaves no pending task.
 * updateLiveData rewrites the text and shows the notice again. On touchArea, an upward swipe
 * dismisses the notice, while a short, still tap dismisses it and opens the subject detail screen.
 */
package popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SubjectDetailLoader
import cn.org.dalrifen.solterex.utils.ViewUtil
import databinding.LiveNoticeBinding
import kotlin.math.abs
import app.push.ActionMessage

class LiveNoticePopup(
  val context: Activity,
  var liveData: ActionMessage
) : PopupWindow() {

  private val handler = Handler()
  // One instance, so removeCallbacks finds the posted auto-dismiss
  private val dismissTask = Runnable { dismiss() }

  private val binding: LiveNoticeBinding
  private var lastDownTime: Long = 0

  init {
    isFocusable = false
    isOutsideTouchable = false
    setBackgroundDrawable(ColorDrawable(0x00000000))
    animationStyle = R.style.msg_animation

    val contentView = View.inflate(context, R.layout.live_notice, null)
    binding = LiveNoticeBinding.bind(contentView)
    // Swiping up dismisses the notice, a short tap opens the subject
    binding.touchArea.setOnTouchListener(object : View.OnTouchListener {
      var downY: Float = 0f
      override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
          MotionEvent.ACTION_DOWN -> {
            lastDownTime = System.currentTimeMillis()
            downY = event.y
            // Consuming DOWN keeps the later UP event coming to this listener.
            return true
          }
          MotionEvent.ACTION_UP -> {
            // Example: down at y=300 and up at y=180 is a 120 px upward swipe and dismisses; up at
            // y=280 moves only 20 px and opens the subject only if the finger lifts within 200 ms.
            if (downY - event.y > 100) {
              dismiss()
            } else if (abs(downY - event.y) < 50) {
              if (System.currentTimeMillis() - lastDownTime < 200) {
                openSubjectDetail()
              }
            }
          }
        }
        return false
      }
    })
    binding.noticeText.text = String.format(
      context.getString(R.string.live_notice_text),
      liveData.masterName,
      liveData.subjectTitle
    )

    width = ViewUtil.getScreenWidth(context) - ViewUtil.dpToPx(context, 20f)
    height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    this.contentView = contentView
  }

  fun updateLiveData(targetLivingData: ActionMessage) {
    this.liveData = targetLivingData
    binding.noticeText.text = String.format(
      context.getString(R.string.live_notice_text),
      liveData.masterName,
      liveData.subjectTitle
    )

    // If the popup is already visible, showAtLocation does nothing, but the five-second timer is
    // still restarted.
    show()
  }

  fun show() {
    try {
      handler.removeCallbacks(dismissTask)
      showAtLocation(context.window.decorView, Gravity.TOP, 0, ViewUtil.dpToPx(context, 25f))

      handler.postDelayed(dismissTask, 5000)
    } catch (e: Exception) {
      LogUtils.logException(e)
    }
  }

  override fun dismiss() {
    handler.removeCallbacks(dismissTask)
    super.dismiss()
  }

  private fun openSubjectDetail() {
    dismiss()

    val liveId = liveData.subjectId
    SubjectDetailLoader.openSubjectDetail(context, liveData.subjectType, SubjectDetailParams(liveId, 1910015))
  }
}
