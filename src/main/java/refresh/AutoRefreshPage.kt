/*
 * Every member has a body, so a page can implement this interface without overriding anything.
 * autoRefresh and onInterceptClose do nothing until they are overridden.
 */
package refresh

/**
 * A page (activity or fragment) that takes part in app-wide events: it refreshes itself when the
 * app goes to the background ([autoRefresh], AppForegroundTracker), may refuse back navigation or
 * closing (BaseH5Activity forwards these to its H5 fragment), and may refuse the course small
 * window ([canJumpFromSmallWindow], [canShowSuspendWindow]). Every answer defaults to allowing.
 */
interface AutoRefreshPage {
    fun autoRefresh() {}

    fun canGoBack(): Boolean = true

    fun onInterceptClose() {}

    fun canJumpFromSmallWindow(): Boolean = true

    fun canShowSuspendWindow(): Boolean = true
}
