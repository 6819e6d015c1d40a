/*
 * Guide id and email pair; both have defaults, so a no-argument constructor exists.
 */
package app.network.body

class GuideEmailBody(
    val guideId: Long = 0,
    val email: String = ""
)
