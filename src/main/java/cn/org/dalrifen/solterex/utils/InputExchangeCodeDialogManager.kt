/*
 * Shows a dialog where the user types an exchange code and sends it to the server together with
 * the exchange type and id given at construction. The init block inflates the layout, wires the
 * cancel and confirm buttons and builds the AlertDialog. show opens it, and confirming runs
 * exchange, which either writes the server's error message into the dialog or closes it and
 * notifies the ExchangeCallback. setExchangeCode can fill the input in advance.
 */
package cn.org.dalrifen.solterex.utils

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.DlgInputCodeBinding
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.engine.manager.ToastManager
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.body.ExchangeCodeBody
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackToastWrapper
import cn.org.dalrifen.solterex.view.activity.BaseActivity

class InputExchangeCodeDialogManager(val activity: BaseActivity
        , private val exchangeType: Int
        , private val exchangeId: Long, private val exchangeCallback: ExchangeCallback) {

    /**
     * It is lateinit because the click listeners set up in init refer to it before it is assigned
     * at the end of init. They only run on clicks, and by then it is set.
     */
    private lateinit var dialog: AlertDialog

    private val codeInput: EditText

    private val failDesView: TextView

    private var firstShow = true

    init {
        val dlBinding = DlgInputCodeBinding.bind(View.inflate(activity, R.layout.dlg_input_code, null))

        dlBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        codeInput = dlBinding.etCode
        dlBinding.tvComfir.setOnClickListener {
            val text = codeInput.text
            // An empty field gets a toast and no request. Text made only of spaces is not empty
            // here, so it is still sent.
            if (TextUtils.isEmpty(text)) {
                ToastManager.getInstance().showToast(R.string.exchange_code_not_empty)
            } else {
                exchange(text.toString())
            }
        }

        failDesView = dlBinding.tvFailDes

        dialog = AlertDialog.Builder(activity, R.style.AlertDialogCustom_Transparent)
                .setView(dlBinding.root)
                .create()
    }

    private fun exchange(code: String) {
        activity.autoCompose(ApiManager.getInstance().ktServiceV2.exchangeBuy(
                ExchangeCodeBody(exchangeType, exchangeId, code))).subscribe(object : SimpleCallBackToastWrapper<BaseResult>(activity){
            // On failure the dialog stays open and shows the server message, so the user can
            // correct the code and retry.
            override fun onErrorWrapper(msg: String, code: Int) {
                super.onErrorWrapper(msg, code)
                failDesView.text = msg
                failDesView.visibility = View.VISIBLE
            }
            override fun onSuccess(result: BaseResult) {
                // This check is needed because the user may have cancelled the dialog while the
                // request was running.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                ToastManager.getInstance().showCodeToast(true)
                exchangeCallback.exchangeSuccess()
            }
        })
    }

    fun setExchangeCode(code: String) {
        codeInput.setText(code)
    }

    fun show() {
        // Hides any failure text left over from an earlier attempt each time the same dialog
        // instance is reopened.
        failDesView.visibility = View.GONE
        dialog.show()
        // The default width is applied only once, after the first dialog.show(). Later calls reuse
        // the same dialog instance.
        if (firstShow) {
            firstShow = false
            DialogManager.setDialogDefaultWidth(dialog)
        }
    }

    interface ExchangeCallback {
        fun exchangeSuccess()
    }
}
