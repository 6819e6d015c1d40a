package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

/**
 * Body of the daily sign-in; location is the place it was made from and stays null when the
 * caller omits it.
 */
class SignLocationBody(val location: Int? = null) : RequestBody2
