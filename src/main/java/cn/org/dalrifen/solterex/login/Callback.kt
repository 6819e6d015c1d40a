/*
 * Declares login hooks with default bodies, so implementers override only what they need. By
 * default the boolean hooks return false, phone is null, checkPhoneFail shows a snackbar with the
 * given string, and onSmsSuccess does nothing.
 */
package cn.org.dalrifen.solterex.login

import android.widget.TextView

import androidx.annotation.StringRes

import cn.org.dalrifen.solterex.utils.SnackBarUtil

interface Callback {
    fun afterPhoneCheck(phone: String): Boolean {
        return false
    }

    fun beforePhoneCheck(): Boolean {
        return false
    }

    val phone: String?
        get() = null

    fun checkPhoneFail(phoneView: TextView, @StringRes i: Int) {
        SnackBarUtil.show(phoneView, i)
    }

    fun onSmsFail(str: String?): Boolean {
        return false
    }

    fun onSmsSuccess() {}
}
