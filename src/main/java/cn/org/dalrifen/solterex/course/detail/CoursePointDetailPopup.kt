/*
 * A popup showing a video point's frame image and title. Tapping either one dismisses it and asks
 * the callback to seek to the point's second; tapping more dismisses it and opens the point list.
 * Taps on the frame or title do nothing until updateUI has stored a point.
 */
package cn.org.dalrifen.solterex.course.detail

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.VideoPointData
import cn.org.dalrifen.solterex.databinding.CoursePopupPointDetailBinding
import cn.org.dalrifen.solterex.utils.load

class CoursePointDetailPopup(context: Context, callback: CoursePointDetailCallback) : PopupWindow() {
    /**
     * The layout is inflated and set as the popup's content before it is bound.
     */
    private val binding: CoursePopupPointDetailBinding = CoursePopupPointDetailBinding.bind(
        View.inflate(context, R.layout.course_popup_point_detail, null).also { setContentView(it) }
    )
    private var data: VideoPointData? = null

    init {
        binding.run {
            sivFrame.setOnClickListener {
                // nodeSecond is truncated to Int. When data or nodeSecond is null, the tap does
                // nothing and the popup stays open.
                data?.nodeSecond?.toInt()?.run {
                    dismiss()
                    callback.toProgress(this, data?.title)
                }
            }
            tvTitle.setOnClickListener {
                data?.nodeSecond?.toInt()?.run {
                    dismiss()
                    callback.toProgress(this, data?.title)
                }
            }
            tvMore.setOnClickListener {
                dismiss()
                callback.showPointList()
            }
        }
        // -2 is wrap content. The popup takes no focus and does not dismiss on outside touches.
        width = -2
        height = -2
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = false
        isOutsideTouchable = false
    }

    /**
     * Stores the point so the click handlers read the latest one.
     */
    fun updateUI(point: VideoPointData) {
        this.data = point
        binding.sivFrame.load(
            point.nodeUrl, widthRes = R.dimen.course_player_point_detail_frame_width,
            heightRes = R.dimen.course_player_point_detail_frame_height
        )
        binding.tvTitle.text = point.title
    }
}
