package cn.org.dalrifen.solterex.search.bean

import app.cache.CacheStateHolder

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean

class AllResultGuide : OpenGuideDetailBean(), SearchItem, CacheStateHolder {

    override var target: String? = null
    var hbrief: String? = null
    var hauthors: String? = null
    var hcnName: String? = null
    var imgUrl: String? = null
    var routerUrl: String? = null

    private var isExposure = false

    /**
     * 搜索类型
     */
    override var itemType: Int = 2
    /**
     * Fixed content type 2, reported with every exposure callback.
     */
    override fun getContentType(): Int = 2

    /**
     * Reports the exposure at most once per instance; later calls return early until the object is
     * recreated.
     */
    override fun notifyExposure(callback: (Long, String, Int) -> Unit) {
        if (isExposure) {
            return
        }
        isExposure = true
        callback.invoke(getGuideId(), getGuideTitle(), getContentType())
    }

    override var cacheState: Int = 0

}
