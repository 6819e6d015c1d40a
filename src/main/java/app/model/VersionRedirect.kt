package app.model

import cn.org.dalrifen.solterex.engine.bean.H5Params
import com.google.gson.Gson

class VersionRedirect internal constructor(
    private var minVersion: String?, private var minVersionUrl: String?,
) {
    fun resolveRoute(gson: Gson): Pair<String, String?>? {
        // The version check is a plain string comparison, character by character, not a numeric
        // one: "8.10.0" sorts below "8.8.4".
        return if (minVersion.isNullOrEmpty().not() && minVersion!! > "8.8.4") {
            if (minVersionUrl.isNullOrEmpty()) {
                // When the version is too high but no URL is given, this falls back to the error
                // route with no payload.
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
}
