/*
 * Collects what launched the app and reports it as a single analytics event after one second with
 * no new input. setSource stores a source and restarts a delayed message on a main-looper handler.
 * When that message fires, reportStartSource sends the pending source and clears needsReport.
 * Later messages then only log and discard the source until needReport re-arms reporting. The two
 * mapping helpers turn numeric codes and route paths into the labels that callers pass to
 * setSource.
 */
package cn.org.dalrifen.solterex.analytics.sensor

import android.os.Handler
import android.os.Looper
import android.os.Message

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.utils.LogUtils

object AppStartAnalytics {

    /**
     * Allows one report per arming. It starts true, reportStartSource clears it, and only
     * needReport sets it again.
     */
    private var needsReport = true
    /**
     * The pending source. Every reportStartSource run sets it back to null, whether or not it
     * reports.
     */
    private var source: String? = null

    /**
     * Bound to the main looper, so the shared fields are read and written on the main thread. Any
     * message, whatever its what value, triggers the report.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            reportStartSource()
        }
    }

    private fun scheduleReport() {
        // Clearing earlier messages debounces the report: calls at 0 ms and 600 ms produce one
        // report at 1600 ms, carrying the latest source.
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    private fun reportStartSource() {
        if (!needsReport) {
            LogUtils.log("启动来源：不需要上报")
            source = null
            return
        }
        needsReport = false

        // The source is read and then cleared so the next launch starts fresh. A null source is
        // reported as the natural-start label.
        var reportedSource = source
        source = null

        if (reportedSource == null) {
            reportedSource = "自然启动"
        }

        LogUtils.log("启动来源：上报的source = $reportedSource")
        val resources = DSApplication.mCtx.resources
        // Both the property key and the event name are resolved from string resources through the
        // application context.
        val map = mapOf(resources.getString(R.string.v1_yszStartSource) to reportedSource)
        AnalyticsManager.trackObj(resources.getString(R.string.v1_ysz_AppStart), map)
    }

    @JvmStatic
    fun setSource(source: String?) {
        // The natural-start label never replaces a specific source that is already pending, and in
        // that case the timer is not restarted. For example, a push source followed by natural
        // start still reports push.
        if (source == "自然启动" && this.source != null) {
            return
        }
        this.source = source
        scheduleReport()
    }

    /**
     * Re-arms reporting, so the next delayed message sends instead of discarding.
     */
    fun needReport() {
        this.needsReport = true
    }

    // 启动来源编码转换为上报名称
    @JvmStatic
    fun getSourceFromJson(source: Int) = when (source) {
        // Any code not listed here falls through to "push".
        1910011 -> "H5"
        1910012 -> "小程序"
        1910013 -> "神策deeplink"
        1910016 -> "微信公众号"
        else -> "push"
    }

    /**
     * Matches the exact path string. A null or unlisted path yields the unknown-source label with
     * the path embedded; for example, "/x" gives "未知来源[path = /x]".
     */
    fun getSourceFromPath(path: String?) = when (path) {
        "/app/postWeb" -> "海报"
        "/app/myDownload" -> "离线缓存"
        "/app/formulaHomePage" -> "公式首页"
        "/app/myInvestigation" -> "我的调研"
        "/app/inputCode" -> "验证码页面"
        "/app/registerSelect" -> "注册选择"
        "/app/applyStudio" -> "我要直播"
        "/app/guidePDF" -> "指南详情页"
        "/app/qualityCourseList" -> "精品课列表"
        "/app/medalList" -> "勋章列表"
        "/app/homeDataUpdate" -> "首页数据更新"
        "/app/drugHomePage" -> "用药查询"
        "/app/search" -> "搜索"
        "/app/imageSelector" -> "选择图片页"
        "/app/collection" -> "收藏"
        "/app/videoTheme" -> "视频专题"
        "/app/todayLive" -> "今日直播"
        "/app/scanlogin" -> "扫描登录"
        "/app/myWallet" -> "我的钱包"
        "/app/latestCourses" -> "课程上新"
        "/app/allStudioList" -> "全部直播间"
        "/app/feedBackChat" -> "意见反馈"
        "/app/channel" -> "文章频道"
        "/app/drugDetail" -> "用药说明书"
        "/app/downloadedDetail" -> "我的下载详情"
        "/app/history" -> "播放历史"
        "/app/message" -> "消息-站长来信"
        "/app/ranking" -> "我的排行"
        "/app/userInfo" -> "个人信息"
        "/app/agoraLive" -> "进入直播"
        "/app/paidCourse" -> "已购课程"
        "/app/webView" -> "外链"
        "/app/login" -> "登录"
        "/app/bindPhone" -> "绑定手机号"
        "/app/userAuthStepOne" -> "认证[1/2]"
        "/app/formulaSecond" -> "医学公式二级列表"
        "/app/subjectDetail" -> "话题详情"
        "/app/investigationDetail" -> "调研[旧]"
        "/app/articleDetail" -> "文章详情"
        "/app/setting" -> "设置"
        "/app/departmentFilter" -> "按科室筛选"
        "/app/roomHomePage" -> "我的直播间"
        "/app/versionError" -> "升级提示页"
        "/app/inviteFriend" -> "邀请好友"
        "/app/themeList" -> "专栏阅读"
        "/app/couponList" -> "优惠券列表"
        "/app/picPreview" -> "图片预览"
        "/app/jobExam" -> "职称考试"
        "/app/userAuthResult" -> "认证结果页"
        "/app/courseDetail" -> "课程详情"
        "/app/courseFilter" -> "课程筛选"
        "/app/interestArea" -> "兴趣领域"
        "/app/home" -> "首页"
        "/app/yimiMall" -> "医米商城"
        "/app/yimiTask" -> "签到任务"
        "/app/guideHomePage" -> "临床指南"

        else -> "未知来源[path = $path]"
    }
}
