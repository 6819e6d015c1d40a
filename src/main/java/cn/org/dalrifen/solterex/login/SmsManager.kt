/*
 * Drives a login screen's "get code" button. A click checks the phone number, asks the server for
 * an SMS code for the given scene, and on success disables the button and starts a 60-second
 * countdown that re-enables it at the end. The Callback can stop the flow before and after the
 * check, and can supply the phone number itself. The counting flag is shared by the timer,
 * startCountdown and stopCountdown.
 */
package cn.org.dalrifen.solterex.login

import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.body.SmsCodeBody
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.kt.ApiClient
import cn.org.dalrifen.solterex.utils.ResourceUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.ValidationUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.utils.KeyboardUtils

class SmsManager(
    private val view: BaseActivity,
    private val phoneView: TextView,
    private val getCodeView: TextView,
    private val codeInput: EditText?,
    private val scene: Int,
    private val callback: Callback
) {
    /**
     * True while a countdown runs, so stopCountdown only touches timerLazy.value (and so only
     * creates the timer) after a countdown has started.
     */
    private var counting = false
    /**
     * Builds a single CodeTimer on first use and reuses it, so a later start begins again from 60
     * seconds.
     */
    private val timerLazy = lazy { createTimer() }

    init {
        getCodeView.setOnClickListener {
            requestCode()
        }
    }

    private fun createTimer(): CodeTimer {
        counting = true
        return CodeTimer()
    }

    private fun requestCode() {
        // A true return means the callback has taken over, so no check or request happens.
        if (callback.beforePhoneCheck()) {
            return
        }

        // A non-null callback.phone wins over the text in phoneView.
        val phone = callback.phone ?: phoneView.text.toString().trim()
        // 1: phone is empty, 2: phone has a wrong format
        val phoneError = when (ValidationUtils.check(phone)) {
            1 -> R.string.login_phone_empty
            2 -> R.string.login_phone_format_error
            else -> null
        }
        // Any check result other than 1 or 2 gives null, so the number is accepted.
        if (phoneError != null) {
            callback.checkPhoneFail(phoneView, phoneError)
            return
        }

        if (callback.afterPhoneCheck(phone)) {
            return
        }

        ApiClient.request(
            view,
            { ApiManager.getInstance().ktServiceV2.getSmsCode(SmsCodeBody(phone, scene)) },
            failure = { _, msg -> callback.onSmsFail(msg) },
            success = { _, _ ->
                ToastUtils.show(
                    view.getMyContext(),
                    ResourceUtils.getString(R.string.send_code_success)
                )
                getCodeView.isEnabled = false
                startCountdown()
                codeInput?.let { input ->
                    input.requestFocus()
                    // Waits 100 ms after requesting focus before showing the keyboard.
                    input.postDelayed({
                        KeyboardUtils.showKeyboard(input)
                    }, 100)
                }
                callback.onSmsSuccess()
            }
        )
    }

    fun startCountdown() {
        counting = true
        timerLazy.value.start()
    }

    fun stopCountdown() {
        if (counting) {
            counting = false
            timerLazy.value.cancel()
        }
    }

    private inner class CodeTimer :
        CountDownTimer(60000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59,500 ms left shows 59.
            val seconds = millisUntilFinished / 1000
            getCodeView.text = seconds.toString() + "s后获取"
        }

        /**
         * Clears counting so a later stopCountdown does nothing.
         */
        override fun onFinish() {
            counting = false
            getCodeView.isEnabled = true
            getCodeView.setText(R.string.login_get_code)
        }
    }
}
