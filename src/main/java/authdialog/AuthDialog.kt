/*
 * Shows an authorization prompt for one platform and records the user's choice. checkAndShow or
 * show opens a dialog whose layout, theme and button ids come from the overridable getters. Its
 * content is either clickable text or, for HTML, a WebView swapped in for the placeholder. Agree
 * and reject both go through submitAuth, which updates authData locally and reports the server
 * result through AuthResultCallback. bindAuthedDes renders the already-authorized text, whose quit
 * link leads to a rejection, either directly or after a fetched questionnaire is answered. Every
 * dialog path calls release first, so at most one dialog and one WebView are held at a time.
 */
package authdialog

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import api.ApiClient
import app.color.setVisibleOrGone
import app.device.ApiResponse
import app.device.ApiResponse2
import app.model.ApprovalResult
import app.model.QuestionGroup
import app.model.VoteData
import app.model2.AuthView
import app.model2.ItemCode
import app.model2.RecommendView
import app.network.body.AuthAnswersBody
import app.network.body.AuthInfoBindBusiness
import app.network.body.CompanyAuthBody
import app.network.body.CompanyBindBody
import app.network.body.QuestionOption
import app.network.report.AuthPromptConfig
import app.network.report.ThirdCompanyAuth
import app.presenter.ApiCallback
import app.webview.WebViewBridge
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.TextViewHelper
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.web.WebViewNewActivity
import cn.org.dalrifen.solterex.view.customview.DSWebView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import org.greenrobot.eventbus.EventBus

/**
 * 授权确认弹窗/组件基类：
 *  1、展示授权协议，提交同意或不同意。
 *  2、通过 [bindAuthedDes] 渲染已授权描述，其中的退出链接会弹出问卷弹窗。
 */
open class AuthDialog(val activity: BaseActivity, @JvmField val authData: AuthPromptConfig, @JvmField val businessBody: AuthInfoBindBusiness) : RecommendView, AuthView {

    /**
     * Receives onAuthNeeded when the user rejects in a flow that supplied a callback.
     */
    private var listener: AuthView.Callback? = null
    /**
     * The dialog on screen; each new dialog replaces it after release has dismissed the old one.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set only when HTML content replaced the placeholder; release tears down both this and
     * webHelper and nulls them.
     */
    private var webView: DSWebView? = null
    private var webHelper: WebViewBridge? = null
    /**
     * Questionnaire fetched on the first quit; it is kept so later quits reuse it without another
     * request.
     */
    private var authInfo: QuestionGroup? = null
    /**
     * Saved by checkAndShow so that show can reopen the signing dialog with the same callbacks;
     * null if checkAndShow was never called.
     */
    private var callback: ((AuthPromptConfig, ThirdCompanyAuth?) -> Unit)? = null
    private var resultCallback: ((Boolean, String?) -> Unit)? = null
    /**
     * Saved by bindAuthedDes; publishAuthEvent hides this view and posts position, which stays -1
     * until bindAuthedDes succeeds.
     */
    private var authedDesView: View? = null
    private var position: Int = -1

    /**
     * Zero lets AlertDialog.Builder fall back to the activity's default dialog theme.
     */
    @StyleRes
    protected open fun getThemeRes(showAuthInfo: Boolean): Int = 0

    /**
     * Every getter receives the read-only flag of showAuthDialog, so subclasses can give the
     * view-only and signing dialogs different layouts and view ids.
     */
    @LayoutRes
    protected open fun getLayoutRes(showAuthInfo: Boolean): Int = R.layout.layout_auth_dialog

    @IdRes
    protected open fun getTitleViewId(showAuthInfo: Boolean): Int = R.id.tvTitle

    @IdRes
    protected open fun getPrimaryButtonId(showAuthInfo: Boolean): Int = R.id.tvPrimary

    @IdRes
    protected open fun getWebContainerId(showAuthInfo: Boolean): Int = R.id.webView

    @IdRes
    protected open fun getSecondaryButtonId(showAuthInfo: Boolean): Int = R.id.tvSecondary

