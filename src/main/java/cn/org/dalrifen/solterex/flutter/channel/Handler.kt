/*
 * Handles "set_status_bar_color" by parsing the string argument as a Long and passing it to the
 * color handler. A null handler or a non-string argument does nothing.
 */
package cn.org.dalrifen.solterex.flutter.channel

import io.flutter.plugin.common.MethodChannel

internal class Handler(private val _handlerColor: IFlutterHandlerColor?) : BaseMethodCallHandler() {
    override fun handle(method: String?, args: Any?, result: MethodChannel.Result) {
        when (method) {
            "set_status_bar_color" -> {
                val color = (args as? String)?.toLong() ?: return
                _handlerColor?.setStatusBarColor(color)
            }
        }
    }
}
