/*
 * Holds one article search result with plain and highlighted text fields, and reports its exposure
 * through a caller-supplied callback at most once per instance. The attention and follower-count
 * overrides only delegate to the SearchItem defaults.
 */
package cn.org.dalrifen.solterex.search.bean

class ArticleSearchItem : SearchItem {
    override var itemType: Int = 1
    override var target: String? = null

    var articleId: Long = 0
    var title: String? = null
    var hbrief: String? = null
    var imgUrl: String? = null
    var minpicUrl: String? = null
    var htitle: String? = null
    var routerUrl: String? = null
    var brief: String? = null
    var artDate: Long = 0
    var shareNum = 0
    var commNum = 0
    // 是否显示相关性报告词
    var isShowRelatedWord = false
    /**
     * Set by the first reportExposure call, so later calls return without invoking the callback;
     * nothing in this class resets it.
     */
    private var isExposure = false

    override val contentType: Int
        get() = 1

    override fun reportExposure(callback: (contentId: Long, contentTitle: String?, contentType: Int) -> Unit) {
        if (isExposure) {
            return
        }
        isExposure = true
        // Reports articleId, title and the fixed content type 1.
        callback(articleId, title, contentType)
    }

    override fun isAttention(): Boolean {
        return super.isAttention()
    }

    override fun isLoadingAttention(): Boolean {
        return super.isLoadingAttention()
    }

    override fun setAttention(attention: Int) {
        super.setAttention(attention)
    }

    override fun setLoadingAttention(loadingAttention: Boolean) {
        super.setLoadingAttention(loadingAttention)
    }

    override fun getShowFocusNum(): String {
        return super.getShowFocusNum()
    }

}
