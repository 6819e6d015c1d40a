/*
 * Runs the app's start-up work in a fixed order, with `initMainProcess` as the entry point.
 * Assistant and startup setup run in every process. The remaining work runs only when
 * `isMainProcess` holds: debug environment setup, then startup data, then blocking base tasks,
 * then background initialisation, then consent-gated tasks and debugger polling.
 * `initIfMainProcess` repeats only the consent-gated tasks. `channelId`, `firstRunToday` and
 * `DSApplication.userInfo` are shared state that these steps fill or replace.
 */
package cn.org.dalrifen.solterex.engine.init

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Process
import android.webkit.WebView

import assistant.AssistantChoice
import channel.ChannelHelper
import app.ui.item.CommentHelper
import app.config.UrlConfig
import app.config.FloatingBallLifecycle
import config.UrlLifecycleCallbacks
import app.database2.DatabaseHelper
import device.DeviceInfo
import app.expiry.ExpiredFileCleaner
import app.fontscale.FontScale
import imageloader.ImageManager
import loader.DefaultImageLoader
import app.model.getUserMemberDataDir
import net.dorraro.NetworkMonitor
import prefs.PreferenceUtils
import app.privacy.PrivacyManager
import app.report.ReportUploader
import app.route.RouteHelper
import app.skin.SkinManager
import startup.StartupHelper
import svga.SvgaManager
import wechat.WeChatLoginUtils

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.FrescoConfig
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.engine.bean.UserMemberData
import cn.org.dalrifen.solterex.utils.AppStartupHelper
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.CrashReportHelper
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.FileCacheUtil
import cn.org.dalrifen.solterex.utils.GuideUpdater
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SyncSearchController
import cn.org.dalrifen.solterex.utils.TestTypeHelper
import cn.org.dalrifen.solterex.utils.TimeLogger
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.websocket.WebSocketManager

import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sensorsdata.analytics.android.autotrack.aop.AppAopHelper

import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.FlutterEngineGroupCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking

import org.jetbrains.anko.doAsync

/**
 * 应用启动初始化助手
 */
internal class AppInitHelper(private val applicationContext: Application) {

    companion object {
        /**
         * Empty until `initStartupData` runs; after that it is never empty, because
         * `getChannelIdFromDevice` falls back to "unknow".
         */
        var channelId = ""
        @JvmStatic
        var webSocketManager: WebSocketManager? = null
        /**
         * Only `checkFirstRunToday` sets this, and only to true; nothing here resets it.
         */
        var firstRunToday: Boolean = false

        /** The helper DSApplication created; screens use it for the work that waits for consent. */
        private var instance: AppInitHelper? = null

        /**
         * Returns the most recently constructed helper. When there is none, it builds one from the
         * app context, whose init block stores it, so later calls get that same object.
         */
        @JvmStatic
        fun getInstance(): AppInitHelper =
            instance ?: AppInitHelper(DSApplication.appContext.applicationContext as Application)
    }

    init {
        // Each construction overwrites the stored helper, so the latest one wins.
        instance = this
    }

    private fun isMainProcess(): Boolean {
        // Before consent it returns true without looking up the process name, so every process
        // counts as main. After consent a null process name gives false.
        return if (!PrivacyManager.isAgreed) true else {
            val processName = getProcessName(applicationContext, Process.myPid())
            processName == applicationContext.packageName
        }
    }

    /**
     * Runs on `Dispatchers.Default` from `launchBaseTasks`. Each call registers both lifecycle
     * callbacks again.
     */
    private fun initSdks() {
        FontScale.initScale(applicationContext)
        Fresco.initialize(applicationContext, FrescoConfig.getImagePipelineConfig(applicationContext))
        SvgaManager.initHttpCache(applicationContext)
        ImageManager.getInstance().setImageLoader(DefaultImageLoader())
        SkinManager.getInstance().init(applicationContext)
        applicationContext.registerActivityLifecycleCallbacks(UrlLifecycleCallbacks(applicationContext))
        applicationContext.registerActivityLifecycleCallbacks(FloatingBallLifecycle(applicationContext))
    NetworkMonitor.init(applicationContext)
    }

    private fun initBackgroundService() {
        DeviceInfo.getInstance().init()
    }



