/*
 * Gates an action on the user being logged in and having a phone number. The callback runs at once
 * only when both hold. Otherwise a bind-phone dialog or a login toast appears, and the callback is
 * not run.
 */
package cn.org.dalrifen.solterex.utils

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.manager.DialogManager

object CheckOperateUtil {


    /**
     * 登录和绑定手机检查
     * @param callback 检查通过后的回调
     */
    @JvmStatic
    fun afterBindPhone(callback: () -> Unit) {
        // 已登录
        if (UserUtils.isLogin()) {
            // 已绑定手机
            if (!UserUtils.getUserInfo().phone.isNullOrEmpty()) {
                callback()
            } else {
                // The dialog is shown on ActivityStack's top activity; the callback is not kept,
                // so the user must repeat the action after binding.
                DialogManager.showBindPhoneDialog(
                    ActivityStack.getInstance().topActivity,
                    R.string.bind_phone_use_more_features,
                    R.string.confirm,
                    R.string.cancel
                )
            }
        } else {
            // 未登录
            ToastHelper.show(AppEngine.getInstance().applicationContext, R.string.login_first)
        }
    }
}
