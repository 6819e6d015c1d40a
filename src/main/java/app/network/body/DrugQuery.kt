/*
 * Resource query fixed to the "drug" domain, with a DrugTypeBody filter.
 */
package app.network.body

class DrugQuery(
    keyword: String?,
    pageNum: Int,
    val filter:DrugTypeBody

) : ResourceQuery("drug", keyword, pageNum)
