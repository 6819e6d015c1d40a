/*
 * Lets the user reset a password with a phone number, an SMS code and a new password. initView
 * inflates the binding, reads a phone number and an origin value from the intent, and attaches
 * text watchers that enable the get-code and confirm buttons. Tapping get-code starts a
 * CodeCountDownTimer and requests a code through ApiClient. Tapping confirm sends ResetPswBody and
 * closes the screen on success. The keyboard listener scrolls the form up and back, and onDestroy
 * detaches the watcher, the layout listener and the timer.
 */
package cn.org.dalrifen.solterex.view.activity

import cn.org.dalrifen.solterex.databinding.ActivityPasswordResetBinding
import cn.org.dalrifen.solterex.network.body.ResetPswBody
import cn.org.dalrifen.solterex.network.body.SmsCodeBody
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.engine.task.CodeCountDownTimer
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.kt.ApiClient
import cn.org.dalrifen.solterex.utils.DensityUtils
import cn.org.dalrifen.solterex.utils.FormatPhoneTextWatcher
import cn.org.dalrifen.solterex.utils.KeyboardHeightWatcher
import cn.org.dalrifen.solterex.utils.ValidationUtils

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PasswordResetActivity : BaseActivity() {
    /**
     * A new timer is made on each get-code tap, and the old one is cancelled first, so only one
     * countdown drives tvGetCode at a time.
     */
    private var countDownTimer: CodeCountDownTimer? = null
    private var formValidator: FormatPhoneTextWatcher? = null
    /**
     * Read from EXTRA_FROM with a default of 0; 0 sends 2 as the analytics source for code
     * requests, and any other value sends 3.
     */
    private var fromType: Int = 0
    /**
     * Pixels scrolled in onKeyboardShow, kept so onKeyboardHide can scroll the same distance back.
     */
    private var keyboardOffset = 0

    private lateinit var binding: ActivityPasswordResetBinding
    private var keyboardHelper: KeyboardHeightWatcher? = null

    companion object {
        const val EXTRA_FROM: String = "from"
    }

    override fun isSwipeBackEnabled(): Boolean = false

    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Trims characters up to ' ' from both ends, then removes every inner space, so " 123 4567
     * 8901 " becomes "12345678901", length 11, which the length checks below compare against.
     */
    private fun getTrimmedPhone(): String = binding.etPhone.text.toString().trim { it <= ' ' }
        .replace(" ", "")

    /**
     * Sends SmsCodeBody(phone, 0) and logs the outcome to analytics with the failure message, or
     * "" on success; the failure lambda returns false to ApiClient.
     */
    private fun requestSmsCode(phone: String) {
        ApiClient.request(
            this,
            { ApiManager.getInstance().ktServiceV2.getSmsCode(SmsCodeBody(phone, 0)) },
            failure = { _, message ->
                AnalyticsManager.getCode(this, if (fromType == 0) 2 else 3, false, message)
                false
            },
            success = { _: BaseResult, _ ->
                AnalyticsManager.getCode(this, if (fromType == 0) 2 else 3, true, "")
            }
        )
    }

    /**
     * The phone is read again from the field, not passed in, so the request uses whatever the
     * field holds when confirm is tapped.
     */
    private fun resetPassword(code: String, password: String) {
        bindToLifecycle(
            ApiManager.getInstance().ktServiceV2.resetPsw(
                ResetPswBody(
                    getTrimmedPhone(),
                    code,
                    password
                )
            )
        ).subscribe(object : FlagCallbackWrapper<BaseResult>(9, this@PasswordResetActivity) {
            override fun onSuccess(t: BaseResult) {
                // The screen closes only after the reset succeeds. Failures are left to
                // FlagCallbackWrapper.
                finish()
            }
        })
    }

    override fun initView() {
        binding = ActivityPasswordResetBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        binding.ivBack.setOnClickListener { v: View? ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        keyboardHelper = KeyboardHeightWatcher(this)
        val etPhone = binding.etPhone
        val etCode = binding.etCode
        val tvGetCode = binding.tvGetCode
        val intent = getIntent()
        if (intent != null) {
            val mobile = intent.getStringExtra("extras_phone")
            fromType = getIntent().getIntExtra(EXTRA_FROM, 0)
            // With no phone extra, get-code stays disabled and grey until the phone watcher sees
            // 11 characters.
            if (mobile == null || mobile.isEmpty()) {
                tvGetCode.setEnabled(false)
                tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.live_dim_gray))
            } else {
                // The phone watcher is only created further down, so this setText does not reach
                // its listener; the get-code state is set here by hand instead.
                etPhone.setText(mobile)
                etCode.requestFocus()
                tvGetCode.setEnabled(true)
                tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            }
        }

        keyboardHelper?.setKeyboardListener(object : KeyboardHeightWatcher.KeyboardHeightListener {
            override fun onKeyboardHide(keyboardHeight: Int) {
                // This undoes the scroll made in onKeyboardShow. keyboardOffset is never reset,
                // so a later show that needs no scroll still has the old value undone when the
                // keyboard hides.
                if (keyboardOffset > 0) {
                    binding.scrollView.scrollBy(0, -keyboardOffset)
                }
            }

            override fun onKeyboardShow(keyboardHeight: Int) {
                // Room above bottomView inside the scroll view, e.g. scroll 800 px, bottom 200 px
                // gives 600; a 700 px keyboard then scrolls 100 px plus dp(5).
                val visibleHeight = binding.scrollView.getHeight() - binding.bottomView.getHeight()
                if (visibleHeight < keyboardHeight) {
                    keyboardOffset = (keyboardHeight - visibleHeight) + DensityUtils.dp(5)
                    binding.scrollView.scrollBy(0, keyboardOffset)
                }
            }
        })

        val etNewPassword = binding.etNewPassword
        val ivClear = binding.ivClear
        val tvConfirm = binding.tvConfirm
        formValidator = FormatPhoneTextWatcher(etPhone, object : FormatPhoneTextWatcher.AfterTextChangeListener {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only when the phone text has something other than
                // whitespace.
                if (s == null || s.isEmpty() || s.toString().trim().isEmpty()) {
                    ivClear.setVisibility(View.GONE)
                } else {
                    ivClear.setVisibility(View.VISIBLE)
                }
                // Confirm needs a non-empty code, a password of at least 6 characters and an
                // 11-character phone; the same check sits in all three watchers so editing any
                // field re-evaluates it.
                tvConfirm.setEnabled(
                    !etCode.getText().isNullOrEmpty() && !etNewPassword.getText()
                        .isNullOrEmpty() && etNewPassword.getText().length >= 6 && getTrimmedPhone().length == 11
                )
                // Get-code enabling and its colour follow the same 11-character rule, so
                // shortening the phone greys the button again.
                tvGetCode.setEnabled(getTrimmedPhone().length == 11)
                tvGetCode.setTextColor(
                    ContextCompat.getColor(
                        this@PasswordResetActivity,
                        if (getTrimmedPhone().length == 11) R.color.colorAccent else R.color.live_dim_gray
                    )
                )
            }
        })

        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                tvConfirm.setEnabled(
                    !etCode.getText().isNullOrEmpty() && !etNewPassword.getText()
                        .isNullOrEmpty() && etNewPassword.getText().length >= 6 && getTrimmedPhone().length == 11
                )
            }
        })

        etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                tvConfirm.setEnabled(
                    !etCode.getText().isNullOrEmpty() && !etNewPassword.getText()
                        .isNullOrEmpty() && etNewPassword.getText().length >= 6 && getTrimmedPhone().length == 11
                )
            }
        })

        ivClear.setOnClickListener { v: View? ->
            etPhone.getText().clear()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        tvGetCode.setOnClickListener { v: View? ->
            etCode.requestFocus()
            // The button is disabled and the countdown started before the phone is validated, so
            // the countdown runs even when matchesPhone fails and no request is sent.
            tvGetCode.setEnabled(false)
            cancelTimer()
            countDownTimer = CodeCountDownTimer(tvGetCode)
            countDownTimer!!.start()
            if (ValidationUtils.matchesPhone(etPhone, getTrimmedPhone())) {
                requestSmsCode(getTrimmedPhone())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        tvConfirm.setOnClickListener { v: View? ->
            if (ValidationUtils.matchesPhone(etPhone, getTrimmedPhone())) {
                // The trimmed password is what gets sent, while isPasswordValid checks the
                // EditText itself.
                val newPassword = etNewPassword.getText().toString().trim()
                if (ValidationUtils.isPasswordValid(etNewPassword)) {
                    resetPassword(etCode.getText().toString().trim(), newPassword)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Clears the phone watcher, unregisters the keyboard layout listener and cancels the timer
     * before super.onDestroy, so none of them keeps running against this activity's views.
     */
    public override fun onDestroy() {
        if (formValidator != null) {
            formValidator!!.clear()
        }
        if (keyboardHelper != null) {
            keyboardHelper!!.unregisterLayoutListener()
        }
        cancelTimer()
        super.onDestroy()
    }
}
