/*
 * Hosts a DWebView page inside a fragment and answers the page's bridge calls with native
 * features: file choosing, camera and gallery capture, code scanning, location, WebView camera and
 * microphone grants, image and file saving, sharing, payment results and device orientation. Most
 * requests follow one route. The page or a WebView client asks, and the fragment stores a pending
 * callback, action or request in a field. It then asks for a runtime permission, and a permission
 * handler or onActivityResult answers the stored item and clears it. Listeners, clients and the
 * first load are set up in onViewCreated and released together in onDestroyView. The arguments
 * from createArguments supply the URL, the back interception flag, the back mode and the optional
 * viewport mode.
 */
package cn.org.dalrifen.solterex.view.fragment

import app.membership.LoginChangeEvent
import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.MimeTypeMap
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogParams
import cn.org.dalrifen.solterex.course.suspend.SmallPlayWindow
import cn.org.dalrifen.solterex.course.suspend.SmallWindowPlayController
import cn.org.dalrifen.solterex.course.suspend.SuspendDialog
import cn.org.dalrifen.solterex.download.DownloadRepository
import cn.org.dalrifen.solterex.download.DownloadState
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.manager.PayManager
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.module.web.call_handler.H5SaveFileResult
import cn.org.dalrifen.solterex.module.web.call_handler.Zeus
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ShareStatsReporter
import cn.org.dalrifen.solterex.net.event.FocusEvent
import cn.org.dalrifen.solterex.qrcode.sweep.SweepCodeActivity
import cn.org.dalrifen.solterex.utils.ActivityNavigator
import cn.org.dalrifen.solterex.utils.AppDialogUtils
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.BitmapUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.H5SaveFileCallback
import cn.org.dalrifen.solterex.utils.LocationHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SavePdfUtil
import cn.org.dalrifen.solterex.utils.StorageUtils
import cn.org.dalrifen.solterex.utils.SystemBarsHelper
import cn.org.dalrifen.solterex.utils.TimeLogger
import cn.org.dalrifen.solterex.view.ShareDialogHelper
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.customview.wximgpicker.view.ImageSelectorActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import app.config.HostConfig
import app.dialog2.AsyncTaskRunner
import app.databinding.WebViewBinding
import app.database2.DatabaseHelper
import event.AuthEvent
import event.EventRecord
import app.picker.FileChooser
import app.callback.ShareWebView
import app.media.ImageSaveTask
import app.media.SaveImageTask
import java.io.File
import java.io.FileInputStream
import java.sql.SQLException
import kotlinx.coroutines.launch
import app.agreement.LoginChecker
import net.dorraro.NetworkListener
import net.dorraro.NetworkMonitor
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.runOnUiThread
import app.permission.MediaPermissionHelper
import app.permission.PermissionLauncherDelegate
import app.permission.requestStorage
import app.permission.requestStorageThen
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import refresh.AutoRefreshPage
import app.player.ui.OrientationSensor
import share.PdfShare
import share.ShareBottomDialog
import share.ShareCallback
import share.ShareChannelManager
import share.ShareHelper
import app.webview.FullScreenVideoHelper
import cn.org.dalrifen.solterex.utils.webview.ToOtherAppResult
import app.webview.WebViewHelper
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView
import webview.bridge.didUploadDrugSpecification
import webview.bridge.netWorkStatusChange
import webview.bridge.onActivityResult
import webview.bridge.onAppEvent
import webview.bridge.onAuthStatusChange
import webview.bridge.onBindSuccess
import webview.bridge.onChoosePhoto
import webview.bridge.onCustomShareClick
import webview.bridge.onLeftClick
import webview.bridge.onPayResultListener
import webview.bridge.onPublishUgcSuccess
import webview.bridge.onRightClick
import webview.bridge.onScanCodeResult
import webview.bridge.onShareSuccess
import webview.bridge.onTakePhoto
import webview.bridge.onViewStatusChange
import webview.bridge.selectImage
import webview.bridge.setLocation
import webview.bridge.uploadDeviceOrientation

/**
 * H5 页面容器 Fragment。
 * 负责 WebView 生命周期、分享 / 定位 / 相机 / 相册等 JS 调用回调。
 */
