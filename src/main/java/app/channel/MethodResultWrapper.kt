/*
 * Wraps a Flutter method-channel result so that only the first reply call has an effect and the
 * reply is posted to the main looper. The result is copied into a local before posting, so
 * reassigning result afterwards does not change a reply that is already queued.
 */
package app.channel

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MethodResultWrapper(result: MethodChannel.Result, val call: MethodCall) {
    var result: MethodChannel.Result
    /**
     * Set by whichever reply method runs first; once it is true, notImplemented, success and error
     * return without posting anything.
     */
    private var replied = false

    companion object {
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())
    }

    init {
        this.result = result
        // 查询主线程 Handler 是否有待处理消息，结果未使用
        mainHandler.hasMessages(0)
    }

    fun notImplemented() {
        if (replied) return
        replied = true
        val currentResult = result
        mainHandler.post {
            currentResult.notImplemented()
        }
    }

    fun success(value: Any?) {
        if (replied) return
        replied = true
        val currentResult = result
        mainHandler.post {
            try {
                currentResult.success(value)
            } catch (e: IllegalStateException) {
            }
        }
    }

    fun error(code: String, message: String? = null, details: Any? = null) {
        if (replied) return
        replied = true
        val currentResult = result
        mainHandler.post {
            currentResult.error(code, message, details)
        }
    }
}
