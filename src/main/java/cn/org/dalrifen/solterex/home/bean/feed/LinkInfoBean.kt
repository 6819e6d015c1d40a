/*
 * A Parcelable pair of a share URL and a target string, both optional and null by default.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class LinkInfoBean(

    var shareUrl: String? = null,
    var target: String? = null
) : Parcelable
