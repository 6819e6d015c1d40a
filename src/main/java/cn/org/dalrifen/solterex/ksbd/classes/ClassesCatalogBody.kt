/*
 * Request body marked with RequestBodyMarker that carries the app's ids and names, plus an
 * optional verJson and vn.
 */
package cn.org.dalrifen.solterex.ksbd.classes

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class ClassesCatalogBody(
        var appEName: String?,
        var verJson: String? = null,
        var appId: Long,
        var vn: Long?,
        var appName: String?
): RequestBodyMarker
