/*
 * Page states: loading, success, empty, or a failure that carries an integer code and a nullable
 * message.
 */
package cn.org.dalrifen.solterex.network.kt.request

sealed class PageState {
    object Loading: PageState()
    object Success: PageState()
    class Fail(val code: Int, val msg: String?): PageState()
    object Empty: PageState()
}
