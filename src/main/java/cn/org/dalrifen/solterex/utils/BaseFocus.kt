/*
 * Base class for a follow or unfollow action. attention checks the operation gate, asks for
 * confirmation when focus is 0, and then subscribes to the subclass's getObservable through the
 * view's autoCompose. Progress is reported to the optional ICallback along with the caller's data
 * item. On success the focus value passes through mapFocus before onAfterSuccess runs. senderId
 * and isNeedHandle let an instance skip events it sent itself.
 */
package cn.org.dalrifen.solterex.utils

import cn.org.dalrifen.solterex.column.list.ConfirmUnattentionDialog
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.user.operation.UserOperateConstants
import cn.org.dalrifen.solterex.view.activity.BaseActivity

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

@Suppress("unused")
abstract class BaseFocus<T, B>(private val view: IBaseView, private val listener: ICallback<T>?) {
    /**
     * Identity hash of this instance, so each BaseFocus gets its own sender id unless hashCode is
     * overridden.
     */
    val senderId: Int
        get() = hashCode()
    var originalFocus = -1

    abstract fun sendIfNeed(careId: Long, focus: Int, isFocus: Boolean = false)
    /**
     * By default the requested focus is reported unchanged as the result; subclasses can derive it
     * from the response instead.
     */
    protected open fun mapFocus(focus: Int, t: Result<B>): Int {
        return focus
    }

    abstract fun getObservable(focus: Int, careId: Long): Observable<Result<B>>

    /**
     * 留个子类个性化的拓展
     */
    protected open fun onAfterSuccess(focus: Int, t: Result<B>) {
        // need doing nothing
    }

    /**
     * 发送者不是自己（[senderId]）时才需要处理
     */
    fun isNeedHandle(send: Int): Boolean  {
        return send != senderId
    }

    protected fun getView(): IBaseView {
        return view
    }

    fun attention(id: Long, focus: Int, data: T) {
        // Returns without a dialog or a request when checkOperate is false.
        if (!UserOperateConstants.checkOperate()) {
            return
        }

        // 0 表示取消关注，需先弹框确认
        if (focus == 0) {
            showUnattentionDialog(focus, id, data)
            return
        }

        doRequest(focus, id, data)
    }

    /**
     * 取消关注前弹出确认框，确认后再发起请求
     */
    private fun showUnattentionDialog(focus: Int, id: Long, data: T) {
        val viewActivity  = view.getMyContext()

        (viewActivity as? BaseActivity)?.supportFragmentManager?.let {
            ConfirmUnattentionDialog(getDialogMessage(), getDialogTitle()) {
                doRequest(focus, id, data)
            }.show(it, "unattention_column_dialog")
        }
    }

    private fun doRequest(focus: Int, id: Long, data: T) {
        view.autoCompose(getObservable(focus, id))
            .subscribe(object : FlagCallbackWrapper<Result<B>>(
                    8, view) {
                override fun onBegin(d: Disposable) {
                    super.onBegin(d)
                    // Listener calls are ordered around super: onBegin runs after the wrapper's
                    // own begin handling, and onError runs before it.
                    listener?.onBegin(data)
                }

                override fun onError(msg: String, code: Int) {
                    listener?.onError(data)
                    super.onError(msg, code)
                }

                override fun onSuccess(t: Result<B>) {
                    listener?.onSuccess(data, mapFocus(focus, t))
                    onAfterSuccess(focus, t)
                }
            })
    }

    /**
     * A null title and message are passed to the dialog unless a subclass overrides these.
     */
    protected open fun getDialogTitle(): String? {
        return null
    }

    protected open fun getDialogMessage(): String? {
        return null
    }

    interface ICallback<T> {
        fun onBegin(data: T)
        fun onError(data: T)
        /**
         * isFocus receives the value returned by mapFocus.
         */
        fun onSuccess(data: T, isFocus: Int)
    }
}
