/*
 * Prepay request body pairing studio and subject ids with an appid string.
 */
package cn.org.dalrifen.solterex.network.body

data class TicketPrePayBody(val studioId: Long, val subjectId: Long, val appid: String)
