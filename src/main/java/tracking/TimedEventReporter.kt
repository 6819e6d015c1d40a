/*
 * Extends the one-shot reporter with URL building and optional periodic reporting. Unless
 * ignoreUrlBuilding is set, the template's placeholders are filled from the user session, the
 * device uuid and the campaign and opt-in arguments, and the result becomes the reporter's key.
 * With a positive timerInterval, startTimer reports at once and then every timerInterval seconds
 * until stopTimer is called.
 */
package tracking

import app.device.DeviceIdHelper
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.Md5Utils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import java.util.Timer
import java.util.TimerTask

class TimedEventReporter(
    template: String?,
    ignoreUrlBuilding: Boolean = false,
    campaignCode: String? = null,
    optInSwitch: Boolean = false,
    private val timerInterval: Int = 0
) : EventReporter(if (ignoreUrlBuilding) template else buildTrackingUrl(template, campaignCode, optInSwitch)) {
    private var timer: Timer? = null
    /**
     * A positive interval bypasses the status check, so each timer tick sends a request even after
     * an earlier one has succeeded or while one is still in flight.
     */
    override fun canReport(): Boolean = timerInterval > 0 || super.canReport()

    fun startTimer() {
        if (timerInterval <= 0) return
        LogUtils.info("开始定时上报：远山药业")
        // The previous timer is cancelled first, so calling startTimer twice leaves only one
        // schedule. With an interval of 30, the first report fires immediately and the next one
        // 30000 ms later.
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                reportEvent()
            }
        }, 0L, timerInterval * 1000L)
    }

    fun stopTimer() {
        if (timerInterval <= 0) return
        LogUtils.info("停止定时上报：远山药业")
        timer?.cancel()
        timer = null
    }

    companion object {
        /**
         * Read once when the companion is initialised, so every URL built in the process carries
         * the same request id.
         */
        private val uuid: String = DeviceIdHelper.getUuid()

        /**
         * 根据模板构建带有用户信息的跟踪URL。
         * @param template 基础URL模板。
         * @param campaignCode 活动编码。
         * @param optIn 是否响应（True: Opt-ins, False: Opt-out）。
         * @return 替换参数后的URL字符串，如果模板为空则返回null。
         */
        private fun buildTrackingUrl(template: String?, campaignCode: String?, optIn: Boolean): String? {
            // A null or empty template gives a null key, which makes the base canReport false.
            if (template.isNullOrEmpty()) return null
            val info = UserSessionHelper.getUserInfo()
            var url = template
                .replace("__XUID__", "${info.uid}")
                .replace("__XUNAME__", Md5Utils.getStringMd5(info.nickName.toString()))
                .replace("__XHOSP__", "${info.hospital ?: ""}")
                .replace("__XDEPART__", "${info.department ?: ""}")
                .replace("__XJT__", "${info.title ?: ""}")
                .replace("__XPROV__", "")
                .replace("__XCITY__", "")
                .replace("__XHCP__", DSUtils.getIdentityByType(info.type))
                .replace("__REQUESTID__", uuid)
                .replace("__XC__", "True")
                .replace("__XCT__", if (optIn) "Opt-ins" else "Opt-out")
            // Without a campaign code the __XCC__ placeholder stays in the URL. Province and city
            // are always blanked, and null user fields become empty strings.
            if (campaignCode != null) {
                url = url.replace("__XCC__", campaignCode)
            }
            return url
        }
    }
}
