/*
 * Body naming a master by masterId together with a type.
 */
package cn.org.dalrifen.solterex.network.body

data class MasterDetailBody(
        val type: Int,
        val masterId: Long
)
