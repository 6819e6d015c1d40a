/*
 * Holds a query key alongside a fixed private crud value of get.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

class KeyQueryBody
constructor(
  val key: String
) : RequestBodyMarker {
  private val crud = "get"
}
