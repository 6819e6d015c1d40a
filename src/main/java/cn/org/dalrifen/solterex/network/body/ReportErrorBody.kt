/*
 * Body that pairs where an error came from with its content text.
 */
package cn.org.dalrifen.solterex.network.body

data class ReportErrorBody(
    val source: String,
    val content: String,
)
