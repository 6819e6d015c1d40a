/*
 * Gates a user action behind privacy agreement and login, selected by bit flags. checkOperate
 * tests the privacy bit first, then the login bit. It returns true only when every requested check
 * passes; otherwise it opens the privacy dialog or the login screen and returns false at once.
 * When the user agrees in that dialog, checkOperate runs again without the privacy bit, so the
 * login check follows.
 */
package cn.org.dalrifen.solterex.user.operation

import android.app.Activity
import android.content.DialogInterface

import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.network.kt.hasFlag
import app.privacy.PrivacyManager
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UserUtils

import kotlin.jvm.JvmStatic

object UserOperateConstants {
    const val OPERATE_FLAG_DEFAULT        = 0
    const val OPERATE_FLAG_AGREE_PRIVACY  = 0x01 shl 0
    const val OPERATE_FLAG_LOGINED        = 0x01 shl 1

    const val OPERATE_FLAG_ALL = OPERATE_FLAG_AGREE_PRIVACY or OPERATE_FLAG_LOGINED

    private const val OPERATE_FLAG_PRIVACY_ONLY = OPERATE_FLAG_AGREE_PRIVACY
    private const val OPERATE_FLAG_LOGIN_ONLY = OPERATE_FLAG_LOGINED

    @JvmStatic
    fun checkOperate(activity: Activity? = ActivityStack.getInstance().topActivity,
                     flag : Int = OPERATE_FLAG_ALL) : Boolean {
        // Privacy comes before login, so a user who has not agreed and is logged out sees only the
        // privacy dialog first. The false result does not wait for the user's choice.
        if (needsPrivacyAgreement(flag)) {
            showArgeePrivacyDialog(activity, flag)
            return false
        }
        if (needsLogin(flag)) {
            gotoLogin(activity)
            return false
        }
        return true
    }

    private fun needsPrivacyAgreement(flag: Int) =
        (flag hasFlag OPERATE_FLAG_PRIVACY_ONLY) && !PrivacyManager.isAgreed

    private fun needsLogin(flag: Int) =
        (flag hasFlag OPERATE_FLAG_LOGIN_ONLY) && !UserUtils.isLogin()

    private fun gotoLogin(activity: Activity?) {
        LogUtils.log("需要登录")
        UserOperateDialog.toLogin(activity)
    }

    fun showArgeePrivacyDialog(activity: Activity?, flag: Int) {
        LogUtils.log("需要同意隐私政策")
        UserOperateDialog.showAgreePravicyDialog(activity, object : DialogManager.ConfirmCancelCallback() {
            override fun onConfirm(dialog: DialogInterface?) {
                // Reruns the check with the privacy bit removed, so only login remains to be
                // tested.
                checkOperate(activity, toggleFlag(flag))
            }
        })
    }

    /**
     * On the dialog path the privacy bit is set, so XOR clears it. For example, OPERATE_FLAG_ALL
     * (3) becomes 2, which leaves only the login check.
     */
    internal fun toggleFlag(flag: Int) = flag xor OPERATE_FLAG_PRIVACY_ONLY
}
