/*
 * Guide entry in the all-results search list, extending OpenGuideDetailBean with search display
 * fields and an exposure report that fires once per instance. itemType and contentType are both 2,
 * and show and getTrackType reuse reportExposure and contentType.
 */
package cn.org.dalrifen.solterex.search.bean

import app.cache.CacheStateHolder

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData

class AllResultGuide : OpenGuideDetailBean(), SearchItem, IAllResultData, CacheStateHolder {

    override var target: String? = null
    var hbrief: String? = null
    var hauthors: String? = null
    var hcnName: String? = null
    var imgUrl: String? = null
    var routerUrl: String? = null

    /**
     * Set on the first reportExposure call and never cleared, so later calls on the same instance
     * return without invoking the callback.
     */
    private var isExposure = false

    /**
     * 搜索类型
     */
    override var itemType: Int = 2
    override val contentType: Int
        get() = 2

    override fun reportExposure(callback: (contentId: Long, contentTitle: String?, contentType: Int) -> Unit) {
        if (isExposure) {
            return
        }
        isExposure = true
        // guideId and cnName come from OpenGuideDetailBean, not from the h-prefixed fields
        // declared in this class.
        callback.invoke(guideId, cnName, contentType)
    }

    /**
     * The all-results list tracks guides the same way: type 2, reported once.
     */
    override fun getTrackType(): Int = contentType

    override fun show(callback: (Long, String?, Int) -> Unit) = reportExposure(callback)

    // SearchItem and IAllResultData both give no-op column defaults; a guide is no column.
    override fun getColumnId(): Long = 0L

    override fun getShowTitle(): String? = null

    override fun getCoverUrl(): String? = null

    override fun getShowBrief(): String? = null

    override fun getShowFocusNum(): String = ""

    override fun getTypeLogo(): ColumnTypeData? = null

    override fun isAttention(): Boolean = false

    override fun setAttention(attention: Int) {}

    override fun isLoadingAttention(): Boolean = false

    override fun setLoadingAttention(loadingAttention: Boolean) {}

    /**
     * Kept for CacheStateHolder; it starts at 0, and nothing in this class reads or changes it.
     */
    override var cacheState: Int = 0

}
