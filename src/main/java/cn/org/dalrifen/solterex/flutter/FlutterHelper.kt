/*
 * Shared helpers for native–Flutter messaging. They build the common argument map, create method
 * channels with a handler, send calls to Flutter on the main thread, and create new-engine Flutter
 * fragments. Init state constants and the engine id sit alongside them.
 */
package cn.org.dalrifen.solterex.flutter

import android.os.Handler
import android.os.Looper
import cn.org.dalrifen.solterex.net.event.AttentionStudioEvent
import io.flutter.embedding.android.FlutterFragment
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/**
 * Flutter 引擎执行状态
 */
const val FLUTTER_INIT_START = 1
/**
 * Evaluates to 2, so the two init states stay distinct and ordered.
 */
const val FLUTTER_INIT_COMPLETE = FLUTTER_INIT_START + 1


const val FLUTTER_ENGINE_ID = "doctor_engine_id"

/**
 * Flutter 通道与页面的公共方法
 */
object FlutterHelper {

    /**
     * Flutter页面都需要的公共参数（用户、会话、环境、统计id、渠道），每次调用重新读取当前值
     */
    fun getCommonArgMap(): HashMap<String, Any?> {
        // A fresh FlutterCommonParam reads every value now, so the map never carries user or
        // session data from an earlier call.
        val param = FlutterCommonParam()
        return hashMapOf(
            "uid" to param.uid,
            "guid" to param.guid,
            "session" to param.session,
            "apiEvn" to param.apiEvn,
            "anonymousId" to param.anonymousId,
            "appMarketSource" to param.appMarketSource,
            "sensorId" to param.sensorId
        )
    }

    /**
     * 在dartExecutor上创建名为name的通道，并注册Flutter调用原生时的处理对象
     */
    fun newFlutterChannel(
        messenger: BinaryMessenger,
        name: String,
        handler: MethodChannel.MethodCallHandler
    ): MethodChannel {
        return MethodChannel(messenger, name).apply {
            setMethodCallHandler(handler)
        }
    }

    /**
     * 原生调用Flutter的方法；通道只能在主线程调用，其它线程的调用转到主线程执行
     */
    fun callFlutter(
        channel: MethodChannel,
        syncCallName: String,
        argument: Map<String, Any?>? = null
    ) {
        // Comparing loopers detects the main thread. A thread without a looper gets null and takes
        // the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel.invokeMethod(syncCallName, argument)
        } else {
            // The posted call runs later in main-queue order, so from a background thread it has
            // not been delivered when this method returns.
            Handler(Looper.getMainLooper()).post {
                channel.invokeMethod(syncCallName, argument)
            }
        }
    }

    /**
     * 工作室关注状态变化后同步给Flutter，参数与Flutter端sync_studio_attention回传的一致
     */
    fun syncStudioAttention(channel: MethodChannel, event: AttentionStudioEvent) {
        callFlutter(
            channel,
            "sync_studio_attention",
            mapOf("typeId" to event.typeId, "attention" to event.isAttention)
        )
    }

    /**
     * 创建使用独立引擎、打开route页面的Flutter fragment
     */
    fun <T : FlutterFragment> newFragment(fragmentClass: Class<T>, route: String): T {
        return FlutterFragment.NewEngineFragmentBuilder(fragmentClass)
            .initialRoute(route)
            .build()
    }
}
