/*
 * Wraps a centred Dialog built once in init from DialogBinding, showing message in titleText when
 * it is not empty. The imageSecond button closes it and calls onDismiss. The action button closes
 * it and, unless onConfirm returns true, opens the user auth result route for a logged-in user or
 * the login screen otherwise. Both clicks are reported to SensorsDataAutoTrackHelper.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.databinding.DialogBinding
import app.route.RouteHelper
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PromptDialog(val context: Context, private val message: String? = null,private val onDismiss: (() -> Unit)? = null,private val onConfirm: (() -> Boolean)? = null) {
    private var binding: DialogBinding? = null
    private var dialog: Dialog? = null

    private fun onAuthClick(view: View){
        dismissDialog()
        // onConfirm 返回 true 时表示已自行处理
        if (!(onConfirm?.invoke() ?: false)) {
            if (UserSessionHelper.isLoggedIn()) {
                RouteHelper.openRouteChecked(path = "/app/userAuthResult")
            }else{
                LoginActivityNew.start(context)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    init {

        binding = DialogBinding.inflate(LayoutInflater.from(context))
        binding?.let { binding ->
            dialog = Dialog(context, R.style.dialogTheme).apply {
                setContentView(binding.root)
                // Closing by touching outside does not call onDismiss, which only the imageSecond
                // button triggers.
                setCanceledOnTouchOutside(true)
                // 去掉dialog的长方形背景
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            binding.imageSecond.setOnClickListener { view ->
                dismissDialog()
                onDismiss?.let { it() }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            binding.actionButton.setOnClickListener {view ->onAuthClick(view)}
            // A null or empty message keeps the title text from the layout.
            if (!message.isNullOrEmpty())binding.titleText.text = message
        }
    }
    /**
     * Both show and dismiss check isShowing, so repeated calls do nothing.
     */
    fun dismissDialog() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun showDialog() {
        dialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }
}
