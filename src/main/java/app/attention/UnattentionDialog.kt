/*
 * Shows an unfollow confirmation dialog with an optional message and confirm text, falling back to
 * string resources when either is null. Tapping the third text runs onConfirm and then dismisses,
 * while tapping the first text only dismisses; both dismiss with state loss allowed.
 */
package app.attention

import android.os.Bundle
import android.view.View

import app.databinding.TextTripleBinding

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.view.BaseBindingFragment2

open class UnattentionDialog(
    private val title: String? = null,
    private val confirmText: String? = null,
    private val onConfirm: () -> Unit) : BaseBindingFragment2<TextTripleBinding>() {

    override fun getLayoutResId() = R.layout.dialog_text_triple

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.secondText.text = title ?: AppTextUtils.getStringById(R.string.unfollow_book_message)
        mBinding.thirdText.text = confirmText ?: AppTextUtils.getStringById(R.string.unfollow_book_confirm)
        mBinding.thirdText.setOnClickListener { onConfirmClick() }
        mBinding.firstText.setOnClickListener { onCancelClick() }
    }

    private fun onConfirmClick() {
        // Runs before dismissal, so the dialog is still showing while onConfirm executes.
        onConfirm()
        dismissAllowingStateLoss()
    }

    private fun onCancelClick() {
        dismissAllowingStateLoss()
    }
}
