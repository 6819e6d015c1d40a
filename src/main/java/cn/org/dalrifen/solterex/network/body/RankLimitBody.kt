/*
 * Paged rank query: start is required, sumaryType defaults to 1 and limit defaults to 20.
 */
package cn.org.dalrifen.solterex.network.body

data class RankLimitBody(
        val start:Int,
        val sumaryType:Long=1,
        val limit: Int=20
)
