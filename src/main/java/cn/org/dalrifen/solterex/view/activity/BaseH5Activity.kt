/*
 * Hosts a web page in a BaseH5Fragment below a toolbar, and its companion writes the intent extras
 * that configure it. onCreate takes parameters from a JSON route extra, then from a parcelable
 * H5Params extra, then from loose extras. From these it resolves the URL, title flags and share
 * data, builds the title bar, and adds the fragment through loadFragment. Title bar buttons, back
 * presses and close interception go to the fragment held in fragment once it exists. aiPage and
 * currentUrl are shared state: shouldShowFloatingBall reads them and updateAiFloatingBall changes
 * them.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import app.callback.HasToolbar
import app.callback.Toolbar2
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ai.FloatingBallView
import cn.org.dalrifen.solterex.engine.bean.H5Params
import cn.org.dalrifen.solterex.engine.bean.IPosterInfoBean
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.TestTypeHelper
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.fragment.BaseH5Fragment
import cn.org.dalrifen.solterex.view.fragment.ViewCallback
import com.alibaba.android.arouter.facade.annotation.Route
import cn.org.dalrifen.solterex.databinding.ActBasetH5Binding
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import refresh.AutoRefreshPage
import app.route.RouteHelper

@Route(path = "/app/webView")
open class BaseH5Activity : BaseActivity(), HasToolbar, AutoRefreshPage , DisplayNameProvider {

    /**
     * Inflated at the start of onCreate; being lateinit, any read before that throws.
     */
    lateinit var binding: ActBasetH5Binding

    /**
     * Set by loadFragment and null until then, so title bar clicks do nothing and onBackPressed
     * uses the default handling.
     */
    var fragment: ViewCallback? = null

    /**
     * The URL the page was opened with, returned as the display name and replaced by
     * updateAiFloatingBall only when the AI state flips.
     */
    private var currentUrl: String? = null

    private var posterInfo: IPosterInfoBean? = null
    /**
     * Filled by setupTitleBar; stays empty when neither a title argument nor a title extra exists.
     */
    var h5Title: String = ""
    /**
     * True while the URL contains ai-h5/index.html, which makes shouldShowFloatingBall return
     * false.
     */
    private var aiPage: Boolean = false
    private var showTitle: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActBasetH5Binding.inflate(layoutInflater)
        var params: H5Params? = null
        // The route extra is tried first as JSON; a malformed string is logged and the parcelable
        // extra below is used instead.
        val route = RouteHelper.getRouteExtra(intent)
        if (!route.isNullOrEmpty()) {
            try {
                params = JsonUtils.gson.fromJson<H5Params>(route, H5Params::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (params == null) {
            // Read only when the route extra was absent or unparsable; a Parcelable of another
            // type becomes null through the safe cast.
            params = intent.getParcelableExtra<Parcelable>("params") as? H5Params
        }

        // 1. 获取URL（优先 POJO，其次 intent extra）
        val url = params?.urlStr ?: intent.getStringExtra(URL_KEY)
        currentUrl = url
        // With no URL the activity finishes before setContentView, so no layout or fragment is
        // ever created.
        if (url.isNullOrEmpty()) {
            showToast(R.string.err_h5_url_null)
            finish()
            return
        }
        // The AI page check must run before setupTitleBar, since shouldShowFloatingBall reads aiPage
        // and currentUrl.
        aiPage = currentUrl?.contains("ai-h5/index.html") == true
        setContentView(binding.root)
        // H5Params.showTitle wins; otherwise the SHOW_TITLE extra is used, defaulting to true when
        // it is absent or the intent has no extras.
        showTitle = params?.showTitle ?: (intent.extras?.getBoolean(SHOW_TITLE, true) ?: true)
        // Share data is taken in order from a serialized ShareBean extra, then shareInfo JSON in
        // H5Params, then four loose string extras. A non-null shareInfo, even an empty one, ends
        // the search there. The loose extras are read only when H5Params or its shareInfo is null.
        val shareBean = intent.getSerializableExtra(SHARE_BEAN_KEY) as? ShareBean ?: run {
            // 优先尝试 H5Params 中 shareInfo字符串的解析

            val shareInfo = params?.shareInfo
            if (shareInfo != null) {
                val beanFromJson =
                    if (shareInfo.isNullOrEmpty()) null else try {
                         JsonUtils.gson.fromJson<ShareBean>(shareInfo, ShareBean::class.java)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                // type为0时设为1
                if (beanFromJson != null && beanFromJson.imageType == 0) {
                    beanFromJson.imageType = 1
                }
                beanFromJson
            } else {
                // 读取 intent 中的 shareTitle/Img/url/brief 分字段
                val shareTitle = intent.getStringExtra(SHARE_TITLE_KEY)
                val shareImg = intent.getStringExtra(SHARE_IMG_KEY)
                val shareUrl = intent.getStringExtra(SHARE_URL_KEY)
                val shareBrief = intent.getStringExtra(SHARE_BRIEF_KEY)
                // All four loose fields must be present; if any one is missing, there is no share
                // data.
                if (shareTitle != null && shareImg != null && shareUrl != null && shareBrief != null) {
                    ShareBean(shareTitle, shareBrief, shareImg, shareUrl)
                } else {
                    null
                }
            }
        }
        // Runs before the bar may be hidden, so its listeners are attached even when showTitle is
        // false.
        setupTitleBar(params?.title,shareBean)
        if (!showTitle)
            binding.titleBarH5.visibility = View.GONE
        posterInfo   = intent.getParcelableExtra(POSTER_INFO_KEY)
        // The intercept flag defaults to false and backMode to 0 when they are not supplied.
        loadFragment(url,intent.getBooleanExtra(INTERCEPT_FLAG_KEY, false),posterInfo,params?.backMode ?: 0, R.id.fl_h5, shareBean = shareBean, params?.isEnableViewPort)
    }

    /**
     * Open so subclasses can change how the fragment is placed; the fragment itself comes from
     * createFragment.
     */
    open fun loadFragment(url: String,interceptFlag: Boolean = false, posterInfo: IPosterInfoBean? = null,backMode: Int = 0, @IdRes viewId: Int,  shareBean: ShareBean?,isEnableViewPort:Boolean?) {
        // 拦截标志取自 intent 中的值
        val currentFragment = createFragment(url,intent.getBooleanExtra(INTERCEPT_FLAG_KEY, false), posterInfo,backMode,isEnableViewPort)
        // commitAllowingStateLoss queues the add and does not throw if the state was already
        // saved.
        supportFragmentManager.beginTransaction()
            .add(viewId, currentFragment)
            .commitAllowingStateLoss()

        // Share data is handed to the new fragment instance right after the transaction is queued.
        shareBean?.let { currentFragment.onShareBeanTapped(it) }
        // The listeners wired in setupTitleBar read this field at click time.
        this.fragment = currentFragment
    }

    override fun getDisplayName(): String? {
        return currentUrl
    }

    // AI 页面或 URL 为空时返回 false
    override fun shouldShowFloatingBall(): Boolean {
        return if (aiPage) false else {
            currentUrl?.let {
                    if (it.contains("ai-h5/index.html"))  false else super.shouldShowFloatingBall()
            } ?: false
        }
    }

    /** 由中间 Activity 转发 H5Fragment 的拦截事件配置 */
    override fun canGoBack(): Boolean {
        // With no fragment, or one that is not an AutoRefreshPage, going back is allowed.
        return (fragment as? AutoRefreshPage)?.canGoBack() ?: true
    }

    /**
     * Does nothing when the fragment is not an AutoRefreshPage.
     */
    override fun onInterceptClose() {
        (fragment as? AutoRefreshPage)?.onInterceptClose()
    }

    override fun getToolbar(): Toolbar2 {
        return binding.titleBarH5
    }

    fun toggleTitleBarProgress(show: Boolean?) {
        // A null argument leaves the bar as it is; true calls showRight, false calls hide.
        show?.run {
            if (this)
                binding.titleBarH5.showRight()
            else
                binding.titleBarH5.hide()
        }
    }

    fun setTitleBarVisible (visible: Boolean) {
        binding.titleBarH5.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Default factory that subclasses override to supply another BaseH5Fragment.
     */
    open fun createFragment(url: String, interceptFlag: Boolean = false, posterInfo: IPosterInfoBean? = null, backMode: Int = 0,    isEnableViewPort:Boolean?): BaseH5Fragment {
        return BaseH5Fragment.newInstance(url, interceptFlag, backMode,isEnableViewPort)
    }

    override fun onBackPressed() {
        // With a fragment present, back goes to its onLoadFailure and the activity stays open. The
        // let returns Unit, so the default handling runs only when fragment is null.
        fragment?.let {
            it.onLoadFailure()
        } ?: super.onBackPressed()
    }

    private fun setupTitleBar(title : String?,shareBean: ShareBean?) {
        val actionBar = binding.titleBarH5
        // Runs only when the intent has extras; otherwise h5Title keeps its current value and the
        // right side is left untouched.
        intent.extras?.run {
            h5Title =  title ?: getString(TITLE_KEY) ?: "" // 优先使用传入的标题，其次 intent 中的 title
            val showRight = getBoolean(SHOW_RIGHT_KEY, shareBean != null) // 未设置时取决于是否有分享信息
            if (showRight) actionBar.show() else actionBar.hideRight()
        }
        actionBar.setTitle(h5Title)
        // 设置按钮点击事件
        actionBar.setOnLeftClickListener { fragment?.onLoadFailure() }
        actionBar.setOnBriefClickListener { fragment?.onLoadStart() }
        actionBar.setOnRightClickListener { fragment?.onLoadSuccess() }
        // The copy gesture is attached only when TestTypeHelper.debugFlag is false.
        if (!TestTypeHelper.debugFlag) {
            actionBar.setOnClickListener(object : View.OnClickListener {
                private var clickCount = 0
                private var lastClickTime = 0L
                private val targetClicks = 3 // 快速连续点击的计数阈值

                // A tap counts only if it comes less than 200 ms after the previous one, and a
                // slower tap resets the count to 0. The first tap always resets, since
                // lastClickTime starts at 0. Taps 2, 3 and 4 in quick succession raise the count
                // to 3. The next tap, at any speed, then copies fragment.hint and resets both
                // counters.
                override fun onClick(v: View) {
                    if (clickCount == targetClicks) {
                        clickCount = 0
                        lastClickTime = 0L
                        val success = SystemUtils.copyToClipboard(
                            this@BaseH5Activity,
                            fragment?.hint
                        )
                        showToast(if (success) "链接复制成功" else "链接复制失败")
                    }else{
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastClickTime < 200) {
                            clickCount++
                        } else {
                            // 点击间隔超过最大值，重置计数
                            clickCount = 0
                        }
                        lastClickTime = currentTime
                    }
                }
            })
        }
    }

    /**
     * Acts only when the AI state flips; a new URL with the same state leaves currentUrl
     * unchanged. Example: going from a plain page to one whose URL contains ai-h5/index.html sets
     * aiPage to true and hides the ball.
     */
    fun updateAiFloatingBall(url: String?) {
        val newPage = url?.contains("ai-h5/index.html") == true
        if (aiPage != newPage) {
            aiPage = newPage
            currentUrl = url
            // 查找悬浮球View并更新可见性
            val rootView = findViewById<ViewGroup>(android.R.id.content)
            if (rootView != null) {
                // Children of the content root are scanned from last to first, and only the first
                // FloatingBallView found is updated.
                for (i in rootView.childCount - 1 downTo 0) {
                    val child = rootView.getChildAt(i)
                    if (child is FloatingBallView) {
                        // This calls shouldShowFloatingBall, which checks the updated currentUrl.
                        child.visibility = if (shouldShowFloatingBall()) View.VISIBLE else View.GONE
                        break
                    }
                }
            }
        }
    }

    // 常量定义
    companion object H5Launcher {
        /**
         * Extra keys shared by the writers below and the readers in onCreate and setupTitleBar.
         */
        const val URL_KEY = "url"
        const val SHOW_TITLE = "show_title"
        const val SHOW_RIGHT_KEY = "show_right"
        const val TITLE_KEY = "title"
        const val SHARE_BEAN_KEY = "share_bean"  // ShareBean 对象
        const val INTERCEPT_FLAG_KEY = "intercept_flag"
        const val SHARE_TITLE_KEY = "shareTitle"
        const val SHARE_IMG_KEY = "shareImg"
        const val SHARE_URL_KEY = "shareUrl"
        const val SHARE_BRIEF_KEY = "shareBrief"
        const val POSTER_INFO_KEY = "posterInfo"

        /**
         * 向 Intent 写入H5页面参数
         */
        @JvmStatic
        @JvmOverloads
        fun startH5(intent: Intent, title: String?, url: String) {
            // A plain page: no share data, no right button, title bar shown and no interception.
            startH5WithShareAndAllFlags(
                intent = intent,
                title = title,
                url = url,
                shareBean = null,
                showRight = false,
                showTitle = true,
                interceptFlag = false
            )
        }

        /**
         * 向 Intent 写入H5页面参数，带分享信息
         */
        @JvmStatic
        @JvmOverloads
        fun startH5WithShare(
            intent: Intent,
            title: String?,
            url: String,
            shareBean: ShareBean?
        ) {
            startH5WithShareAndAllFlags(
                intent = intent,
                title = title,
                url = url,
                shareBean = shareBean,
                showRight = shareBean != null,
                showTitle = true,
                interceptFlag = false
            )
        }

        /**
         * 向 Intent 写入H5页面参数，带分享信息和右侧按钮标志
         */
        @JvmStatic
        @JvmOverloads
        fun startH5WithShareAndFlag(
            intent: Intent,
            title: String?,
            url: String,
            shareBean: ShareBean?,
            showRight: Boolean
        ) {
            startH5WithShareAndAllFlags(
                intent = intent,
                title = title,
                url = url,
                shareBean = shareBean,
                showRight = showRight,
                showTitle = true,
                interceptFlag = false
            )
        }

        /**
         * 向 Intent 写入H5页面参数，带右侧按钮和标题栏标志
         */
        @JvmStatic
        @JvmOverloads
        fun startH5WithShareAndFlags(
            intent: Intent,
            title: String?,
            url: String,
            shareBean: ShareBean?,
            showRight: Boolean,
            showTitle: Boolean
        ) {
            startH5WithShareAndAllFlags(
                intent = intent,
                title = title,
                url = url,
                shareBean = shareBean,
                showRight = showRight,
                showTitle = showTitle,
                interceptFlag = false
            )
        }

        /**
         * 向 Intent 写入H5页面参数，带全部标志
         */
        @JvmStatic
        @JvmOverloads
        fun startH5WithShareAndAllFlags(
            intent: Intent,
            title: String?,
            url: String,
            shareBean: ShareBean?,
            showRight: Boolean,
            showTitle: Boolean,
            interceptFlag: Boolean
        ) {
            // The share bean is written only when present; without it, onCreate falls back to the
            // other share sources.
            intent.putExtra(TITLE_KEY, title ?: "") // 处理null值
            intent.putExtra(URL_KEY, url)
            shareBean?.let {
                intent.putExtra(SHARE_BEAN_KEY, it)
            }
            intent.putExtra(SHOW_RIGHT_KEY, showRight)
            intent.putExtra(SHOW_TITLE, showTitle)
            intent.putExtra(INTERCEPT_FLAG_KEY, interceptFlag)
        }

        /**
         * Writes the same extras as startH5WithShareAndAllFlags plus the poster info, which goes
         * in through a Bundle that onCreate reads back with POSTER_INFO_KEY.
         */
        @JvmStatic
        @JvmOverloads
        fun startH5WithPoster(
            intent: Intent,
            title: String?,
            url: String,
            shareBean: ShareBean? = null,
            showRight: Boolean = shareBean != null,
            showTitle: Boolean = true,
            interceptFlag: Boolean = false,
            posterInfo: IPosterInfoBean? = null
        ) {
            intent.putExtra(TITLE_KEY, title ?: "") // 处理null值
            intent.putExtra(URL_KEY, url)
            shareBean?.let {
                intent.putExtra(SHARE_BEAN_KEY, it)
            }
            posterInfo?.let {
                val bundle = Bundle()
                bundle.putParcelable(POSTER_INFO_KEY, it)
                intent.putExtras(bundle)
            }
            intent.putExtra(SHOW_RIGHT_KEY, showRight)
            intent.putExtra(SHOW_TITLE, showTitle)
            intent.putExtra(INTERCEPT_FLAG_KEY, interceptFlag)
        }

        /**
         * 简单H5页面打开方法
         */
        @JvmStatic
        @JvmOverloads
        fun openH5Page(context: Context?, url: String?) {
            openH5PageFull(
                context = context,
                title = "",
                url = url,
                shareBean = null,
                showRight = false
            )
        }

        @JvmStatic
        @JvmOverloads
        fun openH5PageWithTitle(context: Context?, title: String?, url: String?) {
            openH5PageFull(
                context = context,
                title = title,
                url = url,
                shareBean = null,
                showRight = false
            )
        }

        @JvmStatic
        @JvmOverloads
        fun openH5PageWithShare(
            context: Context?, title: String?, url: String?,
            shareBean: ShareBean?
        ) {
            openH5PageFull(
                context = context,
                title = title,
                url = url,
                shareBean = shareBean,
                showRight = shareBean != null
            )
        }

        @JvmStatic
        @JvmOverloads
        fun openH5PageFull(
            context: Context?, title: String? = "", url: String?,
            shareBean: ShareBean? = null,
            showRight: Boolean = shareBean != null
        ) {
            // A null context is ignored silently. A null or empty URL shows the same toast
            // onCreate uses and opens nothing.
            if (context == null) return
            if (url == null || url.isEmpty()) {
                ToastUtils.showResToastAt(context, R.string.err_h5_url_null)
                return
            }
            val intent = Intent(context, BaseH5Activity::class.java)
            // Only the title, URL, share bean and right-button flag are passed, so the title bar
            // stays shown, interception stays off and no poster info is sent.
            startH5WithPoster(intent, title, url, shareBean, showRight)
            context.startActivity(intent)
        }

        /**
         * 启动H5 Activity For Result
         */
        fun startH5ForResult(
            ctx: Activity, title: String = "",
            url: String,
            shareBean: ShareBean? = null,
            showRight: Boolean = (shareBean != null),
            requestCode: Int
        ) {
            // No URL check happens here; an empty URL reaches onCreate, which shows a toast and
            // finishes without setting a result.
            val intent = Intent(ctx, BaseH5Activity::class.java)
            startH5WithPoster(intent, title, url, shareBean, showRight)
            ctx.startActivityForResult(intent, requestCode)
        }

        /*
         * The names the rest of the app opens H5 pages with; each is one of the starters above.
         */

        /** Opens url in a new H5 page titled title. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, title: String? = "", url: String?) = openH5PageWithTitle(context, title, url)

        @JvmStatic
        fun startAct(context: Context?, title: String?, url: String?) = openH5PageWithTitle(context, title, url)

        @JvmStatic
        @JvmOverloads
        fun open(context: Context?, title: String? = "", url: String?) = openH5PageWithTitle(context, title, url)

        @JvmStatic
        fun launchH5(context: Context?, title: String?, url: String?) = openH5PageWithTitle(context, title, url)

        @JvmStatic
        fun openWithDefaults(context: Context?, title: String?, url: String?) = openH5PageWithTitle(context, title, url)

        /** Opens url in a new H5 page; with a shareBean the share button shows. */
        @JvmStatic
        @JvmOverloads
        fun startWithDefaults(context: Context?, title: String?, url: String?, shareBean: ShareBean? = null) =
            openH5PageWithShare(context, title, url, shareBean)

        /** Writes the H5 page parameters into intent; fullScreen hides the title bar. */
        @JvmStatic
        @JvmOverloads
        fun startWithDefaults(
            intent: Intent, title: String?, url: String, shareBean: ShareBean? = null, fullScreen: Boolean = false
        ) = startH5WithShareAndFlags(intent, title, url, shareBean, shareBean != null, !fullScreen)

        /** Writes the H5 page parameters into intent; isShowShare shows the share button. */
        @JvmStatic
        @JvmOverloads
        fun setIntentData(
            intent: Intent, title: String?, url: String, shareBean: ShareBean? = null,
            isShowShare: Boolean = shareBean != null, isFullScreen: Boolean = false
        ) = startH5WithShareAndFlags(intent, title, url, shareBean, isShowShare, !isFullScreen)

        /**
         * Delegates to startH5WithShare, so the right button shows exactly when shareBean is
         * non-null.
         */
        @JvmStatic
        @JvmOverloads
        fun fillIntent(intent: Intent, title: String?, url: String, shareBean: ShareBean? = null) =
            startH5WithShare(intent, title, url, shareBean)

        /**
         * Same as startH5ForResult, with every argument required.
         */
        @JvmStatic
        fun startForResultWithDefaults(
            ctx: Activity, title: String, url: String, shareBean: ShareBean?, showRight: Boolean, requestCode: Int
        ) = startH5ForResult(ctx, title, url, shareBean, showRight, requestCode)

        @JvmStatic
        fun startActForResult(
            ctx: Activity, title: String = "", url: String, shareBean: ShareBean? = null,
            showRight: Boolean = (shareBean != null), requestCode: Int
        ) = startH5ForResult(ctx, title, url, shareBean, showRight, requestCode)
    }

}
