/*
 * Shows a centered dialog listing the names of question classes, where two header texts act as
 * buttons: the subtitle only closes it, and the title closes it and then runs the optional confirm
 * callback. The binding is built first, with its clicks and list wired up, and the dialog then
 * takes its root as content. show and dismiss check isShowing, so calling either one twice has no
 * effect.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter2.BaseListAdapter
import ext.dpToPxInt
import app.databinding.RecyclerPanelBinding2
import app.decoration2.LinearDividerDecoration

import cn.org.dalrifen.solterex.R

class QuestionClassDialog(
    context: Context, private val classes: List<KsbdContainQuestionClassItemData>, private val onConfirmListener: (() -> Unit)? = null
) {

    /**
     * Must be declared before dialog, which uses binding.root; the click handlers call dismiss,
     * which reads dialog, and no click can fire before dialog is assigned.
     */
    private val binding = RecyclerPanelBinding2.inflate(LayoutInflater.from(context), null, false).also {
        it.subtitleText.setOnClickListener {
            dismiss()
        }
        it.titleText.setOnClickListener {
            dismiss()
            // Dismissing runs before the callback, so the dialog is already closing when the
            // callback starts.
            onConfirmListener?.invoke()
        }
        setupRecycler(it.recyclerView)
    }

    /**
     * Closes on a touch outside; a transparent window background leaves the panel's own layout as
     * the visible shape.
     */
    private val dialog: Dialog = Dialog(
        context,
        R.style.BottomSheetDialogStyle
    ).also {
        it.setContentView(binding.root)
        it.setCanceledOnTouchOutside(true)
        it.window?.let { window ->
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setupRecycler(recyclerView: RecyclerView) {
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        // Rows are separated by 16dp dividers in the background color.
        recyclerView.addItemDecoration(
            LinearDividerDecoration.Builder(recyclerView.context)
                .setColorRes(R.color.background).setDividerSize(16.dpToPxInt()).build()
        )
        recyclerView.adapter =
            object : BaseListAdapter<KsbdContainQuestionClassItemData>(
                classes,
                R.layout.recycler_item_text
            ) {
                // The text is taken from classes[position], so each row shows its own entry.
                override fun convert(
                    holder: BaseViewHolder,
                    viewType: Int,
                    position: Int
                ) {
                    (holder.itemView as? TextView)?.text = classes[position].vname
                }
            }
    }
}
