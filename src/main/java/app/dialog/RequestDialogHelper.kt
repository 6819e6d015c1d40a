/*
 * Shows a confirmation dialog and, once the user confirms, submits a PayOrderBody through the
 * content service with the source type attached as tracking data. The response comes back through
 * an ApiCallback. On success the constructor's onSuccess lambda runs and a toast is shown. On one
 * specific failure code a non-cancelable message dialog shows the server text. Every dialog is
 * inflated from the Context taken from baseView when the helper is constructed.
 */
package app.dialog

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import api.ApiClient
import app.base.BaseView
import app.network.body.PayOrderBody
import cn.org.dalrifen.solterex.R
import app.device.ApiResponse
import app.presenter.ApiCallback
import network.track.body.TrackFromBody

/** 确认对话框：确认后发起请求，处理返回结果并刷新 UI */
internal class RequestDialogHelper(
    val baseView: BaseView,
    val requestType: Int,
    val requestId: Long,
    val sourceType: Int,
    val onSuccess: () -> Unit
) {
    /** 显示确认对话框，确认后发起请求 */
    fun showConfirmDialog() {
        // Uses the context field, which is resolved once during construction, so a null
        // hostContext() fails when the helper is built rather than here.
        val dialogView = View.inflate(context, R.layout.dialog_follow, null)
        val dialog = AlertDialog.Builder(context, R.style.BaseAlertDialog)
            .setView(dialogView)
            .show()

        dialogView.findViewById<View>(R.id.cancelFollow).setOnClickListener {
            dialog.dismiss()
        }
        // The dialog is dismissed before the request starts, so it does not stay on screen while
        // the request runs.
        dialogView.findViewById<View>(R.id.confirmFollow).setOnClickListener {
            dialog.dismiss()
            sendRequest()
        }
    }

    fun sendRequest() {
        // The third and fourth arguments are fixed; only the type and id vary per helper.
        val followBody = PayOrderBody(requestType, requestId, -1L, 1)
        followBody.buriedPointReset = TrackFromBody(sourceType)
        // The service observable is wrapped by baseView.bindLifecycle and then subscribed below.
        val observable = baseView.bindLifecycle(
            ApiClient.getInstance().getContentService().submitPayment(followBody, sourceType)
        )
        observable.subscribe(object : ApiCallback<ApiResponse>(9, baseView) {
            override fun onFailure(msg: String, code: Int) {
                // The base handling runs first for every failure; only the one code checked below
                // also opens the message dialog with the server's msg.
                super.onFailure(msg, code)
                if (code == 3200122) {
                    showMessageDialog(msg)
                }
            }

            override fun onSuccess(response: ApiResponse) {
                onSuccess()
                // A null or empty msg falls back to the fixed success string resource.
                val message = response.msg
                if (!message.isNullOrEmpty()) {
                    this@RequestDialogHelper.baseView.showToast(message)
                } else {
                    this@RequestDialogHelper.baseView.showToastRes(R.string.follow_doctor_success)
                }
            }
        })
    }

    private fun showMessageDialog(content: String) {
        val messageView = View.inflate(context, R.layout.dialog_message, null)
        // Not cancelable, so a back press or an outside tap does not close it; only the OK button
        // dismisses it.
        val dialog = AlertDialog.Builder(context, R.style.BaseAlertDialog)
            .setView(messageView)
            .setCancelable(false)
            .show()

        // 显示内容
        val textView = messageView.findViewById<TextView>(R.id.textView)
        // The server text is parsed as HTML, so markup in msg is rendered rather than shown
        // literally.
        val html = Html.fromHtml(content)
        textView.text = html
        // 确定按钮
        val okButton = messageView.findViewById<View>(R.id.okButton)
        okButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Properties are initialized in declaration order during construction, so this is set before
     * any method can run; the !! throws if the host has no context at that time.
     */
    private val context: Context = baseView.hostContext()!!
}
