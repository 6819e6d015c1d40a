/*
 * Bridges calls from a web page to native handlers reached through a WeakReference<H5Interface>.
 * preHandle parses the JSON string into a JSONObject inside an RxJava Observable and hands it to a
 * callback, optionally on the main thread. invokeMethod instead moves onto the attached activity's
 * UI thread, turns the JSON into a flat map with params2Map, and passes that map with the live
 * interface to a callback. Both paths send failures to error, which logs them and calls
 * invokeError on the web view with the method name. The getParam family then reads typed values
 * from the map, falling back to defaults.
 */
package cn.org.dalrifen.solterex.module.web.call_handler

import android.content.Intent
import cn.org.dalrifen.solterex.module.web.H5Interface
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import java.lang.ref.WeakReference

object JsHelper {

    /**
     * There is no subscribeOn, so parsing runs on the calling thread. When computation is false,
     * the callback also runs there before preHandle returns; otherwise it is posted to the main
     * thread. A non-String or malformed strParams ends in onError, so the callback is skipped.
     */
    fun preHandle(params:WeakReference<H5Interface>?,  methodName:String, strParams:Any?, computation:Boolean = true, callback: (JSONObject) -> Unit){
       val create=
           Observable.create(ObservableOnSubscribe<JSONObject> { emitJson(strParams, it)  })
            val observer=if (computation) create.observeOn(AndroidSchedulers.mainThread()) else create
            observer.subscribe(object :Observer<JSONObject>{
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: JSONObject) {
                      callback(t)
                }

                override fun onError(e: Throwable) {
                    error(params, methodName,e)
                }
            })
    }
     fun invokeMethod(params:WeakReference<H5Interface>?,  methodName:String, strParams:Any?,  callback:(h5Interface: H5Interface,params: Map<String,Any>?)->Unit){
        // If the reference is cleared or attachAct is null, nothing is posted, and neither the
        // callback nor error runs.
        params?.get()?.run {
            this.attachAct.run {
                this?.runOnUiThread {
                    invokeCallback(params, callback, strParams, methodName)
                }
            }
        }
    }

    /**
     * A value of another type throws ClassCastException, which is logged, and the default is
     * returned, the same as for a missing key or a null value.
     */
    fun  getParam(strParams:Map<String,Any?>, p: String, default:String):String{
        try {
            return (strParams.get(p) as String?) ?: default
        }catch (e:Exception){
            LogUtils.e(e)
        }
        return default
    }
    fun  getParam(strParams:Map<String,Any?>, p: String, default:Boolean):Boolean{
        try {
            return  strParams.get(p) as Boolean? ?: default
        }catch (e:Exception){
            LogUtils.e(e)
        }
        return default
    }
    /**
     * Numbers that come through params2Map are already Long, so this cast matches them; a raw Int
     * or Double in the map falls back to the default.
     */
    fun  getParam(strParams:Map<String,Any?>, p: String, default:Long):Long{
        try {
            return  strParams.get(p) as Long? ?: default
        }catch (e:Exception){
            LogUtils.e(e)
        }
        return default
    }
    fun getNumber(strParams:Map<String, Any?>, p: String, default: Long = -100):Long{
        return getParam(strParams, p, default)
    }
    fun getString(strParams:Map<String,Any?>, p: String):String{
        return getParam(strParams,p,"")
    }
      /**
       * Booleans, numbers and strings go into both the result and the optional intent's extras,
       * and numbers are widened to Long, so 3.7 becomes 3. Nested maps stay only in the result,
       * and any other value type is dropped from both.
       */
      fun params2Map(params:Map<String,Any>, intent:Intent? =null):Map<String, Any>{
        val result=HashMap<String,Any>()
        params.entries.forEach {
            val value=it.value
            val key=it.key
            value.run{
                when{
                     this is Boolean->{
                         intent?.putExtra(key, this)
                         result.put(key, this)
                    }
                    this is Number->{
                        val longValue=toLong()
                        intent?.putExtra(key, longValue)
                        result.put(key, longValue)
                    }
                    this is String->{
                        intent?.putExtra(key,this)
                        result.put(key, this)
                    }
                    this is Map<*,*> ->{
                        result.put(key, this)
                    }
                }
            }
        }
        return result
    }

    // Failures are thrown so that they reach the observer's onError
    private fun emitJson(
        strParams: Any?,
        ob: ObservableEmitter<JSONObject>
    ) {
        if (strParams is String)
            ob.onNext(JSONObject(strParams))
        else
            throw IllegalArgumentException("参数不是String类型")
    }

    private fun invokeCallback(
        params: WeakReference<H5Interface>?,
        callback: (h5Interface: H5Interface, params: Map<String, Any>?) -> Unit,
        strParams: Any?,
        methodName: String
    ) {
        try {
            // The reference is read again because the interface may be collected between posting
            // and running. The callback gets a null map when strParams is not a String or its JSON
            // parses to null.
            params?.get()?.let {
                val map = paramsParse(strParams)
                callback(it, map)
            }
        } catch (e: Exception) {
            error(params, methodName, e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun paramsParse(p: Any?): Map<String, Any>? {
        return when (p) {
            is String -> JsonUtil.json2Object<Map<String, Any>>(p, Map::class.java)?.run { params2Map(this) }
            else -> null
        }

    }

    fun error(params: WeakReference<H5Interface>?, methodName: String, e: Throwable) {
        LogUtils.e(e)
        params?.get()?.webView?.let {
            it.invokeError(methodName)
        }
    }

}
