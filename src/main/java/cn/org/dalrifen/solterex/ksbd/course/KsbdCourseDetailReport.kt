/*
 * Keeps process-wide totals for course watch time and sends analytics events for watch time and
 * page viewing. timingPlayTime opens and closes timing segments on the monotonic elapsedRealtime
 * clock. reportPlayTime turns the accumulated total into one event and clears it. startScan must
 * run before reportScan so that the duration event with the same name has a start.
 */
package cn.org.dalrifen.solterex.ksbd.course

import android.os.SystemClock

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.utils.StringUtil

/**
 * 课程详情页埋点统计管理器。
 * 负责上报页面浏览时长和视频观看时长。
 */
object KsbdCourseDetailReport {

    // 累计播放时长（毫秒）
    private var timingPlayTimeInterval = 0L

    // 当前片段开始时间戳
    private var start: Long = 0

    /** 获取系统开机以来的时间（毫秒） */
    private val nowMills: Long
        get() = SystemClock.elapsedRealtime()

    /**
     * 组装页面公共参数（APP名称、VN编号、模块名称）
     */
    private fun buildParamMap(param: KsbdCourseDetailParam): MutableMap<String, Any?> {
        // A new map is built on each call, so reportPlayTime can add its own keys without touching
        // other events. Only app_name uses a literal key; the other keys come from string
        // resources.
        return mutableMapOf<String, Any?>().apply {
            put("app_name", param.appName)
            put(StringUtil.getString(R.string.vn_name), param.vnName)
            put(StringUtil.getString(R.string.module_name), param.moduleName)
        }
    }

    /**
     * 上报视频观看时长埋点
     * @param param 页面公共参数
     * @param catalogName 目录名称
     */
    fun reportPlayTime(param: KsbdCourseDetailParam, catalogName: String?) {
        // When nothing has been accumulated, no event is sent at all.
        if (timingPlayTimeInterval == 0L) {
            return
        }
        // Whole seconds come from integer division: 15999 ms gives 15, and any total under 1000 ms
        // is sent as 0.
        val watchTime = timingPlayTimeInterval / 1000
        // 重置累计播放时长
        timingPlayTimeInterval = 0
        // Clearing start also drops a segment that is still open, so timing must be paused first
        // to keep that time.
        start = 0

        val eventName = StringUtil.getString(R.string.v1_ysz_pqeCourseWatch)
        AnalyticsManager.trackObj(eventName, buildParamMap(param).apply {
            put(StringUtil.getString(R.string.v1_catalogName), catalogName)
            put(StringUtil.getString(R.string.v1_watchTime), watchTime)
        })
    }

    /**
     * 页面浏览上报，结束startScan开始的计时
     */
    fun reportScan(param: KsbdCourseDetailParam) {
        AnalyticsManager.trackDurationEndFromMap(
            StringUtil.getString(R.string.v1_ysz_viewFunctionDetail), buildParamMap(param)
        )
    }

    /**
     * 启动页面浏览计时
     */
    fun startScan() {
        AnalyticsManager.trackDurationStart(StringUtil.getString(R.string.v1_ysz_viewFunctionDetail))
    }

    /**
     * 播放时长计时
     * @param isPause 是否暂停计时（true=暂停, false=恢复）
     * 逻辑：已在计时则累加本段时长，恢复时记录开始时间
     */
    fun timingPlayTime(isPause: Boolean) {
        // Example: a resume at 10000 sets start to 10000; a pause at 25000 adds 15000 and sets
        // start to 0; a second pause then adds nothing, because start is 0.
        val now = nowMills
        if (start > 0) {
            timingPlayTimeInterval += (now - start)
        }
        // 暂停重置起始时间=0，恢复则记录当前时间作为新段起点
        start = if (isPause) 0 else now
    }
}
