/*
 * Shows one article in a nested-scrolling WebView with a comment list below it, plus a title bar,
 * a bottom action bar and reward, admire and task widgets, and serves as the view side of
 * ArticleDetailPresenter. onCreate runs initPage. initPage parses the launch params and finishes
 * the activity if they are bad, then builds the presenter, wires every view and loads the article:
 * first from DataCache when a cached copy exists, then from the network. The presenter answers
 * through the ArticleDetailView overrides such as onArticleLoaded, loadContent and
 * setPendingComment. pageLoading stays true until the WebView's first onPageFinished. Until then
 * it blocks follow updates, pending-comment opening, read-progress tracking and link handling.
 * Lifecycle callbacks pause and resume presenter timers and report reading time, and onDestroy
 * releases the bridge and the WebView.
 */
package cn.org.dalrifen.solterex.article.detail

import org.greenrobot.eventbus.EventBus
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presenter.ApiObserver
import bean.FooterInfo
import cn.org.dalrifen.solterex.engine.bean.TumourTaskData
import webview.bridge.runHandlerIfPresent
import cache.CacheKeys
import app.expiry.DataCache
import app.recommend.AuthLimitDialog
import api.ApiClient
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.detail.admire.ArticleAdmireInfoData
import cn.org.dalrifen.solterex.article.detail.bean.ArticleDetailData
import cn.org.dalrifen.solterex.component.badge.BadgeDrawable
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogParams
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity
import cn.org.dalrifen.solterex.engine.bean.ArticleContentBean
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicDetailParams
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.network.kt.requestApi
import cn.org.dalrifen.solterex.ugc.admire.AdmireDialogData
import cn.org.dalrifen.solterex.expansion.setDrawables
import cn.org.dalrifen.solterex.utils.GsonUtils
import cn.org.dalrifen.solterex.utils.ActivityLaunchUtil
import cn.org.dalrifen.solterex.utils.KeyboardUtil
import cn.org.dalrifen.solterex.utils.LogUtil
import cn.org.dalrifen.solterex.utils.RecyclerViewUtils
import cn.org.dalrifen.solterex.utils.DensityUtils
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.JumpSubjectHelper
import cn.org.dalrifen.solterex.utils.ToastUtil
import cn.org.dalrifen.solterex.utils.WebNavigator
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.utils.webview.WebViewPreviewImg
import cn.org.dalrifen.solterex.view.SetTextSizeBottomDialog
import cn.org.dalrifen.solterex.view.activity.ArticleTopicDetailActivity
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.customview.SetTextSizeNewView
import cn.org.dalrifen.solterex.view.customview.core.view.NestedScrollingDetailContainer
import cn.org.dalrifen.solterex.view.customview.core.view.NestedScrollingWebView
import cn.org.dalrifen.solterex.view.fragment.BaseDialogFragment
import cn.org.dalrifen.solterex.view.layoutmanager.WrapContentLinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.adapter.ArticleCommentAdapter
import cn.org.dalrifen.solterex.article.complaint.ContentComplaintDialogFragment
import contract.ArticleDetailView
import cn.org.dalrifen.solterex.databinding.ActArticleDetailBinding
import cn.org.dalrifen.solterex.databinding.ArticleLayoutAdmireBinding
import databinding.LayoutTumorTaskBinding
import app.decoration2.LinearDividerDecoration
import app.decoration2.LinearSpacingDecoration
import app.admire.AdmireDialog
import cn.org.dalrifen.solterex.ugc.admire.ConfirmDeleteUgcDialog
import event.ArticleStateEvent
import app.color.dpToPx
import ext.dpToPx
import ext.makeGone
import ext.makeVisible
import ext.showIf
import image.ImageLoader
import io.reactivex.disposables.Disposable
import js.FollowBridge
import app.agreement.LoginChecker
import article.detail.presenter.ArticleDetailPresenter
import io.reactivex.Observer
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import network.track.body.TrackSourceBody
import prefs.PreferenceUtils
import cn.org.dalrifen.solterex.net.event.RefreshEvent
import app.network.body.BuriedPointResetBody
import app.device.ApiResponse2
import route.IntentJson
import route.IntentParams
import app.route.Router
import app.gallery.ScreenUtils
import share.ShareBottomDialog
import share.ShareHelper
import share.ShareCallback
import cn.org.dalrifen.solterex.analytics.sensor.AdAnalytics
import tracking.ErrorLog
import tracking.ZoomTracker
import cn.org.dalrifen.solterex.article.detail.bean.ArticleTumorBody
import cn.org.dalrifen.solterex.article.detail.bean.ArticleTumorTaskData
import app.webview.WebViewBridge
import cn.org.dalrifen.solterex.article.comment.bean.CommentFoldItem
import cn.org.dalrifen.solterex.view.fragment.DrugCorrectionDialogFragment
import app.webview.FullScreenVideoHelper
import cn.org.dalrifen.solterex.utils.webview.ArticleDetailWebViewManager
import app.webview.WebViewHelper

/**
 * Registers this activity under a route path. Code can also launch it directly through
 * createIntent or start, which pass the same ArticleDetailParams.
 */
@Route(path = "/app/articleDetail")
class ArticleDetailActivity : BaseActivity(), ArticleDetailView, SetTextSizeNewView.OnSizeChangeListener {

  /**
   * Inflated in onCreate before anything else runs. Every view in this class is reached through
   * it.
   */
  private lateinit var binding: ActArticleDetailBinding
  /**
   * Assigned only by parseParams, and only after a non-null object with a non-zero typeId is
   * found. onArticleLoaded later writes server values into it (title, topic, online date,
   * channels, fromWechat), so tracking maps built after a load carry those values.
   */
  private lateinit var params: ArticleDetailParams
  /**
   * Created in initPage right after parsing succeeds. onResume, onPause, onStart and most
   * overrides use it without an isInitialized check; only onDestroy checks it.
   */
  private lateinit var presenter: ArticleDetailPresenter
  /**
   * Bound lazily by the first showAdmireInfo call that gets non-null data. showAdmirers reads it
   * directly, so it must only run after that first bind.
   */
  private lateinit var admireBinding: ArticleLayoutAdmireBinding

  /**
   * Set in initWebView. onDestroy reads its interaction data before calling removeBridgeObjects.
   */
  private var interactionBridge: WebViewBridge? = null
  private var previewImg: WebViewPreviewImg? = null
  /**
   * Created by showFocusInfo once focus data arrives. Its offsetY is kept equal to zoomScale, from
   * both sides.
   */
  private var ugcHelper: TitleTopicHelper? = null
  /**
   * Either taken from ArticleDetailWebViewManager's pool or created new. isNewWebView records
   * which one it is, so onDestroy disposes of it the right way. It is set to null at the end of
   * onDestroy.
   */
  private var webView: NestedScrollingWebView? = null
  /**
   * Holds a comment to highlight until the page has finished loading. openPendingComment clears it
   * after the highlight runs.
   */
  private var pendingComment: CommentNewBean? = null

