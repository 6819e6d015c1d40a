/*
 * A popup item listener that closes the share popup. It then forwards the chosen share icon,
 * together with the stored position, callback and result handler, to the activity's view.
 */
package cn.org.dalrifen.solterex.course.detail

import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import app.player.ui.ListPopup

class CourseDetailShareItemListener(
    private val popup: ListPopup<ShareIconBean>,
    activity: CourseDetailActivity,
    position: Int,
    callback: () -> Unit,
    onResult: (Int) -> Unit
) :
    ListPopup.ItemListener<ShareIconBean> {

    private val activity: CourseDetailActivity
    private val position: Int
    private val callback: () -> Unit
    private val onResult: (Int) -> Unit

    init {
        this.activity = activity
        this.position = position
        this.callback = callback
        this.onResult = onResult
    }


    override fun onItemSelected(item: ShareIconBean, i: Int) {
        popup.dismiss()
        // If the view is null, the popup still closes but nothing is shared.
        activity.view?.let {
            it.share(
                item, position, callback, onResult
            )
        }
    }
}
