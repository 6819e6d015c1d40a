/*
 * Lets native code ask the web page for a confirmation dialog's content and then show it as a
 * native AlertDialog on the hosting BaseWebViewActivity. getDialogInfo calls the page's
 * getDialogInfo handler; the reply, a JSON object with message, red, green and blue fields, sets
 * the text and the negative button's colour. Confirming closes the activity, while cancelling only
 * dismisses the dialog.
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

class BaseCallHandler(act: BaseWebViewActivity) : ICallHandler {

	private val activityRef: WeakReference<BaseWebViewActivity> = WeakReference(act)

	override fun callHandler(webview: BridgeWebView) {

	}

	fun getDialogInfo(webview: BridgeWebView) {
		activityRef.get()?.let { activity ->
			webview.callHandler("getDialogInfo", "data from Java") { data ->
				showNativeDialog(activity, data)
			}
		}
	}

	private fun showNativeDialog(activity: BaseWebViewActivity, data: String) {
		try {
			val json = JSONObject(data)
			val message = json.getString("message")
			val alpha = 255
			val red = json.getInt("red")
			val green = json.getInt("green")
			val blue = json.getInt("blue")
			// Alpha is fixed at 255, so red 200, green 0, blue 0 gives the opaque colour
			// 0xFFC80000.
			val color = Color.argb(alpha, red, green, blue)
			val dialog = AlertDialog.Builder(activity, R.style.AlertDialogCustom_Destructive)
					.setMessage(message)
					.setCancelable(false)
					.setPositiveButton("确定") { dialogInterface: DialogInterface, i: Int -> onDialogConfirm(activity, dialogInterface, i) }
					.setNegativeButton("取消") { dialogInterface: DialogInterface, i: Int -> onDialogCancel(dialogInterface, i) }
					.create()
			// The dialog's buttons are only ready once it is shown, so the negative button is
			// tinted in the show listener rather than right after create().
			dialog.setOnShowListener { dialogInterface: DialogInterface -> tintDialogNegativeButton(dialog, color, dialogInterface) }
			dialog.show()
		} catch (e: JSONException) {
			e.printStackTrace()
		}
	}

	private fun tintDialogNegativeButton(dialog: AlertDialog, color: Int, dialogInterface: DialogInterface) {
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color)
	}

	private fun onDialogCancel(dialogInterface: DialogInterface, i: Int) {
		dialogInterface.dismiss()
	}

	private fun onDialogConfirm(activity: BaseWebViewActivity, dialogInterface: DialogInterface, i: Int) {
		dialogInterface.dismiss()
		activity.finish()
	}

}
