/*
 * Paged request for a subject's videos, sorted by one of the SORT_TYPE constants.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import androidx.annotation.Keep
import app.network.body.PagedRequest

@Keep
class UgcVideoSubjectListBody(
    val tagId: Long,
    val sortType: Int,
    page: Int
) : PagedRequest(page)
 {
     /**
      * Runs after the PagedRequest constructor, so every request uses a page size of 10.
      */
     init {
         pageSize = 10
     }
     companion object {
         const val SORT_TYPE_FEED = 1
         const val SORT_TYPE_SUBJECT_LIST = 2
         const val SORT_TYPE_VIDEO_AGGREGATION = 3
    }
}
