/*
 * Has the same shape as CommentBody: a comment id and a type, as a RequestBody2.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class DelCommentBody(val commentId:Long, val type:Int) : RequestBody2
