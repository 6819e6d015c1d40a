/*
 * Drug detail request payload; location defaults to LOCATION_DETAIL (0) and timestamp to 0.
 */
package cn.org.dalrifen.solterex.network.body

data class DrugDetailBody(
    val drugId: Long,
    val location: Int = LOCATION_DETAIL,
    val timestamp: Long = 0L
) {
    companion object {
        const val LOCATION_DETAIL = 0
        const val LOCATION_CACHE = 1
    }
}
