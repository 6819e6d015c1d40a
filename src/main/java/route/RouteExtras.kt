/*
 * IntentParams serialises any parameter object with Gson under RouteHelper.routeKey. Every reader
 * (the top-level functions, the routeExtra property, RouteExtras and IntentJson) returns that raw
 * string through getRouteExtra. No reader parses the JSON; that is left to the caller.
 */
package route

import android.content.Intent
import app.route.RouteHelper
import com.google.gson.Gson

/*
 * The route extra: the JSON parameters a screen is opened with, under the ARouter key
 * RouteHelper.routeKey ("rk").
 */

/** The route JSON of [intent], null when there is none. */
fun getRouteExtra(intent: Intent?): String? = intent?.getStringExtra(RouteHelper.routeKey)

/**
 * The JvmName keeps this getter's Java signature from clashing with the top-level
 * getRouteExtra(Intent), which compiles to the same static method name.
 */
val Intent.routeExtra: String?
    @JvmName("getIntentRouteExtra")
    get() = getRouteExtra(this)

fun getJsonParams(intent: Intent?): String? = getRouteExtra(intent)

/** True when [url] holds no route at all (null or blank). */
fun isRouteBlank(url: String?): Boolean = url.isNullOrBlank()

object RouteExtras {
    // Qualified as route.getRouteExtra so that it calls the top-level function instead of
    // recursing into itself.
    @JvmStatic
    fun getRouteExtra(intent: Intent?): String? = route.getRouteExtra(intent)
}

/** Writes a screen's parameter object into its intent as route JSON. */
object IntentParams {
    private val gson = Gson()

    /**
     * A null params stores a null string under the key, and every reader then returns null.
     */
    @JvmStatic
    fun put(intent: Intent, params: Any?): Intent =
        intent.putExtra(RouteHelper.routeKey, params?.let { gson.toJson(it) })

    @JvmStatic
    fun setIntentParams(intent: Intent, params: Any?) {
        put(intent, params)
    }
}

/** Reads the route JSON written by [IntentParams]. */
object IntentJson {
    @JvmStatic
    fun read(intent: Intent?): String? = getRouteExtra(intent)
}
