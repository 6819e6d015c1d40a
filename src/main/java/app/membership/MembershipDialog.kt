/*
 * Builds a centered dialog with a transparent background that shows membership texts from
 * MembershipManager.data and forwards two clicks to a DialogHelper.DialogCallback. The binding is
 * inflated and wired before the Dialog exists. The click lambdas read mDialog only when tapped,
 * and by then init has assigned it. Each click closes the dialog before handing it to the
 * callback.
 */
package app.membership

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import app.dialog2.DialogHelper
import app.databinding.InfoItemBinding

/**
 * 会员说明弹窗
 */
class MembershipDialog(context: Context, private val callback: DialogHelper.DialogCallback) {

    private val mDialog: Dialog
    private val mBinding: InfoItemBinding

    init {
        mBinding = InfoItemBinding.inflate(LayoutInflater.from(context)).apply {
            // When data is null, both texts are set to null.
            valueText.text = MembershipManager.data?.membershipDayTitle

            iconBottom.setOnClickListener {
                dismiss()
                callback.onLeftClick(mDialog)
            }

            statusText.setOnClickListener {
                dismiss()
                callback.onRightClick(mDialog)
            }

            titleText.text = MembershipManager.data?.nonMemberTips
        }
        mDialog = Dialog(context, 2131820863).apply {
            setCanceledOnTouchOutside(true)
            window?.apply {
                setGravity(Gravity.CENTER)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        mDialog.setContentView(mBinding.root)
    }

    fun dismiss() {
        // The isShowing check turns repeated dismiss calls, including the ones from the click
        // handlers, into no-ops.
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
    }

    fun show() {
        if (!mDialog.isShowing) {
            mDialog.show()
        }
    }

}
