/*
 * Carries the classify id, type id and video type for a duration record.
 */
package cn.org.dalrifen.solterex.network.body

data class RecordDurationBody(
    val classifyId: Long,
    val typeId: Long,
    val videoType: Int,
)
