/*
 * Starts Bugly crash reporting only after the privacy agreement and attaches the user id, with
 * ThirdInit preventing a second init and gating setUid.
 */
package cn.org.dalrifen.solterex.utils

import android.content.Context
import android.os.Build
import cn.org.dalrifen.solterex.BuildConfig
import cn.org.dalrifen.solterex.engine.init.AppInitHelper
import cn.org.dalrifen.solterex.network.base.BaseRequestHelper
import cn.org.dalrifen.solterex.third.ThirdInit
import app.privacy.PrivacyManager
import com.tencent.bugly.crashreport.CrashReport

object BuglyUtil {
	/**
	 * bugly 第三方的一致性管理
	 */
	private val thirdInit = ThirdInit()

	@JvmStatic
	fun setUid(uid: String?) {
		// Ids passed while thirdInit is not ready are dropped, not queued, so they must be set
		// again once it is ready.
		if (!thirdInit.isReady()) {
			return
		}
		CrashReport.setUserId(uid)
	}


	fun init(context: Context) {
		if (!PrivacyManager.isAgreed) {
			return
		}
		// When setIniting returns false the whole setup is skipped, so repeated init calls do
		// nothing.
		if (!thirdInit.setIniting()) {
			return
		}
		val userStrategy = CrashReport.UserStrategy(context)
		userStrategy.appChannel = AppInitHelper.channelId
		userStrategy.setDeviceID(BaseRequestHelper.getGUID())
		userStrategy.setDeviceModel(Build.MODEL)
		userStrategy.appVersion = "8.6.6(866)"
		userStrategy.setAppReportDelay(1000)
		// BuildConfig.isReleaseMode picks between the two app ids; the false argument keeps the
		// SDK's debug mode off.
		CrashReport.initCrashReport(context, if (BuildConfig.isReleaseMode) "YOUR_BUGLY_RELEASE_APP_ID" else "YOUR_BUGLY_DEBUG_APP_ID", false, userStrategy)
		thirdInit.setInited()
	}
}
