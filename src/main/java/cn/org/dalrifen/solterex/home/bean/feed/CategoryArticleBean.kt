/*
 * Carries one article shown under a category, with nullable fields defaulting to null; Parcelize
 * generates the Parcelable code so instances can travel in Bundles.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
class CategoryArticleBean(
    var artId: Long? = null,
    var categoryIdList: java.util.ArrayList<Int>? = null,
    var minpicUrl: String? = null,
    var title: String? = null,
    var routeUrl:String? = null
) : Parcelable
