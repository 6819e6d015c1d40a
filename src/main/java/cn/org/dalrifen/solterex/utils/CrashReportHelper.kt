/*
 * Starts the crash reporting SDK, but only after the user has agreed to the privacy terms. Its
 * strategy carries the app channel, device id, model, a fixed version and a 1000 ms report delay,
 * and the app id depends on whether the build is a debug build. A shared ThirdInit flag brackets
 * start-up between setIniting and setInited. setUserId forwards an id only once that flag reports
 * ready.
 */
package cn.org.dalrifen.solterex.utils

import android.content.Context
import android.os.Build
import cn.org.dalrifen.solterex.engine.init.AppInitHelper
import app.device.DeviceIdHelper
import com.tencent.bugly.crashreport.CrashReport
import cn.org.dalrifen.solterex.BuildConfig
import cn.org.dalrifen.solterex.third.ThirdInit

import app.privacy.PrivacyManager
object CrashReportHelper {

    val initFlag = ThirdInit()

    fun initCrashReport(context: Context) {
        if (!PrivacyManager.isAgreed || !initFlag.setIniting()) {
            return
        }
        val strategy = CrashReport.UserStrategy(context)
        strategy.setAppChannel(AppInitHelper.channelId)
        strategy.setDeviceID(DeviceIdHelper.getDeviceId())
        strategy.setDeviceModel(Build.MODEL)
        strategy.setAppVersion("8.8.4(884)")
        strategy.setAppReportDelay(1000L)
        val appId = if (BuildConfig.DEBUG) {
            "YOUR_BUGLY_APP_ID_1"
        } else {
            "YOUR_BUGLY_APP_ID_2"
        }
        CrashReport.initCrashReport(context, appId, false, strategy)
        initFlag.setInited()
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        if (!initFlag.isReady()) return
        CrashReport.setUserId(userId)
    }
}
