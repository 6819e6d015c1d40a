package cn.org.dalrifen.solterex.engine.bean

import source.ArticleAuthorizable
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so all three are parcelled.
 */
@Parcelize
class ArticleTopicDetailParams (
    var typeId:Long,
    override var from4:Int = -100,
    override var placeSource:Int = 1
) : Parcelable, ArticleAuthorizable
