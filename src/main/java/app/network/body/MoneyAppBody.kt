/*
 * Request body holding a money amount and appid, both private and fixed at construction.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

class MoneyAppBody(private val money: Int,private val appid:String) : RequestBodyMarker
