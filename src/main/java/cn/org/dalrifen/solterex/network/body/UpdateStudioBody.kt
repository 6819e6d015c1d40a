/*
 * Update request body that adds studioId and passes name, intro and the nullable imageUrl to
 * OpeStudioBody.
 */
package cn.org.dalrifen.solterex.network.body

class UpdateStudioBody(
    val studioId: Long, name: String, intro: String, imageUrl: String?
) : OpeStudioBody(name, intro, imageUrl)
