/*
 * Prepayment request body that identifies the studio, subject and app.
 */
package app.network.body

data class TicketPrePayBody(
    val studioId: Long,
    val subjectId: Long,
    val appid: String
)
