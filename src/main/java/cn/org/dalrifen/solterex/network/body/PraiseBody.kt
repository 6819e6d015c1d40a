/*
 * Pairs an id with a support flag for one praise request.
 */
package cn.org.dalrifen.solterex.network.body

data class PraiseBody(val id: Long,
                        val support: Boolean
)
