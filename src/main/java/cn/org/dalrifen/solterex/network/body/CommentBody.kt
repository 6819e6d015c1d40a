/*
 * Pairs a comment id with an integer type as a RequestBody2.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class CommentBody(val commentId:Long, val type:Int) : RequestBody2
