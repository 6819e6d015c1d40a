/*
 * Runs an action only for a logged-in user with a bound phone. Without a login it shows a toast;
 * without a phone number it opens the bind-phone dialog on the top activity. In both of those
 * cases the block is never invoked.
 */
package cn.org.dalrifen.solterex.utils

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import app.dialog2.DialogHelper

object LoginChecker {
    @JvmStatic
    fun requireLogin(block: () -> Unit) {
        if (!UserSessionHelper.isLoggedIn()) {
            ToastUtils.showResToastAt(AppEngine.getInstance().getApplication(), R.string.app_plz_login_first)
            return
        }

        if (UserSessionHelper.getUserInfo().phone.isNullOrEmpty()) {
            DialogHelper.showChangePhoneDialog(
                ActivityStack.getInstance().getTopActivity(),
                R.string.app_plz_bind_phone,
                R.string.app_bind_right_now,
                R.string.app_later_bind
            )
            return
        }

        block.invoke()
    }
}
