/*
 * Lets H5 save HTML as a PDF or download a file, and reports the outcome to a DSBridge
 * CompletionHandler as JSON of H5SaveFileResult. Both entry points share handleFileRequest. It
 * parses args with a parser specific to the action into a list whose first element is the URL,
 * checks that URL and the live page, then runs the action on the UI thread. Every early failure
 * completes the handler with an empty result: null path, size 0.
 */
package cn.org.dalrifen.solterex.module.web.call_handler

import android.webkit.JavascriptInterface
import app.callback.ShareWebView
import cn.org.dalrifen.solterex.utils.H5SaveFileCallback
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import java.lang.ref.WeakReference
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/**
 * 文件相关桥接方法
 *
 */
class FileJsModule(h5Page: ShareWebView) {

    val h5PageRef = WeakReference(h5Page)

    /**
     * 将html字符生成PDF保存本地
     */
    @JavascriptInterface
    fun savePdfFile(arg: Any, handler: CompletionHandler<String>) {
        handleFileRequest(arg, handler, ::parsePdfArgs) { args, result ->
            savePdfFromList(this, args, result)
        }
    }

    /**
     * 下载文件
     */
    @JavascriptInterface
    @JvmOverloads
    fun downloadFile(arg: Any, handler: CompletionHandler<String>? = null) {
        // With no handler, which the one-argument @JvmOverloads form allows, the download still
        // runs but its result is dropped by sendFileResult.
        handleFileRequest(arg, handler, ::parseDownloadArgs) { args, result ->
            startDownload(this, args, result)
        }
    }

    /**
     * parseParams must put the URL first; for downloads the second element is the file name.
     */
    private fun handleFileRequest(
        arg: Any,
        handler: CompletionHandler<String>?,
        parseParams: (JSONObject) -> List<Any>,
        execute: (List<Any>, H5SaveFileCallback) -> Unit
    ) {
        if (arg !is String) {
            sendFileResult(handler, H5SaveFileResult())
            return
        }
        try {
            val params = parseParams(JSONObject(arg))
            if (params.isEmpty()) {
                sendFileResult(handler, H5SaveFileResult())
                return
            }
            // optString gives "" for a missing field, so an absent "html" or "url" also ends here
            // with an empty result.
            val url = params[0] as? String
            if (url.isNullOrEmpty()) {
                sendFileResult(handler, H5SaveFileResult())
                return
            }
            // 需要执行在UI级别
            val h5 = h5PageRef.get()
            val activity = h5?.getActivity2()
            if (h5 == null || activity == null) {
                sendFileResult(handler, H5SaveFileResult())
                return
            }
            // The action runs on the UI thread with a ResultCallback wrapped around the handler;
            // the handler is completed later, when the page reports the result.
            activity.runOnUiThread {
                execute(params, ResultCallback(this, handler))
            }
        } catch (e: Exception) {
            LogUtils.d(e)
            sendFileResult(handler, H5SaveFileResult())
        }
    }

    private fun sendFileResult(handler: CompletionHandler<String>?, result: H5SaveFileResult) {
        handler?.complete(JsonUtils.toJson(result))
    }

    /**
     * Adapts the page's H5SaveFileCallback to the JS handler, serializing each reported result and
     * sending it back.
     */
    private class ResultCallback(val module: FileJsModule, val handler: CompletionHandler<String>?) :
        H5SaveFileCallback {
        override fun onSaveFileResult(result: H5SaveFileResult) {
            module.sendFileResult(handler, result)
        }
    }

    private companion object {
        private fun parsePdfArgs(jsonObject: JSONObject): List<Any> {
            val htmlUrl = jsonObject.optString("html")
            return listOf(htmlUrl)
        }

        private fun parseDownloadArgs(jsonObject: JSONObject): List<Any> {
            val downloadUrl = jsonObject.optString(urlKey)
            val fileName = jsonObject.optString(nameKey)
            return listOf(downloadUrl, fileName)
        }

        private fun savePdfFromList(module: FileJsModule, args: List<Any>, callback: H5SaveFileCallback) {
            // The page is looked up again here because it can be collected between the check and
            // the UI-thread run; if it is gone, the handler is never completed.
            module.h5PageRef.get()?.loadHtml(args[0] as String, callback)
        }

        private fun startDownload(module: FileJsModule, args: List<Any>, callback: H5SaveFileCallback) {
            // args[1] is the "name" field, which is "" when absent, passed as a nullable string.
            module.h5PageRef.get()?.openShareUrl(args[0] as String, args[1] as String?, callback)
        }

        private const val urlKey = "url"

        private const val nameKey = "name"
    }

}
