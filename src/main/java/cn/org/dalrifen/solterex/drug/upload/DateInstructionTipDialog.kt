/*
 * Shows a tip popup from the dialog_ratify_date_instruction layout next to a given view. Calling
 * showWindow while the popup is open closes it instead, so each call toggles it.
 */
package cn.org.dalrifen.solterex.drug.upload

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.DialogRatifyDateInstructionBinding
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.utils.LogUtils

class DateInstructionTipDialog(val activity: Context) {

    private val binding: DialogRatifyDateInstructionBinding? = DataBindingUtil.bind(
        LayoutInflater.from(activity).inflate(R.layout.dialog_ratify_date_instruction, null)
    )
    private val popupWindow: PopupWindow =
        PopupWindow(binding?.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(null)
        }


    fun showWindow(showView: View) {
        if (popupWindow.isShowing) popupWindow.dismiss()
        else {
            val locInt = IntArray(2)
            showView.getLocationInWindow(locInt)
            LogUtils.log("locInt=${locInt[0]}, ${locInt[1]}")
            // The popup is placed relative to the anchor's window position, 30dp left of its left
            // edge and 10dp below its top. An anchor at (400, 800) px puts the popup at (400 −
            // 30.dp, 800 + 10.dp).
            popupWindow.showAtLocation(showView, Gravity.NO_GRAVITY, locInt[0] - 30.dp, locInt[1] + 10.dp)
        }
    }
}
