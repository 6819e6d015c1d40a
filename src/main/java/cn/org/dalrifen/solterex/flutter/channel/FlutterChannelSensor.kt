/*
 * Forwards analytics events from Dart's "sensor" channel to AnalyticsManager. Each call carries a
 * JSON object string whose "eventName" entry names the event; the other entries become its
 * properties. "track", "start_timer" and "end_timer" map to codes 1, 2 and 3, which select a
 * one-off event, a duration start or a duration end.
 */
package cn.org.dalrifen.solterex.flutter.channel

import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.LogUtils

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

class FlutterChannelSensor(dartExecutor: DartExecutor) {

    private val channel: MethodChannel =
        FlutterHelper.newFlutterChannel(dartExecutor, "sensor", Handler())

    private class Handler : BaseMethodCallHandler() {

        override fun handle(method: String?, args: Any?, result: MethodChannel.Result) {
            when (method) {
                "track" -> reportEvent(1, args)
                "start_timer" -> reportEvent(2, args)
                "end_timer" -> reportEvent(3, args)
            }
        }

        private fun reportEvent(type: Int, args: Any?) {
            val argsStr = args as? String
            if(argsStr == null){
                return
            }
            val argsMap = HashMap<String, Any?>()

            argsMap.putAll(JsonUtil.jsonToMap(argsStr))


            // A missing or non-string eventName drops the event. Removing the key first keeps it
            // out of the properties, so {"eventName":"x","a":"b"} tracks x with {a=b}.
            val eventName = (argsMap.remove("eventName") as? String) ?: return
            LogUtils.log("神策埋点：$eventName->$argsMap")
            when(type){
                1 -> AnalyticsManager.trackObj(eventName, argsMap)

                2 -> AnalyticsManager.trackDurationStart(eventName)

                3 -> AnalyticsManager.trackDurationEndFromMap(eventName, argsMap)
            }
        }


    }
}
