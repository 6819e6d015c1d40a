/*
 * Holds one article entry of a feed list; every field is nullable and defaults to null, so an
 * instance can be created empty and filled in.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
class ArticleListBean(
    var categoryNameList: ArrayList<String>? = null,
    var firstOnlineDate: Long? = null,
    var routeUrl: String? = null,
    var title: String? = null,
    var typeId:Long? = null
) : Parcelable
