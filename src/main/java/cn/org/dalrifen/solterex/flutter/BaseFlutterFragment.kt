/*
 * Builds one typed channel per page when the Flutter engine is configured, and sends the common
 * parameters through it again after a login. channel stays null until configureFlutterEngine runs.
 * The null-safe call in syncParamsToFlutter makes a login event that arrives earlier do nothing.
 */
package cn.org.dalrifen.solterex.flutter

import android.app.Activity
import app.membership.LoginChangeEvent
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.statistic.IStatisticPv
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * Flutter页面的fragment基类：引擎创建后由子类建立本页的通道(initChannel)，页面通过channel调用Flutter。
 * 引擎创建之前channel为null。
 */
abstract class BaseFlutterFragment<T : BaseFlutterChannel> : app.flutter.BaseFlutterFragment(), IStatisticPv {

    var channel: T? = null
        private set

    /**
     * 创建本页面的通道，通道在dartExecutor上注册各自的处理对象
     */
    abstract fun initChannel(activity: Activity, dartExecutor: DartExecutor): T

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // Runs after super so the engine is set up first; requireActivity throws if the fragment
        // is not attached.
        channel = initChannel(requireActivity(), flutterEngine.dartExecutor)
    }

    /**
     * 登录后把新的公共参数同步给本页的通道
     */
    override fun onLoginSuccess(e: LoginChangeEvent) {
        super.onLoginSuccess(e)
        // Logouts reach only super; nothing is synced again.
        if (e.isLogin) {
            syncParamsToFlutter()
        }
    }

    /**
     * 把公共参数（用户、会话等）重新同步给Flutter
     */
    open fun syncParamsToFlutter() {
        channel?.syncParam2Flutter()
    }
}
