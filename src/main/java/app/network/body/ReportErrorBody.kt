/*
 * Pairs a source string with a content string.
 */
package app.network.body

data class ReportErrorBody(
        val source: String,
        val content: String,
)
