/*
 * Request body with a required location and an optional type that defaults to null.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

class LocationTypeBody(

    val location:Int,

    val type:Int? = null
) : RequestBodyMarker
