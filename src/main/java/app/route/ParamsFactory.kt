/*
 * Appends a page's arguments to its route as one encoded JSON query value.
 */
package app.route

import com.google.gson.Gson
import java.net.URLEncoder

/**
 * Packs a Flutter page's route and its arguments into the page's initial route: the arguments go
 * as JSON in the rk query, the same form that the native routes use.
 */
object ParamsFactory {

    /**
     * Null arguments give the bare route.
     */
    @JvmStatic
    fun create(route: String, args: Any?): String {
        if (args == null) return route
        // A String is taken as ready-made JSON, and anything else goes through Gson. For example,
        // {"id":7} is encoded as %7B%22id%22%3A7%7D.
        val json = args as? String ?: Gson().toJson(args)
        // A route that already has a query gets "&", so "/a?x=1" keeps x.
        val separator = if (route.contains('?')) '&' else '?'
        return route + separator + RouteHelper.routeKey + "=" + URLEncoder.encode(json, "UTF-8")
    }
}