  /**
   * Mirrors which pane the container shows, as reported through onSwitch. The bottom comment
   * button always switches to the opposite pane.
   */
  private var showingComments = false
  /**
   * Created once on the first complaint-dialog dismissal and reused for every later one.
   * handler.removeCallbacksAndMessages in onDestroy drops any copy that is still queued.
   */
  private var pendingRunnable: Runnable? = null
  /**
   * Set in initCommentList. scrollToComment uses it through a safe call, while
   * scrollToCommentWithPadding and the load-more listener depend on it being set.
   */
  private var layoutManager: WrapContentLinearLayoutManager? = null
  /**
   * The reward button added by showRewardButton. showRewardAnimation dereferences it with !!, so
   * that method must follow showRewardButton.
   */
  private var tipView: View? = null
  /**
   * Handler() with no Looper binds to the thread that constructs the activity. onDestroy removes
   * everything queued on it: the keyboard hide and the delayed scroll-to-comment.
   */
  private val handler = Handler()
  /**
   * Article content is cached here under CacheKeys.articleKey(typeId). loadArticle reads from it
   * only on the first load.
   */
  private val articleCache = DataCache.of("article")
  /**
   * Kept only when the footer info has an imageUrl. The ad-link click handler returns early while
   * it is null.
   */
  private var articleInfo: FooterInfo? = null
  /**
   * Set on each onResume. onPause reports the span from this value to now, so every visible period
   * is reported on its own.
   */
  private var resumeTime = 0L
  /**
   * Last text-size index applied. onPositionSelected ignores a selection equal to it, and
   * onClickTextSize refreshes it from the presenter before opening the dialog.
   */
  private var fontSize = 0
  /**
   * Pixel height reported by the page through onInteractionIndex, or 0 when the page reports a
   * height of zero or less. showFocusInfo hands it to a new TitleTopicHelper.
   */
  private var zoomScale = 0
  /**
   * Becomes true only when cached content with non-empty HTML is shown. interceptRequest uses it
   * to decide when cached resources may be served.
   */
  private var shareUnlocked = false
  /**
   * Copied from data.shareState on each load. While true, both beforeShare and beforeCopyLink
   * refuse with a toast.
   */
  private var forwardForbidden = false
  /**
   * Copied from data.isInfoCenter and added to the read-progress and interaction tracking maps.
   */
  private var infoCenter = false
  /**
   * Starts true, and only onPageFinished changes it, to false. While it is true, link overrides
   * fall back to default handling, follow updates only toast, pending comments wait, and read
   * progress is not tracked.
   */
  private var pageLoading = true
  /**
   * True only when initWebView had to create its own WebView because the pool returned null.
   */
  private var isNewWebView = false
  /**
   * When true, the next share-button click restores the plain icon and stores the current time in
   * preferences.
   */
  private var showShareRedDot = false
  /**
   * Created on demand by getFullscreenHelper. onBackPressed consults it only if it already exists.
   */
  private var fullScreenHelper: FullScreenVideoHelper? = null
  private var webChromeClient: WebChromeClient? = null

  companion object {
    @JvmStatic
    fun createIntent(context: Context, params: ArticleDetailParams, intent: Intent? = null): Intent {
      val target = (intent ?: Intent()).setClass(context, ArticleDetailActivity::class.java)
      return IntentParams.put(target, params)
    }

    @JvmStatic
    fun start(context: Context?, params: ArticleDetailParams) {
      if (context != null) {
        context.startActivity(createIntent(context, params))
      }
    }
  }

  /**
   * initPage runs before EventBus registration. If parsing fails, finish() has been called but
   * register still runs, and onDestroy then unregisters it.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActArticleDetailBinding.inflate(layoutInflater)
    setContentView(binding.root)
    window.setFormat(PixelFormat.TRANSLUCENT)
    initPage()
    // Registers with EventBus.getDefault(). The matching unregister(this) in onDestroy must stay paired with it.
    EventBus.getDefault().register(this)
  }

  /**
   * onDestroy runs in this order: clear the title helper, post the bridge data, release bridge,
   * images and WebView, drop queued runnables, destroy the presenter, and finally unregister from
   * EventBus.
   */
  override fun onDestroy() {
    ugcHelper?.clear()
    val bridge = interactionBridge
    if (bridge != null) {
      val bean = bridge.getInteractionData()
      if (bean != null) {
        // The bridge's interaction component is passed to EventBus.getDefault().post before the bridge is released,
        // so that it is still readable when passed.
        EventBus.getDefault().post(bean)
      }
      bridge.removeBridgeObjects()
    }
    // Releases the image-preview helper attached to the WebView before the WebView itself is
    // disposed of below.
    previewImg?.release()
    // A WebView created here is destroyed outright. One obtained from ArticleDetailWebViewManager goes back to the
    // pool instead of being destroyed.
    if (isNewWebView) {
      WebViewHelper.destroyWebView(webView)
    } else {
      ArticleDetailWebViewManager.getInstance().release()
    }
    // Drops queued runnables so none of them touches views or layoutManager after the activity is
    // gone.
    handler.removeCallbacksAndMessages(null)
    // The presenter may never have been created, because initPage returns before building it when
    // parseParams fails.
    if (::presenter.isInitialized) {
      presenter.onDestroy()
    }
    webView = null
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    // Starts a duration under the same event name that trackReadProgress later ends, so each
    // resume and pause pair yields one reading-progress event.
    AnalyticsManager.trackDurationStart(getString(R.string.event_article_reading_progress))
    resumeTime = System.currentTimeMillis()
    // These calls assume presenter exists. Because initPage returns early on bad params, they rely
    // on finish() having been called first.
    // resumeTimers resumes the reward, read and meeting timers; restartTimer the recommend countdown.
    presenter.resumeTimers()
    presenter.restartTimer()
    webView?.onResume()
  }

  override fun onPause() {
    super.onPause()
    // pauseTimers pauses the reward, read and meeting timers; onPauseTimer the recommend countdown.
    presenter.pauseTimers()
    presenter.onPauseTimer()
    // Reports the span from the last onResume to now. Example: resumed at 10000 ms and paused at
    // 25000 ms reports 15 seconds of viewing.
    presenter.reportWatchTime(resumeTime, System.currentTimeMillis())
    // Ends the duration started in onResume. It sends nothing while the page is still loading or
    // the computed percent is 0.
    trackReadProgress()
    webView?.onPause()
  }

  override fun onStart() {
    super.onStart()
    // A non-zero result from showAuthDialog means an auth limit still applies after the user
    // state was re-read, so the page is reloaded.
    if (presenter.showAuthDialog() != 0) {
      loadArticle()
    }
  }

  /**
   * The order matters. params must exist before the presenter takes them, and the container's
   * listeners before the WebView is added to it. loadArticle(true) comes last, so the cache is
   * consulted only on this first load.
   */
  fun initPage() {
    if (!parseParams()) return
    trackShow()
    presenter = ArticleDetailPresenter(this, params)
    initContainer()
    initTitle()
    initWebView()
    initCommentList()
    initBadges()
    initBottomBar()
    loadArticle(true)
  }

