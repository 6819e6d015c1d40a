/*
 * Sort setting: field defaults to "default", order fixed at "desc".
 */
package cn.org.dalrifen.solterex.network.body

class MainSearchSortBody(
        var field: String = "default"
) {

    private val orderType = "desc"
}
