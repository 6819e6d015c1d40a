package cn.org.dalrifen.solterex.course.bean

class CourseSurveyData {
    var id: Long? = null //问卷ID
    var title: String? = null //问卷标题
    var url: String? = null //问卷链接
    var awardNum: Int = 0 //问卷奖励
    var awardFlag: Boolean = false //是否发放奖励
    var completed: Boolean = false //是否完成问卷
    private var requireFiled: Boolean? = null //问卷填写是否为强制
    private var popHistory: Boolean? = null//问卷是否已进行弹窗
    var autoPopup: Boolean = false//问卷是否进行弹窗
    var awardToggle: Boolean = false//奖励开关是否开启 true 为开启状态
    var watchTimeLimit :Long = 0//看课时长限制(分钟)
    var noticeText: String? = null //问卷到时通知文案
    var awardUserLimit:Int = 0 //奖励用户数限制

    /**
     * A missing required flag from the server counts as not forced.
     */
    fun isForce(): Boolean {
        return this.requireFiled ?: false
    }

    /**
     * A missing pop history counts as never popped, so the popup may show.
     */
    fun isPoped(): Boolean {
        return this.popHistory ?: false
    }
}
