/*
 * Keeps the state of one search filter tab: the TextView that acts as the tab, its option list,
 * the selected index and an optional popup. show and dismiss open or close the popup and restyle
 * the tab, which shows an open icon and highlight while the popup is open. A closed tab is
 * highlighted with the selected icon only when selectIndex is above 0.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.view.View
import android.widget.TextView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getResColor
import cn.org.dalrifen.solterex.network.body.SearchFilterBean
import cn.org.dalrifen.solterex.search.bean.SearchResultGuideFilterPopup
import cn.org.dalrifen.solterex.utils.TextViewHelper

class FilterItemBean<K, T : SearchFilterBean<K>, B>(
    val tv: TextView, var body: B?,
    val list: List<T>, var selectIndex: Int = 0
) : IFilterItem {
    var popup: SearchResultGuideFilterPopup<T>? = null

    private fun updateStyle(state: Boolean) {
        var colorRes = R.color.color33
        var iconRes = R.drawable.guide_ic_department_filter_down_arrow
        // The open state takes precedence, so a tab with a selection still shows the open icon
        // while its popup is open.
        when {
            state -> {
                colorRes = R.color.navigate_color
                iconRes = R.drawable.search_main_list_open_icon
            }
            selectIndex > 0 -> {
                colorRes = R.color.navigate_color
                iconRes = R.drawable.search_main_list_selected_icon
            }
        }
        with(TextViewHelper) {
            tv.setDrawables(0, 0, iconRes)
        }
        tv.setTextColor(getResColor(colorRes))
    }

    /**
     * A tab matches by equality with its own TextView, which lets callers find the item for a
     * tapped view.
     */
    override fun isTargetShown(tv: TextView): Boolean {
        return this.tv == tv
    }

    override fun dismiss() {
        popup?.dismiss()
        updateStyle(false)
    }

    val selectedItem: T
        get() = list[selectIndex]

    fun isShown(): Boolean {
        // A null popup counts as not shown.
        return popup?.isShowing == true
    }

    fun show(anchor: View) {
        // The tab is restyled as open even when popup is null.
        popup?.showAsDropDown(anchor)
        updateStyle(true)
    }
}
