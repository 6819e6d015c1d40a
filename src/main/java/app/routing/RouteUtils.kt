package app.routing

import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard

// Route parameters are passed as a JSON string under the "rk" extra.
fun Postcard.getRouteParam(): String? = extras?.getString("rk")

/**
 * Query key and value that mark a link for the old web view, e.g. "yszJsVersion=v0".
 */
const val VERSION_PARAM = "yszJsVersion"
const val VERSION_V0 = "v0"
const val VERSION_PARAM_VALUE = "$VERSION_PARAM=$VERSION_V0"
const val KSBAO_HOST = "doctor.ksbao.com"

/**
 * Returns null instead of throwing for null input or opaque URIs such as "mailto:", which have no
 * query to read.
 */
fun getQueryParam(uri: Uri?, key: String?): String? {
    if (uri == null || key == null) return null
    try {
        if (!uri.isHierarchical) return null
        return uri.getQueryParameter(key)
    } catch (e: Exception) {
        return null
    }
}
