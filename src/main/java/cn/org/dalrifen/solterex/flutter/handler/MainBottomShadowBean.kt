/*
 * Carries shadow visibility flags. tabIndex maps page type 1–3 to tab 2–4, and any other value or
 * null to null.
 */
package cn.org.dalrifen.solterex.flutter.handler

import androidx.annotation.Keep

@Keep
internal class MainBottomShadowBean(val isShow: Boolean?, val isShowTop: Boolean?, private val pageType: Int?) {

    val tabIndex: Int?
        get() = when (this.pageType) {
            1 -> 2

            2 -> 3

            3 -> 4
            else -> null
        }
}