  /**
   * Looks for params in three places, in order: JSON stored by IntentParams, then a Parcelable
   * extra named "params", then an id query parameter on the intent data when typeId is still 0.
   * Example: a deep link with id=42 and no typeId gives typeId 42, while id=abc gives 0, which
   * shows a toast and finishes the activity.
   */
  private fun parseParams(): Boolean {
    val launchIntent = intent
    val json = IntentJson.read(launchIntent)
    val parsed: ArticleDetailParams? = if (!json.isNullOrEmpty()) {
      try {
        // Malformed JSON is logged and treated as absent, so the Parcelable extra is tried next.
        GsonUtils.gson.fromJson(json, ArticleDetailParams::class.java)
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
    } else null
    val params = parsed ?: launchIntent.getParcelableExtra<Parcelable>("params") as? ArticleDetailParams
    if (params == null) {
      showToast(2131756105)
      finish()
      return false
    }
    // The URI id is consulted only when the parsed params carry no typeId.
    if (params.typeId == 0L) {
      val data = intent.data
      if (data != null) {
        val id = try {
          // A missing parameter makes !! throw NullPointerException. Both that and a malformed
          // number are turned into 0.
          data.getQueryParameter("id")!!.toLong()
        } catch (e: Exception) {
          e.printStackTrace()
          0L
        }
        params.typeId = id
      }
    }
    // A typeId of 0 is rejected whether it came from the params or from a URI that failed to
    // parse.
    if (params.typeId == 0L) {
      showToast(2131756105)
      finish()
      return false
    }
    this.params = params
    return true
  }

  /**
   * Uses only params, which is why initPage can call it before the presenter exists. The channel
   * lists are wrapped in JSONArray so the analytics map gets array values.
   */
  fun trackShow() {
    val params = this.params
    val map: MutableMap<String, Any?> = HashMap()
    map[getString(R.string.out_field_id)] = params.typeId
    map[getString(R.string.out_field_title)] = params.title
    map[getString(R.string.out_field_release_mode)] = params.releaseMode
    map[getString(R.string.out_field_place_source)] = params.placeSource
    map[getString(R.string.out_field_channel_list)] = JSONArray(params.channelList)
    map[getString(R.string.out_field_channel_show)] = JSONArray(params.channelShow)
    map[getString(R.string.out_field_from_4)] = params.from4
    AnalyticsManager.trackObj(this, 2131757283, map)
  }

  /**
   * clSuccess hosts both the WebView and the comment list. Its listener learns from
   * presenter.relateCount where the comment part starts, and reports pane switches back through
   * setShowingComments.
   */
  fun initContainer() {
    val container = binding.clSuccess
    setSuccessViewWithParent(container)
    container.setSwitchArticleOrCommentListener(object : NestedScrollingDetailContainer.SwitchArticleOrCommentListener {
      override fun getCommentPosition(): Int {
        return presenter.relateCount
      }

      override fun onSwitch(showComment: Boolean) {
        setShowingComments(showComment)
      }
    })
    setOnErrorViewClickListener(object : OnErrorViewClickListener {
      // A tap on the error view reloads from the network only, without reading the cache.
      override fun onViewClick(type: ViewType?) = loadArticle()
    })
  }

  /**
   * The author area and the follow button go through setSafeClick, so neither works while
   * checkArticleState fails. Following also requires login.
   */
  fun initTitle() {
    setSafeClick(binding.viewTopicBg) {
      presenter.openAuthorProfile()
    }
    setSafeClick(binding.tvAttention) {
      if (!LoginChecker.check()) return@setSafeClick
      presenter.followTopic()
    }
    val titleView = binding.titleBarArticle
    titleView.setOnLeftClickListener { onBackPressed() }
    // A double tap on the title scrolls back to the top only when loadStatus is neither 0 nor 2;
    // those two values show a toast instead.
    titleView.setOnDoubleClickListener {
      when (presenter.loadStatus) {
        0 -> showToast(R.string.prepare_share_data)
        2 -> showToast(2131755566)
        else -> binding.clSuccess.scrollToTop()
      }
    }
    // A share from the title bar passes fromTitle = true, which the share callbacks turn into
    // source code 1.
    titleView.setOnRightClickListener {
      if (!LoginChecker.check()) return@setOnRightClickListener
      showShareDialog(true)
    }
  }

  /**
   * Tries the pooled WebView first. A new one is created only when the pool is empty, with its
   * vertical scrollbar turned off.
   */
  fun initWebView() {
    var scrollingView = ArticleDetailWebViewManager.getInstance().getWebView()
    if (scrollingView == null) {
      scrollingView = NestedScrollingWebView(this)
      scrollingView.isVerticalScrollBarEnabled = false
      isNewWebView = true
    }
    webView = scrollingView
    // The bridge forwards page events to this activity: video clicks go to analytics, the
    // interaction height updates zoomScale, and an interaction-visible event triggers followTopic.
    interactionBridge = object : WebViewBridge(scrollingView, this) {
      override fun setVideoSource(type: Long, videoTitle: String) {
        LogUtil.d("uploadSensorArticleDetailClick--->type=$type, videoTitle=$videoTitle")
        val articleParams = this@ArticleDetailActivity.params
        AdAnalytics.uploadSensorArticleDetailClick(type, videoTitle, articleParams.typeId, articleParams.title)
      }

      override fun onInteractionIndex(height: Int) {
        // Example: a reported height of 40 becomes dpToPx(40) pixels, and 0 or a negative height
        // becomes 0. The result is pushed to ugcHelper at once if it exists.
        this@ArticleDetailActivity.zoomScale = if (height > 0) dpToPx(height) else 0
        this@ArticleDetailActivity.ugcHelper?.offsetY = this@ArticleDetailActivity.zoomScale
      }

      override fun onInteractionVisible(followed: Boolean) {
        // The followed flag is ignored. followTopic is called whatever value the page sends.
        this@ArticleDetailActivity.presenter.followTopic()
      }
    }
    val img = WebViewPreviewImg(scrollingView)
    img.attachJsBridge(this)
    previewImg = img
    // Index 0 puts the WebView first in the container, ahead of the comment list. The layout is
    // MATCH_PARENT wide (-1) and WRAP_CONTENT high (-2).
    binding.clSuccess.addView(webView, 0, ViewGroup.LayoutParams(-1, -2))
    webView?.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // loadContent blocks network images for URL loads, and they are allowed again here once
        // the page finishes.
        view.settings.blockNetworkImage = false
        // Cleared before openPendingComment below, because that method only acts once pageLoading
        // is false.
        pageLoading = false
        val current = webView
        if (current != null) {
          // Notify the page only when it registered the callback handler
          current.runHandlerIfPresent("base.onPageFinishedCallBack", {
            webView?.callHandler("base.onPageFinishedCallBack", arrayOf<String>())
          }, {})
        }
        // Images are swapped for their alt text first, then previewImg scans the result so that
        // tap-to-preview covers what is on the page.
        WebViewHelper.replaceImagesWithAlt(webView)
        previewImg?.scanImages()
        // markReady runs before the zoom is applied, and the zoom comes from presenter.textScale.
        // Example: a textScale of 1.2 gives setTextZoom(120).
        presenter.markReady()
        val percent = 100f
        setTextZoom((percent * presenter.textScale).toInt())
        openPendingComment()
        webView?.updateProgress(view, 100)
      }

      // RenderProcessGoneDetail.didCrash exists only from API 26, so older devices skip logging.
      // The two log codes tell a crash apart from the system killing the process. The result of
      // super is returned unchanged.
      override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        if (detail != null && Build.VERSION.SDK_INT >= 26) {
          if (detail.didCrash()) {
            ErrorLog.log(3, 2, "渲染进程崩溃")
          } else {
            ErrorLog.log(3, 3, "渲染进程被系统杀死")
          }
        }
        return super.onRenderProcessGone(view, detail)
      }

