/*
 * Search result entry whose itemType starts at 5 and whose contentType is always 5. It holds
 * optional fields set from outside, and several fields with an h prefix mirror plain ones. Its
 * only behaviour reports exposure once per instance, with subjectId and subjectTitle.
 */
package cn.org.dalrifen.solterex.search.bean

class SubjectSearchItem2 : SearchItem {

    override var itemType: Int = 5

    override val contentType: Int
        get() = 5

    var subjectId: Long = 0  //    课题Id
    var subjectType: Int = 0  //内容类型
    var subjectTitle: String? = null  //    课题标题
    var subjectImg: String? = null  //    课题封面
    var startTime: Long = 0  //    开播时间
    var liveStatus: Int = 0  //    直播状态
    var hsubjectTitle: String? = null  //    课题标题(高亮)
    var imgUrl: String? = null  //    图片地址
    var jumpToWebTopicChatDetail: Boolean = false  //    是否跳转到web课题聊天室详情
    var masterName: String? = null  //    课题主讲人姓名
    var masterTitle: String? = null  //    课题主讲人职称
    var masterHospital: String? = null  //    课题主讲人医院
    var masterHeadUrl: String? = null  //    课题主讲人头像
    var hmasterName: String? = null  //    课题主讲人姓名(高亮)
    var hmasterHospital: String? = null  //    课题主讲人医院(高亮)
    var hjob: String? = null  //    课题主讲人工作信息(高亮)
    var pvNum: Int = 0  //    观看人数
    override var target: String? = null  //app打开的webview对应url
    var linkUrl: String? = null  //    点击后跳转的url
    var routerUrl: String? = null  //    自动路由跳转的scheme

    private var isExposure: Boolean = false

    /**
     * The isExposure flag belongs to each instance, so a newly built item for the same subject
     * reports again. The flag is set before the callback is invoked.
     */
    override fun reportExposure(callback: (contentId: Long, contentTitle: String?, contentType: Int) -> Unit) {
        if (isExposure) {
            return
        }
        isExposure = true
        callback(subjectId, subjectTitle, contentType)
    }
}
