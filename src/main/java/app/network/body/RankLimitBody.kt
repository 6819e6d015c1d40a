/*
 * Holds a start position, with sumaryType defaulting to one and limit to twenty.
 */
package app.network.body

data class RankLimitBody(
  val start: Int,
  val sumaryType: Long = 1,
  val limit: Int = 20,
)