    /**
     * Reopens the signing dialog with the callbacks saved by checkAndShow.
     */
    override fun show() {
        showAuthDialog(false, callback, resultCallback)
    }

    override fun onSelected(code: Int?, position: Long) {
    }

    /**
     * Returns false without storing the view or position when there is no authorized text.
     * Otherwise it makes the tagged spans clickable: agreed reopens the agreement read-only, copy
     * copies the span value, and quit starts the withdrawal.
     */
    override fun bindAuthedDes(tvAuthedDes: TextView, data: ThirdCompanyAuth?, position: Int): Boolean {
        val authInfo = authData.getAuthedInfo()
        if (authInfo.isNullOrEmpty()) {
            return false
        }
        authedDesView = tvAuthedDes
        this.position = position
        val context = tvAuthedDes.context
        TextViewHelper.setClickableText(tvAuthedDes, authInfo) { key, value ->
            when (key) {
                "agreed" -> showAuthDialog(true)
                "copy" -> SystemUtils.copyWithToast(context, value)
                "quit" -> handleQuitAction()
            }
        }
        return true
    }

    /**
     * With suggestions off, the rejection is submitted at once without callbacks, so
     * AuthResultCallback shows the not-authorized toast and hides the description. Otherwise the
     * cached questionnaire is shown, or fetched first.
     */
    private fun handleQuitAction() {
        if (!authData.isShowSuggestion()) {
            submitAuth(false, businessBody)
        } else if (!showAuthInfoIfAny()) {
            fetchAuthInfo()
        }
    }

    override val isApprovedState: Boolean
        get() = authData.isApproved()

    /**
     * Callbacks are saved before the session check, so a later show uses them even when this call
     * returns early.
     */
    override fun checkAndShow(callback: (AuthPromptConfig, ThirdCompanyAuth?) -> Unit, f: ((Boolean, String?) -> Unit)?) {
        this.callback = callback
        this.resultCallback = f
        if (!UserSessionHelper.isSessionReady) {
            return
        }
        // A visible prompt takes precedence. When the prompt is hidden and already approved, the
        // callback runs immediately; when it is hidden and not approved, nothing happens.
        if (isShowEnabled()) {
            showAuthDialog(callback = callback, resultCallback = f)
        } else if (authData.isApproved()) {
            invokeCallback(callback)
        }
    }

    override fun isShowEnabled() = authData.isShow()

    override fun setListener(g: AuthView.Callback?) {
        listener = g
    }

    override fun onDismiss() {}

    /**
     * Bridge objects are removed before the WebView is destroyed, and the dialog is dismissed
     * last; with nothing open, every step is skipped.
     */
    override fun release() {
        webHelper?.removeBridgeObjects()
        webHelper = null
        webView?.apply {
            stopLoading()
            removeAllViews()
            destroy()
        }
        webView = null
        dialog?.dismiss()
        dialog = null
    }

    override val isDialogShowing: Boolean
        get() = dialog?.isShowing ?: false

    private fun submitAuth(approved: Boolean, business: AuthInfoBindBusiness,
                           callback: ((AuthPromptConfig, ThirdCompanyAuth?) -> Unit)? = null,
                           resultCallback: ((Boolean, String?) -> Unit)? = null) {
        // The local flags are set before the request, so they reflect the choice even if the
        // request fails.
        authData.setShow(false)
        // Because show is now false, a later checkAndShow skips the dialog and, if approved,
        // invokes its callback directly.
        authData.setApproved(approved)
        // The quit path passes no callbacks, which changes how AuthResultCallback reports a
        // rejection.
        activity.bindRequest(ApiClient.getInstance().getContentService().approveLiLaiAgreement(CompanyAuthBody(authData.getPlatform(),
                approved, business))).enqueue(AuthResultCallback(approved, this, callback, resultCallback, activity))
    }

    /**
     * Passes the shared authData and a null ThirdCompanyAuth; does nothing without a callback.
     */
    private fun invokeCallback(callback: ((AuthPromptConfig, ThirdCompanyAuth?) -> Unit)?) {
        callback?.invoke(authData, null)
    }

