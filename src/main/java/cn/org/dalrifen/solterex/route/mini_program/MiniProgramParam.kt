package cn.org.dalrifen.solterex.route.mini_program

import article.ArticleAuthorizable

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 小程序路由参数
 */
@Parcelize
class MiniProgramParam(val userName: String?, val path: String?) : Parcelable, ArticleAuthorizable
