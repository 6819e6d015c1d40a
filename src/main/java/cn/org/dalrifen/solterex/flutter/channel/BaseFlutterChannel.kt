/*
 * Builds the channels that one Flutter page uses, all created on the same DartExecutor during
 * construction. The sync channel receives the param function and the syncDataCallback function.
 * Its common arguments are therefore FlutterHelper's map plus whatever addCommonArgs adds. Both
 * hooks do nothing unless a subclass overrides them, and the android and sensor channels are only
 * held.
 */
package cn.org.dalrifen.solterex.flutter.channel

import android.app.Activity

import cn.org.dalrifen.solterex.flutter.FlutterHelper

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

/**
 * FlutterChannelSyncData，与Flutter同步数据
 * FlutterChannelJumpPage,Native页面跳转。
 * FlutterSensor数据调用的Channel
 */
open class BaseFlutterChannel(activity: Activity, dartExecutor: DartExecutor) {
    protected val syncData = FlutterChannelSyncData(activity, dartExecutor, this::param, this::syncDataCallback)
    protected val jumpPage = FlutterChannelJumpPage(activity, dartExecutor)
    private val android = FlutterChannelAndroid(dartExecutor)
    private val sensor = FlutterChannelSensor(dartExecutor)

    private fun param(): HashMap<String, Any?> = FlutterHelper.getCommonArgMap().apply {
        addCommonArgs(this)
    }

    protected open fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
    }

    protected open fun syncDataCallback(methodName: String, any: Any?) {
    }

    fun callFlutter(mc: MethodChannel, methodName: String, map: Map<String, Any?>? = null) {
        FlutterHelper.callFlutter(mc, methodName, map)
    }

    /**
     * Asks Flutter, over the sync channel, to close its channel direct dialog; no arguments are
     * sent.
     */
    fun closeChannelDirectDialog() {
        callFlutter(syncData.channel, "sync_close_channel_direct_dialog")
    }

    fun syncParam2Flutter() {
        syncData.syncCommonArgs()
    }
}
