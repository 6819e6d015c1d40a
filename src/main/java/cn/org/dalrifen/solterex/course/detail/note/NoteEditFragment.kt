/*
 * Hosts the photo note web page in a DSWebView and links it to the native side. onViewCreated
 * reads the CourseTakeNoteParam that newInstance put in the arguments. It builds and loads the
 * note URL, attaches a JsBridgeHandler that routes page calls back to this fragment, and adds a
 * layout listener that resizes the web view when the keyboard opens. Images from the photo picker
 * or from setBitmap are turned into base64 on a background runner and passed to the page on the UI
 * thread. Results go to the callback set by newInstance. onDestroyView removes the bridge objects
 * and the listener, then destroys the web view.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.webkit.WebViewClient
import app.callback.CourseEditCallback
import app.config.UrlConfig
import app.databinding.NoteBinding
import app.dialog2.AsyncTaskRunner
import app.permission.requestStorage
import app.route.IntentExtras
import app.webview.WebViewHelper
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.BitmapUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.view.StatefulFragment
import cn.org.dalrifen.solterex.view.activity.PhotoPickActivity
import cn.org.dalrifen.solterex.view.customview.DSWebView
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile
import org.jetbrains.anko.runOnUiThread
import webview.bridge.onLeftClick
import webview.bridge.selectImage
import webview.bridge.setScreenshotState

/**
 * 拍照记笔记界面
 */
class NoteEditFragment : StatefulFragment(), JsBridgeHandler.AlbumListener {
    private lateinit var binding: NoteBinding
    private lateinit var jsJump: JsBridgeHandler
    private var callback: CourseEditCallback? = null
    private var loadingView2: View? = null
    private var layoutObserver: ViewTreeObserver? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * The block passed to requestStorage starts PhotoPickActivity; openAlbum invokes it when the
     * page asks for the album.
     */
    private val requestAlbum by requestStorage {
        PhotoPickActivity.start(this, 1, 2, true, true, false)
    }

    private fun setupWebClient(dsWeb: DSWebView) {
        dsWeb.webViewClient = NoteEditWebClient(dsWeb, this)
    }

