package cn.org.dalrifen.solterex.search.bean

/**
 * Carries one content item's title, type, id, search type and optional extra.
 */
class SearchContent(
    val contentTitle: String?,
    val contentType: Int,
    val contentId: Long,
    val searchType: Int,
    val extra: String? = null
)