    private fun fetchAuthInfo() {
        activity.bindRequest(ApiClient.getInstance().getContentService().getLiLaiFeedbackInfo(CompanyBindBody(authData.getPlatform(), businessBody)))
                .enqueue(object : ApiCallback<ApiResponse2<QuestionGroup?>>(9, activity) {
                    // An empty body leaves authInfo null and shows only the failure toast, so the
                    // next quit fetches again.
                    override fun onSuccess(response: ApiResponse2<QuestionGroup?>) {
                        authInfo = response.body
                        if (!showAuthInfoIfAny()) {
                            activity.showToastRes(R.string.tips_op_fail)
                        }
                    }
                })
    }

    /**
     * Returns whether a cached questionnaire existed and was shown.
     */
    private fun showAuthInfoIfAny(): Boolean {
        val success = authInfo != null
        if (success) {
            showAuthInfoDialog(authInfo!!)
        }
        return success
    }

    /**
     * 打开普通授权确认弹出，
     * @param isFeedback true: 仅查看（只有“我知道了”按钮），false: 表示签署协议（有同意和不同意按钮）
     */
    private fun showAuthDialog(isFeedback: Boolean = false,
                               callback: ((AuthPromptConfig, ThirdCompanyAuth?) -> Unit)? = null,
                               resultCallback: ((Boolean, String?) -> Unit)? = null) {
        release()
        // Not cancelable, so the dialog closes only through its buttons. A layout id given to
        // setView is inflated when the dialog is shown, so the view lookups below must follow
        // show.
        val dialog: AlertDialog = AlertDialog.Builder(activity, getThemeRes(isFeedback))
                .setView(getLayoutRes(isFeedback))
                .setCancelable(false)
                .show()
        (dialog.findViewById<View>(getTitleViewId(isFeedback)) as? TextView)?.text = authData.getDisplayTitle()

        replaceWithWebView(dialog, isFeedback)

        val primary= dialog.findViewById<View>(getPrimaryButtonId(isFeedback))
        val secondary = dialog.findViewById<View>(getSecondaryButtonId(isFeedback))
        // Read-only mode turns the secondary button into a close button, hides the primary one and
        // hides the customer-service view if the layout has one.
        if (isFeedback) {
            bindAcknowledgeButton(primary, secondary)
            dialog.findViewById<View>(R.id.tvCustomerService)?.let {
                setVisibleOrGone(it, false)
            }
        } else {
            bindAgreeButtons(primary, secondary, callback, resultCallback)
        }
        this.dialog = dialog
    }