    /**
     * Runs on the calling thread. It finishes before `launchBaseTasks` reads
     * `DSApplication.userInfo.uid` and before anything reads `channelId` or `firstRunToday`.
     */
    private fun initStartupData() {
        channelId = getChannelIdFromDevice()
        UserSessionHelper.restoreUid()
        UserSessionHelper.loadSessionToken()
        checkFirstRunToday()
    }

    /**
     * 读取缓存的会员数据并保存到用户会话中。
     */
    private fun initFileCache() {
        // Takes its context from `AppEngine` rather than from the helper's own field.
        val context = AppEngine.getInstance().applicationContext
        FileCacheUtil.readObj<UserMemberData>(context.getUserMemberDataDir()) { data ->
            UserSessionHelper.assignMemberData(data)
        }
    }

    /**
     * `postInitialize` runs on the caller's thread. The rest runs in order on one background
     * thread, and the caller returns without waiting for it.
     */
    private fun startAsyncInit() {
        ReportUploader.getInstance().postInitialize()
        doAsync {
            initFileCache()
            initAppModules()
            GuideUpdater(applicationContext).checkGuideUpdate()
            // 记录的版本号不是 884 时清理缓存文件
            val oldAppVersion = PreferenceUtils.getInt(applicationContext.getString(R.string.app_version_code), 0)
            // A missing stored value reads as 0, which also differs, so a first install deletes
            // the cache files too.
            if (oldAppVersion != 884) {
                CommonUtils.deleteCacheFile(applicationContext)
            }
            restoreCachedIds()
            ExpiredFileCleaner()
            AppStartupHelper.init()
        }
    }

    /**
     * `runBlocking` waits for all three launched jobs. Meanwhile the WeChat and Flutter setup run
     * on the calling thread, so this method returns only after everything has finished.
     */
    private fun launchBaseTasks() {
        runBlocking {
            // The user is loaded from the database only when a positive uid is already known; 0 or
            // below skips the lookup.
            if (DSApplication.userInfo.uid > 0L) {
                launch(Dispatchers.IO) {
                    runTask("initUserInfo") { fetchUserInfo() }
                }
            }
            launch(Dispatchers.IO) {
                runTask("ArouterHelper") { RouteHelper.initRouter(applicationContext) }
            }
            launch(Dispatchers.Default) {
                runTask("otherTaskBase") { initSdks() }
            }
            WeChatLoginUtils.initWeChat()
            initFlutterEngineGroup()
        }
    }

    /**
     * Blocks until both jobs finish. It runs after `launchBaseTasks`, so the uid read below
     * already reflects any user that `fetchUserInfo` loaded.
     */
    private fun launchPrivacyTasks() {
        runBlocking {
            launch(Dispatchers.Default) {
                runTask("BuglyUtil") {
                    CrashReportHelper.initCrashReport(applicationContext)
                    val uid = DSApplication.userInfo.uid
                    if (uid > 0L) {
                        CrashReportHelper.setUserId(uid.toString())
                    }
                }
            }
            launch(Dispatchers.Default) {
                runTask("otherTaskPravicy") { initBackgroundService() }
            }
        }
    }

    /**
     * 检查是否为今天首次运行：比较上次记录时间是否为同一天
     */
    private fun checkFirstRunToday() {
        val key = DSApplication.appContext.getString(R.string.last_run_time)
        val lastRun = PreferenceUtils.getLong(key, 0L)
        val now = System.currentTimeMillis()
        // Both times are turned from milliseconds into seconds for `isSameDay`. With no stored
        // time, `lastRun` is 0, the days differ, the current time is saved and the flag becomes
        // true. A second launch on the same day leaves the flag false.
        if (!DateUtil.isSameDay(lastRun / 1000, now / 1000)) {
            PreferenceUtils.setLong(key, now)
            firstRunToday = true
        }
    }

    private fun startDebugCheck() {
        // Polls every 2000 ms on its own single thread for the life of the process. When a
        // debugger is attached and the debug flag is off, it logs a warning, runs the exit hook
        // and ends the process.
        GlobalScope.launch(newSingleThreadContext("checkDebug")) {
            while (true) {
                if (Debug.isDebuggerConnected()) {
                    if (!TestTypeHelper.debugFlag) {
                        LogUtils.logWarning("当前应用被调试")
                        AppAopHelper.onAppExit()
                        System.exit(0)
                    }
                }
                delay(2000)
            }
        }
    }

