/*
 * Hosts an H5 feed page inside a DWebView and splits each vertical drag between the page and an
 * AppBarLayout in an enclosing CoordinatorLayout. Touch events enter onInterceptTouchEvent and
 * onTouchEvent, which settle the gesture direction, offer vertical movement to the
 * nested-scrolling parent first, and pass only the leftover to the WebView through a rewritten
 * copy of each event. Whether the page can still scroll up comes from a JavaScript probe, injected
 * on every DOWN and after each page load, which reports through FeedScrollStateBridge into a
 * volatile flag. The same bridge lets the page ask whether the app bar can still expand, so the
 * page can suppress its own pull-down. DelegatingWebViewClient wraps any client set on the view so
 * it can reset that flag and reinstall the probe.
 */
package cn.org.dalrifen.solterex.home.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.ViewCompat

import com.google.android.material.appbar.AppBarLayout

import java.lang.ref.WeakReference

import kotlin.math.abs

import article.ArticleAuthorizable

import wendu.dsbridge.DWebView

/**
 * 首页 Feed 的 H5 容器。
 *
 * 负责在 H5 内容与外层原生 AppBarLayout 之间分发纵向滚动手势：
 * 1. 纵向手势先通过 nested scrolling 交给父层，剩余距离再交给 WebView 自身滚动。
 * 2. H5 是否还能继续上滚由注入的 JS 探针通过桥回报。
 * 3. WebViewClient 包装在页面开始 / 结束时同步一次滚动状态。
 */
