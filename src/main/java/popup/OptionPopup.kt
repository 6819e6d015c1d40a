/*
 * Offers two buttons in a full-width transparent popup and reports 1 or 2 to the optional listener
 * on tap. Clicks do not dismiss the popup, so the caller decides when to close it.
 */
package popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import databinding.OptionBinding

class OptionPopup(
  context: Context,
  selectedOption: Int,
  listener: OptionListener?
) : PopupWindow() {

  interface OptionListener {
    fun onOptionSelected(option: Int)
  }

  init {
    val binding = OptionBinding.bind(View.inflate(context, R.layout.`option`, null))

    binding.firstButton.setOnClickListener {
      listener?.onOptionSelected(1)
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    binding.secondButton.setOnClickListener {
      listener?.onOptionSelected(2)
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    // Exactly one button starts selected: 1 selects the first, and any other value, including 0,
    // selects the second.
    val firstSelected = selectedOption == 1
    binding.firstButton.isSelected = firstSelected
    binding.secondButton.isSelected = !firstSelected

    contentView = binding.root
    width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
    height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    setBackgroundDrawable(ColorDrawable(0x00000000))

    isFocusable = false
    isOutsideTouchable = false
  }
}
