/*
 * Shows one knowledge-point popup over the activity. The popup is created on first use and then
 * reused with new data. Null data dismisses it instead.
 */
package cn.org.dalrifen.solterex.course.detail

import android.app.Activity
import android.view.Gravity
import cn.org.dalrifen.solterex.course.bean.VideoPointData
import cn.org.dalrifen.solterex.utils.ViewUtil

/**
 * 视频知识点弹窗管理器。
 *
 * 负责弹窗创建、显示、定位和关闭逻辑。
 */
class VideoPointPopupHolder(
    private val activity: Activity,
    private val callback: ActionCallback
) {
    private var popup: VideoPointPopup? = null

    fun showVideoPoint(videoPointData: VideoPointData?) {
        val pd = videoPointData
        if (pd == null) {
            dismissPopup()
            return
        }
        if (popup == null) {
            popup = VideoPointPopup(activity, callback)
        }
        popup?.bindPoint(pd)
        // Without a window, the popup is bound to the new data but not shown.
        val window = activity.window ?: return
        val decorView = window.decorView ?: return
        // Places the popup 14% of the screen height from the top, for example 280 px on a 2000 px
        // screen.
        val y = (ViewUtil.getScreenHeight(decorView.context) * 0.14).toInt()
        popup?.showAtLocation(decorView, Gravity.CENTER_HORIZONTAL, 0, y)
    }

    fun dismissPopup() {
        popup?.dismiss()
    }
}
