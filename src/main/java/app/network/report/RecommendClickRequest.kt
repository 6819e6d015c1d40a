package app.network.report

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

/**
 * A click on recommended content: the server's id of the content (from its exposure report), the
 * kind of action and the id of the object acted on.
 */
class RecommendClickRequest(
    val externalContentId: Long,
    val userActionType: Int,
    val userObjectId: Long
) : RequestBodyMarker