    private fun replaceWithWebView(dialog: AlertDialog, isFeedback: Boolean) {
        val view = dialog.findViewById<View>(getWebContainerId(isFeedback))
        val textView = view as? TextView// 为普通文本
        // HTML content replaces the placeholder with a WebView at the same child index, with the
        // same id and layout params, so layout rules that refer to the id still apply.
        if (authData.isAuthInfoHtml() && view != null) {
            val parent = view.parent
            val groupView = parent as? ViewGroup
            groupView?.let { grouper ->
                val index = grouper.indexOfChild(view)
                val layoutParams = view.layoutParams
                // Fixed height of 380 dp in pixels; for example, density 3.0 gives 1140 px. The
                // weight is cleared so a LinearLayout parent does not stretch it.
                layoutParams.height = (380 * activity.resources.displayMetrics.density).toInt()
                if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.weight = 0.0f
                }
                grouper.removeViewAt(index)
                // 创建一个新的 WebView
                val newWebView = DSWebView(activity)
                newWebView.id = view.id
                newWebView.layoutParams = view.layoutParams

                // 替换原来的容器
                grouper.addView(newWebView, index)
                webView = newWebView
                webHelper = WebViewBridge(newWebView, activity)

                webView?.apply {
                    // Null HTML loads as an empty page.
                    val html = authData.getAuthInfo() ?: ""
                    JSHookAop.loadDataWithBaseURL(this, null, html, "text/html", "UTF-8", null)
                    loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                }
            }
        } else {
            // Plain-text content: each link span opens its url in the in-app web page.
            val data = textView ?: view as? TextView
            TextViewHelper.setClickableText(data, authData.getAuthInfo()) { url: String, _ ->
                openWebPage(url)
            }
        }
    }

    private fun openWebPage(url: String) {
        WebViewNewActivity.start(activity, "", url, true)
    }

    /**
     * 隐藏已授权描述并发送更新事件
     */
    private fun publishAuthEvent() {
        // Runs after a withdrawal succeeds, either from a rejection without callbacks or after
        // questionnaire answers are saved.
        authedDesView?.let {
            setVisibleOrGone(it, false)
        }
        EventBus.getDefault().post(ItemCode(position))
    }

    /**
     * 同意、不同意按钮的处理
     */
    private fun bindAgreeButtons(primary: View?, secondary: View?,
                                 callback: ((AuthPromptConfig, ThirdCompanyAuth?) -> Unit)? = null,
                                 resultCallback: ((Boolean, String?) -> Unit)? = null) {
        // Both buttons release before submitting, so the dialog closes at once whatever the
        // request outcome. A rejection also finishes the activity when authData asks for it.
        secondary?.setOnClickListener {
            LogUtils.info("不同意")
            release()
            submitAuth(false, businessBody, callback, resultCallback)
            if (authData.shouldCloseOnReject()) {
                activity.finish()
            }
        }
        primary?.setOnClickListener {
            LogUtils.info("同意")
            release()
            submitAuth(true, businessBody, callback, resultCallback)
        }
    }

    private fun bindAcknowledgeButton(primary: View?, secondary: View?) {
        (secondary as? TextView)?.setText(R.string.btn_i_know)
        secondary?.setOnClickListener {
            LogUtils.info("我知道了")
            release()
        }
        primary?.let {
            setVisibleOrGone(it, false)
        }
    }

    private fun showAuthInfoDialog(questionGroup: QuestionGroup) {
        release()
        // Incomplete questions are dropped. Previous answers are cleared because the cached
        // questionnaire's items keep the choices the adapter wrote into them.
        val list = questionGroup.questions?.filter { !it.isIncomplete } ?: ArrayList()
        list.forEach { it.selectedOption = null }
        val dialog: AlertDialog = AlertDialog.Builder(activity)
                .setView(R.layout.layout_auth_questionnaire_dialog)
                .setCancelable(false)
                .show()
        val tvTitle = dialog.findViewById<TextView>(R.id.tvQuestionnaireTitle)
        val title = questionGroup.text
        tvTitle?.text = title
        // The title is hidden when it has no text, and the list is hidden when no question
        // remains.
        if (title.isNullOrEmpty()) {
            tvTitle?.let {
                setVisibleOrGone(it, false)
            }
        }
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.rvQuestions)
        if (list.isEmpty()) {
            recyclerView?.let { setVisibleOrGone(it, false) }
        } else {
            recyclerView?.layoutManager = LinearLayoutManager(activity)
            recyclerView?.adapter = AuthQuestionAdapter(list)
        }
        // Cancel only closes the dialog and leaves the authorization unchanged.
        dialog.findViewById<View>(R.id.tvCancel)?.setOnClickListener {
            LogUtils.info("取消")
            release()
        }
        dialog.findViewById<View>(R.id.tvOk)?.setOnClickListener {
            LogUtils.info("确认退出")
            submitAnswers(list)
        }
        this.dialog = dialog
    }

    /**
     * Checks questions in order and stops at the first unanswered one, keeping the dialog open.
     * For example, with three questions and the second unanswered, the toast shows 2 and nothing
     * is sent. An empty list submits no options. Answered questions must have a non-null id.
     */
    private fun submitAnswers(list: List<VoteData>) {
        val options = ArrayList<QuestionOption>()
        var questionNumber = 0
        list.forEach {
            questionNumber++
            val selectedOption = it.selectedOption
            if (selectedOption.isNullOrEmpty()) {
                activity.showToast(activity.resources.getString(R.string.tips_select_one_option, questionNumber))
                return
            }
            options.add(QuestionOption(it.id!!, selectedOption))
        }
        // The dialog closes only once every question has an answer.
        release()
        activity.bindRequest(ApiClient.getInstance().getContentService().saveLiLaiFeedback(AuthAnswersBody(authData.getPlatform(), businessBody, options)))
                .enqueue(object : ApiCallback<ApiResponse>(1, activity) {
                    // On success, the authorized description is hidden and the update event is
                    // posted.
                    override fun onSuccess(response: ApiResponse) {
                        publishAuthEvent()
                    }
                })
    }

    /**
     * Acts only on a successful response. An approval invokes the callback. A rejection without a
     * callback (the quit path) shows a toast, closes the dialog and hides the description, while a
     * rejection with a callback notifies the listener through onAuthNeeded. resultCallback always
     * gets the choice and the returned approvedId, which is null when the body is empty.
     */
    protected class AuthResultCallback(private val authed: Boolean, @JvmField val owner: AuthDialog,
                                       private val callback: ((AuthPromptConfig, ThirdCompanyAuth?) -> Unit)?,
                                       private val resultCallback: ((Boolean, String?) -> Unit)?,
            activity: BaseActivity) : ApiCallback<ApiResponse2<ApprovalResult?>>(1, activity) {

        override fun onSuccess(response: ApiResponse2<ApprovalResult?>) {
            if (authed) {
                owner.invokeCallback(callback)
            } else if (callback == null) {
                ToastUtils.showResToastAt(owner.activity, R.string.tips_not_auth)
                owner.release()
                owner.publishAuthEvent()
            }
            if (!authed && callback != null) {
                owner.listener?.onAuthNeeded()
            }
            resultCallback?.invoke(authed, response.body?.approvedId)
        }
    }

    /**
     * Each row shows a title and two radio options taken from the first two entries of options.
     * The chosen option's text is stored in selectedOption and later submitted as the answer.
     */
    protected class AuthQuestionAdapter(private val questions: List<VoteData>) : BaseListAdapter<VoteData>(questions, R.layout.layout_auth_question_item) {

        override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
            val data = questions[position]
            holder.setText2(R.id.tvQuestionTitle, data.title)
            val rg = holder.findView(R.id.rgOptions) as RadioGroup
            bindOptionButton(holder, rg, data, 0, R.id.rb0)
            bindOptionButton(holder, rg, data, 1, R.id.rb1)

        }

        /**
         * Re-syncs a possibly recycled row: it checks the button whose text equals the stored
         * answer and clears a check left over from another item. A check made here fires the
         * change listener, which finds the answer already equal and writes nothing. clearCheck
         * reports -1, which matches neither button.
         */
        private fun bindOptionButton(holder: BaseViewHolder, rg: RadioGroup, data: VoteData, position: Int, @IdRes optionId: Int) {
            val option = data.options?.get(position)
            holder.setText2(optionId, option)
            val opt = data.selectedOption
            if (option != null && option == opt) {
                rg.check(optionId)
            } else if (rg.checkedRadioButtonId == optionId) {
                rg.clearCheck()
            }
        }

        /**
         * The listener is attached once per holder and reads adapterPosition at click time, so a
         * recycled holder updates the item it currently shows.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            val rg: RadioGroup = holder.itemView.findViewById(R.id.rgOptions)
            rg.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb0 -> {
                        selectOption(holder.adapterPosition, 0)
                    }
                    R.id.rb1 -> {
                        selectOption(holder.adapterPosition, 1)
                    }
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
            }
            return holder
        }

        /**
         * Writes only when the option exists and differs from the current answer.
         */
        private fun selectOption(position: Int, index: Int) {
            LogUtils.info("选择答案：第 ${position + 1} 题：${index + 1}")
            val data = questions[position]
            val option = data.options?.get(index)
            val opt = data.selectedOption
            if (option != null && option != opt) {
                data.selectedOption = option
            }
        }
    }
}
