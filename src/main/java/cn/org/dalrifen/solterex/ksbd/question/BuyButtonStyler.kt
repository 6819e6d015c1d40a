/*
 * Gives a TextView purchase button one fixed disabled look of white text on the main colour
 * background, with a caller-chosen string resource or the default buy-now text.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.widget.TextView
import androidx.annotation.StringRes
import ext.getColor
import app.color.setTextColorResource
import cn.org.dalrifen.solterex.R

/**
 * 购买按钮状态样式统一处理类，只负责样式/状态呈现。
 */
object BuyButtonStyler {

    /**
     * 将购买按钮设置为禁用状态：
     * 文字 = textRes、文字色白、背景 = @color/main_color。
     */
    fun applyBuyButtonState(tvBuy: TextView, @StringRes textRes: Int) {
        // The button is disabled whatever label is passed, so taps stop for every text shown.
        tvBuy.isEnabled = false
        tvBuy.setText(textRes)
        tvBuy.setTextColorResource(R.color.white)
        tvBuy.setBackgroundColor(getColor(R.color.main_color))
    }

    /**
     * price == 0 时返回 true。
     */
    fun isZeroPrice(price: Int): Boolean = price == 0

    /**
     * 以 R.string.ksbd_buy_now 文案将按钮设置为禁用状态。
     */
    fun applyDefaultBuyButton(tvBuy: TextView) {
        applyBuyButtonState(tvBuy, R.string.ksbd_buy_now)
    }
}
