/*
 * Body with a location code and an optional type, null by default.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class LocationBody(
        val location: Int,
        val type: Int? = null
) : RequestBody2
