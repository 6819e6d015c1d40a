/*
 * An article entry in the all-results search list, with item type 1 and track type 1. It holds
 * both plain and highlighted title and brief texts.
 */
package cn.org.dalrifen.solterex.search.bean

class AllResultExpreience : IAllResultData {
    var artDate: Long = 0       //发布时间
    var commNum: Int = 0        //评论次数
    var shareNum: Int = 0       //分享次数

    var imgUrl :String? = null    //缩略图


    var routerUrl: String? = null      //路由协议
    var minpicUrl: String? = null      //配图    显示在右侧
    var title: String? = null      //例:<h>非</h>那西丁片匹,高亮文案
    var htitle: String? = null  //例:<h>高</h>血压        ,高亮关键字
    var brief: String? = null      //例:洋酸尼摸图顶片|拉贝洛尔片),高亮文案
    var hbrief: String? = null  //例:<h>非</h>那西丁片匹,高亮文案
    var articleId: Long = 0L
    var isShowRelatedWord = false //是否显示相关词

    override var itemType: Int = 1
    private var isExposure = false //本地用来判断，当前条目是否已经显示了。显示过，就不再显示

    override fun getTrackType(): Int {
        return 1
    }

    override fun show(callback: (Long, String?, Int) -> Unit) {
        if (isExposure) return
        isExposure = true
        // Reports articleId with the plain title, not htitle. Later calls have already returned
        // because isExposure stays set for the life of this object.
        callback(articleId, title, getTrackType())
    }

    override var target: String? = null

}
