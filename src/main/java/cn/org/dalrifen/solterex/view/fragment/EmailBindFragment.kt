/*
 * Shows a non-cancelable dialog where the user enters an email for a guide, checks its format and
 * binds it to the account. initViews wires everything: the field starts unfocusable and becomes
 * editable through focusEmailInput, a tap on the field or a tap on the clear button, while a
 * TextWatcher keeps the clear icon, the submit colour and the submit enabled state in step with
 * the text. A keyboard watcher scrolls the form so the bottom bar stays above the keyboard. A
 * valid address goes to sendEmail, which sends the guide record and the email property, then on
 * success stores the email in the session, calls onEmailSaved and dismisses.
 */
package cn.org.dalrifen.solterex.view.fragment

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.EditText
import androidx.core.content.ContextCompat
import api.ApiClient
import app.network.body.GuideEmailBody
import app.network.body.RewardBody
import app.network.body.UserProperty
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppDialogUtils
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.KeyboardHeightWatcher
import cn.org.dalrifen.solterex.utils.KeyboardUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import databinding.EmailBindBinding
import io.reactivex.Observable
import res.ResUtils
import app.device.ApiResponse2
import app.gallery.ScreenUtils
import cn.org.dalrifen.solterex.utils.ToastHelper

class EmailBindFragment : BaseDialogFragment() {

    /**
     * Read from the GUIDE_ID_KEY argument in initViews; stays 0 when no argument is set, and is
     * sent with the email in sendEmail.
     */
    private var guideId = 0L
    private var emailInput: EditText? = null

    /**
     * Created from the host activity in initViews and unregistered in onDestroyView; stays null
     * when no activity is attached.
     */
    private var keyboardHelper: KeyboardHeightWatcher? = null

    /**
     * Invoked after the new email has been saved to the session and before the dialog is
     * dismissed.
     */
    var onEmailSaved: (() -> Unit)? = null

    companion object {
        const val GUIDE_ID_KEY = "guide_id"

        const val DEFAULT_GUIDE_EMAIL = "support@mailbox.example"

        const val CONTENT_KEY = "content"

        /**
         * Creates the dialog for the guide with guideId, passed as the GUIDE_ID_KEY argument.
         */
        fun newInstance(guideId: Long): EmailBindFragment {
            return EmailBindFragment().apply {
                arguments = Bundle().apply { putLong(GUIDE_ID_KEY, guideId) }
            }
        }
    }

    override fun getHorizontalMarginDp(): Float {
        return 0F
    }

    override fun getHeight(): Int {
        // The dialog height is the screen height less the navigation bar height.
        return ScreenUtils.getScreenHeight(context) - ScreenUtils.getNavigationBarHeight(context)
    }

    override fun getLayoutRes(): Int {
        return R.layout.email_bind
    }

