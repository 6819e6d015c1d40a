/*
 * Parcelable arguments for resetting a password by phone: an optional phone number and an optional
 * origin code drawn from the companion constants.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ModifyPwdByPhoneParams(val phone: String? = null, val fromType: Int? = null) : Parcelable {

    companion object {
        /**
         * 从登录界面过来重设密码
         */
        const val FROM_TYPE_LOGIN = 1

        /**
         * 从选择修改密码类型界面过来重设密码
         */
        const val FROM_TYPE_CHOSE_MODIFY_PWD = 2
    }

}
