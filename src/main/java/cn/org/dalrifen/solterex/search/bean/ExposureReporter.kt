/*
 * Defines the hook through which a search row passes its own id, title and content type to an
 * exposure callback.
 */
package cn.org.dalrifen.solterex.search.bean

/**
 * A search row that reports its own exposure: the list calls [reportExposure] each time the row is
 * bound, and the row passes its id, title and content type to the callback (once, if it keeps a
 * flag).
 */
interface ExposureReporter {

    fun reportExposure(callback: (contentId: Long, contentTitle: String?, contentType: Int) -> Unit)
}
