/*
 * Holds a classify id and name, with a mutable focused value defaulting to 0.
 */
package cn.org.dalrifen.solterex.engine.bean

data class TagData(val classifyId:Long, val name:String,var focused:Int = 0)
