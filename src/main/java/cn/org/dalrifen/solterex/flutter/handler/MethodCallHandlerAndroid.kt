package cn.org.dalrifen.solterex.flutter.handler

import cn.org.dalrifen.solterex.user.operation.UserOperateConstants
import cn.org.dalrifen.solterex.utils.LogUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * @ClaaName: MethodCallHandlerAndroid
 * @Description: 获取Flutter层方法名的数据处理
 */
class MethodCallHandlerAndroid : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val method: String = call.method
        val argument = call.arguments
        LogUtils.log("MethodCallHandlerAndroid，method = $method，argument = $argument")
        try {
            if ("checkCompile" == method) {
                // The argument must be an Int; a null or non-Int value throws here and is reported
                // through result.error below.
                val secondLineIndex = argument as Int
                // the first parameter keeps its default value
                val shouldContinueOperate: Boolean =
                    UserOperateConstants.checkOperate(flag = secondLineIndex)
                result.success(shouldContinueOperate)
            } else {
                // Any method other than "checkCompile" is answered as not implemented so the
                // Flutter caller does not wait forever.
                result.notImplemented()
            }
        } catch (e: Exception) {
            LogUtils.e(e)
            // The exception message is used as the error code, or the exception class name when
            // there is no message.
            result.error(e.message ?: e.javaClass.name, null, null)
        }
    }
}
