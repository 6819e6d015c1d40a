/*
 * Shows at most one of four state views (content, loading, failure or empty) filling the layout,
 * and implements FragmentView so a presenter can drive it with showLoading, showSuccess, showEmpty
 * and showError. Each of these goes through setState, which picks the matching view, inflated
 * lazily from layout ids that XML attributes may override. setState swaps that view in with
 * replaceContent and only then tells setViewData, so the caller can fill it. Taps on the failure
 * or empty view call retry, and the toast, dialog, login and lifecycle methods hand work to app
 * utilities and the hosting BaseActivity.
 */
package cn.org.dalrifen.solterex.view.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import base.FragmentView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppDialogUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.UpdateDialogHelper
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew
import cn.org.dalrifen.solterex.expansion.getStr
import util.events.UiState
import io.reactivex.Observable

class PageStateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FragmentView, View.OnClickListener {
    companion object {
        /**
         * One MATCH_PARENT params object shared by every instance; each state view is added with
         * it so it covers the whole layout.
         */
        private val fullSizeParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Layout ids for the lazy getters; init overwrites only the ones set in XML.
     */
    private val resourceIds = StateResourceIds()
    /**
     * Starts as LivingView, so showSuccess before any other state returns early in setState and
     * attaches nothing.
     */
    private var state: UiState = UiState.LivingView
    /**
     * Inflated on first read only if a success layout id was configured; otherwise it stays null
     * and LivingView keeps whatever is shown.
     */
    var successView: View? = null
        get() {
            if (field == null) {
                resourceIds.successLayoutId?.let { field = View.inflate(context, it, null) }
            }
            return field
        }
    /**
     * Inflated on first read with this layout as click listener; the setter also registers the
     * listener on a replacement view, so its taps still reach onClick and retry(true).
     */
    var failView: View? = null
        get() {
            if (field == null) {
                field = View.inflate(context, resourceIds.failLayoutId, null).apply {
                    setOnClickListener(this@PageStateLayout)
                }
            }
            return field
        }
        set(value) {
            value?.setOnClickListener(this)
            field = value
        }
    /**
     * Gets no click listener, so taps while loading never reach retry.
     */
    var loadingView: View? = null
        get() {
            if (field == null) {
                field = View.inflate(context, resourceIds.loadingLayoutId, null)
            }
            return field
        }
    /**
     * Wired like failView, but its taps call retry(false).
     */
    var emptyView: View? = null
        get() {
            if (field == null) {
                field = View.inflate(context, resourceIds.emptyLayoutId, null).apply {
                    setOnClickListener(this@PageStateLayout)
                }
            }
            return field
        }
        set(value) {
            value?.setOnClickListener(this)
            field = value
        }
    var retry: ((Boolean) -> Unit)? = null
    /**
     * Told about a state only after its view was attached, so it can bind data into it.
     */
    var setViewData: StateViewCallback? = null

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.PageStateLayout, defStyleAttr, 0
        ).apply {
            // Attributes are read by index, so these indexes must follow the PageStateLayout
            // styleable order; -1 means unset and keeps the StateResourceIds default.
            val successId = getResourceId(3, -1)
            val failId = getResourceId(1, -1)
            val loadingId = getResourceId(2, -1)
            val emptyId = getResourceId(0, -1)
            if (successId != -1) {
                resourceIds.successLayoutId = successId
            }
            if (failId != -1) {
                resourceIds.failLayoutId = failId
            }
            if (loadingId != -1) {
                resourceIds.loadingLayoutId = loadingId
            }
            if (emptyId != -1) {
                resourceIds.emptyLayoutId = emptyId
            }
            recycle()
        }
    }

    override fun showLoading() {
        setState(UiState.Loading)
    }

    override fun showNetworkError() {
        // A context that is not an Activity shows nothing.
        context.let { context ->
            if (context is Activity) {
                AppDialogUtils.showTextOnView(context, resources.getString(R.string.no_network))
            }
        }
    }

    override fun showToast(msg: String?) {
        ToastUtils.showTextWithOptions(context, msg)
    }

    override fun showToastRes(msgId: Int) {
        showToast(msgId.getStr())
    }

    override fun showResult(isUpdate: Boolean, updateUrl: String?) {
        UpdateDialogHelper.checkUpdate(isUpdate, updateUrl)
    }

    override fun <T : Any> bindLifecycle(observable: Observable<T>): Observable<T> {
        return (context as BaseActivity).bindLifecycle(observable)
    }

    override fun <T> bindUntilDestroy(observable: Observable<T>): Observable<T> {
        return observable.compose((context as BaseActivity).bindUntilDestroy())
    }

    override fun showError(code: Int, errorMsg: String) {
        setState(UiState.Failed(code, errorMsg))
    }

    override fun showErrorCode(code: Int) {
        // With an empty message, onFail gets the code alone.
        showError(code, "")
    }

    override fun showEmpty() {
        setState(UiState.Empty)
    }

    override fun showErrorAndLogin(dialogMsg: String?) {
        showToast(dialogMsg)
        LoginActivityNew.start(context)
    }

    override fun showSuccess() {
        setState(UiState.LivingView)
    }

    override fun hideDialog() {
        AppDialogUtils.dismissProgress()
    }

    override fun dismissDialog() {
        AppDialogUtils.dismissProgress()
    }

    override fun onClick(v: View?) {
        when (v) {
            failView -> retry?.invoke(true)
            emptyView -> retry?.invoke(false)
        }
    }

    /**
     * Every method has an empty default, so implementers override only the states they fill.
     */
    interface StateViewCallback {
        fun onEmpty(view: View?) {}
        fun onFail(view: View?, code: Int, message: String?) {}
        fun onSuccess(view: View?) {}
        fun onLoading(view: View?) {}
    }

    // Swaps in the view for the new state and notifies setViewData only when it was attached.
    private fun setState(newState: UiState) {
        // A repeated state returns here, so its view is neither re-added nor announced again to
        // setViewData.
        if (state == newState) return
        state = newState
        val target: View?
        val callback: () -> Unit
        when (newState) {
            UiState.LivingView -> {
                callback = { notifySuccess() }
                target = successView
            }

            UiState.Empty -> {
                callback = { notifyEmpty() }
                target = emptyView
            }

            is UiState.Failed -> {
                callback = { notifyFail(newState) }
                target = failView
            }

            UiState.Loading -> {
                callback = { notifyLoading() }
                target = loadingView
            }

            // Error and NetworkError belong to view-model pages; this layout has no view for them
            // and leaves what it shows unchanged.
            else -> return
        }
        // For example, with no success layout id successView is null, so LivingView keeps the
        // previous view on screen and onSuccess is not called.
        if (replaceContent(target)) {
            callback()
        }
    }


    private fun notifySuccess() {
        setViewData?.onSuccess(successView)
    }

    private fun notifyLoading() {
        setViewData?.onLoading(loadingView)
    }

    private fun notifyEmpty() {
        setViewData?.onEmpty(emptyView)
    }

    private fun notifyFail(state: UiState) {
        (state as UiState.Failed).let {
            setViewData?.onFail(failView, it.code, it.message)
        }
    }

    /**
     * Public, so other code can show any view; it refuses a null view or one that already has a
     * parent here or elsewhere, and otherwise clears every child and adds the view full size,
     * returning true.
     */
    fun replaceContent(view: View?): Boolean {
        if (view == null) {
            LogUtils.logMessage("显示目标控件：目标为null")
            return false
        }
        if (view.parent != null) {
            LogUtils.logMessage("显示目标控件：目标已显示")
            return false
        }
        removeAllViews()
        addView(view, fullSizeParams)
        return true
    }
}
