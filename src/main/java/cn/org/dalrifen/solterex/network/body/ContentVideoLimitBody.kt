/*
 * Holds the same fields as ContentLimitBody plus an integer flag.
 */
package cn.org.dalrifen.solterex.network.body

data class ContentVideoLimitBody(val start:Int, val limit:Int, val content:String, val flag:Int)
