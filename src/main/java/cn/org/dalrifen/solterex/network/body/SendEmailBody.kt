/*
 * Body with a guide id and an email, which default to 0 and empty.
 */
package cn.org.dalrifen.solterex.network.body

class SendEmailBody(
    val guideId: Long = 0,
    val email: String = "",
)
