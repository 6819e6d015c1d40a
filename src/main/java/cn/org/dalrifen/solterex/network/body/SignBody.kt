/*
 * Request body carrying a sign string, where validateType is 0 unless the caller sets it.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class SignBody(val sign: String, val validateType: Int = 0) : RequestBody2
