/*
 * Holds one video entry in a search result list and picks its layout from its thumbnails. itemType
 * keeps 1001 as stored and otherwise reads 1005 when more than one thumbnail is listed, or 1004
 * when not. getCoverUrl returns the first thumbnail or null, and show reports exposure once with
 * track type 12.
 */
package cn.org.dalrifen.solterex.search.bean

class AllResultVideo : IAllResultData{

    // 1001 is kept as set; otherwise the type follows the number of images
    override var itemType: Int = 11
        get() {
            // The default 11 never reaches callers: with no thumbnails the getter returns 1004,
            // and with two or more it returns 1005.
            return when(field){
                1001 -> field
                else -> if (isThreeImgStyle()) 1005 else 1004
            }
        }
    override var target: String? = null
    override fun getTrackType(): Int {
        return 12
    }

    var title: String? = null
    var multipleMinpicUrl: List<String>? = null
    var statCommentCount: Int? = null
    fun getCommentCount(): Int = statCommentCount ?: 0

    var typeId: Long = 0
    var htitle: String? = null
    var hAuthor: String? = null
    var imgUrl: String? = null
    var userHeadUrl: String? = null
    var userNickName: String? = null
    var routerUrl: String? = null
    var statShare: Int = 0
    var publishTime: Long = 0
    var ugcCreateCenterRouteUrl: String? = null

    private var isExposure: Boolean = false

    override fun getCoverUrl(): String? {
        if (this.multipleMinpicUrl != null &&
                this.multipleMinpicUrl?.isNotEmpty() == true) {
            return multipleMinpicUrl?.get(0)
        }
        return null
    }

    fun isThreeImgStyle(): Boolean {
        // One thumbnail counts as single-image style, so exactly two images already choose the
        // three-image layout.
        return multipleMinpicUrl != null && multipleMinpicUrl!!.size > 1
    }

    override fun show(callback: (Long, String?, Int) -> Unit) {
        if (isExposure) {
            return
        }
        isExposure = true
        callback(typeId, title, getTrackType());
    }

}
