/*
 * Search keyword with province and city ids, all defaulted; passes 1 to ListBodyV2.
 */
package cn.org.dalrifen.solterex.network.body

class SearchBody(
    val keyWord: String = "",
    val pvcId: Int = 0,
    val ctyId: Int = 0
) : ListBodyV2(1)
