/*
 * Parcelable launch arguments for the image preview: the start page index and the image URLs.
 */
package cn.org.dalrifen.solterex.module.photoview

import android.os.Parcelable
import article.ArticleAuthorizable
import kotlinx.parcelize.Parcelize

@Parcelize
class PreviewParams(
    var typeId: Int = 0,
    var imagesUrls: List<String>? = null
) : Parcelable, ArticleAuthorizable
