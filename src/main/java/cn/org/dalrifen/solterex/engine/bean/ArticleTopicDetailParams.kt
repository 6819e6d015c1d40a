/*
 * Parcelize builds parceling from the constructor properties; from4 defaults to -100, placeSource
 * to 1.
 */
package cn.org.dalrifen.solterex.engine.bean

import article.ArticleAuthorizable
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ArticleTopicDetailParams (
    var typeId:Long,
    var from4:Int = -100,
    var placeSource:Int = 1
) : Parcelable, ArticleAuthorizable
