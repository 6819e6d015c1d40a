/*
 * Asks the page, through its "getDialogInfo" handler, for a message and an RGB colour, then shows
 * a non-cancelable confirmation dialog built from them. Confirming dismisses the dialog and
 * finishes the hosting activity, while cancelling only dismisses it. The colour is applied to the
 * negative button's text once the dialog is shown. configure does nothing, so this flow starts
 * only when registerDialogHandler is called.
 */
package cn.org.dalrifen.solterex.view.activity.web

import android.content.DialogInterface
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import cn.org.dalrifen.solterex.R
import com.github.lzyzsd.jsbridge.BridgeWebView
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

class DialogBridge(act: BaseWebViewActivity) : WebViewConfigurer {
    /**
     * Weak, so a pending reply from the page does not keep a finished activity alive.
     */
    private val activityRef: WeakReference<BaseWebViewActivity> = WeakReference(act)

    override fun configure(webview: BridgeWebView) {
    }

    fun registerDialogHandler(webview: BridgeWebView) {
        // If the activity is already gone, the page is not queried at all.
        activityRef.get()?.let { act ->
            webview.callHandler("getDialogInfo", "data from Java") { data ->
                showConfirmDialog(act, data)
            }
        }
    }

    private fun showConfirmDialog(activity: BaseWebViewActivity, data: String) {
        try {
            // Expects JSON such as {"message":"...","red":200,"green":0,"blue":0}. A missing key
            // or malformed data throws JSONException, which is logged, and no dialog appears.
            val dialogInfo = JSONObject(data)
            val message = dialogInfo.getString("message")
            val r = dialogInfo.getInt("red")
            val g = dialogInfo.getInt("green")
            val b = dialogInfo.getInt("blue")
            // Alpha is fixed at 255, so the colour is fully opaque; red 200, green 0 and blue 0
            // give an opaque dark red.
            val color = Color.argb(255, r, g, b)
            val builder = AlertDialog.Builder(activity, R.style.T_DS_AlertDialog)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("\u786e\u5b9a") { dialog, which -> onConfirmClick(activity, dialog, which) }
                .setNegativeButton("\u53d6\u6d88") { dialog, which -> onCancelClick(dialog, which) }
            val dialog = builder.create()
            // AlertDialog buttons exist only after the dialog is shown, so the colour is set in
            // the show listener rather than right after create.
            dialog.setOnShowListener { colorNegativeButton(dialog, color, it) }
            dialog.show()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun onConfirmClick(activity: BaseWebViewActivity, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Finishing the activity also closes the web page that asked for the dialog.
        activity.finish()
    }

    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun colorNegativeButton(dialog: AlertDialog, color: Int, dialogInterface: DialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color)
    }
}
