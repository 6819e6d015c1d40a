/*
 * Request body for a video's play URL: app, video, type and an optional knowType.
 */
package cn.org.dalrifen.solterex.ksbd.course

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class KsbdPlayUrlBody(
    val appId: Long?, val videoId: Long?, val type: Int?, val knowType: String? = null
) : RequestBodyMarker
