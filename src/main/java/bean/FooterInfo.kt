package bean

/**
 * The banner under an article (ArticleDetailData.footerInfo), read from the article detail
 * response. A tap opens route when the Router can handle it; otherwise type picks the target:
 * 1 web page (url), 2 and 13 course (targetId), 3 article (targetId), 5 topic (targetId), 7 subject
 * (targetId, styleType), 21 mini program (miniName, miniPath).
 */
data class FooterInfo(
    var imageUrl: String? = null,
    var route: String? = null,
    var type: Int = 0,
    var title: String? = null,
    var url: String? = null,
    var targetId: Long = 0,
    var styleType: Int = 0,
    /** Original id of the mini program opened by type 21. */
    var miniName: String? = null,
    var miniPath: String? = null
)
