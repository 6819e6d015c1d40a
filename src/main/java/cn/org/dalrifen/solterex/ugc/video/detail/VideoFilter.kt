/*
 * Holds an optional video list and paging values; every field defaults to null.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

class VideoFilter(
    val videos: ArrayList<UgcVideoDetailData>? = null,
    val startIndex: Int? = null,
    val pageSize: Int? = null,
    val hasMore: Boolean? = null
)
