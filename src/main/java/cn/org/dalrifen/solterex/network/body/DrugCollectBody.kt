/*
 * Collect request payload with a Long typeId, an integer collected flag, and type defaulting to 0.
 */
package cn.org.dalrifen.solterex.network.body

data class DrugCollectBody(
    val typeId: Long,
    val collected: Int,
    val type: Int = 0
)
