/*
 * After the base left-click handling, this asks the activity's view, when present, to load tab 0.
 */
package cn.org.dalrifen.solterex.course.detail

import android.content.DialogInterface
import app.dialog2.DialogHelper

class CourseDetailDismissCallback(private val activity: CourseDetailActivity) :
    DialogHelper.DialogCallback() {

    override fun onLeftClick(di: DialogInterface?) {
        super.onLeftClick(di)
        this.activity.view?.loadTab(0)
    }
}
