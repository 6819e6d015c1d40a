/*
 * Parcelable payment-method record pairing an integer type code with an optional title; the
 * companion holds the codes and a check that matches only the yibi code.
 */
package cn.org.dalrifen.solterex.pay

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class PaymentMethodData(val type: Int, val title: String?) : Parcelable {

    companion object {
        /**
         * At -1 this sits outside the codes 1 and 2, so isYibiPay returns false for it.
         */
        const val PAYMENT_METHOD_NO = -1

        /**
         * 微信支付
         */
        const val PAYMENT_METHOD_WEIXIN = 1

        /**
         * 医币支付
         */
        const val PAYMENT_METHOD_YIBI = 2

        /**
         * 是否是医币支付
         */
        @JvmStatic
        fun isYibiPay(type: Int): Boolean = (PAYMENT_METHOD_YIBI == type)
    }
}
