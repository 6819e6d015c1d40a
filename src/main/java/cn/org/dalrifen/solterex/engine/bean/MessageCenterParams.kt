package cn.org.dalrifen.solterex.engine.bean

import article.ArticleAuthorizable

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 消息页面页签参数
 */
@Parcelize
class MessageCenterParams(
    var currentIndex: Int = 0
) : Parcelable, ArticleAuthorizable
