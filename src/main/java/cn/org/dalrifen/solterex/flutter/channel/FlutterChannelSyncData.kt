/*
 * Holds a "data_sync" channel that pushes common request parameters to Dart. When the handler
 * reports "sync_request_param", syncCommonArgs runs first; the optional callback then sees every
 * method name and argument the handler reports. syncCommonArgs can also be called directly, and
 * each call asks paramProvider for a fresh map before sending it.
 */
package cn.org.dalrifen.solterex.flutter.channel

import android.app.Activity

import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.flutter.handler.MethodCallHandlerDataSync
import cn.org.dalrifen.solterex.utils.LogUtils

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

class FlutterChannelSyncData(activity: Activity,
                             dartExecutor: DartExecutor,
                             private val paramProvider: () -> HashMap<String, Any?>,
                             callback: ((String, Any?) -> Unit)? = null) {

    val channel: MethodChannel =
        FlutterHelper.newFlutterChannel(dartExecutor, "data_sync",
            MethodCallHandlerDataSync(activity){
                    methodName, argument ->
                    if("sync_request_param" == methodName){
                        syncCommonArgs()
                    }
                callback?.invoke(methodName, argument)
            })

    fun syncCommonArgs() {
        val hm = paramProvider()
        LogUtils.log("syncCommonArgs：$hm")
        channel.invokeMethod("sync_request_param", hm)
    }
}
