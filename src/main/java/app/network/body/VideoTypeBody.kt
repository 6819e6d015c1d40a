/*
 * Holds vdoType, typeId and code; as a plain class, equality is by reference.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

class VideoTypeBody
constructor(
  val vdoType: Int,
  val typeId: Long,
  val code: String,
) : RequestBodyMarker
