package cn.org.dalrifen.solterex.network.body

/**
 * 搜索药品版body
 */
class MainSearchDrugBody(
        keyword: String?,
        pageNum: Int,
        val filter: DrugFilterBody
) : MainSearchBody(domain = "drug", keyword = keyword, pageNum = pageNum)
