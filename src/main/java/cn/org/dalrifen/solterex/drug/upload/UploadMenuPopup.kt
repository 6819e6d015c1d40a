/*
 * Wraps a PopupWindow built once from the popup_upload2 layout, so each call to toggle either
 * shows it beside an anchor view or dismisses it. The window sizes itself to its content and is
 * reused across toggles.
 */
package cn.org.dalrifen.solterex.drug.upload

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import ext.dpToPxInt
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.PopupUpload2Binding
import cn.org.dalrifen.solterex.utils.LogUtils

class UploadMenuPopup(val activity: Context) {
    private var binding: PopupUpload2Binding? = null
    private val popupWindow: PopupWindow

    init {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.popup_upload2, null)
        binding = DataBindingUtil.bind(contentView)
        popupWindow = PopupWindow(
            binding?.root,
            WRAP_CONTENT,
            WRAP_CONTENT
        )
        // Together with focusable, a tap outside the window dismisses it, so the next toggle sees
        // isShowing as false and shows it again.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(null)
    }

    /*
     * Shows the popup next to the given view, or hides it when already showing.
     */
    fun toggle(view: View) {
        // Checking isShowing makes repeated calls alternate between dismiss and show.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        } else {
            val locInt = IntArray(2)
            view.getLocationInWindow(locInt)
            LogUtils.log("locInt=" + locInt[0] + ", " + locInt[1])
            // These are window coordinates, used with NO_GRAVITY placement: an anchor at (400,
            // 600) puts the popup's top-left corner 30dp left of x=400 and 10dp below y=600, so
            // the popup overlaps the anchor's top edge.
            popupWindow.showAtLocation(
                view,
                Gravity.NO_GRAVITY,
                locInt[0] - dpToPxInt(30),
                locInt[1] + dpToPxInt(10)
            )
        }
    }
}
