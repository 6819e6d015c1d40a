/*
 * Groups a rank header, a list of rank entries and an end-of-list flag.
 */
package cn.org.dalrifen.solterex.engine.bean

data class RankInitInfo(val header: RankInfo, val list: List<TopRankBean>, val isEnd: Boolean)
