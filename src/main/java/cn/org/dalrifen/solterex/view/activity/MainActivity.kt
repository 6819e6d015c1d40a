/*
 * Hosts the Flutter home page and routes each incoming intent to one destination. onCreate and
 * onNewIntent pass the intent to handleIntent, which tries these checks in turn: the login check,
 * the encrypted deep link, three push types, PushHelper's push check, URI routing, the splash tab,
 * the tab extra and the splash route. It stops at the first check that takes the intent. Tab
 * changes go to Flutter through invokeFlutterMethod and push messages go to DeepLinkHelper, either
 * directly or through MainHandler, which is published on AppEngine. The activity also registers a
 * download-complete receiver and draws optional top and bottom shadow strips over the page.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.suspend.SmallPlayWindow
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.init.AppInitHelper
import cn.org.dalrifen.solterex.engine.update.DownloadApkCompleteReceiver
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.home.HomeActivityLoader
import cn.org.dalrifen.solterex.utils.DeepLinkHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper

import com.alibaba.android.arouter.facade.annotation.Route

import crypto.CryptoUtils

import app.dialog2.DownloadTaskManager

import app.home.HomeRouteParam

import io.flutter.embedding.android.RenderMode

import cn.org.dalrifen.solterex.net.push.PushHelper

import app.route.RouteHelper
import app.route.Router

import startup.StartupHelper

@Route(path = "/app/home")
class MainActivity : BaseFlutterActivity() {
    /**
     * Runs on the main looper and maps message codes to actions: 100 selects tab 0, 101 tab 2, 102
     * tab 1, and 1000 shows the push message in msg.data. Other codes are ignored. A null looper
     * throws at construction.
     */
    inner class MainHandler(looper: Looper?) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                100 -> selectHomeTab(0)
                101 -> selectHomeTab(2)
                102 -> selectHomeTab(1)
                1000 -> showPushMessage(msg.data)

            }
        }
    }

    companion object {
        const val TAB_HOME = 1
        const val TAB_MINE = 2
        const val TAB_MESSAGE = 1

        const val TAB_INDEX_EXTRA = "tabIndex"
        /**
         * Upper bound for selectHomeTab; valid tab indexes are 0 to 4.
         */
        const val MAX_TAB_INDEX = 4
    }

    /**
     * A null bundle or a missing extra passes a null message on to DeepLinkHelper.
     */
    fun showPushMessage(bundle: Bundle?) {
        val msg = bundle?.getString("推送消息内容")

        DeepLinkHelper.handlePushMessage1910010(this, msg)
    }

    var lastBackPressTime = 0L
    var downloadReceiver: DownloadApkCompleteReceiver? = null
    val handler = MainHandler(Looper.getMainLooper())


    fun registerDownloadReceiver() {
        val receiver = DownloadApkCompleteReceiver()
        downloadReceiver = receiver
        // From API 33 a receiver registered at runtime must state whether it is exported. The
        // receiver is kept so onDestroy can unregister it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_EXPORTED)
        } else {
            registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }

    override fun isSwipeBackEnabled(): Boolean = false

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Back closes normally only within 3 s of the last tip. A press at 10000 ms shows the tip,
        // and a press at 12000 ms (2000 < 3000) goes back.
        if (currentTime - lastBackPressTime < 3000L) {
            super.onBackPressed()
        } else {
            lastBackPressTime = currentTime
            showToast(R.string.str_execute_back_tip)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StartupHelper.init(this, AppInitHelper.getInstance())
        registerDownloadReceiver()
        // The Flutter page is attached first, so its channel exists when the intent selects a tab.
        supportFragmentManager.executePendingTransactions()
        handleIntent(intent)
        // Makes the handler reachable through AppEngine; onDestroy clears it again.
        AppEngine.getInstance().handler = handler
        HomeActivityLoader(this)
    }

    override fun onDestroy() {
        // Drops queued messages so none reach a destroyed activity. AppEngine's handler is cleared
        // only when it is still this one, so a handler set by a newer instance stays in place.
        handler.removeCallbacksAndMessages(null)
        if (AppEngine.getInstance().handler === handler) {
            AppEngine.getInstance().handler = null
        }
        unregisterDownloadReceiver()
        DownloadTaskManager.getInstance().release()
        SmallPlayWindow.close()
        super.onDestroy()
    }


    override fun onNewIntent(intent: Intent) {
        // setIntent comes first because handleSplashTab and getArgs read the activity's intent
        // property rather than the argument.
        setIntent(intent)
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun getRoute(): String = "/app/home"

    override val fragmentClass: Class<FlutterHomeActivity>
        get() = FlutterHomeActivity::class.java

    override val renderMode: RenderMode
        get() = RenderMode.surface

    override fun getArgs(): MainParams? = RouteHelper.parseRouteParams<MainParams>(intent)

    fun handleSplashTab(): Boolean {
        val param = RouteHelper.getParams(intent, HomeRouteParam::class.java)
        return param != null && selectHomeTab(param.typeId, param.channelId)
    }

    // Returns 2 when the intent was consumed, 1 otherwise.
    fun handleIntent(intent: Intent): Int {
        // Checks run in a fixed order and the first that takes the intent wins; with no uid the
        // login page opens and nothing else is tried. pushType is read before the deep link check
        // but used only after it, so an encrypted deep link outranks any push type.
        if (UserSessionHelper.isUidEmpty()) {
            LoginActivityNew.start(this)
            return 2
        }
        val pushType = intent.getIntExtra("推送消息类型", -1)
        if (handleDeepLink(intent)) {
            return 2
        }
        val extras = intent.extras
        if (pushType == 1000) {
            showPushMessage(extras)
            return 2
        }
        if (pushType == 1001) {
            val msg = if (extras != null) extras.getString("推送消息内容") else null
            DeepLinkHelper.handlePushMessage1910010(this, msg)
            return 2
        }
        if (pushType == 1002) {
            val msg = if (extras != null) extras.getString("推送消息内容") else null
            Router.openPushRoute(msg)
            return 2
        }
        val handle = PushHelper.checkGeTuiPush(this, intent)
        if (handle) {
            return 2
        }
        if (Router.handleUri(this, intent.data)) {
            return 2
        }
        if (handleSplashTab()) {
            return 2
        }
        // The extra must be a Long. A missing extra, or one of another type, reads as -1, which
        // selectHomeTab rejects.
        val tabIndex = intent.getLongExtra(TAB_INDEX_EXTRA, -1).toInt()
        if (selectHomeTab(tabIndex)) {
            return 2
        }
        return if (Router.handleSplashRoute(intent.getStringExtra("splashRoute"))) {
            2
        } else {
            1
        }
    }

    fun handleDeepLink(intent: Intent): Boolean {
        val uri = intent.data

        if (uri != null) {
            val data = uri.getQueryParameter("data")

            if (!TextUtils.isEmpty(data)) {
                try {
                    // Query decoding turns '+' into a space, so spaces are turned back into '+'
                    // before decryption. A decrypt or handler exception is logged, and the method
                    // returns false so handleIntent keeps going.
                    val decryptString: String = CryptoUtils.decrypt(data!!.replace(Regex(" "), "+"))
                    DeepLinkHelper.handlePushMessage1910011(this, decryptString)
                    return true
                } catch (e: Exception) {
                    LogUtils.d(e)
                }
            }
        }

        return false
    }

    fun selectHomeTab(tabIndex: Int, typeId: Long? = null): Boolean {
        // Only indexes 0 to MAX_TAB_INDEX reach Flutter: 5 or -1 return false, while 3 sends
        // MainParams(3, typeId) under ui.selectedHomeTab.
        if (tabIndex <= -1 || tabIndex > MAX_TAB_INDEX) {
            return false
        } else {
            invokeFlutterMethod("ui.selectedHomeTab", MainParams(tabIndex, typeId))
            return true
        }
    }

    /**
     * The tab whose page last set the shadows (2 live, 3 course, 4 me); null when the call was
     * not tied to a tab.
     */
    var bottomShadowTabIndex: Int? = null
    private var bottomShadowView: View? = null
    private var topShadowView: View? = null

    /**
     * Shows or hides the shadows drawn over the home page: isShow the one along the bottom bar,
     * isShowTop the one under the top edge. The views are made on first use and laid over the
     * page in the content container.
     */
    fun setBottomShadowShow(isShow: Boolean, isShowTop: Boolean = false, tabIndex: Int? = null) {
        // The tab index is recorded on every call, hide calls included, so a call without tabIndex
        // resets it to null.
        bottomShadowTabIndex = tabIndex
        if (isShow) {
            // The view is created once and reused; bringToFront lifts it above the container's
            // other children each time it is shown.
            val view = bottomShadowView ?: createShadowView(Gravity.BOTTOM).also { bottomShadowView = it }
            view.visibility = View.VISIBLE
            view.bringToFront()
        } else {
            bottomShadowView?.visibility = View.GONE
        }
        if (isShowTop) {
            val view = topShadowView ?: createShadowView(Gravity.TOP).also { topShadowView = it }
            view.visibility = View.VISIBLE
            view.bringToFront()
        } else {
            topShadowView?.visibility = View.GONE
        }
    }

    private fun createShadowView(gravity: Int): View {
        // The shadow fades out away from the edge it sits on.
        val orientation = if (gravity == Gravity.BOTTOM) {
            GradientDrawable.Orientation.BOTTOM_TOP
        } else {
            GradientDrawable.Orientation.TOP_BOTTOM
        }
        return View(this).apply {
            // A full-width 4 dp strip pinned to the given edge, fading from black at alpha 0x1A to
            // transparent, added to binding.flContent.
            background = GradientDrawable(orientation, intArrayOf(Color.argb(0x1A, 0, 0, 0), Color.TRANSPARENT))
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 4.dp, gravity)
            binding.flContent.addView(this)
        }
    }

    fun unregisterDownloadReceiver() {
        // Does nothing when no receiver was registered.
        downloadReceiver?.let { unregisterReceiver(it) }
    }
}
