/*
 * Shows a full-width popup with two sort options and reports the chosen code through Callback: 1
 * for tvTime, 2 for tvHot.
 */
package cn.org.dalrifen.solterex.view.customview.popupwindows

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.GuidePopupClinicalGuideOrderBinding

class ClinicalGuideOrderPopup(context: Context, orderType: Int, callback: Callback?) : PopupWindow() {
    init {
        // set content view
        val contentView = View.inflate(context, R.layout.guide_popup_clinical_guide_order, null)
        val binding = GuidePopupClinicalGuideOrderBinding.bind(contentView)
        binding.tvTime.setOnClickListener {
            // Taps neither change the highlight nor dismiss the popup; the caller acts on the
            // code.
            callback?.onOrderClick(1)
        }
        binding.tvHot.setOnClickListener {
            callback?.onOrderClick(2)
        }

        binding.tvTime.isSelected = orderType == 1
        // Any orderType other than 1 highlights tvHot, so 0 or 3 display as the tvHot order and
        // exactly one option is always selected.
        binding.tvHot.isSelected = orderType != 1
        setContentView(binding.root)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundDrawable(ColorDrawable(0))
        isFocusable = false
        isOutsideTouchable = false
    }

    interface Callback {
        fun onOrderClick(order: Int)
    }
}
