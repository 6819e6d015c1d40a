package cn.org.dalrifen.solterex.article.detail.bean

import article.ArticleAuthorizable

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 文章打赏信息
 */
@Parcelize
class ArticleAwardData(var isReward: Boolean, val reward: Int, val rewardSecond: Int) : Parcelable, ArticleAuthorizable
