/*
 * Picks a report implementation from a numeric type, and returns null for a missing or empty code,
 * a null type, or any type other than 0 or 1.
 */
package cn.org.dalrifen.solterex.analytics.simplybrand

object SimplyBrand {

    @JvmStatic
    fun isAz(type: Int?): Boolean {
        return type != null && type == 0
    }

    @JvmStatic
    fun getInstance(code: String?, type: Int?, channels: String? = null, subscribeMessage: Boolean = false): ISimplyBrandReport? {
        if (code.isNullOrEmpty() || type == null) {
            return null
        }
        return when (type) {
            0 -> SimplyBrandAz(code)
            1 -> SimplyBrandLiLai(code, channels = channels, subscribeMessage = subscribeMessage)
            else -> null
        }
    }
}
