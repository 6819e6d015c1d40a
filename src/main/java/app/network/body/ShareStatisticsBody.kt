/*
 * Share statistics payload; JvmOverloads lets Java callers leave out the defaulted parameters.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

data class ShareStatisticsBody @JvmOverloads constructor(
    val channel: Int,
    val type: Int,
    val typeId: Long = 0,

    val url: String = "",
    val sharePosition: Int,
    var shareObjectTitle: String? = null
) : RequestBodyMarker
