/*
 * Holds page number, category id and existing list size; pageSize defaults to twenty and timestamp
 * to zero.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

data class RecommendListBody(
  val pageNum: Int,
  val categoryId: Long,
  val listExistingSize: Int,
  val pageSize: Int = 20,
  val timestamp: Long = 0,
  val tag: String = "",
) : RequestBodyMarker