class FeedWebView(context: Context, attrs: AttributeSet?) : DWebView(context, attrs), NestedScrollingChild2,
    ArticleAuthorizable {
    /**
     * Every NestedScrollingChild2 method below forwards to this helper, which finds the
     * nested-scrolling parent and tracks the active scroll; it is enabled as soon as it is
     * created.
     */
    private val childHelper = NestedScrollingChildHelper(this).apply { setNestedScrollingEnabled(true) }
    /**
     * Reused output array for dispatchNestedPreScroll, where index 0 is x and index 1 is y
     * consumed by the parent; it is zeroed before each dispatch so an earlier move's value cannot
     * leak into the current one.
     */
    private val scrollConsumed = IntArray(2)
    private var downX = 0f
    private var downY = 0f
    /**
     * Raw screen y of the previous event. Screen coordinates do not shift when the parent moves
     * this view while consuming scroll, so the per-move delta stays true to the finger.
     */
    private var lastRawY = 0f
    /**
     * Synthetic y coordinate fed to the WebView. It moves only by the amount the parent did not
     * consume, so the page sees a finger that has travelled just the leftover distance.
     */
    private var webViewMotionY = 0f
    /**
     * One of the GESTURE_* constants. It is decided once per gesture after the touch slop is
     * crossed, and is reset on DOWN.
     */
    private var gestureDirection = GESTURE_UNDECIDED
    /**
     * True after a synthetic ACTION_CANCEL was sent to the WebView and before a synthetic DOWN
     * restarts it. It is used to avoid sending a second cancel and to swallow the final UP.
     */
    private var webViewTouchCanceled = false
    /**
     * Set once the parent has consumed part of a pull-down while the page is at its top. It keeps
     * later pull-down moves in the same gesture away from the WebView, and is cleared by an upward
     * move, UP, CANCEL or a horizontal decision.
     */
    private var parentExpandingInGesture = false
    private val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * 当前 Android WebView 无法直接读取 H5 内部容器的 `scrollTop`，因此这里补一个最小 JS 桥，
     * 由页面中的探针向原生回报“H5 是否还能继续上滚”。
     */
    @Volatile
    private var h5CanScrollUp = true
    /**
     * Recomputed on the UI thread from the app bar position and read by the bridge when the page
     * asks whether to block its pull-down.
     */
    @Volatile
    private var parentCanExpand = false

    init {
        // The probe script looks up window.FeedWebViewScrollState, so JS_BRIDGE_NAME and the name
        // used inside the script must stay identical.
        addJavascriptInterface(FeedScrollStateBridge(this), JS_BRIDGE_NAME)
    }

    /**
     * A DelegatingWebViewClient passed back in is used as it is, so repeated calls do not nest
     * wrappers.
     */
    override fun setWebViewClient(client: WebViewClient) {
        // 包一层委托 client，在页面开始 / 结束时同步滚动状态。
        val wrappedClient = if (client is DelegatingWebViewClient) {
            client
        } else {
            DelegatingWebViewClient(this, client)
        }
        super.setWebViewClient(wrappedClient)
    }

    /**
     * These overloads map one to one onto the helper. The overloads without a type argument act on
     * touch-type nested scrolling.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.setNestedScrollingEnabled(enabled)
    }

    override fun isNestedScrollingEnabled(): Boolean = childHelper.isNestedScrollingEnabled()

    override fun startNestedScroll(axes: Int): Boolean = childHelper.startNestedScroll(axes)

    override fun startNestedScroll(axes: Int, type: Int): Boolean = childHelper.startNestedScroll(axes, type)

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    override fun stopNestedScroll(type: Int) {
        childHelper.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(): Boolean = childHelper.hasNestedScrollingParent()

    override fun hasNestedScrollingParent(type: Int): Boolean = childHelper.hasNestedScrollingParent(type)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean = childHelper.dispatchNestedScroll(
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        offsetInWindow
    )

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = childHelper.dispatchNestedScroll(
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        offsetInWindow,
        type
    )

    /**
     * The parent writes what it took into consumed, and onTouchEvent reads index 1 of that array
     * to decide what is left for the WebView.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)

    /**
     * 按下时请求父层不拦截并开始纵向嵌套滚动；
     * 判定为纵向手势后拦截事件，判定为横向手势则停止嵌套滚动，
     * 并释放 `requestDisallowInterceptTouchEvent(true)`，允许父层拦截。
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The WebView's own decision is computed first and returned whenever this method does not
        // claim the event itself.
        val intercepted = super.onInterceptTouchEvent(ev)
        when (ev.actionMasked) {
            // Starts a clean gesture: it records the down point, refreshes parentCanExpand,
            // re-runs the probe so the page reports its current scroll state, starts vertical
            // nested scrolling and keeps ancestors from stealing the stream until a direction is
            // known. onTouchEvent repeats this reset, so the state is fresh whichever method sees
            // the DOWN.
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastRawY = ev.rawY
                webViewMotionY = ev.y
                gestureDirection = GESTURE_UNDECIDED
                webViewTouchCanceled = false
                parentExpandingInGesture = false
                updateParentCanExpand()
                installScrollStateProbe()
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (gestureDirection == GESTURE_UNDECIDED) {
                    val diffX = ev.x - downX
                    val diffY = ev.y - downY
                    // Example with a slop of 8: diffX 5 and diffY 10 gives vertical, and a tie
                    // such as 10 and 10 also gives vertical, because the test uses >=. With diffX
                    // 12 and diffY 10 this test fails, and the next one makes the gesture
                    // horizontal.
                    if (abs(diffY) > scaledTouchSlop && abs(diffY) >= abs(diffX)) {
                        gestureDirection = GESTURE_VERTICAL
                        return true
                    }
                    // A horizontal gesture gives the stream back to ancestors and ends nested
                    // scrolling for this gesture, so nothing vertical is dispatched until the next
                    // DOWN.
                    if (abs(diffX) > scaledTouchSlop) {
                        gestureDirection = GESTURE_HORIZONTAL
                        stopNestedScroll()
                        parentExpandingInGesture = false
                        parent?.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                parentExpandingInGesture = false
                stopNestedScroll()
            }
        }
        return intercepted
    }

    /**
     * Returns true for moves that the parent took fully or in part, so the WebView never sees
     * those moves. All other events reach WebView with their coordinates unchanged, or rewritten
     * to webViewMotionY for vertical moves.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // 这里统一克隆事件，避免直接修改外部传入的原始事件。
        val forwardedEvent = MotionEvent.obtain(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastRawY = ev.rawY
                webViewMotionY = ev.y
                gestureDirection = GESTURE_UNDECIDED
                webViewTouchCanceled = false
                parentExpandingInGesture = false
                updateParentCanExpand()
                installScrollStateProbe()
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            // The direction check mirrors onInterceptTouchEvent, because events can reach this
            // method without an earlier intercept call deciding the direction.
            MotionEvent.ACTION_MOVE -> {
                if (gestureDirection == GESTURE_UNDECIDED) {
                    val diffX = ev.x - downX
                    val diffY = ev.y - downY
                    when {
                        abs(diffY) > scaledTouchSlop && abs(diffY) >= abs(diffX) -> {
                            gestureDirection = GESTURE_VERTICAL
                        }

                        abs(diffX) > scaledTouchSlop -> {
                            gestureDirection = GESTURE_HORIZONTAL
                            stopNestedScroll()
                            parentExpandingInGesture = false
                            parent?.requestDisallowInterceptTouchEvent(false)
                            // The copy must be recycled on every return path, because each
                            // MotionEvent.obtain takes an object from the shared pool.
                            forwardedEvent.recycle()
                            return false
                        }
                    }
                }

                // Moves seen before the direction is decided skip this block and reach the WebView
                // at their real position.
                if (gestureDirection == GESTURE_VERTICAL) {
                    // Example: lastRawY 500 and rawY 480 give rawDy 20, a finger moving up. The
                    // float difference is truncated to whole pixels.
                    val rawDy = (lastRawY - ev.rawY).toInt()
                    lastRawY = ev.rawY
                    if (rawDy != 0) {
                        // 用户手势以“指针向上移动”为正方向。
                        // rawDy > 0 表示手指上滑，需要把内容向下滚动；
                        // rawDy < 0 表示手指下拉，需要把内容向上回拨。
                        updateParentCanExpand()
                        scrollConsumed[0] = 0
                        scrollConsumed[1] = 0
                        // A finger moving up always goes to the parent first, so the app bar
                        // collapses before the page scrolls. A finger moving down goes to the
                        // parent only when the page is already at its top, so the bar expands only
                        // after the page is scrolled back to its start.
                        if (shouldDispatchPreScrollToParent(rawDy)) {
                            dispatchNestedPreScroll(0, rawDy, scrollConsumed, null)
                            updateParentCanExpand()
                        }
                        // An upward move ends the expanding state. The state is entered only when
                        // the parent actually consumed part of a pull-down while the page could
                        // not scroll up.
                        if (rawDy > 0) {
                            parentExpandingInGesture = false
                        } else if (rawDy < 0 && !h5CanScrollUp && scrollConsumed[1] != 0) {
                            parentExpandingInGesture = true
                        }

                        val unconsumed = rawDy - scrollConsumed[1]
                        // Any consumption by the parent withholds the whole move from the WebView.
                        // Example: rawDy 20 with 12 consumed gives no page scroll, rather than 8
                        // px of it. While expanding, pull-downs stay blocked even after the parent
                        // stops consuming.
                        val shouldBlockPullDown = scrollConsumed[1] != 0 ||
                            (parentExpandingInGesture && rawDy < 0)
                        if (shouldBlockPullDown) {
                            // 父层已消费滚动或正在展开时，中止 WebView 自身的触摸序列。
                            cancelWebViewTouchIfNeeded(ev)
                            forwardedEvent.recycle()
                            return true
                        }

                        // The parent took the entire move, so the WebView is left as it is.
                        if (unconsumed == 0) {
                            forwardedEvent.recycle()
                            return true
                        }

                        // If the WebView was cancelled earlier, it first gets a fresh DOWN at its
                        // current synthetic point, so the rewritten MOVE continues a valid
                        // sequence.
                        restartWebViewTouchIfNeeded(ev)
                        // Example: down at y 300 and an unconsumed 20 give 280. The WebView sees
                        // the finger move up by exactly the leftover distance.
                        webViewMotionY -= unconsumed.toFloat()
                        forwardedEvent.setLocation(ev.x, webViewMotionY)
                        val oldScrollY = scrollY
                        val intercepted = super.onTouchEvent(forwardedEvent)
                        // The page's own consumption is measured as the change in scrollY.
                        // Example: unconsumed 20 with scrollY going from 100 to 112 gives
                        // dyConsumed 12 and dyUnconsumed 8, which are then offered to the parent.
                        val dyConsumed = scrollY - oldScrollY
                        val dyUnconsumed = unconsumed - dyConsumed
                        if (shouldDispatchScrollToParent(dyUnconsumed)) {
                            dispatchNestedScroll(
                                0,
                                dyConsumed,
                                0,
                                dyUnconsumed,
                                null
                            )
                        }
                        forwardedEvent.recycle()
                        return intercepted
                    }
                }
            }

            // Nested scrolling ends before the flags are cleared, so the parent sees the gesture
            // stop.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                stopNestedScroll()
                parentExpandingInGesture = false
                // After a synthetic cancel, the WebView has no open touch sequence, so the UP is
                // swallowed and the page never treats the drag as a tap.
                val shouldBlockCancelledTap = webViewTouchCanceled
                webViewTouchCanceled = false
                if (shouldBlockCancelledTap) {
                    forwardedEvent.recycle()
                    return true
                }
            }
        }
        // Reached for DOWN, for UP or CANCEL without an earlier cancel, and for moves that are
        // undecided, horizontal-free or produce a rawDy of 0.
        val intercepted = super.onTouchEvent(forwardedEvent)
        forwardedEvent.recycle()
        return intercepted
    }

    /**
     * 向 WebView 发送一次 ACTION_CANCEL，中止其对当前手势的处理。
     */
    private fun cancelWebViewTouchIfNeeded(ev: MotionEvent) {
        // At most one cancel is sent per interruption. The flag is cleared again only by
        // restartWebViewTouchIfNeeded or by the end of the gesture.
        if (webViewTouchCanceled) return
        val cancelEvent = MotionEvent.obtain(ev)
        // The copy keeps the pointer position and time of ev, and only its action changes.
        cancelEvent.action = MotionEvent.ACTION_CANCEL
        // Calls the superclass directly, so the synthetic event skips this class's own gesture
        // logic.
        super.onTouchEvent(cancelEvent)
        cancelEvent.recycle()
        webViewTouchCanceled = true
    }

    /**
     * 之前取消过触摸时，在当前位置重新发送 ACTION_DOWN，恢复 WebView 的触摸序列。
     */
    private fun restartWebViewTouchIfNeeded(ev: MotionEvent) {
        if (!webViewTouchCanceled) return
        val downEvent = MotionEvent.obtain(ev)
        downEvent.action = MotionEvent.ACTION_DOWN
        // The new sequence starts at webViewMotionY, not at the real finger, so it lines up with
        // the rewritten MOVE that follows.
        downEvent.setLocation(ev.x, webViewMotionY)
        super.onTouchEvent(downEvent)
        downEvent.recycle()
        webViewTouchCanceled = false
    }

    /**
     * Walks up the ancestors and stops at the first CoordinatorLayout that has an AppBarLayout as
     * a direct child, then returns that child. It returns null if no ancestor qualifies. The walk
     * runs on every DOWN and every vertical move.
     */
    private fun findParentAppBar(): AppBarLayout? {
        var candidate: View? = parent as? View
        while (candidate != null) {
            if (candidate is ViewGroup && candidate is CoordinatorLayout) {
                for (index in 0 until candidate.childCount) {
                    val child = candidate.getChildAt(index)
                    if (child is AppBarLayout) return child
                }
            }
            candidate = candidate.parent as? View
        }
        return null
    }

    /**
     * Sets parentCanExpand when the bar is moved up at all, judged by top, y or translationY. The
     * -0.5 bound ignores sub-pixel float noise. A missing bar, or one with no scroll range, means
     * nothing can expand.
     */
    private fun updateParentCanExpand() {
        val appBarLayout = findParentAppBar()
        if (appBarLayout == null) {
            parentCanExpand = false
            return
        }
        val totalScrollRange = appBarLayout.totalScrollRange
        if (totalScrollRange <= 0) {
            parentCanExpand = false
            return
        }
        val appBarTop = appBarLayout.top
        val appBarY = appBarLayout.y
        val translationY = appBarLayout.translationY
        parentCanExpand = appBarTop < 0 || appBarY < -0.5f || translationY < -0.5f
    }

    /**
     * 在消息队列中向页面注入滚动状态探针脚本。
     */
    private fun installScrollStateProbe() {
        // Posted, so the script runs after the current touch callback returns. The script is
        // idempotent: when its current version is already installed, it only triggers a fresh
        // report.
        post {
            evaluateJavascript(SCROLL_STATE_PROBE_JS, null)
        }
    }

    /**
     * Called from the bridge thread and from onPageStarted, and read by the touch code on the UI
     * thread.
     */
    private fun updateH5CanScrollUp(canScrollUp: Boolean) {
        h5CanScrollUp = canScrollUp
    }

    /**
     * The page asks this through the bridge. It is true while the app bar is partly collapsed or
     * being expanded in this gesture, and then the probe cancels the page's own pull-down.
     */
    private fun shouldBlockH5PullDown(): Boolean = parentCanExpand || parentExpandingInGesture

    /**
     * A finger moving up always goes to the parent. A finger moving down goes to the parent only
     * once the page reports it cannot scroll up. Example: dy -15 with h5CanScrollUp false returns
     * true.
     */
    private fun shouldDispatchPreScrollToParent(dy: Int): Boolean = dy > 0 || (dy < 0 && !h5CanScrollUp)

    /**
     * Same rule as the pre-scroll, applied to what is left after the WebView has scrolled.
     */
    private fun shouldDispatchScrollToParent(dy: Int): Boolean = dy > 0 || (dy < 0 && !h5CanScrollUp)

    /**
     * Only the callbacks overridden here reach the delegate. Any other WebViewClient callback runs
     * the base class default, not the delegate's.
     */
    class DelegatingWebViewClient(
        private val webView: FeedWebView,
        private val delegate: WebViewClient
    ) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // 新页面开始加载时先重置为可上滚，等待探针回报真实状态。
            webView.updateH5CanScrollUp(true)
            delegate.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // The delegate runs first, then the probe is installed into the loaded page.
            delegate.onPageFinished(view, url)
            // 页面加载完成后重新注入一次探针。
            webView.installScrollStateProbe()
        }

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            delegate.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            delegate.onReceivedError(view, request, error)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
            delegate.shouldOverrideUrlLoading(view, url)

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
            delegate.shouldOverrideUrlLoading(view, request)

        @Deprecated("Deprecated in Java")
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? =
            delegate.shouldInterceptRequest(view, url)

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
            delegate.shouldInterceptRequest(view, request)
    }

    /**
     * Holds the view weakly, so once the view is gone each call does nothing or returns false.
     */
    class FeedScrollStateBridge(webView: FeedWebView) {
        private val webViewRef = WeakReference(webView)

        @JavascriptInterface
        fun shouldBlockPullDown(): Boolean = webViewRef.get()?.shouldBlockH5PullDown() == true

        @JavascriptInterface
        fun update(canScrollUp: Boolean, scrollTop: Int) {
            webViewRef.get()?.updateH5CanScrollUp(canScrollUp)
        }
    }

    /**
     * The probe script installs capture-phase touchstart and touchmove listeners on window and
     * document, plus a scroll listener. It reports the page state on each of these events and once
     * right after install. It blocks a touchmove only when the finger moves down, the page cannot
     * scroll up and the bridge says to block.
     */
    companion object {
        private const val JS_BRIDGE_NAME = "FeedWebViewScrollState"
        /**
         * Values of gestureDirection. Undecided lasts until the finger passes the touch slop.
         */
        private const val GESTURE_UNDECIDED = 0
        private const val GESTURE_VERTICAL = 1
        private const val GESTURE_HORIZONTAL = 2
        // 注入 H5 的滚动状态探针：定位当前触摸点下（或页面中）的滚动容器，
        // 通过 JS 桥回报 H5 是否还能继续上滚；父层可展开时拦截 H5 的下拉手势。
        private const val SCROLL_STATE_PROBE_JS = """(function() {
    var probeVersion = 2;
    if (window.__yxjFeedScrollProbeInstalled &&
        window.__yxjFeedScrollProbeVersion === probeVersion) {
        if (window.__yxjFeedScrollProbeUpdate) {
            window.__yxjFeedScrollProbeUpdate();
        }
        return;
    }
    window.__yxjFeedScrollProbeInstalled = true;
    window.__yxjFeedScrollProbeVersion = probeVersion;
    var lastX = Math.floor(window.innerWidth / 2);
    var lastY = Math.floor(window.innerHeight / 2);
    var lastTouchY = lastY;
    var bridge = window.FeedWebViewScrollState;
    function isVisible(el) {
        if (!el || !el.getBoundingClientRect) {
            return false;
        }
        var rect = el.getBoundingClientRect();
        return rect.width > 0 && rect.height > 0 &&
            rect.bottom > 0 && rect.right > 0 &&
            rect.top < window.innerHeight && rect.left < window.innerWidth;
    }
    function isScrollable(el) {
        if (!el || el === document || el === window) {
            return false;
        }
        var style = window.getComputedStyle(el);
        var overflowY = style ? style.overflowY : "";
        var canOverflow = overflowY === "auto" ||
            overflowY === "scroll" ||
            overflowY === "overlay";
        return canOverflow && el.scrollHeight - el.clientHeight > 1;
    }
    function getScrollTop(el) {
        if (!el || el === window || el === document ||
            el === document.body || el === document.documentElement) {
            var scrollingElement = document.scrollingElement ||
                document.documentElement ||
                document.body;
            return window.pageYOffset ||
                scrollingElement.scrollTop ||
                document.documentElement.scrollTop ||
                document.body.scrollTop ||
                0;
        }
        return el.scrollTop || 0;
    }
    function findFromPoint(x, y) {
        var el = document.elementFromPoint(x, y);
        while (el && el !== document.body && el !== document.documentElement) {
            if (isScrollable(el)) {
                return el;
            }
            el = el.parentElement;
        }
        return null;
    }
    function findBySelector() {
        var selectors = [
            ".list",
            ".van-pull-refresh",
            ".van-pull-refresh__track",
            ".index-wrap",
            "#app"
        ];
        for (var i = 0; i < selectors.length; i++) {
            var list = document.querySelectorAll(selectors[i]);
            for (var j = 0; j < list.length; j++) {
                if (isScrollable(list[j]) && isVisible(list[j])) {
                    return list[j];
                }
            }
        }
        return null;
    }
    function findAnyScrollableWithTop() {
        var nodes = document.querySelectorAll("*");
        for (var i = 0; i < nodes.length; i++) {
            var el = nodes[i];
            if (isScrollable(el) && isVisible(el) && getScrollTop(el) > 1) {
                return el;
            }
        }
        return null;
    }
    function hasListMovedUpByGeometry() {
        var list = document.querySelector(".list");
        var firstItem = document.querySelector(".list-item");
        if (!list || !firstItem || !isVisible(list)) {
            return false;
        }
        var listRect = list.getBoundingClientRect();
        var itemRect = firstItem.getBoundingClientRect();
        return itemRect.top < listRect.top - 1;
    }
    function getCurrentTarget() {
        var scrollingElement = document.scrollingElement ||
            document.documentElement ||
            document.body;
        return findFromPoint(lastX, lastY) ||
            findAnyScrollableWithTop() ||
            findBySelector() ||
            scrollingElement;
    }
    function currentCanScrollUp() {
        return getScrollTop(getCurrentTarget()) > 1 || hasListMovedUpByGeometry();
    }
    function shouldBlockPullDown(currentY) {
        bridge = window.FeedWebViewScrollState;
        var pullingDown = currentY > lastTouchY + 0.5;
        if (!pullingDown || currentCanScrollUp()) {
            return false;
        }
        return !!(bridge &&
            bridge.shouldBlockPullDown &&
            bridge.shouldBlockPullDown());
    }
    function blockEvent(e) {
        if (e.cancelable && e.preventDefault) {
            e.preventDefault();
        }
        if (e.stopImmediatePropagation) {
            e.stopImmediatePropagation();
        } else if (e.stopPropagation) {
            e.stopPropagation();
        }
    }
    function report() {
        bridge = window.FeedWebViewScrollState;
        if (!bridge || !bridge.update) {
            return;
        }
        var target = getCurrentTarget();
        var top = getScrollTop(target);
        bridge.update(top > 1 || hasListMovedUpByGeometry(), Math.round(top));
    }
    var listenerOptions = true;
    try {
        listenerOptions = { capture: true, passive: false };
    } catch (ignore) {
        listenerOptions = true;
    }
    window.__yxjFeedScrollProbeUpdate = report;
    function onTouchStart(e) {
        if (e.touches && e.touches.length > 0) {
            lastX = e.touches[0].clientX;
            lastY = e.touches[0].clientY;
            lastTouchY = lastY;
        }
        report();
    }
    function onTouchMove(e) {
        if (e.touches && e.touches.length > 0) {
            lastX = e.touches[0].clientX;
            lastY = e.touches[0].clientY;
            if (shouldBlockPullDown(lastY)) {
                blockEvent(e);
                report();
                lastTouchY = lastY;
                return;
            }
            lastTouchY = lastY;
        }
        window.requestAnimationFrame(report);
    }
    window.addEventListener("touchstart", onTouchStart, listenerOptions);
    window.addEventListener("touchmove", onTouchMove, listenerOptions);
    document.addEventListener("touchstart", onTouchStart, listenerOptions);
    document.addEventListener("touchmove", onTouchMove, listenerOptions);
    document.addEventListener("scroll", report, true);
    setTimeout(report, 0);
})();"""
    }
}
