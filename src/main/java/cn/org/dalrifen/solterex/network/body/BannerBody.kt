/*
 * Data class carrying one Int, rcmdLcation, as a request body.
 */
package cn.org.dalrifen.solterex.network.body

data class BannerBody(
        val rcmdLcation :Int
)
