/*
 * Parses JSON sent from the page and routes it to native callbacks, reporting any failure back to
 * the page. dispatchJsonCallback and invokeOnUiThread turn a JSON string into a map cleaned by
 * copyWithExtras. subscribeJson instead turns the string into a JSONObject through an RxJava
 * Observable, and CallbackObserver receives its value or error. Every path holds the ShareWebView
 * through a WeakReference and stops silently once that reference has been cleared. The get*
 * helpers read typed values from the cleaned map and return a default instead of throwing.
 */
package webview.bridge

import io.reactivex.schedulers.Schedulers
import app.callback.ShareWebView
import android.content.Intent
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import io.reactivex.Observable
import io.reactivex.Observer
import org.json.JSONObject

/**
 * 公共帮助方法
 *
 */
object JsBridgeHelper {

    /**
     * 将js数据解析成Map,调用callback
     *
     * @param webViewRef ShareWebView的弱引用
     * @param callback 操作的逻辑
     * @param data js数据（必须是JSON格式）
     */
    inline fun <reified T> dispatchJsonCallback(
            webViewRef: WeakReference<ShareWebView>?,
            callback: (ShareWebView, Map<String, Any?>?) -> T?,
            data: Any?,
            methodName: String
    ) {
        // Exceptions from parsing or from the callback go to reportError, and the callback's T
        // result is discarded; a null or cleared reference returns before any parsing is done.
        try {
            val wv = webViewRef?.get() ?: return
            // Non-String data gives the callback a null map rather than an error.
            val jsonMap: Map<String, Any?>? = if (data is String) {
                (JsonUtils.fromJsonWithType(data, Map::class.java) as Map<String, Any?>?)?.let {
                    // Cleaning turns every number into a Long, which the cast in getLongOrDefault
                    // requires.
                    copyWithExtras(it)
                }
            } else null
            callback(wv, jsonMap)
        } catch (e: Exception) {
            reportError(webViewRef, methodName, e)
        }
    }

    /**
     * 公共自定义桥错误回调
     *
     * @param webViewRef 使用弱引用保证回调销毁后回调的安全
     */
    fun reportError(webViewRef: WeakReference<ShareWebView>?, methodName: String, e: Throwable) {
        LogUtils.logException(e)

        val wv = webViewRef?.get() ?: return
        // The exception is logged in every case, but the page is told which method failed only
        // while the ShareWebView is still reachable.
        wv.getWebView().onError(methodName)
    }

    class CallbackObserver(
            private val callback: (JSONObject) -> Unit,
            private val webViewRef: WeakReference<ShareWebView>?,
            private val methodName: String
    ) : Observer<JSONObject> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onError(e: Throwable) {
            reportError(webViewRef, methodName, e)
        }

        /**
         * With isIO true this runs on an IO thread, since no observeOn switches back to another
         * thread.
         */
        override fun onNext(t: JSONObject) {
            callback.invoke(t)
        }

        override fun onComplete() {

        }

    }

    // isIO 为 true 时在IO线程执行
    fun subscribeJson(webViewRef: WeakReference<ShareWebView>?,
                      methodName: String,
                      data: Any?,
                      isIO: Boolean = true,
                      callback: (JSONObject) -> Unit){

        // data 必须是JSON格式String类型
        val source = Observable.create<JSONObject> {
            // Exceptions thrown here, including a JSONException from malformed text, reach
            // CallbackObserver.onError through Observable.create rather than the caller.
            if (data is String){
                it.onNext(JSONObject(data))
            }
            else throw IllegalArgumentException("参数不是String类型")
        }

        (if (isIO) {
            source.subscribeOn(Schedulers.io())
        } else {
            // Without the IO scheduler, parsing and the callback run synchronously before
            // subscribe returns.
            source
        }).subscribe(CallbackObserver(callback, webViewRef, methodName))
    }

    fun getStringOrEmpty(map: Map<String, Any?>, key: String) = getString(map, key, "")

    fun getString(
            map: Map<String, Any?>,
            key: String,
            default: String
    ) = try {
        // A value of another type fails the cast, is logged, and yields default.
        map[key] as String? ?: default
    } catch (e: Exception) {
        LogUtils.logException(e)
        default
    }

    fun getLong(map: Map<String, Any?>, key: String, default: Long = -100) =
            getLongOrDefault(map, key, default)

    fun getLongOrDefault(map: Map<String, Any?>, key: String, default: Long) =
            try {
                // A missing key yields default, which getLong sets to -100; a Double left by
                // unconverted JSON fails the cast and also yields default.
                map[key] as Long? ?: default
            } catch (e: Exception) {
                LogUtils.logException(e)
                default
            }

    fun getBoolean(
            map: Map<String, Any?>,
            key: String,
            default: Boolean
    ) = try {
        map[key] as Boolean? ?: default
    } catch (e: Exception) {
        LogUtils.logException(e)
        default
    }

    fun copyWithExtras(strMap: Map<String, Any?>, intent: Intent? = null): MutableMap<String, Any> = hashMapOf<String, Any>().apply {
        strMap.forEach { (key, value) ->
            when (value) {
                is Boolean -> {
                    intent?.putExtra(key, value)
                    this[key] = value
                }
                is Number -> {
                    // toLong truncates the fraction, so 3.7 becomes 3 in both the map and the
                    // extra.
                    val longValue = value.toLong()
                    intent?.putExtra(key, longValue)
                    this[key] = longValue
                }
                is String -> {
                    intent?.putExtra(key, value)
                    this[key] = value
                }
                is Map<*, *> -> {
                    // Maps are kept in the result but never put into the intent; nulls and other
                    // types, such as lists, match no branch and are dropped.
                    this[key] = value
                }
            }
        }
    }

    /**
     * 主线程执行callback
     */
    fun invokeOnUiThread(
            webViewRef: WeakReference<ShareWebView>?,
            methodName: String,
            data: Any?,
            callback: (ShareWebView, Map<String, Any?>?) -> Unit
    ) {
        val wv = webViewRef?.get() ?: return
        val activity = wv.getActivity2() ?: return
        activity.runOnUiThread {
            // The weak reference is read again on the UI thread, so a WebView released in the
            // meantime turns this into a no-op.
            dispatchJsonCallback<Any>(webViewRef, callback, data, methodName)
        }
    }
}
