/*
 * Edits URL strings through android.net.Uri: adding or replacing one query parameter, appending
 * many, and reading a file extension from the last path part.
 */
package app.color

import android.net.Uri
import cn.org.dalrifen.solterex.utils.LogUtils

fun String?.setQueryParameter(
    key: String,
    value: String,
    overwrite: Boolean = false,
): String? {
    // Null and blank input are returned unchanged, unlike appendQueryParameters, which returns
    // null.
    if (this.isNullOrBlank()) return this
    return try {
        val uri = Uri.parse(this)
        val currentValue = uri.getQueryParameterNames()
        // If the key is absent, it is appended and the other parameters are left as they were.
        if (key !in currentValue) {
            uri.buildUpon().appendQueryParameter(key, value).build().toString()
        } else if (overwrite) {
            // Rebuilds the query so that every value of key collapses into one; a query
            // a=1&b=2&a=3 with key a and value 9 yields a single a=9 plus b=2.
            val buildUpon = uri.buildUpon().clearQuery()
            for (name in uri.getQueryParameterNames()) {
                if (name == key) {
                    buildUpon.appendQueryParameter(key, value)
                } else {
                    for (queryValue in uri.getQueryParameters(name)) {
                        buildUpon.appendQueryParameter(name, queryValue)
                    }
                }
            }
            buildUpon.build().toString()
        } else {
            // If the key is present and overwrite is false, the input is returned untouched.
            this
        }
    } catch (e: Exception) {
        // Parse or build failures are logged, and the original string is returned.
        LogUtils.logException(e)
        this
    }
}

fun String?.appendQueryParameters(params: Map<String, String>): String? {
    if (this.isNullOrEmpty()) return null
    val uri = Uri.parse(this)
    val uriBuilder = uri.buildUpon()
    // Existing keys are not replaced; each entry adds one more parameter.
    for (entry in params) {
        uriBuilder.appendQueryParameter(
            entry.key, entry.value
        )
    }
    return uriBuilder.build().toString()
}

fun String?.getFileExtension(): String {
    if (this.isNullOrEmpty()) return ""

    // 1. 处理路径：去掉 ? 参数、# 锚点、/ 路径
    val fileName = this.substringBefore('?')
        .substringBefore('#')
        .substringAfterLast('/')

    if (fileName.isEmpty()) return ""

    // 2. 获取扩展名：必须包含 .，且不在开头
    val lastIndexOfDot = fileName.lastIndexOf('.')
    // No dot, or a dot only at position 0 as in .env, gives no extension.
    if (lastIndexOfDot <= 0) return ""

    // For docs/report.tar.gz?v=2#top, this returns gz, and a trailing dot returns an empty string.
    return fileName.substring(lastIndexOfDot + 1)
}
