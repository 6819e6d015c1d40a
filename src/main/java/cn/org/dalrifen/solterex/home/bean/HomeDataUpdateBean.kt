/*
 * Holds one home-feed entry for a new or updated item. It extends the guide detail bean with
 * display and routing fields, and keeps a cache state for CacheItem.
 */
package cn.org.dalrifen.solterex.home.bean

import app.cache.CacheItem
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean

class HomeDataUpdateBean : OpenGuideDetailBean(), CacheItem {
    var updateType: Int = 0 //0 new 1 update
    var updateContent: String? = null
    var itemType: Int = 0
    var des: String? = null
    var contentType: Int = 0 // 0 guide 1 drug
    var groupTitle: String? = null
    var routerUrl: String? = null

    override var cacheState: Int = 0

    companion object {
        /**
         * These are the values for updateType and contentType. A fresh bean holds 0 in both, which
         * reads as an added guide.
         */
        const val UPDATE_TYPE_ADD = 0
        const val UPDATE_TYPE_UPDATE = 1
        const val CONTENT_TYPE_GUIDE = 0
        const val CONTENT_TYPE_DRUG = 1
    }

    /**
     * The drug id is always the inherited guideId, so no separate field stores it.
     */
    override val drugId: Long
        get() = guideId
}
