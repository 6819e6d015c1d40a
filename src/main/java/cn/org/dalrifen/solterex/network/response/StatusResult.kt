/*
 * Immutable result that holds an integer status and a long msgId.
 */
package cn.org.dalrifen.solterex.network.response

data class StatusResult(
    val status: Int,
    val msgId: Long
)
