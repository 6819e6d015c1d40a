/*
 * The defaults report the page with no metadata; implementers override only the values they have.
 */
package app.report

/**
 * A page that describes itself for the page-view report: its id, title, type and parameters (null
 * when it has none); shouldReport false keeps it out of the report.
 */
interface FlutterPageHost {
    fun shouldReport(): Boolean = true

    fun getPageId(): Long? = null

    fun getPageTitle(): String? = null

    fun getPageType(): String? = null

    fun getPageParams(): String? = null
}
