/*
 * Shows a bottom sheet that asks the user to confirm unfollowing. The title and button text are
 * optional and fall back to string resources when null.
 */
package cn.org.dalrifen.solterex.column.list

import android.os.Bundle
import android.view.View

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ArticleDialogConfirmUnattentionColumnBinding
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.view.BaseBottomSheetDialogFragment

open class ConfirmUnattentionDialog(
        private val title: String? = null,
        private val unattentionText: String? = null,
        private val confirmUnattention: () -> Unit
) : BaseBottomSheetDialogFragment<ArticleDialogConfirmUnattentionColumnBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = title ?: StringUtil.getString(R.string.confirm_unattention)
        binding.tvUnattention.text = unattentionText ?: StringUtil.getString(R.string.unattention)
        // The action runs before the sheet is dismissed. dismissAllowingStateLoss lets the sheet
        // close even after the host's state has been saved. Cancel only dismisses.
        binding.tvUnattention.setOnClickListener {
            confirmUnattention()
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutId() = R.layout.article_dialog_confirm_unattention_column
}
