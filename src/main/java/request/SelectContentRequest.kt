package request

import cn.org.dalrifen.solterex.network.kt.RequestBody2

/**
 * Body of the content-like submit: the ids of the picked items and the user they belong to.
 */
class SelectContentRequest(
    val selectIds: ArrayList<Long>,
    val uid: Long
) : RequestBody2
