/*
 * Launch screen that shows the Flutter "/app/splash" route with surface rendering. If the launcher
 * icon is tapped while the task already has other activities, it skips the Flutter fragment and
 * finishes at once, so the user goes back to the existing stack.
 */
package cn.org.dalrifen.solterex.module.splash

import android.content.Intent
import android.os.Bundle
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route
import io.flutter.embedding.android.RenderMode

/**
 * 启动activity
 */
@Route(path = "/app/splash")
open class SplashActivity2 : BaseFlutterActivity() {

    /**
     * 使用flutter的页面
     */
    override fun useFragment(): Boolean {
        return !relaunchedFromLauncher
    }

    private var relaunchedFromLauncher = false

    /**
     * flutter的路由
     */
    override fun getRoute(): String {
        return "/app/splash"
    }

    /**
     * flutter的渲染模式
     */
    override val renderMode: RenderMode
        get() = RenderMode.surface

    /**
     * 页面创建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 判断是否是从Launcher直接进入的
        relaunchedFromLauncher = (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && intent.action != null && intent.action == Intent.ACTION_MAIN)
        // The launcher check is set before super.onCreate, so useFragment returns the real answer
        // during base-class setup instead of the false default.
        super.onCreate(savedInstanceState)
        if (relaunchedFromLauncher) {
            // 如果是通过Launcher图标后点击进入此Activity，则结束当前的Activity
            finish()
        }
    }
}
