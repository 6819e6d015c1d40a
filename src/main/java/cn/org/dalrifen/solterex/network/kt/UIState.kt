/*
 * Base UI state, and applyUiState handles a plain instance through its non-fail, non-loading
 * branch.
 */
package cn.org.dalrifen.solterex.network.kt

open class UIState(
    val dialogFlag : Int = 0,
    val layoutFlag : Int = 0,
) {
    var msg  : String? = null
}
