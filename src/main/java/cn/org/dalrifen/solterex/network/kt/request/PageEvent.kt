/*
 * Page events: show or hide a loading dialog with optional text, or show a toast.
 */
package cn.org.dalrifen.solterex.network.kt.request

sealed class PageEvent {
    class LoadingDialog(val isShow: Boolean, val loadingMsg: String? = null): PageEvent()
    class Toast(val msg: String?): PageEvent()
}
