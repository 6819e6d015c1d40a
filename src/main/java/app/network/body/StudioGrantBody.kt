/*
 * Holds studio, subject and grantee ids with an integer grantMoney and appid; as a plain class,
 * equality is by reference.
 */
package app.network.body

class StudioGrantBody(
        val studioId: Long,
        val subjectId: Long,
        val grantUid: Long,
        val grantMoney: Int,
        val appid: String
)
