/*
 * Carries a drug id, a location flag that defaults to LOCATION_DETAIL, and a timestamp that
 * defaults to zero.
 */
package app.network.body

data class DrugDetailBody(
        val drugId: Long,
        val location: Int = LOCATION_DETAIL,
        val timestamp: Long = 0,
) {
  companion object {
    const val LOCATION_DETAIL = 0
    const val LOCATION_CACHE = 1
  }
}
