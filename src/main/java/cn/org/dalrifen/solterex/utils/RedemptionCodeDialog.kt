package cn.org.dalrifen.solterex.utils

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.databinding.EditFormBinding
import app.device.ApiResponse
import app.dialog2.ToastHelper
import ui.setDefaultWidth
import app.network.body.VideoTypeBody
import app.presenter.ErrorToastApiObserver
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import api.ApiClient

/**
 * 兑换码输入的对话框
 */
class RedemptionCodeDialog(val activity: BaseActivity, private val type: Int,
                           private val time: Long, private val exchangeCallback: ExchangeCallback) {
    private lateinit var inputRedemptionCodeAd: AlertDialog
    private val codeInput: EditText
    private val errorText: TextView

    private var firstShow = true

    init {
        val form = EditFormBinding.bind(View.inflate(activity, R.layout.edit_form, null))
        form.labelFirst.setOnClickListener(this::onCancelClick)
        codeInput = form.inputField
        form.valueFirst.setOnClickListener(this::onConfirmClick)
        errorText = form.labelSecond
        inputRedemptionCodeAd = AlertDialog.Builder(activity, 2131820556)
                .setView(form.root)
                .create()
    }

    fun setCode(code: String) {
        codeInput.setText(code)
    }

    fun show() {
        // Clears any error left over from an earlier attempt every time the dialog is reopened.
        errorText.visibility = View.GONE
        inputRedemptionCodeAd.show()
        // The width is applied only once, after the first show, when the dialog window exists.
        if (firstShow) {
            firstShow = false
            inputRedemptionCodeAd.setDefaultWidth()
        }
    }

    private fun onCancelClick(view: View?) {
        inputRedemptionCodeAd.dismiss()
    }

    private fun onConfirmClick(view: View?) {
        val code = codeInput.text
        // isEmpty catches null and zero-length input only, so codes made only of whitespace are
        // still sent.
        if (TextUtils.isEmpty(code)) {
            ToastHelper.getInstance().showToast(R.string.text_redemption_code_empty)
        } else {
            requestRedeem(code.toString())
        }
    }

    /**
     * The request is tied to the activity lifecycle. On failure the dialog stays open and shows
     * the error message. On success it closes and then the callback runs.
     */
    fun requestRedeem(code: String) =
            activity.bindToLifecycle(ApiClient.getInstance().getContentService().exchangeBuy(VideoTypeBody(type, time, code)))
                    .subscribe(object : ErrorToastApiObserver<ApiResponse>(activity) {
                        override fun onFailed(errorMessage: String, code: Int) {
                            super.onFailed(errorMessage, code)
                            errorText.text = errorMessage
                            errorText.visibility = View.VISIBLE
                        }

                        override fun onSuccess(response: ApiResponse) {
                            // The user may have closed the dialog before the request finished, so
                            // it is dismissed only if it is still showing.
                            if (inputRedemptionCodeAd.isShowing) {
                                inputRedemptionCodeAd.dismiss()
                            }
                            ToastHelper.getInstance().update(true)
                            exchangeCallback.onExchanged()
                        }
                    })

    fun interface ExchangeCallback {
        fun onExchanged()
    }
}
