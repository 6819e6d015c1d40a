/*
 * Base observer that turns request lifecycle events into view updates chosen by the bit flags in
 * mode. onStart shows progress and, for fragment views, a loading layout, and hideLoading removes
 * the progress. onFailure first lets BaseApiObserver handle the shared codes, then picks an error
 * layout by code and can show a message. The default mode sets DEFAULT_VIEW, VIEW_STATE and
 * ERROR_VIEW but not TOAST.
 */
package app.presenter

import cn.org.dalrifen.solterex.network.kt.FlagUtils
import app.device.ApiResponse
import io.reactivex.disposables.Disposable

/**
 * 框架观察者基类
 * mode 为下方标志位的组合，决定订阅、失败和结束时如何更新 baseView。
 */
abstract class ApiCallback<T : ApiResponse>(
    var mode: Int = FLAG_DEFAULT_VIEW or FLAG_VIEW_STATE or FLAG_ERROR_VIEW,
    var baseView: ActivityView? = null
) : BaseApiObserver<T>(baseView) {

    override fun onStart(d: Disposable) {
        super.onStart(d)
        if (FlagUtils.hasFlag(mode, FLAG_DEFAULT_VIEW)) {
            baseView?.showProgress()
        }
        if (FlagUtils.hasFlag(mode, FLAG_VIEW_STATE)) {
            (baseView as? FragmentView)?.showLoadingLayout()
        }
    }

    override fun onFailure(msg: String, errorCode: Int) {
        super.onFailure(msg, errorCode)
        // These codes return early, so neither an error layout nor a toast appears for them.
        if (errorCode == ApiObserver.CODE_UNKNOWN_ERROR || errorCode == ApiObserver.CODE_10003) {
            // 以上错误码已经在BaseApiObserver内部处理了
            return
        }
        if (FlagUtils.hasFlag(mode, FLAG_ERROR_VIEW)) {
            val view = baseView
            if (view is FragmentView) {
                when (errorCode) {
                    // Layout types: 10 for CODE_10001, 30 with the message for CODE_10006, and 20
                    // for any other code.
                    ApiObserver.CODE_10001 -> view.showErrorLayout(10)
                    ApiObserver.CODE_10006 -> {
                        view.showErrorLayoutWithMessage(
                            30,
                            msg
                        )
                    }
                    else -> view.showErrorLayout(20)
                }
            }
        }
        // Needs FLAG_TOAST, which is off by default, and never fires for CODE_613.
        if (FlagUtils.hasFlag(mode, FLAG_TOAST) && errorCode != ApiObserver.CODE_613) {
            baseView?.showMessage(msg)
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        if (FlagUtils.hasFlag(mode, FLAG_DEFAULT_VIEW)) {
            baseView?.hideProgress()
        }
    }

    /**
     * Final so subclasses cannot replace the inherited error path.
     */
    final override fun onError(e: Throwable) {
        super.onError(e)
    }

    companion object {
        @JvmField
        val FLAG_NONE = 0

        @JvmField
        val FLAG_DEFAULT_VIEW = 1

        @JvmField
        val FLAG_VIEW_STATE = 2

        /**
         * 是否真实界面中显示错误视图.
         */
        @JvmField
        val FLAG_ERROR_VIEW = 4
        /**
         * Flags are powers of two so they combine with or; this mask is 2 or 4 = 6.
         */
        @JvmField
        val FLAG_VIEW_MASK = FLAG_VIEW_STATE or FLAG_ERROR_VIEW
        @JvmField
        val FLAG_TOAST = 8
    }
}
