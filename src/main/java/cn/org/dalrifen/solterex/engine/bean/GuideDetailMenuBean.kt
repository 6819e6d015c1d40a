/*
 * One menu entry holding a nullable title, a page index, a level and a number.
 */
package cn.org.dalrifen.solterex.engine.bean

data class GuideDetailMenuBean(
    var title: String?,
    var pageIdx: Int,
    var level: Int,
    var num: Int
)
