package cn.org.dalrifen.solterex.drug.upload

import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.DialogUploadDrugTypeBinding
import cn.org.dalrifen.solterex.view.BaseBindingFragment2

/**
 * Reports the picked option: 0 for the pdf image, 1 for the picture image (as UploadDialog); the
 * callback may be null.
 */
class UploadChoiceDialog(private val onChoice: ((Int) -> Unit)? = null) :
    BaseBindingFragment2<DialogUploadDrugTypeBinding>() {

    override fun getLayoutResId(): Int = R.layout.dialog_upload_drug_type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivPdfBg.setOnClickListener {
            // Called before the callback on both taps.
            onStartSafely()
            onChoice?.invoke(0)
        }
        mBinding.ivImageBg.setOnClickListener {
            onStartSafely()
            onChoice?.invoke(1)
        }
    }
}
