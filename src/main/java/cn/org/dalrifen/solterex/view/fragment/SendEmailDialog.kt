/*
 * Shows a full-height dialog that back presses cannot close, in which the user confirms or types
 * an email address. On confirm it sends a request tied to guideId and saves the address as a user
 * property, both at once. initViews fills the field with the stored email but leaves it
 * unfocusable; tapping the field or the clear icon makes it editable and raises the keyboard, and
 * a text watcher switches the confirm button and icon between states. A KeyboardHeightWatcher
 * scrolls clRoot so the input stays above the keyboard, and onDestroyView unregisters it. A valid
 * address goes to sendAndSaveEmail, whose zipped results are combined by mergeSendResult and, on
 * success, update DSApplication.userInfo and fire callBack.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.DialogSendEmailBinding
import cn.org.dalrifen.solterex.engine.manager.ToastManager
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.SendEmailBody
import cn.org.dalrifen.solterex.network.body.UserPropertyBody
import cn.org.dalrifen.solterex.network.body.YimiRewardHintData
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.KeyboardHeightWatcher
import cn.org.dalrifen.solterex.utils.PromptUtil
import cn.org.dalrifen.solterex.utils.SoftInputUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.BaseDialogFragment
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendEmailDialog: BaseDialogFragment() {
    private var emailInput:EditText ?= null
    /**
     * Read from the GUIDE_ID argument in initViews and sent with the email request; it stays 0
     * when that argument is absent.
     */
    private var guideId:Long = 0
    private var keyboardHelper:KeyboardHeightWatcher ?= null
    /**
     * Invoked on the main thread only after the merged result succeeds and the new email has been
     * stored locally.
     */
    var callBack:(()->Unit) ?= null
    companion object {
        const val EMAIL_ADDRESS = "support@mail.example"
        const val CONTENT = "content"
        const val GUIDE_ID = "guide_id"
        /**
         * Combines the send-email result and the save-user-info result into one. The code comes
         * from the send call, or from the save call when the send call succeeded, and the body
         * holds the save call's code, so isSuccess reflects both calls. On success the message is
         * the reward text, otherwise the failed call's error message.
         */
        private fun mergeSendResult(sendResult:Result<YimiRewardHintData>,saveResult:BaseResult):Result<Int>{
            val merged = Result<Int>()
            // Example: if send succeeds and save returns a failing code, merged.code is the save
            // code and msg falls to the save call's message. If send fails, its code and message
            // are used whatever save returned.
            merged.code = if (sendResult.isSuccess()) saveResult.code else sendResult.code
            merged.body = saveResult.code
            merged.msg =
                if (merged.isSuccess()) {
                    sendResult.body.rewardText
                } else if (sendResult.isSuccess()) {
                    saveResult.msg
                } else {
                    sendResult.msg
                }
            return merged
        }
    }
    override fun initViews(view: View) {
        val binding = DialogSendEmailBinding.bind(view)
        arguments?.let {
            guideId = it.getLong(GUIDE_ID,0)
        }
        // Pan mode applies while the dialog is open; the cancel button and the response handler
        // set ADJUST_RESIZE again.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        //软键盘弹出时手动滚动输入区域，收起时滚回
        keyboardHelper = activity?.run {
            KeyboardHeightWatcher(this)
        }
        var offset = 0
        keyboardHelper?.setKeyboardListener(object :
            KeyboardHeightWatcher.KeyboardHeightListener {
            override fun onKeyboardShow(keyboardHeight: Int) {
                val location = IntArray(2)

                binding.clInput.getLocationInWindow(location)

                val y = location[1] + binding.clInput.height
                val screenHeight = ScreenUtils.getScreenHeight(context)
                // Example: with a 2000 px screen, the input's bottom at 1500 and a 700 px
                // keyboard, delta is -200, so clRoot scrolls up 200 px and offset keeps -200 for
                // the hide handler.
                val delta = screenHeight - y - keyboardHeight
                offset = delta
                if (delta < 0) {
                    binding.clRoot.scrollBy(0, -delta)
                }

            }

            override fun onKeyboardHide(keyboardHeight: Int) {
                // Scrolling by the stored negative offset undoes the upward scroll made when the
                // keyboard appeared.
                if (offset < 0) {
                    binding.clRoot.scrollBy(0, offset)
                }
            }

        })
        val email = DSApplication.userInfo.email
        emailInput = binding.etEmailInput
        emailInput?.run {
            setText(email)
            // The field starts unfocusable, so the stored email is shown read-only until the input
            // or the clear icon is tapped.
            isFocusable = false
            isFocusableInTouchMode = false
        }
        // With no stored email, the icon shows the edit state and the confirm text is dimmed from
        // the start.
        if (email.isNullOrEmpty()){
            binding.ivClear.setImageResource(R.drawable.email_edit_icon)
            context?.let { binding.tvConfirm.setTextColor(ContextCompat.getColor(it, R.color.c_80d93639)) }
        }
        binding.clRoot.setOnClickListener {
            SoftInputUtils.hideSoftInput(emailInput)
        }
        emailInput?.setOnClickListener {
            focusEmailInput()
            val value  = binding.etEmailInput.text.toString().trim()
            if (value.isNotEmpty()) {
                binding.etEmailInput.setSelection(value.length)
                binding.ivClear.setImageResource(R.drawable.icon_cancel)
            }
        }
        emailInput?.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Text that is only whitespace counts as empty and disables confirm; any other
                // text enables it and hides the invalid-email tip.
                if (s.isNullOrEmpty() || s.toString().trim().isEmpty()) {
                    binding.ivClear.setImageResource(R.drawable.email_edit_icon)
                    context?.let { binding.tvConfirm.setTextColor(ContextCompat.getColor(it, R.color.c_80d93639))}
                    binding.tvConfirm.isEnabled = false
                } else {
                    binding.ivClear.setImageResource(R.drawable.icon_cancel)
                    if (binding.tvTips.visibility == View.VISIBLE){
                        binding.tvTips.visibility = View.INVISIBLE
                    }
                    context?.let { binding.tvConfirm.setTextColor(ContextCompat.getColor(it, R.color.navigate_color))}
                    binding.tvConfirm.isEnabled = true
                }
            }
        })
        binding.ivClear.setOnClickListener {
            // The clear icon does two jobs: when the field is not focused it unlocks editing and
            // raises the keyboard, otherwise it empties the text, which the watcher then turns
            // into the disabled state.
            if (!binding.etEmailInput.isFocused){
                binding.etEmailInput.isFocusable = true
                binding.etEmailInput.isFocusableInTouchMode = true
                SoftInputUtils.showSoftInput(binding.etEmailInput)
                val value  = binding.etEmailInput.text.toString().trim()
                if (value.isNotEmpty()) {
                    binding.etEmailInput.setSelection(value.length)
                    binding.ivClear.setImageResource(R.drawable.icon_cancel)
                }
            } else {
                binding.etEmailInput.text.clear()
            }
        }
        binding.tvCancel.setOnClickListener {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            val value  = binding.etEmailInput.text.toString().trim()
            // Empty input does nothing, and an address that fails StringUtil.isEmail only shows
            // the tip; only a valid address opens the progress dialog and starts the requests.
            if (value.isNotEmpty() ) {
                if (!StringUtil.isEmail(value)){
                    binding.tvTips.visibility = View.VISIBLE
                } else {
                    PromptUtil.showProgressDialog(activity)
                    sendAndSaveEmail(value)
                }
            }
        }
    }

    private fun focusEmailInput() {
        emailInput?.let {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.isCursorVisible = true
            // The keyboard request is posted to run 100 ms later on the view's queue, after the
            // focus flags set above.
            it.postDelayed({
                SoftInputUtils.showSoftInput(it)
            }, 100)
        }
    }

    private fun sendAndSaveEmail(email: String){
        // zip runs both requests on io threads at the same time and emits one merged Result only
        // after each has emitted; an error from either ends the stream with an error instead.
        Observable.zip(
            ApiManager.getInstance().service.sendEmail(SendEmailBody(guideId, email))
                .subscribeOn(Schedulers.io()),
            ApiManager.getInstance().service.saveUserInfo(UserPropertyBody("email", email))
                .subscribeOn(Schedulers.io())
            ,
            { sendResult, saveResult -> mergeSendResult(sendResult, saveResult) }
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : FlagCallbackWrapper<Result<Int>>(){
                override fun onSuccess(result: Result<Int>) {
                    var toast:String ?= null
                    // Only a merged success stores the address in userInfo, persists it and
                    // notifies callBack; the reward text carried in msg becomes the second toast.
                    if(result.isSuccess()){
                        val userInfo = DSApplication.userInfo
                        userInfo.email = email
                        toast = result.msg
                        UserUtils.saveUserInfo(userInfo)
                        callBack?.invoke()
                    }
                    PromptUtil.closeProgressDialog()
                    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    // The dialog may already be detached when the response arrives.
                    // dismissAllowingStateLoss and the toasts are wrapped so a lost context does
                    // not crash. Only a success of both calls arrives here.
                    runCatching {
                        dismissAllowingStateLoss()
                        ToastHelper.show(context, getStr(R.string.send_pdf_email_success))
                        if (!toast.isNullOrEmpty())
                            ToastHelper.show(context, toast)
                    }

                }

                override fun onError(msg: String, errorType: Int) {
                    super.onError(msg, errorType)
                    // The progress dialog opened on confirm is closed here as well, and the dialog
                    // is not dismissed, so the user can try again.
                    PromptUtil.closeProgressDialog()
                    ToastManager.getInstance().showToast(msg)
                }
            })
    }

    fun getCustomView(): View? = null

    /**
     * The full screen height minus the status bar, so the dialog fills the whole area below the
     * status bar.
     */
    override fun getHeight(): Int  = ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusBarHeight(context)

    override fun getHorizontalMarginDp(): Float = 0f

    override fun getLayoutRes(): Int = R.layout.dialog_send_email

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps cannot close the dialog; it closes through the cancel
        // button or the response handler.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val value  = DSApplication.userInfo.email
        // With no stored email, the field is made editable and the keyboard is raised at once.
        if (value.isNullOrEmpty()) {
            focusEmailInput()
        }
    }

    override fun onDestroyView() {
        // The watcher's layout listener is unregistered before the view is destroyed, so it does
        // not keep reacting after the view is gone.
        keyboardHelper?.unregisterLayoutListener()
        super.onDestroyView()
    }

}
