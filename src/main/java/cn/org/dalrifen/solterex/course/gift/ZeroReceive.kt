/*
 * Runs the flow for claiming a zero-price gift. showGiftDialog is the entry point: confirming it
 * sends a payNow request through baseView. On success the success lambda runs and a toast follows.
 * Error code 3200122 additionally opens a failure dialog that cannot be cancelled and shows the
 * server message.
 */
package cn.org.dalrifen.solterex.course.gift

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.base.track.v1.TrackFrom4Body
import cn.org.dalrifen.solterex.network.body.PayNowBody
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper

class ZeroReceive(
    val baseView: IBaseView,
    val type: Int,
    val id: Long,
    val from4: Int,
    val success: () -> Unit
) {
    private val context: Context = baseView.myContext

    private fun requestPay() {
        val payNowBody = PayNowBody(type, id, -1, 1)
        // The tracking body is built from from4, and from4 is also passed as a separate argument
        // to payNow.
        payNowBody.buriedPointReset = TrackFrom4Body(from4)
        baseView.autoCompose(ApiManager.getInstance().ktServiceV2.payNow(payNowBody, from4))
            .subscribe(object : FlagCallbackWrapper<BaseResult>(9, baseView) {
                override fun onError(msg: String, code: Int) {
                    // Parent error handling runs for every error first; only code 3200122 also
                    // shows the dialog.
                    super.onError(msg, code)
                    if (code == 3200122) {
                        showFailDialog(msg)
                    }
                }

                override fun onSuccess(t: BaseResult) {
                    // success() runs before the toast. A null or empty server msg falls back to
                    // the pay_success string.
                    success()
                    if (t.msg?.isNotEmpty() == true) {
                        baseView.showToast(t.msg)
                    } else {
                        baseView.showToast(R.string.pay_success)
                    }
                }
            })
    }

    private fun showFailDialog(errorMsg: String) {
        val v = View.inflate(context, R.layout.course_dialog_detail_gift_fail, null)
        // Not cancellable, so only the confirm button closes it.
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogTranslucent_Width83)
            .setView(v)
            .setCancelable(false)
            .show()
        // errorMsg is parsed as HTML, so server markup is rendered styled rather than shown
        // literally.
        v.findViewById<TextView>(R.id.tvGiftFail).text = Html.fromHtml(errorMsg)
        v.findViewById<View>(R.id.tvGiftFailConfirm).setOnClickListener {
            dialog.dismiss()
        }
    }

    fun showGiftDialog() {
        val v = View.inflate(context, R.layout.course_dialog_detail_gift_warning, null)
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogTranslucent_Width83)
            .setView(v)
            .show()

        v.findViewById<View>(R.id.tvGiftHintCancel).setOnClickListener {
            dialog.dismiss()
        }
        v.findViewById<View>(R.id.tvGiftHintConfirm).setOnClickListener {
            // The dialog is dismissed before the request, so each click on confirm sends one
            // request.
            dialog.dismiss()
            requestPay()
        }
    }
}
