/*
 * Comment post payload whose type defaults to UGC_VIDEO and replyCid to 0, with nullable content
 * and image fields.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

class CommentPostBody(
    val type: String = "UGC_VIDEO",
    val typeId: Long,

    val content: String?,
    val replyCid: Long = 0,
    val anonymousStatus: Int,
    val imgUrl: String?,
    val imgWidth: Int?,
    val imgHeight: Int?,
) : RequestBodyMarker
