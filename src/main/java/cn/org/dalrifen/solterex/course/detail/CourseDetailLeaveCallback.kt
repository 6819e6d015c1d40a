/*
 * Handles both buttons of a dialog about a course item, branching on whether the item is special.
 * For a special item, the activity gets a leaveCallback before it finishes or before the view
 * handles the item click. Otherwise the dialog is dismissed at once and the catalog shown
 * directly.
 */
package cn.org.dalrifen.solterex.course.detail

import android.content.DialogInterface
import app.dialog2.DialogHelper

class CourseDetailLeaveCallback(
    private val item: CourseDetailItem,
    private val activity: CourseDetailActivity,
    private val items: List<CourseDetailItem>
) : DialogHelper.DialogCallback() {

    override fun onLeftClick(di: DialogInterface?) {
        di?.dismiss()
        if (item.isSpecial == true) {
            // Here the stored leaveCallback runs an empty action.
            this.activity.leaveCallback = { action() }
            this.activity.finish()
        } else {
            this.activity.showCatalog(items, true)
        }
    }

    override fun onRightClick(di: DialogInterface?) {
        if (item.isSpecial == true) {
            // The item's typeId is stored on the activity before the view handles the click.
            this.activity.typeId = item.typeId.toLong()
            // The dialog stays open here; the deferred callback later dismisses it and shows the
            // catalog with true.
            this.activity.leaveCallback = { dismissAndShowCatalog(di, items) }
            val view = this.activity.view
            view?.onActivityItemClick(item)
        } else {
            di?.dismiss()
            this.activity.view?.onActivityItemClick(item)
            this.activity.showCatalog(items)
        }
    }

    private fun action() {}
    private fun dismissAndShowCatalog(
        dialogInterface: DialogInterface?,
        list: List<CourseDetailItem>
    ) {
        dialogInterface?.dismiss()
        this@CourseDetailLeaveCallback.activity.showCatalog(
            list,
            true
        )
    }
}
