/*
 * Carries a studio's name and intro plus a nullable headUrl, sent as a RequestBody2.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

open class OpeStudioBody(val name:String,
                           val intro: String,
                           val headUrl: String?):RequestBody2
