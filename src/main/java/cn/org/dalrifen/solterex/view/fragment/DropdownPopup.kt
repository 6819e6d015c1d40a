/*
 * Links a TextView header to a popup list of filter options. show and dismiss open or close the
 * popup through listener and recolour the header. listener must be set before show or dismiss can
 * reach the popup, though the header still restyles without it.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.view.View
import android.widget.TextView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.bean.SelectPopup
import cn.org.dalrifen.solterex.utils.TextViewHelper
import app.network.body.FilterOption
import ext.getColor

class DropdownPopup<K, T : FilterOption<K>, B> (
    val tv: TextView,
    var data: B?,
    val list: List<T>,
    var selectedIndex: Int = 0
) : PopupCallback {
    var listener: SelectPopup<T>? = null

    /**
     * selectedIndex must be a valid position in list, or this getter throws.
     */
    val selectedItem
        get() = list[selectedIndex]

    val isShowing
        get() = listener?.isShowing == true

    override fun validate(tv: TextView) = this.tv == tv

    override fun dismiss() {
        listener?.dismiss()
        updateAppearance(false)
    }

    fun updateAppearance(selected: Boolean) {
        val iconResId: Int
        val colorResId: Int
        if (selected) {
            iconResId = R.drawable.shape_ic_arrow_up
            colorResId = R.color.primary
        } else {
            // Index 0 counts as no choice, so the header is grey; for example, index 2 gives a
            // blue arrow and the primary colour.
            if (selectedIndex > 0) {
                iconResId = R.drawable.shape_ic_arrow_blue
                colorResId = R.color.primary
            } else {
                iconResId = R.drawable.shape_ic_arrow_gray
                colorResId = R.color.gray
            }
        }
        with(TextViewHelper) { tv.setDrawables(0, 0, iconResId, 0) }
        tv.setTextColor(getColor(colorResId))
    }

    fun show(view: View) {
        listener?.showAsDropDown(view)
        updateAppearance(true)
    }
}
