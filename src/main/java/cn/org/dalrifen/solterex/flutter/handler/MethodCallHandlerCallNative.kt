/*
 * Handles Flutter method calls for one activity. One name opens the task auth dialog. "save_image"
 * parses a JSON string and passes its imageUrl to an optional callback. Other names and non-string
 * arguments are ignored.
 */
package cn.org.dalrifen.solterex.flutter.handler

import android.app.Activity
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.utils.JsonUtil
import com.google.gson.JsonParser
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * @ClassName MethodCallHandlerCallNative
 * @Description 接收Flutter回调处理
 */
class MethodCallHandlerCallNative(private val activity: Activity, private val imageCallback: ((String) -> Unit)? = null) :
    MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "show_authentication_activate_popView" -> {
                DialogManager.showTaskAuthDialog(activity)
            }
            "save_image" -> {
                // 从Flutter传过来的值获取图片保存
                val arguments = call.arguments
                // 接收到数据解析响应图片URL
                if (arguments is String) {
                    // Gson's parseString throws on malformed JSON, and asJsonObject throws if the
                    // top-level value is not an object.
                    val jsonData = JsonParser.parseString(arguments)
                    val jsonObject = jsonData.asJsonObject
                    val imageUrl = JsonUtil.getStringParameter(jsonObject, "imageUrl")
                    // If no callback was given at construction, the URL is read and then dropped.
                    imageCallback?.invoke(imageUrl)
                }
            }
        }
    }
}
