/*
 * Parcelable push message carrying title, isMisRelease, pushType, pushId and url, with Parcelize
 * generating its parcel code.
 */
package cn.org.dalrifen.solterex.net.push.getuipush

import android.os.Parcelable
import article.ArticleAuthorizable
import kotlinx.parcelize.Parcelize

@Parcelize
class GeTuiData(var title: String?,var isMisRelease: Int = 0,var pushType: Int?, var pushId: Long?, var url: String?
) : Parcelable, ArticleAuthorizable
