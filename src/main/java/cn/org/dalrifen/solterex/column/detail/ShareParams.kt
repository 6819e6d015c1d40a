/*
 * Holds a topic's share url, brief, title, statistics type and an optional burial point.
 */
package cn.org.dalrifen.solterex.column.detail

import androidx.annotation.Keep

@Keep
class ShareParams(
    var topicId: String,
    var shareUrl: String,
    var shareBrief: String,
    var shareTitle: String,
    var statisticsType: Int,
    var shareBurialPoint: String? = null
)
