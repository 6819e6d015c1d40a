/*
 * Feed-info request body pairing an optional company with a bind-business pair.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class LiLaiFeedInfoBody(
        val company: String?,
        val authInfoBindBusiness: LiLaiAuthBindBusinessBody
) : RequestBody2
