package cn.org.dalrifen.solterex.engine.bean

import app.constants.ArticleAuthorizable
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * webview 参数
 */
@Parcelize
class H5Params(
    var urlStr:String? = null,
    var title:String? = null,
    var showTitle:Boolean? = null,
    var backMode: Int = 0,
    var shareInfo:String? = null,

    // 开启 h5 中 viewport 解析
    var isEnableViewPort:Boolean? = null
) : Parcelable, ArticleAuthorizable
