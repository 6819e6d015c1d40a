/*
 * Declares the native side of the H5 bridge. It joins the WeChat/share, media, article and
 * course-note contracts and adds hooks for status and title bars, back handling, sensors,
 * location, screen-on, PDF and file handling and analytics. Nearly every member has an empty
 * default body, so an implementer overrides only what its page supports. The shared state is
 * webView, attachAct and the optional attachFragment, which defaults to null.
 */
package cn.org.dalrifen.solterex.module.web

import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.utils.ISavePdfResult
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

/**
 * Because the parent interfaces are combined here, an implementer must also meet their abstract
 * members, such as the two image-saving methods of H5WeChatInterface.
 */
interface H5Interface : H5WeChatInterface, H5MediaInterface, IArticle, ICourseNoteJsSupport {
    /**
     * 关联的WebView
     */
    val webView: DWebView

    /**
     * 关联的的activity
     */
    val attachAct: BaseActivity?

    val attachFragment: Fragment?
        get() = null

    /**
     * 设置系状态栏样式沉浸式样式
     */
    fun immerseStatusBar() {
    }

    /**
     * [hidden] 是否需要隐藏状态栏
     */
    fun hiddenStatusBar(hidden: Boolean) {
    }

    /**
     * [hidden] 是否隐藏标题栏
     */
    fun hiddenTitleBar(hidden: Boolean) {
    }

    /**
     * [hidden] 是否需要（隐藏titleBar）隐藏
     */
    fun hiddenTitleNav(hidden: Boolean) {
    }

    /**
     *   0:没有任何事件（点击后退按钮，先尝试息前端是否要拦截返回事）
     *   1:发送关闭事(点击关闭按钮，先尝试是知道前端是否要拦截关闭事，再发送)
     */
    fun setBackMode(mode: Int) {
    }

    /**
     * 关闭Activity
     */
    fun closeAct() {
        // Finishing is posted through runOnUiThread, so it runs on the UI thread whatever thread
        // calls closeAct; with no attached activity nothing happens.
        attachAct?.runOnUiThread {
            finishActivity()
        }
    }

    /**
     * Private interface method with a body, usable only by the defaults in this interface.
     */
    private fun finishActivity() {
        attachAct?.finish()
    }

    /**
     * 获取当前X、Y、Z方向重力加速度值(m/s2)。
     */
    fun setGravitySensor(enable: Boolean) {
    }

    /**
     * 拦截 H5 的back事件
     */
    fun setInterceptTitleBack(intercept: Boolean) {
    }

    /**
     * 拦截 H5 的 title -> rightBar 事件。
     */
    fun setInterceptTitleRight() {
    }

    /**
     * 拦截bar点击的switch
     */
    fun setInterceptBarFlag(intercept: Boolean) {
    }

    /**
     * 获取H5地理位置信息
     */
    fun getLocation() {
    }

    /**
     * webWiew焦点变化
     */
    fun isReportNetstatus(focus: Boolean) {
    }

    /**
     * 开启/关闭屏幕常亮
     */
    fun setScreenFlag(keepOn: Boolean) {
    }

    /**
     * H5页面 保存Pdf
     */
    fun savePdf(html: String, callback: ISavePdfResult?) {
    }

    /**
     * 下载文件
     * @param url 地址
     * @param fileName 文件名称
     * @param callback 回调
     */
    fun downloadFile(url: String, fileName: String?, callback: ISavePdfResult?) {
    }

    /**
     * 分享pdf
     */
    fun sharePdf(path: String, name: String) {
    }

    /**
     * 获取当前步数
     *
     * 由于步数不准确 现行版本已删除该实现
     */
    @Deprecated(message = "不准确，6.8.0已删除实现")
    fun getDayStep(handler: CompletionHandler<Any?>) {
    }

    /**
     * Unlike most defaults here, click tracking is implemented and forwards the tag straight to
     * AnalyticsManager.
     */
    fun trackClick(click: String?) {
        AnalyticsManager.trackClick(click)
    }

    /**
     * 上报文章详情点击埋点
     */
    fun uploadSensorArticleDetailClick(id: Long, videoTitle: String) {
    }

}
