/*
 * Extends the one-shot URL report with URL templating and optional periodic reporting. Unless
 * isRealUrl is set, the constructor passes the code through buildReportUrl, which fills
 * placeholders with the current user's data, a process-wide request id and consent flags. With a
 * positive timeInterCycleSeconds, canReport() always allows reporting, and start() runs report()
 * on a Timer thread at once and then every interval until stop(). With zero or less, start and
 * stop do nothing and the base once-only rule applies.
 */
package cn.org.dalrifen.solterex.analytics.simplybrand

import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.network.base.BaseRequestHelper
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.MD5Encoder
import cn.org.dalrifen.solterex.utils.UserUtils
import java.util.Timer
import java.util.TimerTask

/**
 * 直接上传，定时上报需要手动开始和停止
 */
class SimplyBrandLiLai(
    code: String?,
    isRealUrl: Boolean = false,
    channels: String? = null,
    subscribeMessage: Boolean = false,
    private val timeInterCycleSeconds: Int = 0
) : SimplyBrandAz(if (isRealUrl) {
    code
} else {
    buildReportUrl(code, channels, subscribeMessage)
}) {

    companion object {

        /**
         * This is taken once, when the companion is initialised, so every URL built in the process
         * shares the same request id.
         */
        private val requestId = BaseRequestHelper.getUuid()

        private fun buildReportUrl(code: String?, channels: String?, subscribeMessage: Boolean): String? {
            if (code.isNullOrEmpty()) {
                return null
            }
            var realCode = code
            val userInfo = UserUtils.getUserInfo()
            // Each replace swaps every occurrence of its placeholder; a placeholder that is absent
            // leaves the string unchanged.
            realCode = realCode.replace("__XUID__", userInfo.uid.toString())
            realCode = realCode.replace("__XUNAME__", MD5Encoder.encode(userInfo.nickName.toString()))
            realCode = realCode.replace("__XHOSP__", userInfo.hospital?.toString()?:"")
            realCode = realCode.replace("__XDEPART__", userInfo.department?.toString()?:"")
            realCode = realCode.replace("__XJT__", userInfo.title?.toString()?:"")
            realCode = realCode.replace("__XPROV__", "").replace("__XCITY__", "")
            realCode = realCode.replace("__XHCP__", DSUtils.getIdentityByType(userInfo.type))
            realCode = realCode.replace("__REQUESTID__", requestId)
            realCode = realCode.replace("__XC__", "True")
            realCode = if (subscribeMessage) {
                realCode.replace("__XCT__", "Opt-ins")
            } else {
                realCode.replace("__XCT__", "Opt-out")
            }
            // With null channels, the __XCC__ placeholder stays in the URL as it is.
            if (channels != null) {
                realCode = realCode.replace("__XCC__", channels)
            }
            return realCode
        }
    }

    private var timer: Timer? = null

    override fun canReport(): Boolean {
        return timeInterCycleSeconds > 0 || super.canReport()
    }

    /**
     * 循环上传
     */
    fun start() {
        if (timeInterCycleSeconds <= 0) {
            return
        }
        LogUtils.log("开始定时上报：礼来")
        // Cancelling the old timer first keeps repeated start() calls from running two schedules
        // at once.
        timer?.cancel()
        timer = Timer()
        // The first run has no delay, and the period is in milliseconds; for example, 30 seconds
        // gives 30000.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                report()
            }
        }, 0, timeInterCycleSeconds * 1000L)
    }

    fun stop() {
        if (timeInterCycleSeconds <= 0) {
            return
        }
        LogUtils.log("停止定时上报：礼来")
        timer?.cancel()
        timer = null
    }

}
