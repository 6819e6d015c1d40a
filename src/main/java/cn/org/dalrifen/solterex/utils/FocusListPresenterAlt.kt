/*
 * Keeps the FocusListPresenter request, points and event handling as they are and only replaces
 * the dialog title, message and toast strings; the toast still depends on whether requestCode is
 * non-zero.
 */
package cn.org.dalrifen.solterex.utils

import app.base.BaseView
import cn.org.dalrifen.solterex.R
import ext.getString4

class FocusListPresenterAlt<T>(view: BaseView,  from: String, callback: BaseRequestPresenter.RequestCallback<T>?,) :
    FocusListPresenter<T>(view, from, callback) {
    override fun getTitle(): String {
        return getString4(R.string.follow)
    }
    override fun getMessage(): String {
        return getString4(R.string.browse_follow_selected)
    }

    override fun getToastTextRes(followed: Boolean): Int {
        return if (followed) R.string.add_follow_success else R.string.browse_follow_cancel
    }
}
