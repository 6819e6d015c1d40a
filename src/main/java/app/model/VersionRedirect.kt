/*
 * Turns a minimum version into an app route, giving a redirect when it exceeds 8.8.4 and null
 * otherwise.
 */
package app.model

import cn.org.dalrifen.solterex.engine.bean.H5Params
import com.google.gson.Gson

class VersionRedirect internal constructor(
    private var minVersion: String?, private var minVersionUrl: String?,
) {
    fun resolveRoute(gson: Gson): Pair<String, String?>? {
        // The version check compares each dot-separated component as a number, so "8.10.0"
        // sorts above "8.8.4".
        return if (minVersion.isNullOrEmpty().not() && isVersionAbove(minVersion!!, "8.8.4")) {
            // A null or empty URL still redirects, to the version error route with no argument.
            if (minVersionUrl.isNullOrEmpty()) {
                Pair("/app/versionError", null)
            } else {
                Pair(
                    "/app/webView",
                    gson.toJson(H5Params(minVersionUrl, null, true))
                )
            }
        } else {
            null
        }
    }

    private fun isVersionAbove(version: String, threshold: String): Boolean {
        // Each part keeps only its leading digits, so "9beta" counts as 9, and "" or "x1" count as
        // 0.
        val versionParts = version.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        val thresholdParts = threshold.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(versionParts.size, thresholdParts.size)) {
            val x = versionParts.getOrElse(i) { 0 }
            val y = thresholdParts.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        // Equal versions return false, so exactly 8.8.4 gives no redirect.
        return false
    }
}
