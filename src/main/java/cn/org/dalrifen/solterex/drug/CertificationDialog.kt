/*
 * Shows a centered certification prompt dialog inflated through data binding, with both buttons
 * wired in the constructor. The close button dismisses the dialog and runs the optional close
 * callback. The certify button dismisses it, then asks the optional click callback whether it
 * handled the tap. If it did not, the button opens the auth-result page when the user is logged
 * in, or the login page when not. Callers then use showDialog and dismissDialog.
 */
package cn.org.dalrifen.solterex.drug

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.DialogNewDrugCertificationBinding
import cn.org.dalrifen.solterex.route.ArouterHelper
import cn.org.dalrifen.solterex.utils.UserUtils

/**
 * 新版认证提示弹窗
 */
class CertificationDialog(
    private val ctx: Context,
    private val message: String? = null,
    private val closeCB: (() -> Unit)? = null,
    onClickCB: (() -> Boolean)? = null
) {

    private var binding: DialogNewDrugCertificationBinding? =
        DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.dialog_new_drug_certification,
            null,
            false
        )

    private var dialog: Dialog? = null

    /**
     * If inflation yields no binding, dialog stays null and showDialog and dismissDialog do
     * nothing.
     */
    init {
        binding?.apply {
            dialog = Dialog(ctx, R.style.CenterDialog).apply {
                setContentView(root)
                setCanceledOnTouchOutside(true)
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawable(ColorDrawable(0))

                binding?.ivClose?.setOnClickListener {
                    dismissDialog()
                    closeCB?.invoke()
                }

                binding?.tvCertification?.setOnClickListener {
                    dismissDialog()
                    // A missing callback and a false return both count as not handled, so the
                    // default routing runs.
                    val pass = onClickCB?.invoke() == true
                    if (!pass){
                        if (UserUtils.isLogin()){
                            ArouterHelper.start("/app/userAuthResult")
                        }else{
                            ArouterHelper.start("/app/login")
                        }
                    }

                }

                // A null or empty message keeps the layout's own description text.
                if (!message.isNullOrEmpty()) {
                    binding?.tvDes?.text = message
                }
            }
        }
    }

    fun dismissDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    fun showDialog() {
        if (dialog?.isShowing != true) {
            dialog?.show()
        }
    }

}
