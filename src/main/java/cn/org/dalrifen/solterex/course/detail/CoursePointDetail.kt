/*
 * Shows one video-point detail popup over the activity. The popup is created on first use and
 * reused for later points, and a null point hides it.
 */
package cn.org.dalrifen.solterex.course.detail

import android.app.Activity
import android.view.Gravity

import cn.org.dalrifen.solterex.course.bean.VideoPointData
import cn.org.dalrifen.solterex.utils.UIUtil

class CoursePointDetail(
    private val activity: Activity,
    private val callback: CoursePointDetailCallback
) {
    private var popup: CoursePointDetailPopup? = null

    fun hide() {
        popup?.dismiss()
    }

    fun show(data: VideoPointData?) {
        if (data == null) {
            hide()
            return
        }
        if (popup == null) {
            popup = CoursePointDetailPopup(activity, callback)
        }
        popup?.updateUI(data)
        activity.window?.run {
            decorView?.run {
                // Anchored to the decor view and centred horizontally, with a y offset of 14% of
                // screen height, for example 280 px on a 2000 px screen.
                popup?.showAtLocation(this, Gravity.CENTER_HORIZONTAL, 0,
                    (UIUtil.getScreenHeight(context) * 0.14).toInt())
            }
        }
    }
}
