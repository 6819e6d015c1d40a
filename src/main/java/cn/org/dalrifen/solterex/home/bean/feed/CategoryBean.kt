/*
 * Wraps a nullable list of category articles so the whole list can be parcelled as one object.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
class CategoryBean(
    var articleList: ArrayList<CategoryArticleBean>? = null
) : Parcelable