@RuntimePermissions
open class BaseH5Fragment : LazyLoadFragment(), ViewCallback, ShareWebView,
    PayManager.OnPayListener, AutoRefreshPage {

    lateinit var root: View
    /**
     * Assigned in onCreateView. Methods that can run before that (getHint, reloadPage,
     * onPageEvent) check isInitialized first.
     */
    lateinit var dsWebview: DWebView

    /**
     * Footer and retry views come from the binding. removeErrorViews detaches them from their
     * parents, and showLoadError shows the retry view with the failing error code.
     */
    private var placeholderView: View? = null
    private var errorView: View? = null
    private var errorBadgeView: TextView? = null

    /**
     * Read from the "url" argument in onCreate. onShareIconsChanged needs it non-null when it
     * builds the floating-window URL.
     */
    var pageUrl: String? = null
    /**
     * Restored from saved state in onCreate, so a camera result that arrives after recreation
     * still finds the file. It is emptied once a result has used it.
     */
    private var capturePath: String = "" // 拍摄照片的存储地址
    /**
     * Lets onResume skip its first call, so the page only hears about visibility changes after the
     * initial show.
     */
    private var isFirstResume = true

    /**
     * When true, back presses go to the page through onLeftClick and onLoadSuccess asks the page
     * through onRightClick. It is set from arguments and from setRefreshEnabled, and lockIntercept
     * forces it to false.
     */
    @Deprecated("5.9.0【含】后，H5不应再使用该标记")
    protected var intercept = false // 是否拦截H5 back 事件

    /**
     * Created on demand by getCustomViewHelper and dropped in onDestroyView. onLoadFailure closes
     * a full-screen view before any other back handling.
     */
    private var customViewHelper: FullScreenVideoHelper? = null
    /**
     * Set by setLoadingVisible. networkListener forwards network changes to the page only while
     * this is true.
     */
    private var listenNetwork = false
    /**
     * MODE_CAMERA is set by the multi-select path and makes the picker result go to the page as
     * base64 of the first image.
     */
    private var pickMode = MODE_DEFAULT // 图片选择模式：0-单选，1-多选
    var titleText: String = ""

    /**
     * Held from onShowFileChooser until resetH5InputFile answers it once and nulls it, so later
     * calls do nothing.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * Icons for the bottom share sheet. onShareIconsChanged replaces them, and buildShareIcons
     * fills in defaults only while this is still null.
     */
    private var shareItems: ArrayList<ShareIconBean>? = null
    /**
     * Built by onShareTargetChanged and reset by onShareIconsChanged. While present, shareBean
     * uses its dialog instead of the default sheet.
     */
    private var shareDialogHelper: ShareDialogHelper? = null

    /**
     * Work to run after a permission result. Each launcher runs its action at most once and then
     * clears it.
     */
    private var pendingFileChooserAction: (() -> Unit)? = null
    private var pendingAlbumAction: (() -> Unit)? = null
    private var pendingStorageAction: (() -> Unit)? = null

    /**
     * Set by setFullscreen. The next onLoadFailure consumes it and lets the page decide that one
     * back press through onLeftClick.
     */
    private var backPending = false
    /**
     * Set by showShareDialog, so onLoadSuccess hands the share tap to the page instead of showing
     * the sheet at once.
     */
    private var shareByH5 = false
    /**
     * Once lockIntercept sets this, setRefreshEnabled stops changing intercept. No code here
     * clears it.
     */
    private var awaitingH5Back = false
    private var shareInfo: ShareBean? = null // H5分享信息
    /**
     * Cleared in onPageStarted and set by onReceivedError. onPageFinished reads it to choose
     * between showing the retry view and removing error views.
     */
    private var lastErrorCode: Int? = null
    /**
     * Any nonzero value stops tryGoBack from using WebView history. It is set from arguments or
     * from setProgress.
     */
    private var backHandleMode = 0
    /**
     * Set by a login change event. onStart reloads the page once and clears it.
     */
    private var shouldRefreshOnResult = false
    /**
     * Exists only while the share icons include the floating-window entry. While it exists,
     * finishPage minimizes instead of finishing and canGoBack returns false.
     */
    private var suspendController: SmallWindowPlayController? = null
    private var chromeClient: WebChromeClient? = null
    /**
     * A WebView camera or microphone request waiting for a system permission result.
     * grantPermissions or denyPermission answers it.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    /**
     * Origin and callback of a geolocation prompt waiting for the location permission.
     * grantGeoPermission or stopLocation answers the prompt and clears both fields.
     */
    private var pendingGeoOrigin: String? = null
    private var pendingGeoCallback: GeolocationPermissions.Callback? = null
    private var locationHelper: LocationHelper? = null
    private var channelShareHelper: ShareHelper? = null
    /**
     * Extra WebView that renders HTML for a PDF. loadHtml replaces it and destroys it once its
     * save result arrives.
     */
    private var pdfWebView: WebView? = null
    /**
     * The previous PdfShare is unregistered before a new one is made, and again when the view is
     * destroyed.
     */
    private var downloadHandle: PdfShare? = null
    private var orientationSensor: OrientationSensor? = null // 重力感应
    private var binder: WebViewBinding? = null
    /**
     * Set by setScrollEnabled. applyOrientation rotates the activity only while this is true.
     */
    private var scrollable = false

    /**
     * Asks for read storage before the gallery or file chooser opens. If permission is refused,
     * the page's file input is answered with no files so it is not left waiting. On Android 14 and
     * later, partial media access also counts as a grant.
     */
    private val requestFileChooserPermission by PermissionLauncherDelegate(
        this,
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    ) { result ->
        val application = AppEngine.getInstance().application
        // Android 14 起允许仅授权部分媒体
        if (result.allGranted
            || (Build.VERSION.SDK_INT >= 34 && MediaPermissionHelper.isPartialMediaAccess(application!!))
        ) {
            pendingFileChooserAction?.invoke()
        } else {
            resetH5InputFile()
            showToast(getString(R.string.permission_storage_refuse))
        }
        // Cleared on both outcomes, so a later result cannot rerun an old action.
        pendingFileChooserAction = null
    }

    /**
     * Runs and clears the picker action stored by onFinish or onShow.
     */
    private val requestAlbumPermission by requestStorage { _ ->
        pendingAlbumAction?.invoke()
        pendingAlbumAction = null
    }

    /**
     * Runs and clears the save action stored by showError or showMessage on versions before
     * Android 10.
     */
    private val requestStoragePermission by requestStorageThen {
        pendingStorageAction?.invoke()
        pendingStorageAction = null
    }

    /**
     * Callbacks are moved to the main thread before touching the WebView. The page receives
     * NetworkMonitor's freshly detected type, not the callback's argument.
     */
    private val networkListener = object : NetworkListener {
        override fun onNetworkChanged(type: Int) {
            context?.runOnUiThread {
                if (listenNetwork) {
                    dsWebview.netWorkStatusChange(NetworkMonitor.detectNetworkType())
                }
            }
        }
    }

    // 从相册中获取了图片资源
    private fun reOnImgPathResult(ss: ArrayList<String>) {
        // An empty list is ignored. In MODE_DEFAULT the first path goes to the page as it is. In
        // MODE_CAMERA the first file is encoded to base64 on a background task while a loading
        // view shows, so the encoding stays off the main thread.
        if (!ss.isEmpty()) {
            when (pickMode) {
                MODE_DEFAULT -> dsWebview.onChoosePhoto(ss[0])
                MODE_CAMERA -> {
                    showLoading()
                    AsyncTaskRunner.instance().asyncTask { handlePickedImages(ss) }
                }
            }
        }
    }

    // 选中了某个药品信息
    private fun reOnSelectedDrugResult(data: Intent?) {
        // Null data sends nothing. Missing extras default to drug id 0 and upload status false.
        if (data != null) {
            val drugId = data.getLongExtra("drugId", 0L)
            val uploadStatus = data.getBooleanExtra("upload_status", false)
            dsWebview.didUploadDrugSpecification(drugId, uploadStatus)
        }
    }

    // 拍照结果
    private fun reOnSelectedTakeResult() {
        // capturePath was set by startCameraCapture. Emptying it after use keeps a later file-pick
        // result from reusing the old photo.
        dsWebview.onTakePhoto(capturePath)
        capturePath = ""
    }

    // 原生扫码，结果
    private fun reOnCodeScanResult(data: Intent?) {
        // A missing scan string is sent as an empty string, so the page always gets a reply.
        val content = data?.getStringExtra("codeMsg") ?: ""
        dsWebview.onScanCodeResult(content)
    }

    /**
     * Runs after write storage is granted, or directly from openShareUrl on Android 10 and later.
     * The download runs in the view lifecycle scope, so state collection stops when the view goes
     * away. The callback gets an empty result when there is no context, when the start returns -1,
     * or on Error, and it gets the content URI on Success. Idle, Progress and Done are only
     * logged.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun _downloadFile(url: String, name: String?, callback: H5SaveFileCallback?) {
        AppDialogUtils.dismissPopup()
        val ctx = context ?: run {
            callback?.onSaveFileResult(H5SaveFileResult())
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val downloadRepo = DownloadRepository(ctx)
            val id = downloadRepo.startDownload(url, name)
            if (id == -1L) {
                callback?.onSaveFileResult(H5SaveFileResult())
                showToastByRes(R.string.str_down_failed)
                return@launch
            }
            showToastByRes(R.string.str_down_ing)

            downloadRepo.observeDownload(id).collect { state ->
                when (state) {
                    is DownloadState.Idle -> LogUtils.info("等待下载")
                    is DownloadState.Done -> LogUtils.info("下载结束")
                    is DownloadState.Progress -> LogUtils.info("下载中：${state.progress}")
                    is DownloadState.Error -> {
                        LogUtils.info("下载失败：${state.reason}")
                        showToastByRes(R.string.str_down_failed)
                        callback?.onSaveFileResult(H5SaveFileResult())
                    }

                    is DownloadState.Success -> {
                        LogUtils.info("下载成功：${state.mimeType}，${state.uri}")
                        showToastByRes(R.string.str_down_success)
                        callback?.onSaveFileResult(H5SaveFileResult(state.uri?.toString()))
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            capturePath = it.getString(PATH_KEY) ?: ""
        }
        // Reads what createArguments wrote. The URL defaults to empty, intercept to false and the
        // back mode to 0.
        arguments?.let { args ->
            pageUrl = args.getString("url", "")
            intercept = args.getBoolean(INTERCEPT_KEY, false)
            backHandleMode = args.getInt(BACK_MODE_KEY, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept in binder so loadHtml can place its PDF WebView in webContainer.
        val binding = WebViewBinding.inflate(inflater, container, false).also { binder = it }
        dsWebview = binding.webView
        placeholderView = binding.includedFooter.root

        val errorBinding = binding.includedToolbar
        // Retry hides the error view and repeats the whitelist check and load used for the first
        // load.
        errorBinding.root.findViewById<View>(R.id.tv_retry).setOnClickListener { view ->
            errorView?.visibility = View.GONE
            loadPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        errorView = errorBinding.root
        errorBadgeView = errorBinding.title
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go first, then client setup, then the load, so the clients and the bridge
        // object are in place before the first request.
        registerListeners()
        initWebView()
        loadPage()
    }

    override fun onStart() {
        super.onStart()
        // Only registers a sensor that setMenuVisible already made; onStop unregisters it.
        orientationSensor?.register()
        if (shouldRefreshOnResult) {
            shouldRefreshOnResult = false
            dsWebview.reload()
        }

        SmallPlayWindow.handleSubjectUrl(pageUrl)
    }

    override fun onStop() {
        orientationSensor?.unregister()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            return
        }
        dsWebview.onViewStatusChange(true)
    }

    override fun onPause() {
        super.onPause()
        dsWebview.onViewStatusChange(false)
    }

    override fun onDestroyView() {
        // Undoes everything from registerListeners and releases the download, floating-window,
        // location and orientation helpers. It destroys both the page WebView and any PDF WebView
        // before the base class tears down the view.
        downloadHandle?.unregister()
        suspendController?.release()
        NetworkMonitor.removeListener(networkListener)
        EventBusHelper.unregister(this)
        PayManager.getInstance().unregister()
        customViewHelper?.hideCustomView()
        customViewHelper = null
        WebViewHelper.destroyWebView(dsWebview)
        WebViewHelper.destroyWebView(pdfWebView)
        locationHelper?.stopLocating()
        orientationSensor?.unregister()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the photo path that onCreate reads back.
        outState.putString(PATH_KEY, capturePath)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on to H5PermissionHelper, the same helper whose with… calls start each
        // permission request.
        H5PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A chosen file arrives as data, several files as clipData, and a camera photo only
            // through capturePath; they are tried in that order. Example: a camera shot returns no
            // URI, so the third branch wraps the saved file, or answers empty if the file is
            // missing.
            if (requestCode == REQUEST_FILE_PICK) {
                val uri = data?.data
                val clip = data?.clipData
                if (uri != null) {
                    resetH5InputFile(arrayOf(uri))
                } else if (clip != null) {
                    val uris = Array(clip.itemCount) { idx -> clip.getItemAt(idx).uri }
                    resetH5InputFile(uris)
                } else if (capturePath.isNotEmpty()) {
                    val file = File(capturePath)
                    capturePath = ""
                    if (file.exists()) {
                        resetH5InputFile(arrayOf(Uri.fromFile(file)))
                    } else resetH5InputFile()
                } else resetH5InputFile()
                // Returning here keeps a file-pick result from also reaching the generic
                // forwarding below.
                return
            }
            // Codes not listed are passed to the page with 1 for OK. Any other result sends 0 for
            // every code. Code 66 is the one whose data carries an outputList of image paths.
            when (requestCode) {
                // 图片选择页返回的图片路径列表
                66 -> if (data != null) {
                    val list = data.getSerializableExtra("outputList") as ArrayList<String>
                    reOnImgPathResult(list)
                }

                REQUEST_DRUG -> reOnSelectedDrugResult(data)
                REQUEST_CAMERA -> reOnSelectedTakeResult()
                REQUEST_SWEEP_CODE -> reOnCodeScanResult(data)
                else -> dsWebview.onActivityResult(requestCode, 1)
            }
        } else {
            dsWebview.onActivityResult(requestCode, 0)
            // A cancelled file pick still answers the page's file input, with no files.
            if (requestCode == REQUEST_FILE_PICK) resetH5InputFile()
        }
    }

    // 处理 选中的照片
    private fun handlePickedImages(ss: ArrayList<String>) {
        // Only the first path is encoded, and this runs on the task thread. The WebView call and
        // hiding the loading view are posted back to the main thread.
        val base64 = BitmapUtils.getInstance(resources.displayMetrics).fileToBase64(ss[0])
        context?.runOnUiThread {
            dsWebview.selectImage(base64!!)
            hideLoading()
        }
    }

    private fun initWebView() {
        // The viewport mode changes only when the argument exists, because createArguments leaves
        // the key out for a null viewport.
        val wb = dsWebview
        WebViewHelper.setupWebView(wb)
        arguments?.let { args ->
            if (args.containsKey(VIEWPORT_KEY)) {
                WebViewHelper.applyViewportMode(wb, args.getBoolean(VIEWPORT_KEY, false))
            }
        }
        wb.setWebViewClient(object : WebViewClient() {
            // Start time taken in onPageStarted, used to log how long the page took to load.
            private var startTime: Long = 0L
            private val mt = ToOtherAppResult()

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                TimeLogger.logElapsed(startTime, "url = $url")
                // Shows the retry view when onReceivedError stored a code during this load;
                // otherwise removes the error views.
                showLoadError(lastErrorCode)
                // An attached fragment records a page view, and a detached one pauses the page
                // timer instead.
                if (!isDetached) {
                    trackPageView()
                    return
                }
                pausePageTimer()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                startTime = TimeLogger.getElapsed("url = $url")
                // Clears the previous error so a successful reload hides the retry view.
                lastErrorCode = null
                super.onPageStarted(view, url, favicon)
                // Tells the host activity the new URL, and whether there is history, for its
                // floating ball and title-bar progress.
                updateActivityUrl(url)
                (activity as? BaseH5Activity)?.toggleTitleBarProgress(wb.canGoBack())
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?,
            ) {
                // Only stored here; the view changes when onPageFinished runs.
                lastErrorCode = errorCode
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest,
            ): WebResourceResponse? {
                val url = request.url.toString()
                // Requests are tried in this order: the subclass's local cache when
                // shouldInterceptLocal is true, image-host URLs mapped to local files, the custom
                // deep-link scheme, then normal loading. Returning null lets the WebView fetch the
                // URL itself.
                val intercepted = interceptLocalResource(url)
                if (intercepted == null) {
                    if (url.startsWith(HostConfig.getImgHostUrl())) {
                        // The image-host prefix is cut off and the rest is used as a file path.
                        // Anything that is not a regular file, or lies inside the app data
                        // directory, falls back to the network.
                        val imageFile = resolveImageHostFile(url)?.takeIf { it.isFile }
                            ?: return super.shouldInterceptRequest(view, request)
                        // The MIME type comes from the URL's extension, so a .png URL gives
                        // image/png. An unknown extension gives null.
                        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(url)
                        )
                        return WebResourceResponse(
                            mimeType,
                            "UTF-8",
                            FileInputStream(imageFile)
                        )
                    }
                    // A matching scheme URL opens an external activity, and the request itself
                    // returns null.
                    if (handleCustomScheme(url)) {
                        return null
                    }
                    return super.shouldInterceptRequest(view, request)
                }
                return intercepted
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                // PayManager gets the URL first. The two overloads behave the same, one taking a
                // request object and one taking a URL string.
                return PayManager.interceptUrl(view, request.url.toString(), activity, mt)
                        || super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return PayManager.interceptUrl(view, url, activity, mt)
                        || super.shouldOverrideUrlLoading(view, url)
            }
        })

        // The empty openFileChooser overloads only satisfy DWebView.FileChooser; file input is
        // handled in onShowFileChooser.
        val client = object : WebChromeClient(), DWebView.FileChooser {
            override fun openFileChooser(valueCallback: ValueCallback<*>?, acceptType: String?) {
            }

            override fun openFileChooser(
                uploadFile: ValueCallback<Uri>,
                acceptType: String?,
                capture: String,
            ) {
            }

            override fun onGeolocationPermissionsHidePrompt() {
                // The prompt was withdrawn, so the stored origin and callback are dropped without
                // an answer.
                clearGeoCallback()
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?,
            ) {
                LogUtils.info("onGeolocationPermissionsShowPrompt")
                showGeolocationPrompt(origin, callback)
            }

            override fun onHideCustomView() {
                getCustomViewHelper().hideCustomView()
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                // Protected media ID and MIDI sysex are granted at once without a runtime
                // permission. Camera and microphone keep the request pending and ask for the
                // matching permission. Example: a request for video plus protected media grants
                // protected media now and asks only for CAMERA.
                request?.let { pr ->
                    val grantable = ArrayList<String>()
                    var wantCam = false
                    var wantMic = false
                    for (resource in pr.resources) {
                        when (resource) {
                            PermissionRequest.RESOURCE_VIDEO_CAPTURE -> wantCam = true
                            PermissionRequest.RESOURCE_AUDIO_CAPTURE -> wantMic = true
                            PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID,
                            PermissionRequest.RESOURCE_MIDI_SYSEX -> grantable.add(resource)
                        }
                    }
                    if (grantable.isNotEmpty()) pr.grant(grantable.toTypedArray())
                    if (wantCam || wantMic) {
                        // Stored so the permission handlers can grant or deny it later.
                        pendingPermissionRequest = pr
                        when {
                            wantCam && wantMic -> {
                                AppDialogUtils.showPermissionTip(
                                    activity,
                                    5,
                                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                )
                                H5PermissionHelper.withCameraAudioPermission(this@BaseH5Fragment)
                            }

                            wantCam -> {
                                AppDialogUtils.showPermissionTip(
                                    activity, 5,
                                    arrayOf(Manifest.permission.CAMERA)
                                )
                                H5PermissionHelper.withCameraPermission(this@BaseH5Fragment)
                            }

                            wantMic -> {
                                AppDialogUtils.showPermissionTip(
                                    activity, 4,
                                    arrayOf(Manifest.permission.RECORD_AUDIO)
                                )
                                H5PermissionHelper.withAudioPermission(this@BaseH5Fragment)
                            }
                        }
                    }
                }
            }

            override fun onPermissionRequestCanceled(request: PermissionRequest?) {
                // The WebView withdrew the request, so it is dropped unanswered.
                clearPermissionRequest()
            }

            override fun onShowCustomView(
                view: View,
                callback: CustomViewCallback,
            ) {
                getCustomViewHelper().onShowCustomView(view, callback)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?,
            ): Boolean {
                // Returning true takes charge of the callback. It is answered later through
                // resetH5InputFile.
                fileChooserParams = params
                filePathCallback = callback
                openFileChooser()
                return true
            }
        }
        chromeClient = client
        wb.setWebChromeClient(client)
        wb.disableJavascriptDialogBlock(true)
        // Registers the Zeus bridge object under the namespace "base" for page calls into this
        // fragment.
        wb.addJavascriptObject(Zeus(this), "base")
    }

    open fun loadPage() {
        // Loads only after the whitelist check passes. A URL that is not http shows the native
        // success view instead of loading.
        WebViewHelper.checkUrlWhitelist(requireActivity() as BaseActivity, pageUrl) {
            if (AppTextUtils.isHttpUrl(pageUrl)) {
                // The analytics hook is told about the load before the WebView loads the same URL.
                JSHookAop.loadUrl(dsWebview, pageUrl!!)
                dsWebview.loadUrl(pageUrl!!)
            } else {
                removeErrorViews()
                showSuccess()
            }
        }
    }

    open fun registerListeners() {
        // Each registration here is undone in onDestroyView.
        WebViewHelper.setupLongClickListener(dsWebview)
        NetworkMonitor.addListener(networkListener)
        EventBusHelper.register(this)
        PayManager.getInstance().register(this)
    }

    override fun getHint(): String? {
        // Returns the current page URL, or null before onCreateView has set the WebView.
        if (::dsWebview.isInitialized) {
            return dsWebview.url
        }
        return null
    }

    override fun getText(): String {
        return if (TextUtils.isEmpty(titleText)) "" else titleText
    }

    override fun onLoadStart() {
        // Closes or minimizes the page through finishPage.
        finishPage()
    }

    override fun onLoadSuccess() {
        // With neither flag set the share sheet opens at once. Otherwise the page gets the
        // right-button tap first and the sheet opens in its callback.
        if (!shareByH5 && !intercept) {
            shareBean(shareInfo)
            return
        }
        dsWebview.onRightClick {
            shareBean(shareInfo)
        }
    }

    override fun onLoadFailure() {
        // Back handling runs in this order: close a full-screen video; if setFullscreen set
        // backPending, let the page decide once; go back in history when allowed; otherwise let
        // the page decide when intercept is on, or else finish or minimize.
        val helper = customViewHelper
        if (helper != null && helper.hasCustomView) {
            customViewHelper?.hideCustomView()
            return
        }
        if (backPending) {
            backPending = false
            dsWebview.onLeftClick {
                // If the page hands the back press back, history is tried before the page closes.
                if (!tryGoBack()) finishPage()
            }
            return
        }
        if (tryGoBack().not()) {
            if (intercept) {
                dsWebview.onLeftClick { finishPage() }
                return
            }
            finishPage()
        }
    }

    override fun onFinish() {
        // Opens the single-image picker after the storage request.
        pendingAlbumAction = { openImagePicker(MODE_DEFAULT) }
        requestAlbumPermission()
    }

    override fun onRefresh() {
        // Opens the camera under REQUEST_CAMERA once permission is granted. The photo path then
        // reaches the page through reOnSelectedTakeResult.
        AppDialogUtils.showPermissionTip(activity, 5, arrayOf(Manifest.permission.CAMERA))
        H5PermissionHelper.withCameraOnlyPermission(this, REQUEST_CAMERA)
    }

    override fun onLoadMore() {
        val ctx = context
        // Nothing opens without a context. The scan result comes back under REQUEST_SWEEP_CODE.
        if (ctx != null) {
            startActivityForResult(SweepCodeActivity.createIntent(ctx, 1), REQUEST_SWEEP_CODE)
        }
    }

    override fun onShow() {
        // Opens the multi-select picker; its result is sent as base64 of the first image.
        pendingAlbumAction = { openImagePickerMulti() }
        requestAlbumPermission()
    }

    private fun openImagePickerMulti() {
        pickMode = MODE_CAMERA
        // Both pickers start the same selector and differ only in the fourth flag. pickMode
        // decides how reOnImgPathResult sends the result.
        ImageSelectorActivity.start(this, 1, 2, true, false, false)
    }

    fun openImagePicker(mode: Int) {
        pickMode = mode
        ImageSelectorActivity.start(this, 1, 2, false, false, false)
    }

    override fun setProgress(backHandleMode: Int) {
        // Any nonzero value stops tryGoBack from using WebView history.
        this.backHandleMode = backHandleMode
    }

    override fun getFragment(): Fragment? {
        return this
    }

    override fun getActivity2(): BaseActivity? {
        return getActivity() as BaseActivity?
    }

    override fun getWebView(): DWebView {
        return dsWebview
    }

    override fun setMenuVisible(visible: Boolean) {
        if (visible) {
            // true creates the sensor on first use and registers it. false unregisters and drops
            // it, so the next true creates a new one.
            if (orientationSensor == null && context != null) {
                orientationSensor =
                    OrientationSensor(requireContext()) { orientation -> applyOrientation(orientation) }
            }
            orientationSensor?.register()
            return
        }
        orientationSensor?.unregister()
        orientationSensor = null
    }

    override fun onPaying() = Unit

    override fun setNavBarVisible(visible: Boolean) {
        val ctx = getActivity()
        (ctx as? BaseH5Activity)?.setTitleBarVisible(visible)
    }

    override fun setShareEnabled(enabled: Boolean) {
        // Enabled hides the system bars and shows the title bar; disabled does the reverse.
        getActivity()?.let { act ->
            SystemBarsHelper.setSystemBarsVisible(act, !enabled)
            if (act is BaseH5Activity) act.setTitleBarVisible(enabled)
        }
    }

    override fun setBackEnabled(enabled: Boolean) {
        // Only the system bars change here: hidden when enabled, shown when disabled.
        getActivity()?.let { act ->
            SystemBarsHelper.setSystemBarsVisible(act, !enabled)
        }
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        // Ignored after lockIntercept has run.
        if (awaitingH5Back.not()) intercept = enabled
    }

    override fun setScrollEnabled(enabled: Boolean) {
        scrollable = enabled
    }

    override fun setFullscreen(landscape: Boolean) {
        // backPending lets the next back press ask the page once, and lockIntercept keeps
        // intercept at false from then on.
        backPending = landscape
        lockIntercept()
    }

    override fun showShareDialog() {
        shareByH5 = true
        lockIntercept()
    }

    override fun setLoadingVisible(enabled: Boolean) {
        listenNetwork = enabled
    }

    override fun showProgress() {
        // Posted to the main thread before finishing or minimizing.
        context?.runOnUiThread { finishPage() }
    }

    fun onNavigate() {
        getActivity()?.let { act ->
            ActivityNavigator.goBack(act)
        }
    }

    override fun registerHandler(handler: CompletionHandler<Any>) {
        // Only logs; the handler is not kept.
        LogUtils.info("计步不准确，6.8.0已删除实现")
    }

    override fun goBack2() {
        // Asks for location with needUpdate true, so on grant native locating starts and sends
        // coordinates to the page.
        requestLocationPermission(true)
    }

    override fun saveFileToDevice(path: String, name: String) {
        // An earlier PdfShare is unregistered before the new one starts sharing.
        downloadHandle?.unregister()
        downloadHandle = PdfShare(path, name).also { it.sharePdf() }
    }

    override fun onIconStyleChanged(style: Int) {
        // Uses the share info last stored by onShareBeanTapped; without it only a toast shows.
        shareInfo?.let { info ->
            onShareInfoIndex(info, style)
            return
        }
        showToastByRes(R.string.share_link_error)
    }

    override fun onShareInfoIndex(shareInfo: ShareBean, style: Int) {
        if (!LoginChecker.checkLogin()) {
            return
        }
        // Styles 3 to 5, 14 and 16 go straight to one channel, and any other style opens the full
        // sheet. Example: style 4 calls showShareMenu, style 6 calls shareBean.
        if (style in 3..5 || style == 14 || style == 16) {
            showShareMenu(shareInfo, style)
            return
        }
        shareBean(shareInfo)
    }

    // 设置分享图标列表
    override fun onShareIconsChanged(icons: ArrayList<ShareIconBean>?) {
        var hasSuspend = false
        icons?.let {
            // Icons are sorted in place. Each known id is then replaced by a freshly built icon
            // that keeps its sort value and subscript flag.
            it.sort()
            for (index in 0 until it.size) {
                val bean = it[index]
                val type = bean.id
                if (ShareIconBean.isValidIconId(type)) {
                    ShareIconBean.createIconById(type, bean.sort, bean.canShowSubscript)?.let { icon -> it[index] = icon }
                    // 18 对应悬浮窗播放入口
                    if (type == 18) hasSuspend = true
                }
            }
        }
        shareItems = icons
        // Dropping the dialog helper makes shareBean build the sheet from these icons until
        // onShareTargetChanged makes a new helper.
        shareDialogHelper = null
        if (hasSuspend) {
            if (suspendController == null) {
                // pageUrl must be non-null here. An existing from4 value is replaced by the fixed
                // value, or the parameter is appended. Example: for a?from4=12&x=1 the value spans
                // indices 8 to 9, so the new value goes between text before 8 and after 9. a?x=1
                // gets &from4= plus the value.
                val url = pageUrl!!
                val from4ValueRange = url.findQueryIndex("from4=")
                val targetUrl = if (from4ValueRange.first > -1 && from4ValueRange.second > -1) url.substring(
                    0,
                    from4ValueRange.first
                ) + "1930210" + url.substring(from4ValueRange.second + 1) else url + (if (url.contains("?")) "&" else "?") + "from4=1930210"
                suspendController = SmallWindowPlayController(activity, dsWebview, targetUrl)
            }
            return
        }
        // Without the floating-window icon the controller is released, so finishPage finishes the
        // page again.
        suspendController?.release()
        suspendController = null
    }

    override fun onShareTargetChanged(callback: ShareChannelManager.ShareChannels?, items: ArrayList<ShareIconBean>?) {
        // Created once and reused; later calls only update its channels and items.
        if (shareDialogHelper == null) {
            shareDialogHelper = ShareDialogHelper(childFragmentManager, activity as BaseActivity?, pageUrl)
        }
        shareDialogHelper?.setShareChannels(callback, items)
    }

    override fun onShareBeanTapped(bean: ShareBean) {
        shareInfo = bean
    }

    override fun onShareTextsChanged(name: String?, args: String?) {
        if (name != null) {
            // A null name sends nothing, and a null args becomes an empty string.
            dsWebview.onBindSuccess(name, args ?: "")
        }
    }

    fun showShareMenu(bean: ShareBean, style: Int) {
        val helper = channelShareHelper
        // The ShareHelper is made on first use and later only gets the new bean, so the callback
        // set here stays for later shares.
        if (helper == null) {
            channelShareHelper =
                ShareHelper(
                    activity, bean,
                    object : ShareCallback() {
                        override fun onShareSuccess(type: Int): Boolean {
                            dsWebview.onShareSuccess(type) {
                                showToastByRes(R.string.share_copy_success)
                            }
                            return true
                        }
                    })
        } else {
            helper.shareBean = bean
        }
        // style picks the channel directly, without showing the sheet.
        channelShareHelper?.dispatchShareType(style)
    }

    override fun showError(base64code: String) {
        // From Android 10 the image is saved at once; earlier versions save after the storage
        // permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapImage(base64code)
            return
        }
        // 直接调用h5传过来的base64存为图片
        pendingStorageAction = { saveBitmapImage(base64code) }
        requestStoragePermission()
    }

    private fun saveBitmapImage(base64: String) {
        // A null decode result saves nothing.
        AppTextUtils.decodeBase64Bitmap(base64)?.let { bitmap ->
            SaveImageTask(getActivity() as BaseActivity?).execute(bitmap)
        }
    }

    /**
     * One JVM method serves both contracts: the web page's "save this http image" (ShareWebView)
     * and the views' message toast (StatefulFragment); what is no http link is shown as a toast.
     */
    override fun showMessage(url: String?) {
        if (url == null || !AppTextUtils.isHttpLink(url)) {
            super.showMessage(url)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageFromUrl(url)
            return
        }
        pendingStorageAction = { saveImageFromUrl(url) }
        requestStoragePermission()
    }

    fun saveImageFromUrl(url: String) {
        // Nothing is saved when the host activity is not a BaseActivity.
        if (getActivity() is BaseActivity) {
            val activity = getActivity() as BaseActivity
            ImageSaveTask(activity).execute(url)
        }
    }

    override fun openShareUrl(url: String, name: String?, callback: H5SaveFileCallback?) {
        // From Android 10 the download starts at once. Earlier versions show a storage tip and
        // request write permission, and _downloadFile runs after that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            _downloadFile(url, name, callback)
            return
        }
        AppDialogUtils.showPermissionTip(activity, 1, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        H5PermissionHelper.withStoragePermission(this, url, name, callback)
    }

    override fun loadHtml(html: String, callback: H5SaveFileCallback?) {
        WebViewHelper.destroyWebView(pdfWebView)
        // Any earlier PDF WebView is destroyed first, and a new one renders the HTML in
        // webContainer. Once the callback gets its result, that view is destroyed and the field
        // cleared.
        pdfWebView = SavePdfUtil.loadHtmlForPdf(lifecycleScope, binder?.webContainer, html, object : H5SaveFileCallback {
            override fun onSaveFileResult(r: H5SaveFileResult) {
                callback?.onSaveFileResult(r)
                WebViewHelper.destroyWebView(pdfWebView)
                pdfWebView = null
            }
        })
    }

    // 弹出分享底部菜单
    fun shareBean(shareInfo: ShareBean?) {
        // Nothing shows without share info or an activity.
        if (shareInfo == null || activity == null) return
        // When a channel helper exists, its dialog is used: channel taps go to the page and share
        // results are reported. Otherwise a bottom sheet is built from shareItems.
        if (shareDialogHelper != null) {
            shareDialogHelper?.setShareListener(object : ShareDialogHelper.ShareListener {
                override fun onChannelClick(type: Int) {
                    dsWebview.onCustomShareClick(type)
                }

                override fun onShareResult(type: Int, url: String?) {
                    reportShareResult(type, url)
                }
            })
            shareDialogHelper?.show(shareInfo)
            return
        }
        // 初始化分享按钮列表
        buildShareIcons(shareInfo.getShareType(false))
        // Default icons are added only when no list was set. The helper handles each icon tap,
        // including page-defined channels, play settings and the floating-window player, which
        // first needs overlay permission.
        val helper = ShareHelper(
            activity, shareInfo,
            object : ShareCallback() {
                override fun onClickH5Custom(type: Int) {
                    dsWebview.onCustomShareClick(type)
                }

                override fun onShareSuccess(type: Int): Boolean {
                    reportShareResult(type, shareInfo.shareUrl)
                    return true
                }

                override fun playSetting() {
                    SuspendDialog.newInstance().show(childFragmentManager, "play_setting")
                }

                override fun smallPlay() {
                    SmallPlayWindow.requireOverlayPermission(activity) {
                        suspendController?.startPlay()
                    }
                }
            })
        // The sheet closes after each icon tap.
        val popup = ShareBottomDialog.newInstance(ShareBottomDialogParams(shareItems)) { dialog, bean ->
            helper.handleIconClick(bean)
            dialog.dismiss()
        }
        popup.show(childFragmentManager, "share_dlg")
    }

    fun buildShareIcons(shareType: Int) {
        // Only a null list is filled: createWeChatIcon and createMomentsIcon always, copy link
        // only for share type 1.
        if (shareItems == null) {
            val list = ArrayList<ShareIconBean>()
            shareItems = list
            list.add(ShareIconBean.createWeChatIcon())
            list.add(ShareIconBean.createMomentsIcon())
            if (shareType == 1) {
                list.add(ShareIconBean.createCopyLinkIcon())
            }
        }
    }

    open fun reportShareResult(shareType: Int, url: String?) {
        // The page is told first, and the statistics report runs in the block passed to
        // onShareSuccess.
        dsWebview.onShareSuccess(shareType) {
            ShareStatsReporter.report(
                shareType,
                3,
                url
            )
        }
    }

    private fun openFileChooser() {
        val params = fileChooserParams
        // Without chooser params the file input is answered empty at once.
        if (params == null) {
            resetH5InputFile()
            return
        }
        // The option callback receives the chosen option and the accepted MIME types.
        FileChooser.showChooser(
            childFragmentManager, params
        ) { option, fileTypes -> onFileChooserTypeSelected(option, arrayOf(*fileTypes)) }
    }

    private fun onFileChooserTypeSelected(requestType: Int, fileTypes: Array<String>) {
        // 0 cancels with no files. 1 takes a photo whose result returns under REQUEST_FILE_PICK
        // through capturePath. 2 opens the gallery and 3 the file picker, both after the read
        // storage request.
        when (requestType) {
            0 -> resetH5InputFile()
            1 -> {
                AppDialogUtils.showPermissionTip(activity, 5, arrayOf(Manifest.permission.CAMERA))
                H5PermissionHelper.withCameraOnlyPermission(this, REQUEST_FILE_PICK)
            }

            2, 3 -> {
                pendingFileChooserAction = {
                    launchFileChooser(fileTypes, requestType == 2)
                }
                requestFileChooserPermission()
            }
        }
    }

    fun launchFileChooser(mimeTypes: Array<String>, fromGallery: Boolean) {
        if (fromGallery) {
            launchImagePickerIntent()
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        if (mimeTypes.size == 1) {
            intent.type = mimeTypes[0]
        } else {
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        // Multiple selection follows the page's input mode, and several results then arrive as
        // clipData.
        if (fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        startActivityForResult(
            Intent.createChooser(intent, getString(R.string.str_choose_file)),
            REQUEST_FILE_PICK
        )
    }

    fun launchImagePickerIntent() {
        val pickIntent = Intent(Intent.ACTION_PICK)
        // Limited to images in the shared media store.
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        if (fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
            pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        startActivityForResult(pickIntent, REQUEST_FILE_PICK)
    }

    fun resetH5InputFile(uris: Array<Uri> = arrayOf()) {
        // The default empty array means no file was chosen.
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    private fun clearGeoCallback() {
        pendingGeoOrigin = null
        pendingGeoCallback = null
    }

    private fun clearPermissionRequest() {
        pendingPermissionRequest = null
    }

    fun getCustomViewHelper(): FullScreenVideoHelper {
        // Made lazily; onDestroyView drops it, so a new view gets a new helper.
        if (customViewHelper == null) customViewHelper = FullScreenVideoHelper(getActivity())
        return customViewHelper!!
    }

    // Geolocation prompt - called from client callbacks
    private fun showGeolocationPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) {
        // A missing origin or callback is denied at once, and a null callback gets nothing.
        // Otherwise any earlier prompt is denied, this one is stored, and permission is asked with
        // needUpdate false, so only the WebView prompt is answered.
        if (origin == null || origin.isEmpty() || callback == null) {
            callback?.invoke(origin, false, false)
        } else {
            stopLocation()
            pendingGeoOrigin = origin
            pendingGeoCallback = callback
            requestLocationPermission(false)
        }
    }

    override fun createSuccessView(): View {
        // Native view that loadPage shows when the URL is not http; its title shows a fixed string
        // resource.
        val successView = LayoutInflater.from(getContext())
            .inflate(R.layout.view_web_using, container, false)
        val urlLabel = successView.findViewById<TextView>(R.id.tv_title)
        urlLabel.text = getString(R.string.str_h5_file_url)
        return successView
    }

    fun requestLocationPermission(needUpdate: Boolean) {
        // Shows a tip, then requests coarse and fine location. needUpdate is passed through to
        // startLocation.
        AppDialogUtils.showPermissionTip(
            activity,
            2,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        )
        H5PermissionHelper.withLocationPermission(this, needUpdate)
    }

    @NeedsPermission(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    fun startLocation(needUpdate: Boolean) {
        AppDialogUtils.dismissPopup()
        LogUtils.info("有定位权限")
        // A waiting WebView prompt is granted first. With needUpdate the location helper is made
        // once, and each fix goes to the page as latitude and longitude.
        grantGeoPermission()
        if (needUpdate) {
            if (locationHelper == null) {
                locationHelper = LocationHelper(activity) { latitude, longitude ->
                    dsWebview.setLocation(latitude, longitude)
                }
            }
            locationHelper!!.startLocating()
        }
    }

    fun grantGeoPermission() {
        // Grants without asking the WebView to retain the choice, then clears.
        pendingGeoCallback?.invoke(pendingGeoOrigin, true, false)
        clearGeoCallback()
    }

    fun stopLocation() {
        // Answers a waiting prompt with a denial; with nothing pending this only clears.
        pendingGeoCallback?.invoke(pendingGeoOrigin, false, false)
        clearGeoCallback()
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun startCameraCapture(requestCode: Int) {
        AppDialogUtils.dismissPopup()
        // The path is stored before the camera starts, so the result handler and saved state can
        // find the photo. requestCode tells onActivityResult whether the photo is for the page's
        // file input or for onRefresh.
        capturePath = StorageUtils.newPictureJpgPath()
        StorageUtils.startCameraFragment(this, capturePath, requestCode)
    }

    /**
     * These three run after the system permission is granted and pass the matching WebView
     * resources to grantPermissions.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    fun requestAudioCapture() {
        grantPermissions(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun requestCameraCaptureNeeds() {
        grantPermissions(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
    }

    @NeedsPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    fun requestCameraAndAudio() {
        grantPermissions(
            arrayOf(
                PermissionRequest.RESOURCE_VIDEO_CAPTURE,
                PermissionRequest.RESOURCE_AUDIO_CAPTURE
            )
        )
    }

    fun grantPermissions(resources: Array<String>) {
        AppDialogUtils.dismissPopup()
        // With no pending request nothing is granted; the request is cleared either way.
        pendingPermissionRequest?.grant(resources)
        clearPermissionRequest()
    }

    // 图片域名映射的本地文件，不允许指向应用私有数据目录
    private fun resolveImageHostFile(url: String): File? {
        // Without a context the URL is not mapped. The path is made canonical, so .. parts and
        // links are resolved before the comparison. The data directory itself and anything under
        // it are refused.
        val dataDir = context?.applicationInfo?.dataDir ?: return null
        val file = File(url.replace(HostConfig.getImgHostUrl(), "")).canonicalFile
        val privatePath = File(dataDir).canonicalPath
        if (file.path == privatePath || file.path.startsWith(privatePath + File.separator)) {
            return null
        }
        return file
    }

    private fun interceptLocalResource(url: String): WebResourceResponse? {
        // Off unless a subclass overrides shouldInterceptLocal.
        if (!shouldInterceptLocal()) {
            return null
        }
        return WebViewHelper.loadCachedResource(
            context,
            url,
            1
        )
    }

    fun tryGoBack(): Boolean {
        // History back only happens in back mode 0. The return value tells callers whether the
        // WebView took the back press.
        val goBack = backHandleMode == 0 && dsWebview.canGoBack()
        if (goBack) {
            dsWebview.goBack()
        }
        return goBack
    }

    override fun reloadPage() {
        // Does nothing before onCreateView has set the WebView.
        if (::dsWebview.isInitialized) dsWebview.reload()
    }

    fun lockIntercept() {
        // Keeps intercept at false for the rest of this fragment.
        awaitingH5Back = true
        intercept = false
    }

    fun finishPage() {
        // With a floating-window controller the page is minimized rather than closed.
        val controller = suspendController
        if (controller != null) {
            controller.minimize()
            return
        }
        getActivity()?.finish()
    }

    /**
     * false while a floating-window controller exists.
     */
    override fun canGoBack(): Boolean = suspendController == null

    override fun onInterceptClose() {
        suspendController?.pause()
    }

    override fun onPaySuccess() {
        // The page receives 1 for success and 2 for both failure and cancel.
        notifyStatus(1)
    }

    override fun onPayFailed() {
        notifyStatus(2)
    }

    override fun onPayCancel() {
        notifyStatus(2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageEvent(e: FocusEvent) {
        // Events may arrive before the WebView is set, hence the check. Errors from the bridge
        // call are logged, not rethrown.
        try {
            if (::dsWebview.isInitialized)
                dsWebview.onPublishUgcSuccess(e.focus)
        } catch (t: Throwable) {
            LogUtils.error(t)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseEvent(e: EventRecord) {
        dsWebview.onAppEvent(e)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(e: LoginChangeEvent) {
        // The reload waits until the next onStart.
        shouldRefreshOnResult = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthEvent(event: AuthEvent) {
        // Only SUBMIT_AUTHENTICATING events act. The current user info is written through the
        // cached DAO, and the page gets status 3 even if the database write fails.
        if (event.type == "SUBMIT_AUTHENTICATING") {
            val dao = DatabaseHelper.getInstance().getCachedDao<UserInfo, Long>(UserInfo::class.java)
            try {
                dao.update(DSApplication.userInfo)
            } catch (e: SQLException) {
                e.printStackTrace()
            }
            dsWebview.onAuthStatusChange(3)
        }
    }

    // 查找 query 参数值的起止下标（结束下标为值的最后一个字符）
    private fun String.findQueryIndex(queryKey: String): Pair<Int, Int> {
        // Returns (-1, -1) when the key is absent. The value is read as digits; the end is the
        // last digit, or start minus 1 when no digit follows. Example: in a?from4=12&x=1 the key
        // sits at 2, so start is 8 and end is 9.
        val index = this.indexOf(queryKey)
        if (index == -1) {
            return Pair(-1, -1)
        }
        val start = index + queryKey.length
        var end = this.length - 1
        for (i in start until this.length) {
            if (this[i] !in '0'..'9') {
                end = i - 1
                break
            }
        }
        return Pair(start, end)
    }

    /**
     * Subclasses return true to serve requests from WebViewHelper's cached resources.
     */
    open fun shouldInterceptLocal(): Boolean = false

    private fun handleCustomScheme(url: String?): Boolean {
        // Matching URLs open in an external activity, and a toast shows if none opens. Either way,
        // true tells shouldInterceptRequest that the URL was handled.
        if (url != null && url.startsWith("appscheme://deeplink.example")) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                showToastByRes(R.string.err_app_url)
                LogUtils.error(e)
            }
            return true
        }
        return false
    }

    fun removeErrorViews() {
        // Each view is removed from whatever parent it has; errors are logged.
        try {
            (placeholderView?.parent as? ViewGroup)?.removeView(placeholderView)
            (errorView?.parent as? ViewGroup)?.removeView(errorView)
        } catch (e: Exception) {
            LogUtils.error(e)
        }
    }

    private fun updateActivityUrl(url: String?) {
        val activity = getActivity()
        if (activity is BaseH5Activity) {
            activity.updateAiFloatingBall(url)
        }
    }

    open fun showLoadError(failCode: Int?) {
        // A non-null code shows the retry view with that code, and null removes both views.
        if (failCode != null) {
            errorView?.visibility = View.VISIBLE
            errorBadgeView?.text = getString(R.string.h5_net_error, failCode)
            return
        }
        removeErrorViews()
    }

    private fun applyOrientation(orientation: Int) {
        // The value is also written to requestedOrientation, so it is a screen-orientation
        // constant: 0 is landscape, 1 portrait, 8 reverse landscape, and the rest map to 3. The
        // activity turns only while scrolling is enabled and the mapped value is 4 or 2, that is,
        // landscape either way.
        val idx = when (orientation) {
            0 -> 4
            1 -> 1
            8 -> 2
            else -> 3
        }
        dsWebview.uploadDeviceOrientation(idx)
        if (scrollable && idx != 1 && idx != 3) {
            val act = activity
            act?.requestedOrientation = orientation
        }
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onStoragePermissionDenied() {
        // Storage denial only closes the tip and shows a toast.
        AppDialogUtils.dismissPopup()
        showToast(getString(R.string.permission_storage_refuse))
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onStorageNeverAskAgain() {
        AppDialogUtils.dismissPopup()
        showToast(getString(R.string.permission_storage_refuse))
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun onCameraPermissionDenied() {
        // Camera and microphone denials go through denyPermission, which also denies any pending
        // WebView request.
        denyPermission(R.string.permission_refuse_common)
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun onCameraPermissionNeverAsk() {
        denyPermission(R.string.permission_refuse_common)
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    fun onAudioPermissionDenied() {
        denyPermission(R.string.permission_audio_refuse)
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    fun onAudioPermissionNeverAsk() {
        denyPermission(R.string.permission_audio_refuse)
    }

    @OnPermissionDenied(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    fun onCameraAudioDenied() {
        denyPermission(R.string.permission_camera_audio_refuse)
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    fun onCameraAudioNeverAsk() {
        denyPermission(R.string.permission_camera_audio_refuse)
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    fun onLocationDenied() {
        // Location denial also answers a waiting WebView prompt with false.
        AppDialogUtils.dismissPopup()
        stopLocation()
        showToast(getString(R.string.dialog_location_refuse))
        LogUtils.info("定位权限拒绝")
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    fun onLocationNeverAsk() {
        AppDialogUtils.dismissPopup()
        stopLocation()
        showToast(getString(R.string.dialog_location_refuse))
        LogUtils.info("定位权限不再询问")
    }

    private fun notifyStatus(status: Int) {
        dsWebview.onPayResultListener(status)
    }

    /**
     * 权限被拒绝
     */
    fun denyPermission(@StringRes stringId: Int) {
        AppDialogUtils.dismissPopup()
        showToastByRes(stringId)
        // Denies the stored WebView request so the page is not left waiting.
        pendingPermissionRequest?.deny()
        clearPermissionRequest()
    }

    /**
     * Request codes are matched in onActivityResult. The keys are written by createArguments and
     * read in onCreate, initWebView and saved state.
     */
    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_CAMERA = 1
        const val REQUEST_FILE_PICK = 13
        const val INTERCEPT_KEY = "intercept"
        const val PATH_KEY = "bundle_extra_path"
        const val BACK_MODE_KEY = "back_mode"
        const val VIEWPORT_KEY = "isEnableViewPort"
        const val REQUEST_DRUG = 70
        const val REQUEST_CAMERA = 222
        const val REQUEST_SWEEP_CODE = 223

        fun createArguments(
            url: String,
            intercept: Boolean = false,
            backMode: Int = 0,
            viewport: Boolean? = null,
        ): Bundle {
            return Bundle().apply {
                putString("url", url)
                putBoolean(INTERCEPT_KEY, intercept)
                putInt(BACK_MODE_KEY, backMode)
                // A null viewport leaves the key out, so initWebView keeps the default viewport
                // setup.
                if (viewport != null) {
                    putBoolean(VIEWPORT_KEY, viewport)
                }
            }
        }

        fun newInstance(
            url: String,
            intercept: Boolean,
            backMode: Int = 0,
            viewport: Boolean?,
        ): BaseH5Fragment {
            return BaseH5Fragment().apply {
                arguments = createArguments(url, intercept, backMode, viewport)
            }
        }
    }

}
