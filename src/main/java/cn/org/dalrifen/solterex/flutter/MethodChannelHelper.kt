/*
 * Sends native values to Flutter and registers native handlers for calls coming from Flutter. Both
 * build MethodChannel objects on a given BinaryMessenger by channel name. injectArgToFlutter
 * invokes one method with one argument on each named channel. registerMethodCalledByFlutter
 * attaches a single shared MethodCallHandlerImpl to every named channel and returns the created
 * channels in order.
 */
package cn.org.dalrifen.solterex.flutter

import android.app.Activity
import android.content.Context

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/**
 * Flutter 与 Native 之间通讯的类，在此处进行方法的注册和回调
 */
object MethodChannelHelper {

    private fun invokeOnChannels(channelNames: Array<out String>, messenger: BinaryMessenger, methodName: String, argument: Map<String, Any>) {
        channelNames.forEach {
            MethodChannel(messenger, it)
                .invokeMethod(methodName, argument)
        }
    }

    fun injectArgToFlutter(
        activity: Activity, messenger: BinaryMessenger, channelNames: Array<out String>,
        methodName: String, argument: Map<String, Any>
    ) {
        // Posting to the UI thread lets callers on any thread invoke channel methods.
        activity.runOnUiThread{
            invokeOnChannels(channelNames, messenger, methodName, argument)
        }
    }

    fun registerMethodCalledByFlutter(
        context: Context,
        messenger: BinaryMessenger,
        vararg channelNames: String
    ): MutableList<MethodChannel> {
        val list = mutableListOf<MethodChannel>()
        //所有通道共用同一个处理对象
        val handlerImpl = MethodCallHandlerImpl(context)
        channelNames.forEach {
            MethodChannel(messenger, it).apply {
                setMethodCallHandler(handlerImpl)
                list.add(this)
            }
        }
        return list
    }
}
