package cn.org.dalrifen.solterex.drug.upload

import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.DialogImageText2Binding
import cn.org.dalrifen.solterex.view.BaseBindingFragment2

/**
 * Reports the picked option: 0 for the first image, 1 for the second; the callback may be null.
 */
class UploadChoiceDialog(private val onChoice: ((Int) -> Unit)? = null) :
    BaseBindingFragment2<DialogImageText2Binding>() {

    override fun getLayoutResId(): Int = R.layout.dialog_image_text2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstImage.setOnClickListener {
            // Called before the callback on both taps.
            onStartSafely()
            onChoice?.invoke(0)
        }
        binding.secondImage.setOnClickListener {
            onStartSafely()
            onChoice?.invoke(1)
        }
    }
}
