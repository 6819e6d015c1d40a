package cn.org.dalrifen.solterex.utils

import android.content.Context
import android.os.Build
import cn.org.dalrifen.solterex.engine.init.AppInitHelper
import app.device.DeviceIdHelper
import com.tencent.bugly.crashreport.CrashReport
import buildinfo.BuildConfigHolder
import crash.CrashInitState
import env.ConnectivityUtils

object CrashReportHelper {

    val initFlag = CrashInitState()

    fun initCrashReport(context: Context) {
        if (!ConnectivityUtils.isPrivacyAgreed() || !initFlag.isInitPending()) {
            return
        }
        val strategy = CrashReport.UserStrategy(context)
        strategy.setAppChannel(AppInitHelper.getAppChannel())
        strategy.setDeviceID(DeviceIdHelper.getDeviceId())
        strategy.setDeviceModel(Build.MODEL)
        strategy.setAppVersion("8.8.4(884)")
        strategy.setAppReportDelay(1000L)
        val appId = if (BuildConfigHolder.isDebug) {
            "YOUR_BUGLY_APP_ID_1"
        } else {
            "YOUR_BUGLY_APP_ID_2"
        }
        CrashReport.initCrashReport(context, appId, false, strategy)
        initFlag.markInitialized()
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        if (!initFlag.isReady()) return
        CrashReport.setUserId(userId)
    }
}
