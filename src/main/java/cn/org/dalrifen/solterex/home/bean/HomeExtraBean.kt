/*
 * A Parcelable holder for home-screen extras. By default it holds scrollTime 4, signIned true and
 * null URLs and icon.
 */
package cn.org.dalrifen.solterex.home.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class HomeExtraBean(
    var scrollTime: Int = 4,
    var signIned: Boolean = true,
    var luckyLotteryUrl: String? = null,
    var activityIcon: String? = null,
    var activityRouterUrl: String? = null,
) : Parcelable
