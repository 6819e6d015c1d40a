package cn.org.dalrifen.solterex.engine.bean

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean

/**
 * Extends the guide detail bean with PDF, English-name and sharing fields; the string fields
 * default to empty text and collected defaults to zero.
 */
class GuideInfoBean : OpenGuideDetailBean() {

    var isCnPdf: Boolean = false

    var cnPdfUrl: String? = null

    var enName: String? = null

    var brief = ""

    // 分享图片
    var shareImage = ""

    // 分享link
    var shareUrl = ""

    // 分享标题
    var shareTitle = ""

    // 分享描述
    var shareDesc = ""

    var collected = 0
}
