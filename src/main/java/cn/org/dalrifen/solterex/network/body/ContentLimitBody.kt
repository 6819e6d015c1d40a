/*
 * Like ContentBody, but it adds a start offset before limit and content.
 */
package cn.org.dalrifen.solterex.network.body

data class ContentLimitBody(val start:Int,val limit:Int,val content:String)