    override fun onDestroyView() {
        // Unregistering before the view is destroyed stops keyboard callbacks from touching the
        // binding afterwards.
        keyboardHelper?.unregisterLayoutListener()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // With cancel disabled, the dialog is closed by the dismiss calls in onSoftInputClick and
        // in the success path of sendEmail.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userEmail = DSApplication.userInfo.email
        // With no saved email the keyboard opens at once; focusEmailInput does nothing while
        // emailInput is still null.
        if (userEmail.isNullOrEmpty()) {
            focusEmailInput()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initViews(view: View) {
        val binding = EmailBindBinding.bind(view)

        arguments?.run {
            guideId = getLong(GUIDE_ID_KEY, 0)
        }
        // Pan mode applies while the dialog is shown; both dismiss paths switch the activity
        // window back to ADJUST_RESIZE.
        activity?.window?.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN)
        keyboardHelper = activity?.let {
            KeyboardHeightWatcher(it)
        }
        // Shared by both keyboard callbacks: it is negative when the keyboard overlaps the bottom
        // bar, so onKeyboardHide can scroll back by the same amount.
        var delta = 0
        keyboardHelper?.setKeyboardListener(object : KeyboardHeightWatcher.KeyboardHeightListener {
            override fun onKeyboardShow(keyboardHeight: Int) {
                binding.run {
                    // scroll up when the keyboard would cover the bottom bar
                    val rect = intArrayOf(0, 0)
                    bottomBar.getLocationInWindow(rect)
                    val height =
                        (ScreenUtils.getScreenHeight(context) - (rect[1] + bottomBar.height))
                    // Example: a 2000px screen with the bottom bar ending at 1800 leaves 200px; a
                    // 500px keyboard gives delta -300, so the view scrolls by 300px, and
                    // onKeyboardHide later scrolls by -300px.
                    delta = (height - keyboardHeight)
                    if (delta < 0) {
                        scrollView.scrollBy(0, -delta)
                    }
                }
            }

            override fun onKeyboardHide(keyboardHeight: Int) {
                binding.run {
                    if (delta < 0)
                        scrollView.scrollBy(0, delta)
                }
            }
        })

        val userEmail = DSApplication.userInfo.email
        emailInput = binding.emailInput
        binding.run {
            emailInput.setText(userEmail)
            // The field cannot take focus until a tap or focusEmailInput enables it, so the
            // keyboard stays closed when the dialog opens with an email.
            emailInput.isFocusable = false
            emailInput.isFocusableInTouchMode = false

            // With no email the submit text starts in the grey colour; the TextWatcher handles all
            // later changes.
            if (userEmail.isNullOrEmpty()) {
                clearButton.setImageResource(R.mipmap.delete_disable)
                context?.let {
                    submitButton.setTextColor(ContextCompat.getColor(it, R.color.c4QuaternaryText))
                }
            }
        }

        binding.run {
            scrollView.setOnClickListener {
                onHideKeyboardClick()
            }
            emailInput?.setOnClickListener {
                onEmailFieldClick(binding)
            }
        }

        emailInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Blank or whitespace-only text counts as empty: grey clear icon, grey submit text
                // and submit disabled.
                if (s.isNullOrEmpty() || s.toString().trim().isEmpty()) {
                    binding.clearButton.setImageResource(R.mipmap.delete_disable)
                    context?.let {
                        binding.submitButton.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.c4QuaternaryText
                            )
                        )
                    }
                    binding.submitButton.isEnabled = false
                } else {
                    binding.clearButton.setImageResource(R.mipmap.delete)
                    // Editing again after a failed format check hides the error that onSubmitClick
                    // showed.
                    if (binding.errorText.visibility == View.VISIBLE) {
                        binding.errorText.visibility = View.INVISIBLE
                    }
                    context?.let {
                        binding.submitButton.setTextColor(ContextCompat.getColor(it, R.color.c1))
                    }
                    binding.submitButton.isEnabled = true
                }
            }
        })

        binding.run {
            clearButton.setOnClickListener {
                onClearButtonClick(binding)
            }
            // Tapping the input layout restores resize mode and closes the dialog.
            inputLayout.setOnClickListener {
                onSoftInputClick()
            }
            submitButton.setOnClickListener {
                onSubmitClick(binding)
            }
        }
    }

    private fun onHideKeyboardClick() {
        KeyboardUtils.hideKeyboard(emailInput)
    }

    private fun onEmailFieldClick(binding: EmailBindBinding) {
        focusEmailInput()
        // Puts the cursor after the existing text and shows the active clear icon.
        val openId = binding.emailInput.text.toString().trim()
        if (openId.isNotEmpty()) {
            binding.emailInput.setSelection(openId.length)
            binding.clearButton.setImageResource(R.mipmap.delete)
        }
    }

    private fun onSoftInputClick() {
        activity?.window?.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        dismiss()
    }

    private fun onClearButtonClick(binding: EmailBindBinding) {
        // A tap while unfocused makes the field editable and opens the keyboard; a tap while
        // focused clears the text, which the TextWatcher turns into the disabled state.
        binding.emailInput.run {
            if (!isFocused) {
                isFocusable = true
                isFocusableInTouchMode = true
                KeyboardUtils.showKeyboard(this)
                val openId = text.toString().trim()
                if (openId.isNotEmpty()) {
                    setSelection(openId.length)
                    binding.clearButton.setImageResource(R.mipmap.delete)
                }
            } else {
                text.clear()
            }
        }

    }

    private fun onSubmitClick(binding: EmailBindBinding) {
        val email = binding.emailInput.text.toString().trim()
        // Empty input does nothing, a bad format shows the error text, and a valid address shows
        // progress before the requests start.
        if (email.isNotEmpty()) {
            if (!AppTextUtils.isEmail(email)) {
                binding.errorText.visibility = View.VISIBLE
            } else {
                AppDialogUtils.showProgress(activity)
                sendEmail(email)
            }
        }

    }

    @SuppressLint("CheckResult")
    fun sendEmail(email: String) {
        // Both requests subscribe on the io scheduler, and the combined result is delivered on the
        // main thread.
        val guideRecordSingle = ApiClient.getInstance().getApiService()
            .saveGuideSendRecord(GuideEmailBody(guideId, email)).subscribeOn(Schedulers.io())

        val emailPropertySingle =
            ApiClient.getInstance().getApiService()
                .saveUserInfo(UserProperty("email", email)).subscribeOn(Schedulers.io())
        // Both requests run in parallel and the result is success only when both do. The guide
        // result code becomes code, or the property result code when the guide succeeded, and the
        // property result code becomes body. On success the guide body is cast to RewardBody to
        // supply the reward text; otherwise msg is the failed request's message.
        Observable.zip(guideRecordSingle, emailPropertySingle) { guideResult, propertyResult ->
            ApiResponse2<Int>().apply {
                code = if (guideResult.isSuccess) propertyResult.code else guideResult.code
                body = propertyResult.code
                msg = if (isSuccess) {
                    (guideResult.body as RewardBody).rewardText
                } else if (guideResult.isSuccess) {
                    propertyResult.msg
                } else {
                    guideResult.msg
                }
            }
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse2<Int>>() {
                override fun onSuccess(t: ApiResponse2<Int>) {
                    // Stays null unless the combined result succeeded, so the reward toast can
                    // only appear after a full success.
                    var rewardText: String? = null
                    // Only a full success arrives here; a failed combined result goes to
                    // onFailure, which keeps the dialog open and shows the server message.
                    if (t.isSuccess) {
                        val userInfo = DSApplication.userInfo
                        userInfo.email = email
                        // The updated user info is saved before onEmailSaved runs, so the callback
                        // already sees the new email.
                        UserSessionHelper.saveSession(userInfo)
                        onEmailSaved?.invoke()
                        rewardText = t.msg
                    }
                    AppDialogUtils.dismissProgress()
                    activity?.window?.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    // Any exception from dismissing or toasting is swallowed; if
                    // dismissAllowingStateLoss throws, no toast is shown.
                    runCatching {
                        dismissAllowingStateLoss()
                        ToastUtils.showText(context, ResUtils.getString(R.string.bind_successful))
                        if (!rewardText.isNullOrEmpty()) {
                            ToastUtils.showText(context, rewardText)
                        }
                    }
                }

                override fun onFailure(msg: String, errorCode: Int) {
                    super.onFailure(msg, errorCode)
                    // The dialog stays open here, so pan mode is kept and the user can submit
                    // again.
                    AppDialogUtils.dismissProgress()
                    ToastHelper.show(msg)
                }
            })
    }

    fun focusEmailInput() {
        emailInput?.let { input ->
            input.isFocusable = true
            input.isFocusableInTouchMode = true
            // Focus is enabled first; the keyboard is shown only after the delay below.
            input.isCursorVisible = true
            // give the view time to take focus before showing the keyboard
            input.postDelayed({ KeyboardUtils.showKeyboard(input) }, 100L)
        }
    }
}
