/*
 * Holds start and limit, which defaults to twenty, with order ORDER_NEW unless ORDER_HOT is given.
 */
package app.network.body

data class GuideListBody(
  var start: Int,
  val order: Int = ORDER_NEW,
  val departmentId: Long = 0,
  val authorId: Long = 0,
  var limit: Int = 20,
) {
  companion object {
    const val ORDER_NEW = 1
    const val ORDER_HOT = 2
  }
  /**
   * This sits outside the constructor, so the generated equals, copy and toString ignore it.
   */
  var tumour = 0
}
