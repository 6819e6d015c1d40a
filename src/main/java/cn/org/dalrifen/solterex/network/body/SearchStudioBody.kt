/*
 * Studio search body with nullable content text and a studio id that defaults to 0.
 */
package cn.org.dalrifen.solterex.network.body

class SearchStudioBody(
    val content: String?,
    pageSize : Int,
    val studioId: Long = 0
) : ListBodyV2(pageSize)
