/*
 * Classifies a url in open by its start (a leading '/', an http(s) prefix, or anything else) and
 * passes it to openPath, openWeb or openOuter. All three end in RouteHelper.navigateWithOptions
 * with no context and no options. The many public aliases are the same call. openPushRoute and
 * openUri first extract a url. build, buildRoute and the nested ParamsFactory only assemble routes
 * or intents and open nothing.
 */
package app.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import cn.org.dalrifen.solterex.route.RouterJump
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Opens the routerUrl values that the backend, pushes, H5 pages and Flutter pages hand to the app.
 *
 * A routerUrl is one of:
 * - an app route path, "/app/..." with an optional rk query holding the JSON parameters;
 * - a web address (http/https), shown in the app's web page;
 * - an outer link (scheme://host/app/...), as RouterJump reads it.
 * Every open method returns true when the url was handed to a page.
 */
object Router {

    private const val WEB_VIEW_PATH = "/app/webView"
    private const val WEB_URL_KEY = "urlStr"
    private const val ROUTER_URL_KEY = "routerUrl"

    /**
     * Gives Java callers Router.getInstance(), which returns the object itself.
     */
    @JvmStatic
    val instance: Router
        get() = this

    @JvmStatic
    fun open(url: String?): Boolean {
        // Surrounding whitespace is dropped first, so a blank url counts as empty and returns
        // false.
        val target = url?.trim()
        if (target.isNullOrEmpty()) return false
        return when {
            target.startsWith("/") -> openPath(target)
            target.startsWith("http://", true) || target.startsWith("https://", true) -> openWeb(target)
            else -> openOuter(target)
        }
    }

    @JvmStatic
    fun navigate(url: String?): Boolean = open(url)

    @JvmStatic
    fun openRoute(url: String?): Boolean = open(url)

    @JvmStatic
    fun openUrl(url: String?): Boolean = open(url)

    @JvmStatic
    fun startRoute(url: String?): Boolean = open(url)

    fun applyRoute(url: String?): Boolean = open(url)

    @JvmStatic
    fun openFromPush(url: String?): Boolean = open(url)

    /**
     * The push message is JSON; its routerUrl is opened. A message that is not JSON or has no
     * routerUrl opens nothing.
     */
    @JvmStatic
    fun openPushRoute(message: String?): Boolean {
        if (message.isNullOrEmpty()) return false
        val json: JsonObject = try {
            // Malformed text or any JSON that is not an object throws here and returns false.
            JsonParser.parseString(message).asJsonObject
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        // A routerUrl that is an object, an array or JSON null is skipped, and a number is read as
        // its text. open then gets null and returns false.
        val url = json.get(ROUTER_URL_KEY)?.takeIf { it.isJsonPrimitive }?.asString
        return open(url)
    }

    /**
     * Opens the link an intent was started with (outer links only); false when there is none.
     */
    @JvmStatic
    fun handleUri(context: Context?, uri: Uri?): Boolean {
        if (context == null || uri == null) return false
        return RouterJump.checkRouteOuter(context, uri)
    }

    @JvmStatic
    fun openUri(context: Context?, uri: Uri?): Boolean {
        if (uri == null) return false
        // A null context skips RouterJump but still opens through open. A uri that RouterJump does
        // not take is retried as a routerUrl string, so "/app/..." paths and web links work too.
        return if (handleUri(context, uri)) true else open(uri.toString())
    }

    /**
     * The splash screen can hand over a routerUrl to open once home is shown.
     */
    @JvmStatic
    fun handleSplashRoute(route: String?): Boolean = open(route)

    /**
     * Builds a Flutter page's initial route with its arguments.
     */
    @JvmStatic
    fun build(route: String, args: Map<String, Any?>?): String = app.route.ParamsFactory.create(route, args)

    @JvmStatic
    fun buildRoute(route: String, args: Any?): String = app.route.ParamsFactory.create(route, args)

    /**
     * An intent for the activity with its parameters under the "params" extra; a given intent is
     * reused (its target class replaced).
     */
    @JvmStatic
    @JvmOverloads
    fun createIntent(
        context: Context,
        activityClass: Class<out Activity>,
        params: Parcelable? = null,
        intent: Intent? = null
    ): Intent {
        return (intent ?: Intent()).apply {
            setClass(context, activityClass)
            // With null params the extra is left alone, so a reused intent keeps any params it
            // already had.
            if (params != null) putExtra(IntentExtras.paramsKey, params)
        }
    }

    /**
     * This intent builder is nested under Router and is not app.route.ParamsFactory, which is why
     * build and buildRoute spell out the full name.
     */
    object ParamsFactory {
        @JvmStatic
        @JvmOverloads
        fun build(
            context: Context,
            activityClass: Class<out Activity>,
            params: Parcelable? = null,
            intent: Intent? = null
        ): Intent = createIntent(context, activityClass, params, intent)
    }

    private fun openPath(url: String): Boolean {
        // Read behind a placeholder scheme and host, as common.router reads it: an unencoded rk
        // ({"couponId":71}) holds a ':' that a bare path would have taken for the scheme's end.
        val uri = Uri.parse("a://b$url")
        // Example: "/app/coupon?rk={"couponId":71}" gives path "/app/coupon" and rk
        // {"couponId":71}.
        val path = uri.path
        if (path.isNullOrEmpty()) return false
        // Null when there is no rk query, so the page opens without parameters.
        val params = uri.getQueryParameter(RouteHelper.routeKey)
        RouteHelper.navigateWithOptions(null, path, params, options = null)
        return true
    }

    private fun openWeb(url: String): Boolean {
        val params = JsonObject()
        // The whole address, query included, goes in as one JSON string value, which JsonObject
        // escapes, so nothing needs encoding here.
        params.addProperty(WEB_URL_KEY, url)
        RouteHelper.navigateWithOptions(null, WEB_VIEW_PATH, params.toString(), options = null)
        return true
    }

    private fun openOuter(url: String): Boolean {
        val uri = Uri.parse(url)
        val pair = RouterJump.parseRoute(uri)
        // When the pair has no path, nothing opens and false is returned.
        val path = pair.first ?: return false
        RouteHelper.navigateWithOptions(null, path, pair.second, options = null)
        return true
    }
}

/**
 * Opens the route path from this context, with the rk JSON parameters if given.
 */
fun Context.navigateTo(path: String, params: String? = null) {
    // Unlike Router.open, this passes the caller's context and takes a bare path and params
    // without parsing any url.
    RouteHelper.navigateWithOptions(this, path, params, options = null)
}
