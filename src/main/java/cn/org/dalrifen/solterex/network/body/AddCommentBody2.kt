/*
 * RequestBody2 comment payload; type defaults to "UGC_VIDEO" and replyCid to 0, while content and
 * image fields are nullable.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class AddCommentBody2(
    val type: String = "UGC_VIDEO",
    val typeId: Long,
    val content: String?,
    val replyCid: Long = 0,
    val anonymousStatus: Int,
    val imgUrl: String?,
    val imgWidth: Int?,
    val imgHeight: Int?
):RequestBody2
