/*
 * Handles the buy button's sold-out display. disableBuyBtn disables the button and greys it out
 * with a given text, and setSellOutBtn applies that with the sold-out string.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.widget.TextView
import androidx.annotation.StringRes
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getResColor
import cn.org.dalrifen.solterex.expansion.textColor

object KsbdSellOutUtil {

    fun disableBuyBtn(tvBuy: TextView, @StringRes str: Int) {
        tvBuy.isEnabled = false
        tvBuy.setText(str)
        tvBuy.textColor(R.color.color99)
        tvBuy.setBackgroundColor(getResColor(R.color.c_eeeeee))
    }

    fun setSellOutBtn(tvBuy: TextView) {
        disableBuyBtn(tvBuy, R.string.the_flight_is_sold_out)
    }

    fun isSellOut(stock: Int): Boolean {
        // Only exactly zero counts as sold out, so a negative stock returns false.
        return stock == 0
    }

}
