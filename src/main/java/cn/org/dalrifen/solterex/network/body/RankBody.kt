/*
 * Rank query: both fields default to 1, and ruleText stays mutable.
 */
package cn.org.dalrifen.solterex.network.body

data class RankBody(
        val sumaryType:Long=1,
        var ruleText:Int=1
)
