package cn.org.dalrifen.solterex.engine.bean

/**
 * 专业DATA
 *
 * @property mid Long 专业ID
 * @property name String 专业名称
 * @constructor
 */
data class MajorsData(val mid: Long,val name :String)