    /**
     * Rebuilds the shared comment id list from a stored JSON array. For example, "[3,5]" becomes
     * [3, 5].
     */
    private fun restoreCachedIds() {
        var ids: ArrayList<Long>? = null
        val commentIds = PreferenceUtils.getCommentIds()
        // A null or empty preference skips parsing, and the list still ends up cleared and empty.
        if (!commentIds.isNullOrEmpty()) {
            try {
                ids = ArrayList()
                val jsonArray = JsonParser.parseString(commentIds).asJsonArray
                for (element in jsonArray) {
                    ids.add(Gson().fromJson(element, Long::class.javaObjectType))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any parse failure drops every id, including those read before the error, so the
                // list is left empty rather than partly filled.
                ids = null
            }
        }
        // The list is cleared on every call, so repeated calls never duplicate ids.
        CommentHelper.getIds().clear()
        if (ids != null) {
            CommentHelper.getIds().addAll(ids)
        }
    }

    private fun getChannelIdFromDevice(): String {
        val channelId = ChannelHelper.getChannel(DSApplication.appContext)
        // A null or empty channel becomes "unknow".
        return if (!channelId.isNullOrEmpty()) channelId else "unknow"
    }

    private fun getProcessName(context: Context, pid: Int): String? {
        // On API 28 and above the pid argument is ignored. Older versions scan the running
        // processes for a matching pid and return null when none is found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        activityManager?.runningAppProcesses?.find { it.pid == pid }?.let {
            return it.processName
        }
        return null
    }


    /**
     * Consent-gated work, such as crash reporting and device info, never starts before the user
     * agrees.
     */
    private fun launchPrivacyTasksIfMain() {
        if (PrivacyManager.isAgreed) {
            launchPrivacyTasks()
        }
    }

    private fun initAppModules() {
        SyncSearchController.getInstance().start()
        ComplaintLabelLoader()
    }

    fun initMainProcess() {
        // These two calls run in every process, before the main-process check.
        AssistantChoice.getInstance().init(applicationContext)
        StartupHelper.init()
        if (isMainProcess()) {
            launchStartupTasks()
            launchPrivacyTasksIfMain()
            startDebugCheck()
        }
    }

    /**
     * Replaces the session user with the cached database row for the current uid. If there is no
     * row, the existing user object stays.
     */
    private fun fetchUserInfo() {
        try {
            val userInfo = DatabaseHelper.getInstance().getCachedDao<UserInfo, Long>(UserInfo::class.java)
                .queryForId(DSApplication.userInfo.uid)
            if (userInfo != null) {
                DSApplication.userInfo = userInfo
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed, so a failed lookup never stops start-up.
            LogUtils.logError(e)
        }
    }

    private fun launchStartupTasks() {
        // The order matters: the environment switch comes first, then startup data is restored
        // before the base tasks read the uid, and the blocking base tasks complete before
        // background work begins.
        initDevelopmentTask()
        initStartupData()
        launchBaseTasks()
        startAsyncInit()
    }

    private fun initDevelopmentTask() {
        // Returns at once when the debug flag is off, so neither the environment switch nor the
        // WebView setting runs, unless the solterex.server setting names the server to switch to.
        if (!TestTypeHelper.debugFlag && System.getProperty("solterex.server").isNullOrEmpty()) return
        UrlConfig.switchEnvironment()
        GlobalScope.launch(Dispatchers.Main) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    private fun initFlutterEngineGroup() {
        // Stores the group under a fixed key, so code that looks up this key finds the same group.
        FlutterEngineGroupCache.getInstance()
            .put("ysz_engine_group", FlutterEngineGroup(applicationContext))
    }

    /**
     * Starts only the consent-gated tasks. They run only when consent has been given and this is
     * the main process by name.
     */
    fun initIfMainProcess() {
        if (isMainProcess()) launchPrivacyTasksIfMain()
    }

    private fun runTask(name: String, task: () -> Unit) {
        // Every named start-up step goes through `TimeLogger` under its label, so timings can be
        // told apart.
        TimeLogger.measure(name, task)
    }
}
