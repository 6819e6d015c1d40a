package cn.org.dalrifen.solterex.flutter.channel

import cn.org.dalrifen.solterex.utils.LogUtils

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

abstract class BaseMethodCallHandler : MethodChannel.MethodCallHandler {
    /**
     * This is final so every handler logs the call and turns any exception into result.error;
     * subclasses implement handle instead.
     */
    final override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val method: String = call.method
        val arg: Any? = call.arguments
        LogUtils.log("${javaClass.simpleName}，method = $method，argument = $arg")
        try {
            handle(method, arg, result)
        } catch (e: Exception) {
            // The exception message is used as the error code, or the exception class name when
            // there is no message.
            result.error(e.message ?: e.javaClass.name, null, null)
            LogUtils.e(e)
        }
    }

    abstract fun handle(method: String?, args: Any?, result: MethodChannel.Result)
}
