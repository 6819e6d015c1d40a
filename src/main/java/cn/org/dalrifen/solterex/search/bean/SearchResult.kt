package cn.org.dalrifen.solterex.search.bean

/**
 * 搜加载结果
 *
 */
class SearchResult(
    val bean: ScanHistoryBean? = null, // bean数据
    val searchType: Int? = null
)
