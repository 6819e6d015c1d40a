/*
 * Mutable route parameters: a type id plus an optional channel id.
 */
package app.home

data class HomeRouteParam(var typeId: Int, var channelId: Long? = null)