    /**
     * Finishing a page forces the progress to 100. A load error shows the error layout with the
     * error code in its text.
     */
    class NoteEditWebClient(private val dsWeb: DSWebView, private val fragment: NoteEditFragment) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            dsWeb.updateProgress(view, 100)
        }

        override fun onReceivedError(view: WebView?, error: Int, msg: String?, failUrl: String?) {
            fragment.loadingView2?.visibility = View.VISIBLE
            with(fragment.binding) {
                errorLayout.errorText.text = fragment.getString(R.string.webview_load_error_str, error)
            }
        }
    }

    /**
     * 不保存数据，直接关闭
     */
    private fun notifyCancelled(): Unit? = callback?.onCourseEdited(null)

    /**
     * Hiding the error layout matters because onBackPressed treats a visible error layout as
     * "close without saving".
     */
    private fun onReloadClick(view: View) {
        loadingView2?.visibility = View.GONE
        binding.dsWebView.reload()
    }

    private fun loadImageIntoWeb(s: String?, cxt: Context) {
        val dsb = binding.dsWebView
        dsb.selectImage(s!!)
        hideProgress()
    }

    /**
     * Runs on the background runner. The base64 string is handed to the page on the UI thread,
     * since WebView calls must be made there. If the fragment has no context, nothing is sent.
     */
    private fun uploadBitmap(bitmap: Bitmap) {
        val imageString = BitmapUtils.getInstance(resources.displayMetrics).bitmapToBase64(bitmap)
        context?.let { ctx ->
            ctx.runOnUiThread { loadImageIntoWeb(imageString, this) }
        }
    }

    private fun processBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            // showProgress here is ended by hideProgress in loadImageIntoWeb after the image
            // reaches the page; a null bitmap is only logged.
            showProgress()
            AsyncTaskRunner.instance().execute { uploadBitmap(bitmap) }
        } else {
            LogUtils.warn("传递给H5的bitmap为空")
        }
    }

    fun setBitmap(bitmap: Bitmap) {
        processBitmap(bitmap)
    }

    /**
     * Full screen is sent to the page as 1, otherwise 0.
     */
    fun setInputMode(isFullScreen: Boolean) {
        try {
            binding.dsWebView.setScreenshotState(if (isFullScreen) 1 else 0)
        } catch (e: Throwable) {
        }
    }

    private fun releaseWebView() {
        jsJump.removeBridgeObjects()
        // The listener is removed only from a live observer, because removing from a dead
        // ViewTreeObserver throws.
        layoutListener?.let { listener ->
            layoutObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(listener)
        }
        WebViewHelper.destroyWebView(binding.dsWebView)
    }

    override fun openAlbum() {
        requestAlbum.invoke()
    }

    fun setCallback(callback: CourseEditCallback?) {
        this.callback = callback
    }

    fun getCallback(): CourseEditCallback? {
        return callback
    }

    override fun onCourseEdited(data: H5EditCourseData?) {
        callback?.onCourseEdited(data)
    }

    override fun onCancel() {
        callback?.onCancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only a successful result with request code 66 is handled. The first file of
            // "outputList" is decoded with its rotation applied, and an empty list is ignored.
            resultCode == Activity.RESULT_OK && requestCode == 66 -> {
                val result = data?.getParcelableArrayListExtra<LocalFile>("outputList")
                if (!result.isNullOrEmpty()) {
                    val bitmap = BitmapUtils.getInstance(resources.displayMetrics).decodeRotatedBitmap(result[0].path)
                    processBitmap(bitmap)
                }
            }
        }
    }

    /**
     * 错误页可见时直接关闭，否则交由页面处理返回
     */
    fun onBackPressed() {
        // When the error layout is showing, the page cannot handle back, so the panel reports null
        // data, which closes it without saving. Otherwise the press goes to the page through
        // onLeftClick, with notifyCancelled as the block it is given.
        if (loadingView2 != null && loadingView2?.visibility == View.VISIBLE) {
            notifyCancelled()
            return
        }
        binding.dsWebView.onLeftClick { notifyCancelled() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NoteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        releaseWebView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.dsWebView
        jsJump = JsBridgeHandler(webView, activity, this)
        setupWebClient(webView)
        arguments?.let {
            val param = with(IntentExtras) { it.getParcelableFromBundle<CourseTakeNoteParam>() } ?: return@let
            var lastKeyboardHeight = 0
            var lastOffset = 0
            // Resizes the web view from the gap between the root view's height and the bottom of
            // the visible window frame. When param.height is -1, the root view height is used as
            // the full height. Otherwise param.height is used.
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                webView.rootView.getWindowVisibleDisplayFrame(r)
                val screenHeight = webView.rootView.rootView.height
                var realScreenHeight = param.height
                val hasStatusBar = realScreenHeight == -1
                if (hasStatusBar) {
                    realScreenHeight = screenHeight
                }

                val heightDifference = screenHeight - r.bottom
                // Layout passes that leave the gap unchanged are skipped, which also stops the
                // reassignment below from looping.
                if (lastKeyboardHeight == heightDifference) return@OnGlobalLayoutListener
                lastKeyboardHeight = heightDifference
                when {
                    // For example, with param.height -1 and root height 2000: a gap of 100 is
                    // stored as lastOffset and the height becomes 1900. A keyboard gap of 800 then
                    // gives 1200. With param.height 1800, a gap of 100 gives 1800, and then a gap
                    // of 800 gives 1800 - 800 + 100 = 1100.
                    heightDifference > 300 -> {
                        binding.dsWebView.layoutParams.height =
                            realScreenHeight - heightDifference + if (hasStatusBar) 0 else lastOffset
                    }
                    else -> {
                        lastOffset = heightDifference
                        binding.dsWebView.layoutParams.height = realScreenHeight - (if (hasStatusBar) lastOffset else 0)
                    }
                }
                // Setting the same params object again makes the view request a new layout so the
                // new height applies.
                binding.dsWebView.layoutParams = binding.dsWebView.layoutParams
            }
            layoutListener = listener
            layoutObserver = webView.rootView.viewTreeObserver.apply {
                addOnGlobalLayoutListener(listener)
            }
            // selectable and isEnabled() go into the URL as 1 or 0.
            val url = UrlConfig.buildNoteUrl(
                param.type,
                param.typeId,
                param.noteId,
                if (param.selectable) 1 else 0,
                if (param.isEnabled()) 1 else 0
            )
            webView.loadUrl(url)
        }
        // The error layout root doubles as loadingView2, the view the web client shows on errors
        // and the reload button hides.
        val errorLayout = binding.errorLayout.root.also {
            loadingView2 = it
        }
        errorLayout.findViewById<View>(R.id.btn_reload_page).setOnClickListener { onReloadClick(it) }
    }

    companion object NoteEditFactory {
        /**
         * The param goes into the arguments bundle for onViewCreated to read, while the callback
         * is kept only as a field.
         */
        fun newInstance(param: CourseTakeNoteParam, callback: CourseEditCallback): NoteEditFragment {
            val fragment = NoteEditFragment()
            val args = Bundle()
            with(IntentExtras) { args.putParcelableToBundle(param) }
            fragment.arguments = args
            fragment.setCallback(callback)
            return fragment
        }
    }
}
