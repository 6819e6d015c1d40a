/*
 * Wraps a centered Dialog with a transparent background that asks the user to get certified, with
 * optional title and tip text and two optional callbacks. Close and cancel both dismiss and call
 * cancelCallback. The certify button dismisses, then either lets certificationCallback handle the
 * click or routes to the auth-result or login screen. showDialog and dismissDialog are the public
 * entry points and do nothing when the dialog is already in the requested state.
 */
package cn.org.dalrifen.solterex.course.detail.evaluate

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.DialogCourseExperienceBinding
import cn.org.dalrifen.solterex.route.ArouterHelper
import cn.org.dalrifen.solterex.utils.UserUtils

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ExperienceDialog(
    private val context: Context,
    private val title: String? = null,
    private val tip: String? = null,
    private val certificationCallback: (() -> Boolean)? = null,
    private val cancelCallback: (() -> Unit)? = null
) {
    private var dialog: Dialog? = null
    private val binding = DialogCourseExperienceBinding.inflate(LayoutInflater.from(context))

    init {
        binding.run {
            dialog = Dialog(context, R.style.CenterDialog).apply {
                setContentView(root)
                // Touching outside cancels the dialog without calling cancelCallback, since no
                // cancel listener is set.
                setCanceledOnTouchOutside(true)
                // 设置窗口相关参数
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // A null or empty title or tip keeps whatever text the layout already defines.
            if (!title.isNullOrEmpty()) {
                tvTitle.text = title
            }
            if (!tip.isNullOrEmpty()) {
                tvTip.text = tip
            }
            ivClose.setOnClickListener(this@ExperienceDialog::onCloseClick)
            tvCancel.setOnClickListener(this@ExperienceDialog::onCancelClick)
            tvCertification.setOnClickListener(this@ExperienceDialog::onCertificationClick)
        }
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        dismissDialog()
        cancelCallback?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        dismissDialog()
        cancelCallback?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCertificationClick(view: View) {
        dismissDialog()
        // A certificationCallback that returns true has handled the click. A null callback or a
        // false result falls through to the default routing by login state.
        if (certificationCallback == null || !certificationCallback.invoke()) {
            if (UserUtils.isLogin()) {
                ArouterHelper.start("/app/userAuthResult")
            } else {
                ArouterHelper.start("/app/login")
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
    }

    fun showDialog() {
        if (dialog != null && !dialog!!.isShowing) dialog!!.show()
    }
}
