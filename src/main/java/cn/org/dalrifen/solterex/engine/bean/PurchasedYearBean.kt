/*
 * Wraps a year as a picker entry whose display text is built once at construction and returned
 * unchanged by getPickerViewText.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.content.Context

import cn.org.dalrifen.solterex.R

import com.contrarywind.interfaces.IPickerViewData

class PurchasedYearBean(context: Context, val year: Int) : IPickerViewData {

    val text: String

    init {
        // E.g. 2020 shows "2020" plus the year suffix; 2014 or 0 shows the all label.
        text = if (year >= 2015) {
            year.toString() + context.getString(R.string.pickerview_year)
        } else {
            context.getString(R.string.all)
        }
    }

    override fun getPickerViewText(): String {
        return text
    }
}
