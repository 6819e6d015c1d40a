/*
 * Bottom sheet that offers two upload types and reports the choice through the optional callback:
 * 0 for the ivPdfBg tile and 1 for the ivImageBg tile.
 */
package cn.org.dalrifen.solterex.drug.upload

import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.DialogUploadDrugTypeBinding
import cn.org.dalrifen.solterex.view.BaseBottomSheetDialogFragment

class UploadDialog(private val callback: ((Int) -> Unit)? = null) : BaseBottomSheetDialogFragment<DialogUploadDrugTypeBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_upload_drug_type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivPdfBg.setOnClickListener {
            // The sheet is dismissed before the callback runs, and with no callback a tap only
            // closes it.
            dismiss()
            callback?.invoke(0)
        }
        binding.ivImageBg.setOnClickListener {
            dismiss()
            callback?.invoke(1)
        }
    }
}
