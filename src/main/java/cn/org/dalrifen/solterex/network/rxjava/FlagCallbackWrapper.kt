/*
 * Adds view reactions to a request callback, chosen by bits in flag: a progress dialog opened in
 * onBegin and closed in onPreSuccessOrError, a loading layout at start, and an error layout or
 * toast in onError. The view is also passed to CommonCallbackWrapper as its error handler, so
 * shared codes reach it first.
 */
package cn.org.dalrifen.solterex.network.rxjava

import cn.org.dalrifen.solterex.engine.view.IBasicLayoutView
import cn.org.dalrifen.solterex.engine.view.IBasicView
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.kt.hasFlag
import io.reactivex.disposables.Disposable

/**
 *
 * Description：带有toast、dialog、layout等视图操作的公用封装 <p>.
 */

abstract class FlagCallbackWrapper<T : BaseResult> constructor(
        /**
         * callback的标记  各种标记位
         */
        var flag: Int = HAS_DIALOG or HAS_LAYOUT,
        /**
         * 内容View
         */
        var view: IBasicView? = null) : CommonCallbackWrapper<T>(view) {

    override fun onBegin(d: Disposable) {
        super.onBegin(d)
        //显示dialog
        if (flag.hasFlag(HAS_DIALOG)) {
            view?.showProgressDlg()
        }
        //显示布局
        if (flag.hasFlag(HAS_LAYOUT_LOADING) && view is IBasicLayoutView) {
            (view as IBasicLayoutView).showLoadingLayout()
        }
    }


    /**
     * 错误回调
     *
     * @param msg 错误描述
     */
    override fun onError(msg: String, errorCode: Int) {
        // Shared codes go to the handler first; -100 and 10003 then stop here with no layout or
        // toast, while 614 and 615 still fall through.
        super.onError(msg, errorCode)
        when (errorCode) {
            -100, 10003 -> return
        }

        if (flag.hasFlag(HAS_LAYOUT_FAIL) and (view is IBasicLayoutView)) {
            // Example: with HAS_LAYOUT_FAIL set and a layout view, 10001 gives
            // showErrorLayout(10), 10006 gives 30 with the message, and any other code, such as
            // 500, gives 20.
            when (errorCode) {
                10001 -> {
                    (view as IBasicLayoutView).showErrorLayout(10)
                }
                10006 -> {
                    (view as IBasicLayoutView).showErrorLayout(30, msg)
                }
                else -> (view as IBasicLayoutView).showErrorLayout(20)
            }
        }
        // Code 613 never shows a toast, even with HAS_TOAST set.
        if (flag.hasFlag(HAS_TOAST) && errorCode != 613) {
            view?.showToast(msg)
        }
    }

    override fun onPreSuccessOrError() {
        super.onPreSuccessOrError()
        if (flag.hasFlag(HAS_DIALOG))
            view?.closeProgressDlg()
    }

    /**
     * Final so subclasses cannot replace the Throwable path; it only delegates to the base class.
     */
    final override fun onError(e: Throwable) {
        super.onError(e)
    }

    /**
     * HAS_LAYOUT combines both layout bits, so the default flag, 0x0001 or 0x0006, is 0x0007.
     */
    companion object {
        /**
         * 不做任何处理
         */
        const val NOTHING = 0x0000

        /**
         * 显示progressDlg
         */
        const val HAS_DIALOG = 0x0001

        /**
         * 显示loading布局
         */
        const val HAS_LAYOUT_LOADING = 0x0002
        /**
         * 显示fail布局
         */
        const val HAS_LAYOUT_FAIL = 0x0004
        /**
         * 显示loading布局，fail布局
         */
        const val HAS_LAYOUT = HAS_LAYOUT_LOADING or HAS_LAYOUT_FAIL
        /**
         * 显示toast
         */
        const val HAS_TOAST = 0x0008
    }
}
