/*
 * Holds the guide summary response used by the summary screen. The linkGuide property gives the
 * external URL only when jumpOut is 1 and the URL is http. The isOffline property is true only for
 * an explicit false status.
 */
package cn.org.dalrifen.solterex.guide.summary

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.utils.AppTextUtils

@Keep
class GuideSummaryData {
    var content: String? = null
    var onlineTime: Long = 0
    var pdfUrl: String? = null
    var collectStatus: Int = 0 // 1为收藏，0为未收藏
    private val status: Boolean? = true // 为false时指南已下线

    private var linkUrl: String? = null // 外链链接
    private var jumpOut: Int = 0 // 1为打开外网

    /** 需要打开的外链链接，否则是null  */
    val linkGuide: String?
        get() {
            return if (jumpOut == 1 && AppTextUtils.isHttpUrl(linkUrl)) {
                linkUrl
            } else null
        }

    /** 此指南已下线  */
    val isOffline: Boolean
        get() = status == false
}
