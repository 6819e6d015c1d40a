/*
 * Holds an optional scan history entry and optional search type.
 */
package cn.org.dalrifen.solterex.search.bean

class DeleteScanHistoryEvent(
    val bean: ScanHistory? = null,
    val searchType: Int? = null,
) {
}
