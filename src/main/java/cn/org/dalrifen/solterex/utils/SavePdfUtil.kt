/*
 * Renders HTML, or a page already loaded in a WebView, into a single A4 PDF in the app's external
 * cache directory and reports the outcome through H5SaveFileCallback. loadHtmlForPdf attaches a
 * hidden WebView to a parent, loads the HTML and, 200 ms after the page finishes, hands it to
 * printToPdf. printToPdf runs the WebView's print adapter layout, then writePdf opens the file on
 * the IO dispatcher and runs the adapter's write on Main. A failure reports an empty
 * H5SaveFileResult, and success reports the file's path and length.
 */
package cn.org.dalrifen.solterex.utils

import android.content.Context
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleCoroutineScope
import app.device.DeviceIdHelper
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.module.web.call_handler.H5SaveFileResult
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SavePdfUtil {


    /**
     * 关闭文文件描述符
     */
    fun ParcelFileDescriptor?.close() {
        // Inside this extension, the member close() takes precedence, so ParcelFileDescriptor's
        // own close runs and any exception is logged instead of thrown.
        try {
            this?.close()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * 用WebView打印生成pdf
     */
    fun printToPdf(
        scope: LifecycleCoroutineScope,
        webView: WebView,
        callback: H5SaveFileCallback?,
    ) {
        try {
            // The name depends only on the device id, so every export reuses the same file.
            val fileName: String = DeviceIdHelper.deviceId() + ".pdf"
            val destinationFile =
                File(AppEngine.getInstance().getApplication().externalCacheDir, fileName)

            destinationFile.run {
                //创建目录
                val dir = parentFile
                if (dir != null && !dir.exists()) {
                    dir.mkdirs()
                }
            }
            //生成pdf的适配器
            val printAdapter = webView.createPrintDocumentAdapter(fileName)

            // 创建打印参数
            val attributes = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                //设置无边距的打印
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build()

            // 开始生成pdf
            printAdapter.onLayout(null, attributes, null, object : PrintDocumentAdapter.LayoutResultCallback() {
                // A layout failure ends the flow here with an empty result, and no file is
                // written.
                override fun onLayoutFailed(error: CharSequence?) {
                    LogUtils.d(error?.toString() ?: "onLayoutFailed")
                    callback?.onSaveFileResult(H5SaveFileResult())
                }

                // Writing starts only after layout succeeds, because onWrite relies on the page
                // count and size that this layout produced.
                override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
                    //开始将生成的pdf写到文件中
                    writePdf(scope, destinationFile, printAdapter, callback)
                }
            }, null)
        } catch (e: Exception) {
            LogUtils.e(e)
            callback?.onSaveFileResult(H5SaveFileResult())
        }
    }

    /**
     * Returns the hidden WebView so it can be handled later. It stays attached to parent, and
     * nothing here removes it. Returns null, after reporting an empty result, when parent or html
     * is missing.
     */
    fun loadHtmlForPdf(scope: LifecycleCoroutineScope, parent: ViewGroup?, html: String?, callback: H5SaveFileCallback?): WebView? {
        //WebView加载html字符串，写入到pdf中 -> 先把WebView挂到parent中，
        //加载完成后，使用打印功能写入到PDF中，因为要使用WebView加载，因此需要确保WebView在window中已加载
        if (parent == null || html.isNullOrEmpty()) {
            callback?.onSaveFileResult(H5SaveFileResult())
            return null
        }

        val context: Context? = parent.context
        if (context == null) {
            callback?.onSaveFileResult(H5SaveFileResult())
            return null
        }

        val mWebView = WebView(context)
        // INVISIBLE, unlike GONE, still lays the view out, so the page has real dimensions to
        // print.
        mWebView.visibility = View.INVISIBLE

        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mWebView.layoutParams = params

        // Index 0 places the WebView first in parent's children, beneath its other children in
        // drawing order.
        parent.addView(mWebView, 0)

        with(mWebView.settings) {
            javaScriptEnabled = false
        }

        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                //延迟后再打印生成pdf
                parent.postDelayed({
                    printToPdf(scope, mWebView, callback)
                }, 200)
            }
        }

        JSHookAop.loadDataWithBaseURL(mWebView,null, html, "text/HTML", "utf-8", null)
        mWebView.loadDataWithBaseURL(null, html, "text/HTML", "utf-8", null)
        return mWebView
    }

    /**
     * 将生成的pdf写入到文件当中
     */
    private fun writePdf(
        scope: LifecycleCoroutineScope,
        destinationFile: File,
        printAdapter: PrintDocumentAdapter,
        callback: H5SaveFileCallback?,
    ) {
        // 将生成的pdf写到文件中
        scope.launch(Dispatchers.IO) {
            // Declared outside the try so the catch block can close it if a later step throws.
            var pfd: ParcelFileDescriptor? = null
            try {
                // MODE_CREATE makes the file if it does not exist yet.
                pfd = ParcelFileDescriptor.open(
                    destinationFile,
                    ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE
                )
                // A child coroutine switches back to Main, the thread the adapter's layout ran on,
                // while the descriptor was opened off the main thread.
                launch(Dispatchers.Main) {
                    printAdapter.onWrite(
                        arrayOf(PageRange.ALL_PAGES), pfd, CancellationSignal(),
                        object : PrintDocumentAdapter.WriteResultCallback() {
                            override fun onWriteCancelled() {
                                LogUtils.d("pdf写入取消")
                                callback?.onSaveFileResult(H5SaveFileResult())
                                pfd.close()
                            }

                            override fun onWriteFailed(error: CharSequence?) {
                                LogUtils.d("pdf写入失败")
                                callback?.onSaveFileResult(H5SaveFileResult())
                                pfd.close()
                            }

                            override fun onWriteFinished(pages: Array<PageRange>) {
                                LogUtils.d("pdf写入成功")
                                // Success is the only outcome that reports the absolute path and
                                // the byte length of the written file.
                                callback?.onSaveFileResult(H5SaveFileResult(destinationFile.absolutePath, destinationFile.length()))
                                pfd.close()
                            }
                        }
                    )
                }
            } catch (e: Exception) {
                LogUtils.e(e)
                callback?.onSaveFileResult(H5SaveFileResult())
                // pfd is still null if open threw, and the null-safe close extension handles that
                // case.
                pfd.close()
            }
        }
    }

}
