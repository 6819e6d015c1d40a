/*
 * Holds a content string with an integer limit.
 */
package cn.org.dalrifen.solterex.network.body

data class ContentBody(val content:String,val limit:Int)
