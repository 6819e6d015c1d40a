/*
 * Shows a centered dialog that lists class names and offers cancel and buy actions. The
 * constructor inflates the binding, wires both buttons, fills the list from classItems and builds
 * the Dialog, so an instance is ready once it is created. Callers then use showDialog, and either
 * button or a touch outside closes it. The buy button hides the dialog before running the optional
 * buyCallback.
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

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.KsbdDialogQuestionBuyBinding
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration

class QuestionBuyDialog(context: Context, private val classItems: List<KsbdContainQuestionClassItemData>, private val buyCallback: (() -> Unit)? = null) {

    private val binding: KsbdDialogQuestionBuyBinding =
        KsbdDialogQuestionBuyBinding.inflate(LayoutInflater.from(context), null, false)
    private val dialog: Dialog

    init {
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }

        binding.tvBuy.setOnClickListener {
            dismissDialog()
            buyCallback?.invoke()
        }
        binding.rvClass.apply {
            layoutManager = LinearLayoutManager(this.context)
            // A transparent divider 16dp high only adds spacing between class rows.
            addItemDecoration(
                    MyLinearDividerDecoration.Builder(this.context)
                            .setColor(R.color.transparent)
                            .setHeightOrWidth(16.dp)
                            .builder()
            )
            adapter = object : BaseListAdapterKT<KsbdContainQuestionClassItemData>(classItems, R.layout.ksbd_item_buy_dialog_class) {
                override fun bindData(holder: BaseListVH, position: Int, viewType: Int) {
                    // Because of the safe cast, a row whose root view is not a TextView stays
                    // blank instead of crashing.
                    val tvClass = holder.itemView as? TextView
                    tvClass?.text = classItems[position].vname
                }
            }
        }
        dialog = Dialog(context, R.style.CenterDialog).apply {
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun dismissDialog() {
        // Both show and dismiss check isShowing first, so repeated calls do nothing.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun showDialog() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
