/*
 * Base activity for the app's screens. It swaps a page's content area between loading, empty,
 * error and content views, and funnels the many view-interface calls for toasts, progress dialogs
 * and page states into those few methods. It also binds Rx streams to the activity's lifetime. A
 * subclass passes its content view to setSuccessViewWithParent; that view's parent becomes the
 * container the state views go into, and viewType records which state is showing so that repeating
 * a call does nothing. The lifecycle callbacks keep started, resumed and attached flags and
 * forward events to any Flutter fragments the subclass exposes. The attached flag also holds the
 * live-start reminder popup back until the window exists.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.AnimRes
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ai.AiAssistant
import app.base.BaseView
import app.presenter.FragmentView
import view.FragmentView as PageRequestView
import cn.org.dalrifen.solterex.analytics.pagetime.PageTimeSection
import cn.org.dalrifen.solterex.analytics.pagetime.PageTimeSectionHelper
import cn.org.dalrifen.solterex.databinding.LayoutEmptyBinding
import cn.org.dalrifen.solterex.engine.view.IBaseActivity
import cn.org.dalrifen.solterex.expansion.setGone
import cn.org.dalrifen.solterex.font.FontScale
import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper
import cn.org.dalrifen.solterex.statistic.IStatisticPv
import cn.org.dalrifen.solterex.third.UmengHelper
import cn.org.dalrifen.solterex.utils.AndroidVersionAdapter
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.PromptUtil
import cn.org.dalrifen.solterex.utils.StatusBarUtils
import cn.org.dalrifen.solterex.utils.TestHelper
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.UpgradeUtil
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.customview.DSTextView
import cn.org.dalrifen.solterex.view.customview.popupwindows.LivingStartRemindPopupWindow
import cn.org.dalrifen.solterex.websocket.IWsConnect
import cn.org.dalrifen.solterex.websocket.bean.data.LivingStartRemindData
import cn.org.dalrifen.solterex.websocket.msg.IHandleWebSocketMessage

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import io.flutter.embedding.android.FlutterFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import org.json.JSONException
import org.json.JSONObject

open class BaseActivity : RxAppCompatActivity(), IBaseActivity, ScreenAutoTracker, IHandleWebSocketMessage, IWsConnect, IStatisticPv, AiAssistant, BaseView, FragmentView, PageRequestView {

    /**
     * Each state view is built lazily on first use and then reused for the rest of the activity's
     * life.
     */
    private var loadingView: View? = null//加载View
    private var emptyView: View? = null//空白视图
    private var errorView: View? = null//错误视图

    /**
     * Set through setOnErrorViewClickListener; it is only wired onto the error view when that view
     * is first built.
     */
    private var errorViewClickListener: OnErrorViewClickListener? = null//重试
    /**
     * Both hints are filled from string resources at the end of onCreate and read when NET_ERROR
     * or SERVER_ERROR is shown.
     */
    private var mNetErrorString: String? = null//网络错误的提示语
    private var mServerErrorString: String? = null//服务器错误的提示语
    // JVM names of its own: CourseMainView screens declare getContentContainer() for their own root.
    @get:JvmName("getStateContainer") @set:JvmName("setStateContainer")
    protected var contentContainer: ViewGroup? = null
    /**
     * The page's real content; showSuccessView puts it back into contentContainer after another
     * state replaced it.
     */
    protected var successView: View? = null

    /**
     * Created by the first showLivingRemind on an attached window and reused afterwards; onStop
     * dismisses it but keeps the reference.
     */
    protected var livingRemindPopup: LivingStartRemindPopupWindow? = null
    /**
     * Set after super.onResume and cleared after super.onPause; canResumed reports it.
     */
    private var resumed: Boolean = false
    /**
     * Lets showLivingRemind tell whether a popup can be anchored yet.
     */
    private var attachedToWindow: Boolean = false
    private var started: Boolean = false//onStart和onStop执行标记
    /**
     * Holds only the most recent reminder received before attachment; a newer one overwrites it.
     */
    private var pendingLivingRemind: LivingStartRemindData? = null//待显示的直播开播提醒

    /**
     * These are the errorCode values showErrorContent switches on: 10 and 20 use the stored hints,
     * and 30 or any other number is shown as a message error.
     */
    companion object {
        const val NET_ERROR = 10//网络出了问题
        const val SERVER_ERROR = 20//服务器错误
        const val SHOW_MSG_ERROR = 30//显示Mes
        const val SHOW_CACHE = 40//显示缓存数据

    }

    /**
     * Starts at SUCCESS, so a showSuccessView call before any other state change returns at once.
     */
    protected var viewType = ViewType.SUCCESS //控制属性

    enum class ViewType {
        SUCCESS, LOADING, EMPTY, NET_ERROR, SEV_ERROR, SHOW_MSG_ERROR
    }

    private val pageTimeHelper = PageTimeSectionHelper()

    /**
     * Null by default; a screen hosting Flutter returns its fragments so the forwarding below and
     * onBackPressed reach them.
     */
    protected open val flutterFragments: List<FlutterFragment>?
        get() = null

    /**
     * Does nothing when the list is null, so the lifecycle overrides can call it on every screen.
     */
    private fun forEachFlutterFragment(action: (FlutterFragment) -> Unit) {
        flutterFragments?.let {
            it.forEach(action)
        }
    }

    interface OnErrorViewClickListener {
        fun onViewClick(type: ViewType?)
    }

    /**
     * Returns true when no container was bound, and every show method then returns early. In
     * release builds it only logs; otherwise it throws so the missing setSuccessViewWithParent
     * call is seen during development.
     */
    private fun checkSuccessViewSet(): Boolean {
        val isError = contentContainer == null
        if (isError) {
            if (TestHelper.isRelease()) {
                LogUtils.e("未设置成功的View")
            } else {
                throw RuntimeException("please invoke setSuccessView!")
            }
        }
        return isError
    }

    /**
     * 非成功状态的 布局
     * errorCode : 用于加载对应的布局
     */
    protected fun showErrorContent(errorCode: Int = SHOW_MSG_ERROR, message: String? = "") {
        // While any error state is showing, further error calls are ignored. For example,
        // NET_ERROR followed by SERVER_ERROR keeps the network view until success, empty or
        // loading is shown first.
        if (viewType == ViewType.NET_ERROR || viewType == ViewType.SEV_ERROR || viewType == ViewType.SHOW_MSG_ERROR || checkSuccessViewSet()) return

        var msg = message

        // Built once with the first code it is given, so later codes reuse that same layout and
        // only change its text.
        if (errorView == null) {
            errorView = this.createErrorView(errorCode)
            setRetryClick(errorView)
        }
        // NET_ERROR and SERVER_ERROR replace the caller's message with the stored hint. Any other
        // code is recorded as SHOW_MSG_ERROR and shows the view.
        when (errorCode) {
            NET_ERROR -> {
                msg = mNetErrorString
                viewType = ViewType.NET_ERROR
            }
            SERVER_ERROR -> {
                msg = mServerErrorString
                viewType = ViewType.SEV_ERROR
            }
            SHOW_MSG_ERROR -> {
                viewType = ViewType.SHOW_MSG_ERROR
            }
            else -> {
                viewType = ViewType.SHOW_MSG_ERROR
            }
        }
        // For 10 and 20 the caller's message is dropped; for example, showErrorContent(20, "x")
        // shows mServerErrorString.
        errorView?.findViewById<DSTextView>(R.id.tv_error_tips)?.text = msg
        contentContainer?.let {
            // Clearing first means the error view replaces whatever was showing, including a
            // stacked loading view.
            it.removeAllViews()
            it.addView(errorView)
        }
    }


    /**
     * 加载空白页面
     */
    protected fun showEmptyView() {
        // The empty view replaces all of the container's children, and the state is recorded
        // afterwards.
        if (viewType == ViewType.EMPTY || checkSuccessViewSet()) return
        if (emptyView == null) {
            emptyView = createDefaultEmptyView()
        }
        contentContainer?.let {
            it.removeAllViews()
            it.addView(emptyView)
        }
        viewType = ViewType.EMPTY
    }

    /**
     * 加载loading的页面
     */
    protected fun showLoadingView() {
        if (viewType == ViewType.LOADING || checkSuccessViewSet()) return

        if (loadingView == null) {
            loadingView = createLoadingView()
        }
        // Added on top of the current children without removing them. The next showSuccessView,
        // showEmptyView or showErrorContent clears it along with everything else.
        contentContainer?.addView(loadingView)
        viewType = ViewType.LOADING
    }

    /**
     * 是否显示了成功视图
     */
    fun isShowSuccessView(): Boolean {
        // True also when nothing was ever bound, since viewType starts at SUCCESS.
        return viewType == ViewType.SUCCESS
    }

    /**
     * 展示加载成功的视图
     */
    fun showSuccessView() {
        // Re-adds the stored successView after clearing the container, so the content comes back
        // in place of the loading, empty or error view.
        if (viewType == ViewType.SUCCESS || checkSuccessViewSet()) return

        contentContainer?.let {
            it.removeAllViews()
            it.addView(successView)
        }
        viewType = ViewType.SUCCESS
    }

    /**
     * 按id查找View，找不到时返回null
     */
    protected fun  <T : View> findViewByIdOrNull(id: Int): T? = findViewById<View>(id) as T?

    protected open fun createDefaultEmptyView(): View {
        // Icon id 0 leaves the inflated layout untouched; see createEmptyViewWithText.
        return createEmptyView(0, "")
    }

    protected fun createEmptyView(emptyPageIconResId: Int, emptyPageText: String?): View {
        return createEmptyViewWithText(emptyPageIconResId, emptyPageText, "")
    }

    protected fun createEmptyViewWithText(emptyPageIconResId: Int, firstLine: String?, secondLine: String?): View {
        // Inflating against contentContainer without attaching gives the root the container's
        // layout params; the show methods attach it later.
        val emptyViewBinding = LayoutEmptyBinding.inflate(layoutInflater, contentContainer, false)
        // Text is applied only when an icon is given. For example, (icon, "No data", "") sets the
        // icon and first line and hides the second line, while (0, ...) keeps the layout's default
        // icon and texts.
        if (emptyPageIconResId != 0) {
            emptyViewBinding.sdvIcon.setImageDrawable(ContextCompat.getDrawable(this, emptyPageIconResId))
            if (!TextUtils.isEmpty(firstLine)) {
                emptyViewBinding.tvFirstLine.text = firstLine
            }
            val tvSecondLineView = emptyViewBinding.tvSecondLine
            if (TextUtils.isEmpty(secondLine)) {
                tvSecondLineView.setGone()
            } else {
                tvSecondLineView.text = secondLine
            }
        }
        return emptyViewBinding.root
    }

    /**
     * Subclasses may pick a layout per errorCode, but it is called only for the first error, so
     * the view and its code stay for the activity's life.
     */
    protected open fun createErrorView(errorCode: Int): View {
        return LayoutInflater.from(this)
                .inflate(R.layout.layout_error, contentContainer, false)
    }

    protected open fun createLoadingView(): View {
        return LayoutInflater.from(this).inflate(R.layout.common_layout_loading, contentContainer, false)
    }

    //重试(加载错误后)
    fun setRetryClick(view: View?) {
        // With no listener set, nothing is wired, and a listener set later is not attached to an
        // error view that already exists.
        if (errorViewClickListener == null || view == null) {
            return
        } else {
            //NestedScrollView 取其子View设置点击
            var pView: View? = view
            // Descends through nested NestedScrollViews to the first child that isn't one; a
            // scroll view with no child gets no click handler. For example, a NestedScrollView
            // holding a LinearLayout puts the click on the LinearLayout.
            while (pView is NestedScrollView) {
                if (pView.childCount <= 0) {
                    return
                } else {
                    pView = pView.getChildAt(0)
                }
            }
            // Passes the viewType at click time, so the listener can tell a network failure from a
            // server failure and retry accordingly.
            pView?.setOnClickListener { view ->
                errorViewClickListener?.onViewClick(viewType)

                //神策Agent 事件采集
                SensorsDataAutoTrackHelper.trackViewOnClick(view)

            }
        }
    }


    //设置点击回调
    fun setOnErrorViewClickListener(listener: OnErrorViewClickListener?) {
        this.errorViewClickListener = listener
    }

    //设置网络的错误提示语
    fun setmNetErrorString(mNetErrorString: String?) {
        this.mNetErrorString = mNetErrorString
    }

    /**
     * Reflects the resumed flag kept by onResume and onPause.
     */
    override fun canResumed() = this.resumed

    override fun toOtherActivity(intent: Intent?) {
        startActivity(intent)
    }

    override fun toOtherActivityForResult(intent: Intent, code: Int) {
        startActivityForResult(intent, code)
    }

    override fun showToast(msg: String?) {
        ToastHelper.show(this, msg)
    }

    fun showFailDialog(msgId: String?) {
        ToastHelper.showWithIcon(this, msgId, false)
    }

    override fun showToast(@StringRes msg: Int) {
        showToast(getString(msg))
    }

    override fun <T> autoComposeZip(observable: Observable<T>): Observable<T> {
        // Only moves observation to the main thread and leaves subscription scheduling to the
        // caller; autoCompose below also applies the io-to-main schedulers.
        return observable.observeOn(AndroidSchedulers.mainThread()).compose(bindUntilDestroy())
    }

    override fun <T> autoCompose(observable: Observable<T>): Observable<T> {
        return observable
                .compose(RxSchedulersHelper.ioMainThread())
                .compose(bindUntilDestroy())
    }

    override fun <T> bindUntilDestroy(): LifecycleTransformer<T> {
        // Streams composed with this are disposed when the activity reaches DESTROY.
        return this.bindUntilEvent(ActivityEvent.DESTROY)
    }

    override fun getMyContext(): Context {
        return this
    }

    override fun hostContext(): Context? = this

    /**
     * bind and bindToLifecycle both reduce to autoCompose.
     */
    override fun <T> bind(observable: Observable<T>): Observable<T> = autoCompose(observable)

    /** The request, on the main thread and disposed with the page (as bind). */
    fun <T> bindToLifecycle(observable: Observable<T>): Observable<T> = bind(observable)

    override fun showProgress() {
        showProgressDlg()
    }

    override fun hideProgress() {
        closeProgressDlg()
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun showProgressDlg() {
        PromptUtil.showProgressDialog(this)
    }

    override fun showProgressDlgCancelable() {
        PromptUtil.showProgressDlgCancelable(this)
    }

    override fun showProgressDlg(msg: String?) {
        PromptUtil.showProgressDialog(this, msg)
    }

    override fun closeProgressDlg() {
        PromptUtil.closeProgressDialog()
    }

    override fun showLoginErrorDlg() {
        PromptUtil.showLoginDialog(this, resources.getString(R.string.login_status_is_invalid_please_log_in_again), null)
    }

    override fun upgrade(forceUpdate: Boolean, message: String?) {
        UpgradeUtil.showUpgradeDialog(forceUpdate, message)
    }

    override fun overrideTransition(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        overridePendingTransition(enterAnim, exitAnim)
    }

    override fun showEmptyLayout() {
        showEmptyView()
    }

    override fun showLoadingLayout() {
        showLoadingView()
    }

    override fun showSuccessLayout() {
        showSuccessView()
    }

    /**
     * 设置成功的View
     * 需要有跟View的情况使用
     */
    protected fun setSuccessViewWithParent(view: View?) {
        successView = view
        // The container is the view's direct parent; a null view or a view without a parent leaves
        // it null, and every state method then fails the checkSuccessViewSet check.
        contentContainer = view?.parent as? ViewGroup
    }

    override fun showErrorLayout(errorCode: Int) {
        showErrorContent(errorCode)
    }

    override fun showErrorLayout(errorCode: Int, msg: String) {
        showErrorContent(errorCode, msg)
    }

    override fun showPageState(state: Int) {
        showErrorContent(state)
    }

    override fun showPageStateWithMessage(state: Int, msg: String?) {
        showErrorContent(state, msg)
    }

    override fun showLoading() {
        // A page that bound a content view shows the in-page loading view; others the progress
        // dialog.
        if (contentContainer != null) showLoadingView() else showProgressDlg()
    }

    /**
     * Mirrors showLoading: pages with a bound container return to the content view, and others
     * close the dialog.
     */
    override fun hideLoading() {
        if (contentContainer != null) showSuccessView() else closeProgressDlg()
    }

    /**
     * The names the older screens use for the content states (the bound view's parent shows
     * loading, content or an error state: 10 network, 20 server).
     */
    protected open fun showContent() {
        showSuccessView()
    }

    protected open fun showStatus(state: Int) {
        showErrorContent(state)
    }

    protected fun showErrorView(state: Int) {
        showErrorContent(state)
    }

    override fun showLoadingDialog() {
        showProgressDlg()
    }

    override fun hideLoadingDialog() {
        closeProgressDlg()
    }

    override fun showStatusPage(state: Int) {
        showErrorContent(state)
    }

    override fun showStatusPageWithMessage(state: Int, message: String) {
        showErrorContent(state, message)
    }

    override fun showErrorToast(message: String?) {
        showToast(message)
    }

    override fun showGenericError() {
        // Uses the stored server hint as the toast text rather than showing the error page.
        showToast(mServerErrorString)
    }

    override fun showErrorDialog(message: String?) {
        PromptUtil.showLoginDialog(this, message, null)
    }

    /**
     * For a page whose launch params are missing: called from onCreate after super.onCreate, it
     * shows the message and closes the page.
     */
    protected fun showParamError(@StringRes msg: Int) {
        showToast(msg)
        finish()
    }

    override fun showServerErrorWithHint(msg: String?) {
        // Replaces the stored hint for every later SERVER_ERROR. It is still ignored if an error
        // state is already showing.
        mServerErrorString = msg
        showErrorContent(SERVER_ERROR)
    }

    override fun logouted(msg: String?) {
        showToast(msg)
        // Shows the message and opens the login screen; this activity itself is not finished here.
        LoginActivityNew.start(this)
    }

    override fun getScreenUrl(): String? {
        return null
    }

    /**
     * Name of the page in the analytics events; null uses the class name.
     */
    open fun getPageName(): String? = null

    open fun getScTtile(): String? {
        // Falls back to the runtime class's simple name, so a subclass without getPageName reports
        // its own class name.
        return getPageName() ?: this::class.java.simpleName
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        // The $-prefixed keys are the Sensors Data preset properties for page title and screen
        // name, filled by getScTtile and the concrete class's name.
        return JSONObject().apply {
            put("\$title", getScTtile())
            put("\$screen_name", this@BaseActivity::class.java.simpleName)
        }
    }

    /**
     * Page views are reported by default, with null id, title and type; subclasses override
     * whichever they need.
     */
    override fun pvEnable(): Boolean {
        return true
    }

    override fun pvId(): Long? {
        return null
    }

    override fun pvTitle(): String? {
        return null
    }

    override fun pvType(): String? {
        return null
    }

    /**
     * Flutter fragments, when present, handle back themselves so their inner routes can be popped;
     * otherwise the activity handles it.
     */
    override fun onBackPressed() {
        val fragments = flutterFragments
        // Only when there are no Flutter fragments does the activity's own back handling run.
        if (fragments.isNullOrEmpty()) {
            super.onBackPressed()
        } else {
            // Every fragment in the list gets the back press, and super is not called, so closing
            // the screen is up to the fragments.
            fragments.forEach { it.onBackPressed() }
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        forEachFlutterFragment { it.onTrimMemory(level) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        forEachFlutterFragment { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Android 8.0 透明主题下不设置页面方向
        if (AndroidVersionAdapter.ANDROID_8.isTransparentO(this)) return

        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * Both delegate to the interface's default connect and disconnect behaviour.
     */
    override fun wsConnect() = IWsConnect.DefaultImpls.wsConnect(this)

    override fun wsDisconnect() = IWsConnect.DefaultImpls.wsDisconnect(this)

    override fun isNeedWsConnect(): Boolean {
        // Screens want a socket only for a logged-in user.
        return UserUtils.isLogin()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before initView, so shouldTrackPageTime sees only what
        // the subclass's getPageTitle returns without view state.
        initPageTimeIfNeeded()
        // 修正 Android 8.0 透明主题下的页面方向
        AndroidVersionAdapter.ANDROID_8.fixOrientation(this)
        // The orientation fix has to come before super.onCreate.
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so ActivityStack holds each live instance
        // once.
        ActivityStack.getInstance().push(this)
        // initView runs before the status bar style is applied, and initData runs last, after the
        // layout exists.
        initView()
        applyStatusBarStyle()
        initData()
        // These hints are assigned after initData, so an error shown from initView or initData
        // sees them still null.
        mNetErrorString = getString(R.string.net_error_view_tips)
        mServerErrorString = getString(R.string.server_error_view_tips)
    }

    open protected fun initView() {
    }

    protected open fun initData() {
    }

    protected open fun shouldUseLightStatusBar(): Boolean = true

    /**
     * Whether the screen may be closed with a swipe from its left edge; screens such as the home
     * and login screens say false.
     */
    open fun isSwipeBackEnabled(): Boolean = swipeBackGesture

    /**
     * Defaults to true, and setSwipeBackEnabled changes it at runtime.
     */
    private var swipeBackGesture = true

    /** Older screens' name for closing the screen as the swipe-back gesture does. */
    open fun scrollToFinishActivity() {
        finish()
    }

    /** Older screens switch the swipe-back gesture off, or back on, while they run. */
    fun setSwipeBackEnabled(enabled: Boolean) {
        swipeBackGesture = enabled
    }

    /**
     * Whether the AI floating ball shows on this screen; screens that host the AI page say false.
     */
    open fun shouldShowFloatingBall(): Boolean = AiAssistant.AiHelper.isAiSupported(this)

    /**
     * The AI assistant's enabled check reads the same answer as the floating-ball check.
     */
    override fun isAiEnabled(): Boolean = shouldShowFloatingBall()

    protected open fun applyStatusBarStyle() {
        if (shouldUseLightStatusBar()) {
            StatusBarUtils.setLightMode(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmengHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    @CallSuper
    override fun onDestroy() {
        // Removed and the dialog closed before super.onDestroy; the Umeng helper is released only
        // after it.
        ActivityStack.getInstance().remove(this)
        closeProgressDlg()
        super.onDestroy()
        UmengHelper.release(this)
    }

    protected open fun getPageTitle(): String? = null

    protected fun getPageTime(): PageTimeSection? {
        return pageTimeHelper.getPageTime()
    }

    protected fun resetPageTime() {
        pageTimeHelper.resetPageTime()
    }

    protected open fun shouldTrackPageTime(): Boolean {
        // Page time is tracked only when a subclass supplies a non-empty page title.
        return !TextUtils.isEmpty(getPageTitle())
    }

    override fun getResources(): Resources {
        // The font-scale cap is applied on every call, so every resource lookup uses the capped
        // scale.
        val resources = super.getResources()
        //限制字体缩放
        return resources.apply {
            FontScale.limiMaxFontScale(this)
        }
    }

    protected fun startPageTime() {
        pageTimeHelper.startPageTime()
    }

    protected fun endPageTime() {
        pageTimeHelper.endPageTime()
    }

    protected fun trackPageTime() {
        pageTimeHelper.trackPageTime(this, getPageTitle())
    }

    private fun initPageTimeIfNeeded() {
        if (shouldTrackPageTime()) {
            pageTimeHelper.initPageTimeActivity()
        }
    }

    override fun onStart() {
        // Set before super.onStart, so code running inside super's callbacks already sees isStart
        // as true.
        started = true
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun isStart(): Boolean {
        return started
    }

    override fun onPostResume() {
        super.onPostResume()
        forEachFlutterFragment { it.onPostResume() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        forEachFlutterFragment { it.onNewIntent(intent) }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onStop() {
        started = false
        // A visible reminder popup is closed whenever the screen stops.
        livingRemindPopup?.dismiss()
        super.onStop()
    }

    override fun onAttachedToWindow() {
        attachedToWindow = true
        super.onAttachedToWindow()
        // A reminder that arrived before attachment is shown now and then cleared so it is not
        // shown again.
        this.pendingLivingRemind?.let {
            showLivingRemind(it)
            pendingLivingRemind = null//重置
        }
    }

    override fun showLivingRemind(targetLivingBean: LivingStartRemindData?) {
        if (targetLivingBean == null) {
            LogUtils.log("WS开播提醒：targetLivingBean为空")
            return
        }
        if (this.isFinishing) return
        // Showing the popup needs an attached window, so the reminder waits for
        // onAttachedToWindow.
        if (!this.attachedToWindow) {
            this.pendingLivingRemind = targetLivingBean
            return
        }
        // The first reminder creates and shows the popup; later ones only pass new data to that
        // same instance through setData.
        this.livingRemindPopup.let {
            if (it == null) {
                this.livingRemindPopup = LivingStartRemindPopupWindow(this, targetLivingBean).apply {
                    this.showNow()
                }
            } else {
                it.setData(targetLivingBean)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cleared so any reminder that arrives after detachment is held until the window is
        // attached again.
        attachedToWindow = false
        super.onDetachedFromWindow()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        forEachFlutterFragment { it.onUserLeaveHint() }
    }
}
