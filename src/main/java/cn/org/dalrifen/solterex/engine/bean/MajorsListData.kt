package cn.org.dalrifen.solterex.engine.bean

/**
 * 专业列表DATA
 *
 * @property mid Long 专业ID
 * @property name String 专业名称
 * @property childs MutableList<MajorsData> 子专业列表
 * @constructor
 */
data class MajorsListData(val mid: Long,val name :String,val childs : MutableList<MajorsData>)
