/*
 * Answers the conflict dialog that LoginByWechatBindPhoneActivity shows when the phone's account
 * already has a WeChat link. Confirming logs in with that account's UserInfo through openUserPage,
 * using source 2. Cancelling stops the code countdown, clears both fields, refocuses the phone
 * field with the keyboard, and re-enables the send-code label with its login_code text.
 */
package cn.org.dalrifen.solterex.login

import input.InputUtils

import cn.org.dalrifen.solterex.engine.manager.DialogManager

import android.content.DialogInterface

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.UserInfo

class BindConflictCallback(private val activity: LoginByWechatBindPhoneActivity, private val info: UserInfo) :
    DialogManager.ConfirmCancelCallback() {
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity.cancelCodeTimer()
        activity.binding.etPhone.text.clear()
        activity.binding.etCode.text.clear()
        InputUtils.showSoftInput(activity.binding.etPhone)
        activity.binding.tvClickLabel.isEnabled = true
        activity.binding.tvClickLabel.text = activity.getString(R.string.login_code)
    }

    override fun onConfirm(dialog: DialogInterface) {
        super.onConfirm(dialog)
        activity.openUserPage(info, 2)
    }
}