      // Both shouldInterceptRequest overloads send the URL string to interceptRequest, so any
      // change to caching rules belongs there alone.
      override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        if (request.url != null) {
          return interceptRequest(request.url.toString())
        }
        return super.shouldInterceptRequest(view, request)
      }

      // Until the first page finishes, default handling applies. After that, article links
      // carrying an id open a new ArticleDetailActivity, and coupon pages open in BaseH5Activity.
      // Any other URL is consumed (true) unless it contains canJumpFlag=1, in which case the
      // WebView loads it itself.
      override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (!pageLoading) {
          if (url.contains("mp.articles.example/art")) {
            val uri = Uri.parse(url)
            if (uri != null) {
              try {
                // A missing or non-numeric id throws here. The exception is logged and control
                // falls through to the canJumpFlag check below.
                val id = uri.getQueryParameter("id")!!.toLong()
                start(this@ArticleDetailActivity, ArticleDetailParams(id, 1110211))
                return true
              } catch (e: Exception) {
                LogUtil.e(e)
              }
            }
          } else if (url.contains("coupon/dist/index.html")) {
            BaseH5Activity.start(this@ArticleDetailActivity, getString(R.string.hh_coupon_center), url)
            return true
          }
          return !url.contains("canJumpFlag=1")
        }
        return super.shouldOverrideUrlLoading(view, url)
      }

      override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return interceptRequest(url)
      }
    }
    val chromeClient = object : WebChromeClient() {
      // Returns a bundled drawable as the poster shown before a video plays. If decoding throws,
      // the platform default is used.
      override fun getDefaultVideoPoster(): Bitmap? {
        return try {
          BitmapFactory.decodeResource(applicationContext.resources, R.drawable.bg_img_loading_small)
        } catch (e: Exception) {
          super.getDefaultVideoPoster()
        }
      }

      override fun onHideCustomView() {
        getFullscreenHelper().hideCustomView()
      }

      override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        // The alert is shown as a toast and confirmed at once, so the page's script continues
        // without waiting for the user.
        showToast(message)
        result.confirm()
        return true
      }

      override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        // Each button settles the JsResult exactly once. A dismissal by cancel cancels it.
        AlertDialog.Builder(this@ArticleDetailActivity).setMessage(message).setCancelable(true)
          .setOnCancelListener { result.cancel() }
          .setPositiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
            result.confirm()
          }
          .setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog.dismiss()
            result.cancel()
          }
          .show()
        return true
      }

      // The prompt's EditText starts with defaultValue and the cursor at its end. Both buttons
      // share one listener: positive confirms with the typed text, anything else cancels, and a
      // cancel by dismissal cancels too.
      override fun onJsPrompt(
        view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult
      ): Boolean {
        val input = EditText(this@ArticleDetailActivity)
        input.setText(defaultValue)
        input.setSelection(defaultValue.length)
        val scale = resources.displayMetrics.density
        val listener = DialogInterface.OnClickListener { _, whichButton ->
          if (whichButton == DialogInterface.BUTTON_POSITIVE) {
            result.confirm(input.text.toString())
          } else {
            result.cancel()
          }
        }
        AlertDialog.Builder(this@ArticleDetailActivity).setTitle(message).setView(input).setCancelable(true)
          .setOnCancelListener { result.cancel() }
          .setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).show()
        // Margins and padding are set after show(). Example at density 2: margins are 32 px on
        // each side, and padding is 30 px except the left, which is 30 - 10 = 20 px.
        val layoutParams = FrameLayout.LayoutParams(-1, -2)
        val m16 = (16 * scale).toInt()
        layoutParams.setMargins(m16, 0, m16, 0)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        input.layoutParams = layoutParams
        val m15 = (15 * scale).toInt()
        input.setPadding(m15 - (5 * scale).toInt(), m15, m15, m15)
        return true
      }

      override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Progress is forwarded to the WebView's own updateProgress. onPageFinished sends 100
        // again, so the final state is reached even if this callback never reports 100.
        webView?.updateProgress(view, newProgress)
      }

      // Fullscreen video is handed to the lazily created helper. onHideCustomView and
      // onBackPressed go through the same instance.
      override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        getFullscreenHelper().onShowCustomView(view, callback)
      }
    }
    webChromeClient = chromeClient
    webView?.webChromeClient = chromeClient
  }

  /**
   * Creates the helper on first use and returns the same instance afterwards.
   */
  private fun getFullscreenHelper(): FullScreenVideoHelper {
    if (fullScreenHelper == null) {
      fullScreenHelper = FullScreenVideoHelper(this)
    }
    return fullScreenHelper!!
  }

  /**
   * Returning null lets the WebView fetch a resource normally. Only http or https URLs carrying a
   * ysz_v query parameter are served from the local resource cache.
   */
  private fun interceptRequest(url: String): WebResourceResponse? {
    // Without an unlocked article, or in state 1, cached resources are served only for an article
    // rendered from its HTML
    if (!shareUnlocked || presenter.pageState == 1) {
      if (!presenter.hasHtml()) {
        return null
      }
    }
    if (url.startsWith("http") && Uri.parse(url).getQueryParameter("ysz_v") != null) {
      return WebViewHelper.loadCachedResource(this, url, 0)
    }
    return null
  }

  /**
   * Only a different index reaches the presenter, so reselecting the current size does nothing.
   */
  override fun onPositionSelected(size: Int) {
    if (size != fontSize) {
      fontSize = size
      presenter.setFontSizeIndex(fontSize)
    }
  }

  override fun getPageName(): String {
    return ArticleDetailActivity::class.java.simpleName
  }

  /**
   * Both a login and a loaded article are required. checkArticleState shows its own toast when it
   * fails.
   */
  override fun writeComment() {
    if (LoginChecker.check() && checkArticleState()) {
      // openCommentDialog opens the comment input once the article is loaded.
      presenter.openCommentDialog()
    }
  }

  /**
   * params may be unset when parsing failed, so an empty title falls back to the share slogan
   * string.
   */
  override fun getPageTitle(): String {
    val title = if (::params.isInitialized) params.title else null
    if (TextUtils.isEmpty(title)) {
      return getString(R.string.share_slogan)
    }
    return "文章：$title"
  }

  /**
   * Both subscribers run on the main thread. An article-state event only re-checks auth, while a
   * refresh event reloads the article from the network.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onArticleStateEvent(event: ArticleStateEvent) {
    presenter.showAuthDialog()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRefreshEvent(event: RefreshEvent) {
    loadArticle()
  }

  /**
   * Setting an adapter always makes the list visible. Visibility is never turned off here.
   */
  override fun setCommentAdapter(adapter: ArticleCommentAdapter?) {
    val rv = binding.listArticleDetail
    rv.adapter = adapter
    rv.showIf(true)
  }

  /**
   * showLoading runs first. Only the initial call passes useCache. On a cache hit, the cached
   * article may be shown, and the network request in loadData always follows, whether the cache
   * read succeeds or fails. The return keeps loadData from running twice.
   */
  fun loadArticle(useCache: Boolean = false) {
    showLoading()
    if (useCache) {
      val key = CacheKeys.articleKey(params.typeId)
      if (articleCache.contains(key)) {
        // Show the cached article first, then refresh from the network
        val observable = Observable.create<ArticleContentBean> { emitter ->
          val cached = articleCache.getAsObject(key)
          if (cached is ArticleContentBean) {
            emitter.onNext(cached)
            return@create
          }
          emitter.onError(NullPointerException("id = " + params.typeId + "的文章详情的缓存为空"))
        }
        bindToLifecycle(observable).subscribe(object : Observer<ArticleContentBean> {
          override fun onNext(bean: ArticleContentBean) {
            // The cache keeps the article's reading limits (see saveArticleCache); they are checked
            // against the current user as on a network load.
            val state = AuthLimitDialog.queryAuthFlags(
              bean.watchAuth, bean.watchAuthTypeNew, bean.watchAuthInfo, bean.identityAuth,
              bean.identityAuthType, bean.checkDepartmentAuth()
            )
            // Cached content is shown only when the auth check's first value is 0 (nothing
            // required). Otherwise only the network result is shown.
            if (state.first == 0) {
              // Cached HTML marks the article unlocked and loads as markup. Example: a bean with
              // empty content but a srcUrl loads that URL instead, and shareUnlocked stays false.
              if (!TextUtils.isEmpty(bean.content)) {
                shareUnlocked = true
                loadContent(bean.content, false)
              } else {
                loadContent(bean.srcUrl, true)
              }
            }
            loadData()
          }

          override fun onSubscribe(d: Disposable) {
          }

          override fun onError(e: Throwable) {
            loadData()
          }

          override fun onComplete() {
          }
        })
        return
      }
    }
    loadData()
  }

  /**
   * The request body carries typeId and the place source. from4 goes in as a separate argument.
   * Success and failure are both handed to the presenter, which calls back into the view methods.
   */
  private fun loadData() {
    requestApi(this, {
      val placeSource = params.placeSource
      val place = TrackSourceBody(placeSource)
      val api = ApiClient.getInstance().getContentService()
      val from4 = params.from4
      val typeId = params.typeId
      val request = BuriedPointResetBody(typeId).apply { buriedPointReset = place }
      api.getArticleInfo(from4, request)
    }, tag = null, onError = { code, msg ->
      presenter.onLoadError(code, msg)
      false
    }, onSuccess = { result, _ ->
      presenter.onArticleLoaded(result as ApiResponse2<ArticleDetailData>, params.taskId)
    })
  }

  override fun reloadComments() {
    presenter.reloadComments()
  }

  /**
   * The admirer list, its count and its label are shown or hidden together.
   */
  fun showAdmirers(show: Boolean) {
    admireBinding.rvAdmirer.showIf(show)
    admireBinding.tvNum.showIf(show)
    admireBinding.tv1.showIf(show)
  }

  /**
   * isSelected switches the button's selected style. Column articles use their own pair of label
   * strings, and other articles use the general pair.
   */
  fun setFollowState(followed: Boolean) {
    val tv = binding.tvAttention
    tv.isSelected = followed
    if (presenter.isColumnArticle) {
      tv.setText(if (followed) 2131755430 else 2131755422)
      return
    }
    tv.setText(if (followed) 2131755255 else 2131755047)
  }

  @SuppressLint("ObjectAnimatorBinding")
  override fun showRewardButton(count: Int) {
    tipView = View.inflate(this, R.layout.button_reward_menus, null)
    val layoutParams = FrameLayout.LayoutParams(-2, -2)
    tipView!!.setOnClickListener {
      tipView!!.isEnabled = false
      presenter.claimReadReward()
    }
    layoutParams.gravity = Gravity.BOTTOM or Gravity.END
    layoutParams.rightMargin = DensityUtils.dp2px(10)
    binding.flContent.addView(tipView, layoutParams)
    val animator = ObjectAnimator.ofFloat(
      tipView, "translationY", DensityUtils.dp2px(55).toFloat(), DensityUtils.dp2px(-30).toFloat()
    )
    animator.duration = 300L
    animator.start()
    val map: MutableMap<String, Any?> = HashMap()
    map[getString(R.string.out_field_operationCode)] = count
    AnalyticsManager.trackObj(getString(R.string.event_click_follow_author), map)
  }

  /**
   * When the complaint dialog closes, the keyboard is hidden 100 ms later using the title bar as
   * the anchor view. This gives the dialog time to go away first.
   */
  override fun showComplaintDialog() {
    val dialog = ContentComplaintDialogFragment.newInstance(params.typeId, presenter.complaintLabels)
    dialog.dismissListener = object : DrugCorrectionDialogFragment.OnDismissListener {
      override fun onDismiss() {
        if (pendingRunnable == null) {
          pendingRunnable = Runnable { KeyboardUtil.hideKeyboard(binding.titleBarArticle) }
        }
        handler.postDelayed(pendingRunnable!!, 100L)
      }
    }
    dialog.show(getDialogFragmentManager(), "complaintDialog")
  }

  /**
   * Every click wrapped here is dropped, with checkArticleState's toast, while the page state is 0
   * or 2.
   */
  fun setSafeClick(view: View, action: () -> Unit) {
    view.setOnClickListener {
      if (checkArticleState()) {
        action()
      }
    }
  }

  override fun showBottomTip(visible: Boolean) {
    binding.tvGrabSofa.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun retry() {
    loadArticle()
  }

  /**
   * The comment button switches to the opposite of the pane currently shown, and only when
   * loadStatus is neither 0 nor 2.
   */
  fun initBottomBar() {
    setSafeClick(binding.imgComment) {
      when (presenter.loadStatus) {
        0 -> showToast(R.string.prepare_share_data)
        2 -> showToast(2131755566)
        else -> binding.clSuccess.switchToComment(!showingComments)
      }
    }
    setSafeClick(binding.imgShare) {
      if (!LoginChecker.check()) return@setSafeClick
      showShareDialog(false)
      // The red dot is cleared on the first share click after it was shown, and the time is stored
      // in preferences.
      if (showShareRedDot) {
        binding.imgShare.setImageResource(2131230872)
        showShareRedDot = false
        PreferenceUtils.putLong(getString(2131756066), System.currentTimeMillis())
      }
    }
    // Router.navigate gets the first chance. If it handles the route, nothing else runs. Otherwise
    // the type selects the target, each with source code 1110212. Types not listed (for example 4)
    // do nothing.
    setSafeClick(binding.ivAdLink) {
      val info = articleInfo ?: return@setSafeClick
      if (Router.navigate(info.route)) return@setSafeClick
      when (info.type) {
        1 -> info.url?.let { WebNavigator.openWebPage(this, info.title, it) }
        2 -> CourseDetailActivity.start(this, CourseDetailArg(1, info.targetId, 1110212))
        3 -> start(this, ArticleDetailParams(info.targetId, 1110212, info.url))
        5 -> ArticleTopicDetailActivity.start(this, ArticleTopicDetailParams(info.targetId, 1110212), info.title)
        7 -> JumpSubjectHelper.jumpSubject(this, info.styleType, SubjectDetailParams(info.targetId, 1110212))
        13 -> CourseDetailActivity.start(this, CourseDetailArg(13, info.targetId, 1110212))
        21 -> ActivityLaunchUtil.jumpMiniProgram(this, info.miniName, info.miniPath)
      }
    }
    setSafeClick(binding.imgFavorite) {
      if (!LoginChecker.check()) return@setSafeClick
      presenter.toggleCollect(1)
    }
    setSafeClick(binding.imgSupport) {
      if (!LoginChecker.check()) return@setSafeClick
      presenter.toggleSupport(1)
    }
    // The comment-entry label is not wrapped in setSafeClick, because writeComment makes the same
    // login and state checks itself.
    binding.tvLabel.setOnClickListener { writeComment() }
  }

  /**
   * Before the page finishes, only a toast is shown. Afterwards, the page is told the new state
   * along with the article's focusId (0 when no detail is loaded), and the button is disabled
   * while a follow request is running.
   */
  override fun onFollowStateChanged(loading: Boolean, followed: Boolean) {
    if (pageLoading) {
      ToastUtil.show(this, "页面还未加载完成,请稍后再试")
      return
    }
    FollowBridge.notifyFollowState(webView, followed, presenter.articleDetail?.focusId ?: 0L)
    binding.tvAttention.isEnabled = !loading
    setFollowState(followed)
  }

  override fun getDialogFragmentManager(): FragmentManager {
    return supportFragmentManager
  }

  /**
   * A negative position means there is nothing to scroll to. Otherwise the comment pane is shown
   * and the item is placed at the top with no offset.
   */
  override fun scrollToComment(position: Int) {
    if (position > -1) {
      binding.clSuccess.switchToComment(true)
      layoutManager?.scrollToPositionWithOffset(position, 0)
    }
  }

  /**
   * A hidden entry is made GONE and nothing else changes. A disabled entry gets the disabled text
   * at 14sp. An enabled entry gets 17sp and a scroll listener that asks for more comments.
   */
  fun setupCommentEntry(enabled: Boolean, hidden: Boolean) {
    val tv = binding.tvLabel
    if (hidden) {
      tv.makeGone()
      return
    }
    tv.makeVisible()
    tv.isEnabled = enabled
    if (!enabled) {
      tv.text = getString(2131755412)
      tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
      return
    }
    tv.text = getString(2131757462)
    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f)
    val rv = binding.listArticleDetail
    rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls (negative dy) are ignored. Example: with 20 items, a downward scroll that
        // leaves item 19 visible calls loadMoreComments.
        if (layoutManager != null && dy >= 0) {
          val lastPosition = layoutManager!!.findLastVisibleItemPosition()
          val adapter = rv.adapter
          if (adapter != null) {
            if (lastPosition == adapter.itemCount - 1) {
              presenter.loadMoreComments()
            }
          }
        }
      }
    })
  }

  /**
   * Undoes the padding and clipping set by scrollToCommentWithPadding.
   */
  override fun resetCommentPadding() {
    val rv = binding.listArticleDetail
    rv.clipToPadding = true
    rv.setPadding(0, 0, 0, 0)
  }

  /**
   * An empty or null column logo counts as no logo. A new TitleTopicHelper is built only when a
   * WebView exists, and it takes the current zoomScale at once.
   */
  fun showFocusInfo(data: ArticleDetailData) {
    binding.tvAttentionTitle.text = data.focusTitle
    ImageLoader.getInstance().loadRound(data.focusImg, binding.ivAttentionCover, 2131231634, 2131165287)
    binding.tvAttentionDes.text = data.focusDes
    setFollowState(data.isFocus)
    val columnLogo = data.columnLogo
    val hasColumnLogo = !(columnLogo == null || columnLogo.length == 0)
    ImageLoader.getInstance().load(columnLogo, binding.ivColumnTypeLogo)
    val view = webView
    if (view != null) {
      val helper = TitleTopicHelper(binding, view, hasColumnLogo, data.isUgcAuthor)
      helper.offsetY = zoomScale
      ugcHelper = helper
    }
  }

  /**
   * Nothing is added unless the task exists and isShowTask is true. The badge shows finished/total
   * and opens the task page in BaseH5Activity. Example: 3/5 uses the in-progress background, while
   * 5/5 uses the completed one and shows task.msg as a toast if it is not empty.
   */
  private fun showTumorTask(task: TumourTaskData?) {
    if (task != null && task.isShowTask) {
      val taskBinding = LayoutTumorTaskBinding.inflate(layoutInflater)
      val view = taskBinding.root
      val total = task.totalNum
      val finished = task.currentNum
      view.text = "$finished/$total"
      view.setOnClickListener { BaseH5Activity.start(this, "", task.url) }
      view.typeface = Typeface.createFromAsset(assets, "fonts/Alibaba_PuHuiTi_Heavy_jjb.otf")
      view.setBackgroundResource(if (finished == total) 2131230858 else 2131230857)
      val layoutParams = FrameLayout.LayoutParams(-2, -2)
      layoutParams.gravity = Gravity.BOTTOM or Gravity.END
      layoutParams.rightMargin = DensityUtils.dp2px(10)
      // A bottom margin of 110 dp keeps this badge above the reward button, which sits at the same
      // bottom-end corner.
      layoutParams.bottomMargin = DensityUtils.dp2px(110)
      binding.flContent.addView(view, layoutParams)
      val tip = task.msg
      if (finished == total && !tip.isNullOrEmpty()) {
        showToast(tip)
      }
    }
  }

  override fun getContentLayout(): ViewGroup {
    return binding.flContent
  }

  override fun getLiLaiAuthedView(): TextView {
    return binding.tvLiLaiAuthed
  }

  override fun getAuthedDesView(): TextView {
    return binding.tvAuthedDes
  }

  /**
   * Shown on every successful load. Nothing in this class hides these views again.
   */
  fun showBottomBar() {
    binding.viewBottomBg.makeVisible()
    binding.vTopBottom.makeVisible()
    binding.imgFavorite.makeVisible()
    binding.imgSupport.makeVisible()
  }

  /**
   * The label text switches while a comment is sending, and the default entry text is restored
   * afterwards.
   */
  override fun setCommentSending(sending: Boolean) {
    binding.tvLabel.setText(if (sending) 2131755622 else 2131757462)
  }

  /**
   * The dialog needs a ready article (checkArticleState) and a non-null icon list from the
   * presenter. A null list means the share data is not ready and only a toast is shown.
   */
  fun showShareDialog(fromTitle: Boolean) {
    if (!checkArticleState()) return
    val list = presenter.getShareIcons(fromTitle)
    if (list != null) {
      val shareBean = presenter.getShareBean()
      val listener = object : ShareCallback() {
        // Both share and copy-link refuse, with a toast, when the presenter reports the article
        // not passed or when forwarding is forbidden. The passed check comes first.
        override fun beforeShare(): Boolean {
          if (!presenter.isPassed()) {
            showToast(R.string.cancel_collect_article)
            return false
          }
          if (forwardForbidden) {
            showToast(R.string.taihe_tips_prevent_forward)
            return false
          }
          return true
        }

        override fun beforeCopyLink(): Boolean {
          if (!presenter.isPassed()) {
            showToast(R.string.cancel_collect_article)
            return false
          }
          if (forwardForbidden) {
            showToast(R.string.taihe_tips_prevent_forward)
            return false
          }
          return true
        }

        override fun onClickTextSize() {
          // The index is synced from the presenter before the dialog opens, so onPositionSelected
          // compares against the size actually in use.
          fontSize = presenter.fontSizeIndex
          SetTextSizeBottomDialog.newInstance(fontSize).show(supportFragmentManager, "text_size_dlg")
          // Interaction type codes used in this callback: 6 for the text-size dialog, 3 for share
          // start and 5 for share success.
          trackInteraction(6)
        }

        override fun onClickUgcDelete() {
          ConfirmDeleteUgcDialog { presenter.deleteUgc() }.show(supportFragmentManager, "deleteUgcArticle")
        }

        // No ShareCallback hook calls this yet (the share icons have no complaint entry).
        fun onComplaint() {
          showComplaintDialog()
        }

        override fun onShareSuccess(shareId: Int): Boolean {
          trackInteraction(5)
          return super.onShareSuccess(shareId)
        }

        override fun onShareStart(platform: Int) {
          trackInteraction(3)
          if (!fromTitle) {
            AnalyticsManager.shareArticle(this@ArticleDetailActivity, 2)
            return
          }
          AnalyticsManager.shareArticle(this@ArticleDetailActivity, 1)
        }

        override fun onIconClick(type: Int) {
          // Source code 1 means the title bar and 2 means the bottom bar. onShareStart tracks the
          // same split. ShareHelper calls this before it shares; reportShareSuccess reports the share of this icon type.
          presenter.reportShareSuccess(type, if (!fromTitle) 2 else 1)
        }
      }
      // Each icon tap goes through ShareHelper, which consults the listener above, and then the
      // bottom dialog closes.
      val shareHandler = ShareHelper(this, shareBean, listener)
      val dialog = ShareBottomDialog.newInstance(ShareBottomDialogParams(list)) { fragment, iconBean ->
        shareHandler.handleIconClick(iconBean)
        fragment.dismiss()
      }
      dialog.show(supportFragmentManager, "share_dlg")
      return
    }
    showToast(getString(R.string.prepare_share_data))
  }

  /**
   * Bottom padding is shrunk by dimen_74, and clipToPadding is off so items still draw inside it.
   * Example: 600 px requested with a 148 px dimension leaves 452 px. The switch and scroll run 100
   * ms later and need layoutManager to be set.
   */
  override fun scrollToCommentWithPadding(bottomPadding: Int, position: Int) {
    val rv = binding.listArticleDetail
    rv.clipToPadding = false
    rv.setPadding(0, 0, 0, bottomPadding - rv.resources.getDimensionPixelSize(R.dimen.dimen_74))
    handler.postDelayed({
      binding.clSuccess.switchToComment(true)
      layoutManager!!.scrollToPosition(position)
    }, 100L)
  }

  /**
   * Requires a login. The dialog's default items are derived from the free points, and the user's
   * points are passed alongside.
   */
  fun showAdmireDialog(data: ArticleAdmireInfoData) {
    if (!LoginChecker.check()) return
    val freePoints = data.freePoints
    val articleId = presenter.typeId
    val dialogData = AdmireDialogData(
      articleId,
      data.authorHeadUrl,
      data.authorName,
      AdmireDialogData.createDefaultItems(freePoints),
      freePoints,
      data.userPoints
    )
    AdmireDialog.newInstance(dialogData).show(supportFragmentManager, "admire")
  }

  /**
   * Zooms the page body to the given percentage, then gives the special-column element the inverse
   * zoom. Example: 120 sets the body to 120% and the column to 10000/120 ≈ 83.3%, so that element
   * ends near 100% of its size.
   */
  override fun setTextZoom(zoom: Int) {
    val script = "javascript:(function(){ document.getElementsByTagName('body')[0].style.zoom='" + zoom + "%';})()"
    webView?.loadUrl(script)
    ZoomTracker.trackZoom(this, zoom)
    val columnScript = "javascript:(function(){ document.querySelector('.special-column').style.zoom='" +
      10000.0f / zoom + "%';})()"
    webView?.loadUrl(columnScript)
  }

  /**
   * Runs from both setPendingComment and onPageFinished, so whichever happens second opens the
   * comment. Posting to the container delays the switch and highlight until after the current
   * layout pass.
   */
  private fun openPendingComment() {
    if (pendingComment != null && !pageLoading) {
      binding.clSuccess.post {
        binding.clSuccess.switchToComment(true)
        presenter.highlightComment(pendingComment)
        pendingComment = null
      }
    }
  }

  /**
   * A footer without an imageUrl hides the ad image and leaves articleInfo as it was. Example: a
   * 1080 px screen at density 3 gives width 1080 - 90 = 990 and height 330.
   */
  override fun showFooterInfo(info: FooterInfo?) {
    val iv = binding.ivAdLink
    if (info?.imageUrl != null) {
      iv.visibility = View.VISIBLE
      articleInfo = info
      val width = ScreenUtils.getScreenWidth(this) - dpToPx(30)
      val height = width / 3
      iv.loadImage(
        info.imageUrl,
        imageWidth = width,
        imageHeight = height,
        placeDrawable = R.drawable.placeholder_bg
      )
      return
    }
    iv.visibility = View.GONE
  }

  /**
   * The icon shows which pane the comment button will leave.
   */
  private fun setShowingComments(showingComments: Boolean) {
    this.showingComments = showingComments
    binding.imgComment.setImageResource(
      if (this.showingComments) R.drawable.ic_article_field_comment else R.drawable.ic_field_comment_send_comment
    )
  }

  /**
   * States 0 and 2 block the action with their own toast. Any other state value passes.
   */
  fun checkArticleState(): Boolean {
    when (presenter.pageState) {
      0 -> {
        showToast(getString(R.string.prepare_share_data))
        return false
      }
      2 -> {
        showToast(getString(2131755566))
        return false
      }
    }
    return true
  }

  /**
   * The percentage is the visible height plus the maximum scroll, over the content height, clamped
   * to 100. A content height of 0 becomes 1. Example: height 2000, maxScrollY 1000 and content
   * 6000 give 3000*100/6000 = 50. A result of 0 sends nothing.
   */
  fun trackReadProgress() {
    if (!pageLoading) {
      val view = webView
      if (view != null) {
        val contentHeight = view.webViewContentHeight
        val webHeight = if (contentHeight == 0) 1 else contentHeight
        val scrolled = view.height + view.maxScrollY
        val readPercent = (scrolled * 100 / webHeight * 1.0).toInt()
        if (readPercent != 0) {
          val realPercent = if (readPercent <= 100) readPercent else 100
          val map: MutableMap<String, Any?> = HashMap()
          map[getString(R.string.out_field_percent)] = realPercent
          val params = this.params
          map[getString(R.string.out_field_online_date)] = params.firstOnlineDate
          map[getString(R.string.out_field_id)] = params.typeId
          map[getString(R.string.out_field_title)] = params.title
          map[getString(R.string.out_field_release_mode)] = params.releaseMode
          map[getString(R.string.out_field_place_source)] = params.placeSource
          map[getString(R.string.out_field_from_wechat)] = params.fromWechat
          map[getString(R.string.out_field_channel_list)] = JSONArray(params.channelList)
          map[getString(R.string.out_field_topic_name)] = params.topicName ?: ""
          map[getString(R.string.out_field_interaction_type)] = params.interactionType ?: "无"
          map[getString(R.string.out_field_from_4)] = params.from4
          map[getString(R.string.out_field_info_center_drawer)] = infoCenter
          AnalyticsManager.trackDurationEndFromMap(getString(R.string.event_article_reading_progress), map)
        }
      }
    }
  }

  /**
   * A count of 0 or less hides the badge view. A positive count shows it, and the number is
   * written only when the drawable is the BadgeDrawable set by initBadges.
   */
  fun setBadge(view: ImageView, count: Int) {
    if (count > 0) {
      view.visibility = View.VISIBLE
      val drawable = view.drawable
      if (drawable is BadgeDrawable) {
        drawable.setNumber(count)
      }
      return
    }
    view.visibility = View.GONE
  }

  /**
   * An active fullscreen video takes the back press first. Otherwise a valid epidemicFrontUrl
   * opens in BaseH5Activity, and this activity still closes through super.
   */
  override fun onBackPressed() {
    val helper = fullScreenHelper
    if (helper != null && helper.handleBackPressed()) {
      return
    }
    val epidemicFrontUrl = params.epidemicFrontUrl
    if (!epidemicFrontUrl.isNullOrEmpty() && CommonUtils.isUrl(epidemicFrontUrl)) {
      BaseH5Activity.start(this, url = epidemicFrontUrl)
    }
    super.onBackPressed()
  }

  /**
   * Called after every non-null article load. Each successful response passes the task to
   * showTumorTask.
   */
  fun loadTumorTask() {
    val service = ApiClient.getInstance().getApiService()
    val observable = service.doTumorTask(ArticleTumorBody(params.typeId))
    bindToLifecycle(observable).subscribe(object : ApiObserver<ApiResponse2<ArticleTumorTaskData>>() {
      override fun onSuccess(t: ApiResponse2<ArticleTumorTaskData>) {
        showTumorTask(t.body?.tumorTask)
      }

      // The task badge is optional; a failed request just shows none.
      override fun onFailure(errInfo: String, code: Int) {}
    })
  }

  /**
   * The bean is held, and it opens at once only if the page has already finished loading.
   */
  override fun setPendingComment(bean: CommentNewBean?) {
    pendingComment = bean
    openPendingComment()
  }

  /**
   * Item animations are off. Two dividers are added: an 8 dp white one after items the presenter
   * marks as headers, and a 1 px one inset 16 on each side after comment items and folded-comment
   * items.
   */
  fun initCommentList() {
    val rv = binding.listArticleDetail
    RecyclerViewUtils.disableItemAnimations(rv)
    layoutManager = WrapContentLinearLayoutManager(this)
    rv.layoutManager = layoutManager
    rv.addItemDecoration(
      LinearDividerDecoration.Builder(this).setColorRes(R.color.white).setDividerSize(dpToPx(8)).setFlags(1)
        .setFilter { parent, child -> presenter.isHeaderItem(parent.getChildAdapterPosition(child)) }
        .build()
    )
    rv.addItemDecoration(
      LinearDividerDecoration.Builder(this).setColorRes(R.color.bg_color_normal).setDividerSize(1).setPaddingStart(16).setPaddingEnd(16)
        .setFlags(1)
        .setFilter { parent, child ->
          val position = parent.getChildAdapterPosition(child)
          presenter.isCommentAt(position) || presenter.getItemAt(position) is CommentFoldItem
        }
        .build()
    )
  }

  /**
   * tipView must already exist from showRewardButton. The popup text is the reward label followed
   * by presenter.reward, bold from the second character to the end.
   */
  @SuppressLint("ObjectAnimatorBinding")
  override fun showRewardAnimation() {
    tipView!!.findViewById<View>(R.id.iv_tip).visibility = View.GONE
    val rewardView = View.inflate(this, R.layout.popup_start_reward, null)
    val tvStart = rewardView.findViewById<TextView>(R.id.tv_reward_start)
    val bgStart = rewardView.findViewById<View>(R.id.bg_button_reward_start)
    val spanSb = SpannableStringBuilder()
    spanSb.append(getString(R.string.reward))
    spanSb.append(presenter.reward.toString())
    spanSb.setSpan(StyleSpan(Typeface.BOLD), 1, spanSb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    tvStart.text = spanSb
    val layoutParams = FrameLayout.LayoutParams(-2, -2)
    layoutParams.gravity = Gravity.BOTTOM or Gravity.END
    layoutParams.bottomMargin = DensityUtils.dp2px(25)
    binding.flContent.addView(rewardView, layoutParams)
    val hideStartAnimator: Animator = ObjectAnimator.ofFloat(
      rewardView, "translationY", 0f, -DensityUtils.dp2px(60).toFloat()
    ).setDuration(200L)
    hideStartAnimator.addListener(ShowOnAnimationEndListener(bgStart))
    val fadeAnimator: ValueAnimator = ObjectAnimator.ofFloat(bgStart, "alpha", 0f, 1f).setDuration(500L)
    val scaleXAnimator: ValueAnimator = ObjectAnimator.ofFloat(bgStart, "scaleX", 0.9f, 1f).setDuration(500L)
    val scaleYAnimator: ValueAnimator = ObjectAnimator.ofFloat(bgStart, "scaleY", 0.9f, 1f).setDuration(500L)
    scaleXAnimator.repeatCount = 3
    scaleYAnimator.repeatCount = 3
    fadeAnimator.repeatCount = 3
    val startRewardAnimator = ObjectAnimator.ofFloat(
      rewardView, "translationY", 0f, DensityUtils.dp2px(160).toFloat()
    ).setDuration(100L)
    val moveTipAnimator = ObjectAnimator.ofFloat(
      tipView, "translationY", 0f, DensityUtils.dp2px(65).toFloat()
    ).setDuration(100L)
    // Sequence: the popup rises 60 dp in 200 ms, and the listener then reveals its background. The
    // fade and scale run together, repeated 3 times (four 500 ms runs, 2 s in all). Finally the
    // popup drops 160 dp and the tip drops 65 dp in 100 ms.
    val animatorSet = AnimatorSet()
    animatorSet.play(fadeAnimator)
      .with(scaleXAnimator).with(scaleYAnimator)
      .after(hideStartAnimator)
      .before(startRewardAnimator).before(moveTipAnimator)
    animatorSet.start()
  }

  /**
   * Switches to the content view if another state is showing. URL loads block network images until
   * onPageFinished. A URL equal to the current one reloads, and a null URL loads an empty string.
   * Any other content is rendered as article HTML.
   */
  override fun loadContent(content: String?, isUrl: Boolean) {
    if (viewType != BaseActivity.ViewType.SUCCESS) {
      showContent()
    }
    val view = webView ?: return
    view.settings.blockNetworkImage = isUrl
    if (isUrl) {
      if (content == view.url) {
        view.reload()
        return
      }
      view.loadUrl(content ?: "")
      return
    }
    WebViewHelper.loadArticleHtml(view, content)
  }

  /**
   * Null data is ignored. The first call binds the layout and fills the author's avatar and name.
   * Later calls only refresh the text, the tip, the list and the count. Authors get no click
   * handler, so they cannot open the admire dialog for their own article.
   */
  override fun showAdmireInfo(data: ArticleAdmireInfoData?) {
    if (data == null) return
    if (!::admireBinding.isInitialized) {
      admireBinding = ArticleLayoutAdmireBinding.bind(binding.root)
      val ivHead = admireBinding.ivAuthorAvatar
      ivHead.loadImage(data.authorHeadUrl, isCircle = true)
      ivHead.showIf(true)
      val tvName = admireBinding.tvAuthorName
      tvName.text = data.authorName
      tvName.showIf(true)
      admireBinding.rvAdmirer.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }
    val tvAdmire = admireBinding.tvAdmire
    tvAdmire.text = data.admireText
    tvAdmire.setDrawables(leftDrawable = data.getDrawableLeft())
    if (!data.isAuthor) {
      admireBinding.viewAdmire.setOnClickListener { showAdmireDialog(data) }
    }
    admireBinding.viewAdmire.showIf(true)
    admireBinding.rtvAdmireTip.showIf(presenter.isShowAdmireTip)
    tvAdmire.showIf(true)
    val list = data.list
    val rv = admireBinding.rvAdmirer
    // The negative spacing of -10 makes list items overlap. It is added once, only when there is
    // more than one admirer.
    if (list.size > 1 && rv.itemDecorationCount == 0) {
      rv.addItemDecoration(LinearSpacingDecoration(-10, this))
    }
    rv.adapter = AdmirerListAdapter(list)
    admireBinding.tvNum.text = data.numText
    showAdmirers(!list.isEmpty())
  }

  /**
   * Replaces both count images with BadgeDrawables, so that setBadge can write numbers into them
   * later.
   */
  fun initBadges() {
    val ivSupport = binding.ivSupportNum
    ivSupport.setImageDrawable(BadgeDrawable.createNormalBadge(this, ivSupport))
    val ivComment = binding.ivComentNum
    ivComment.setImageDrawable(BadgeDrawable.createNormalBadge(this, ivComment))
  }

  /**
   * Re-enables the reward button that its own click disabled before claiming.
   */
  override fun enableRewardButton() {
    tipView?.isEnabled = true
  }

  override fun setFavorited(favorited: Boolean) {
    binding.imgFavorite.isSelected = favorited
  }

  /**
   * Builds the interaction event from the type code plus the article fields in params, which
   * onArticleLoaded has already updated.
   */
  override fun trackInteraction(type: Int) {
    val map: MutableMap<String, Any?> = HashMap()
    map[getString(R.string.out_field_type_code)] = type
    val params = this.params
    map[getString(R.string.out_field_id)] = params.typeId
    map[getString(R.string.out_field_title)] = params.title
    map[getString(R.string.out_field_release_mode)] = params.releaseMode
    map[getString(R.string.out_field_from_wechat)] = params.fromWechat
    map[getString(R.string.out_field_place_source)] = params.placeSource
    map[getString(R.string.out_field_channel_list)] = JSONArray(params.channelList)
    map[getString(R.string.out_field_from_4)] = params.from4
    map[getString(R.string.out_field_info_center_drawer)] = infoCenter
    AnalyticsManager.trackObj(this, 2131757281, map)
  }

  override fun showSupport(num: Int, supported: Boolean) {
    setBadge(binding.ivSupportNum, num)
    binding.imgSupport.isSelected = supported
  }

  /**
   * When hidden, the comment badge is removed regardless of num. Otherwise setBadge decides
   * visibility from the count.
   */
  override fun showCommentNum(num: Int, show: Boolean) {
    if (!show) {
      binding.ivComentNum.visibility = View.GONE
      return
    }
    setBadge(binding.ivComentNum, num)
  }

  /**
   * A null result changes nothing. Otherwise server values are copied into params first, and the
   * article loads as HTML when present, or as its URL otherwise. hideComment controls the comment
   * count, the entry label and the comment button together. hideShare hides both the bottom and
   * the title share buttons.
   */
  override fun onArticleLoaded(data: ArticleDetailData?) {
    if (data != null) {
      showBottomBar()
      forwardForbidden = data.shareState
      params.title = data.article?.title
      params.topicName = data.topicInfo?.topicName
      params.firstOnlineDate = data.article?.onlineDate ?: 0L
      infoCenter = data.isInfoCenter
      // Channel names are appended to params.channelList, which the tracking methods then send as
      // a JSONArray.
      for (channel in data.channelList) {
        params.channelList.add(channel.name)
      }
      params.fromWechat = data.article?.fromWechat
      val html = data.html
      if (!TextUtils.isEmpty(html)) {
        loadContent(html, false)
      } else {
        loadContent(data.url, true)
      }
      setFavorited(data.isCollected)
      val hideComment = data.article?.hideComment() == true
      showCommentNum(data.commentNum, !hideComment)
      showSupport(data.supportedNum, data.isSupported)
      showFocusInfo(data)
      showFooterInfo(data.footerInfo)
      setupCommentEntry(data.commentFlag, hideComment)
      binding.imgComment.showIf(!hideComment)
      val hideShare = data.article?.hideShareBtn == true
      binding.imgShare.showIf(!hideShare)
      if (hideShare) {
        binding.titleBarArticle.hideRightImage()
      }
      loadTumorTask()
    }
  }

  /**
   * State 3999001 gets a dedicated empty view whose button behaves like back. Every other state
   * uses the default error view.
   */
  override fun createStateView(type: Int): View {
    if (type == 3999001) {
      val view = LayoutInflater.from(this)
        .inflate(R.layout.item_ysz_header_ugc_no_data, contentContainer, false)
      view.findViewById<View>(R.id.bt_complain).setOnClickListener { onBackPressed() }
      return view
    }
    return createErrorView(type)
  }
}
