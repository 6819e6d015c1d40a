/*
 * Request body naming an app by appEname and appId plus a functionPoint, with optional appName,
 * vnName and vn.
 */
package cn.org.dalrifen.solterex.ksbd.course

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class KsbdCourseDetailFunctionBody(
    val appEname: String,
    val appId: Long,
    val functionPoint: String,
    val appName: String?,
    val vnName: String?,
    val vn: Long?
) : RequestBodyMarker
