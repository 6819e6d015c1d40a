/*
 * Runs a consent flow for an authorization tied to authData.platform. checkAuth opens a request
 * dialog while authData.isShow is still set, and the agree or disagree buttons go through setAuth,
 * which updates the local flags and then posts the choice to the server. After consent,
 * setAuthedInfo turns authedInfo into clickable text in a list row. Its "agreed" link reopens the
 * dialog in view-only mode, and its "quit" link either revokes at once or first runs a
 * questionnaire from the server. A successful questionnaire submission hides the row and posts its
 * index on the EventBus. Both dialog paths call release() before showing and then store the new
 * dialog in one shared field, so at most one dialog is tracked at a time.
 */
package cn.org.dalrifen.solterex.analytics.other.impl

import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.other.HideLiLaiAuthedViewEvent
import cn.org.dalrifen.solterex.analytics.other.IThirdAuth
import cn.org.dalrifen.solterex.engine.bean.LiLaFeedbackQaData
import cn.org.dalrifen.solterex.engine.bean.LiLaQuestion
import cn.org.dalrifen.solterex.engine.bean.LiLaAuthData
import cn.org.dalrifen.solterex.expansion.isShow
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.LiLaiAuthBindBusinessBody
import cn.org.dalrifen.solterex.network.body.LiLaiAuthBody
import cn.org.dalrifen.solterex.network.body.LiLaiFeedInfoBody
import cn.org.dalrifen.solterex.network.body.LiLaiFeedbackAnswer
import cn.org.dalrifen.solterex.network.body.LiLaiFeedbackBody
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.subject.limit.bean.TThirdCompanyAuth
import cn.org.dalrifen.solterex.subject.limit.bean.ThirdCompanyAuthData
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.TextViewHelper
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.web.WebViewNewActivity
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

import org.greenrobot.eventbus.EventBus

/**
 * setAuth changes authData in place, so any other holder of the same object sees the new isShow
 * and isApproved values. businessBody goes with every request this class sends.
 */
open class LiLaiAuth(
    val activity: BaseActivity,
    private val authData: ThirdCompanyAuthData,
    private val businessBody: LiLaiAuthBindBusinessBody
) : IThirdAuth {
    /**
     * This is overwritten each time a dialog is shown. release() only dismisses it and never sets
     * it to null, so isShowDialog depends on isShowing and not on whether the field is null.
     */
    private var dialog: AlertDialog? = null

    // 用户反馈数据
    private var feedbackData: LiLaFeedbackQaData? = null

    // 列表中已授权的信息视图（用于退出授权后隐藏）
    private var authedView: View? = null

    // 显示在列表中第几个位置的授权信息
    private var authedIndex = -1

    override fun trackClickNum() {
    }

    override fun trackClickRecommend(status: Int?, time: Long) {
    }

    fun invokeCallback(callback: ((ThirdCompanyAuthData, TThirdCompanyAuth?) -> Unit)?) {
        callback?.invoke(authData, null)
    }

    override fun checkAuth(
        onAuth: (ThirdCompanyAuthData, TThirdCompanyAuth) -> Unit,
        onFail: ((Boolean, String) -> Unit)?
    ) {
        // This class has no auth record of its own and calls back with null in its place (see
        // invokeCallback), so the callbacks are taken with nullable arguments.
        @Suppress("UNCHECKED_CAST")
        val callback = onAuth as (ThirdCompanyAuthData, TThirdCompanyAuth?) -> Unit
        // The nullable String parameter is needed because setAuth passes t.body?.approvedId, which
        // can be null.
        @Suppress("UNCHECKED_CAST")
        val listenerAuthReuslt = onFail as ((Boolean, String?) -> Unit)?
        if (!UserUtils.isPravicyAndLogin()) {
            // When this check fails, neither onAuth nor onFail is called and the caller gets no
            // result.
            return
        }
        // isUnauth reads authData.isShow, and setAuth clears it before sending its request. So
        // after one answer, later calls skip the dialog even if the request is still pending.
        if (isUnauth()) {
            // 未授权
            showRequestAuthorizeDialog(callback = callback, listenerAuthReuslt = listenerAuthReuslt)
        } else {
            // If the request was answered but not approved (isShow false, isApproved false), no
            // callback runs at all.
            if (authData.isApproved) {
                // 允许获取数据
                invokeCallback(callback)
            }
        }
    }

    override fun isAgree(): Boolean {
        return authData.isApproved
    }

    override fun isShowDialog(): Boolean {
        return dialog?.isShowing == true
    }

    /**
     * Here "unauth" means the request has not been answered yet. A declined request also has
     * isShow false, so it returns false.
     */
    override fun isUnauth(): Boolean = authData.isShow

    /**
     * @param  isBack 是否只查看授权信息（仅显示“我知道了”按钮）
     * */
    private fun showRequestAuthorizeDialog(
        isBack: Boolean = false,
        callback: ((ThirdCompanyAuthData, TThirdCompanyAuth?) -> Unit)? = null,
        listenerAuthReuslt: ((Boolean, String?) -> Unit)? = null
    ) {
        // This dismisses any dialog already open so two dialogs never stack. The field is replaced
        // at the end of this method.
        release()

        // A style of 0 makes the builder use the activity's default alert dialog theme. show()
        // must run before the findViewById calls, because the dialog's content view only exists
        // once it is shown. With setCancelable(false) the dialog can only be closed through its
        // buttons.
        val dialog = AlertDialog.Builder(activity, getDialogStyleRes(isBack))
            .setView(getDialogLayoutRes(isBack))
            .setCancelable(false)
            .show()
        val tvTitle = dialog.findViewById<View>(getTitleViewId(isBack))
        // The type check means a subclass layout that lacks this id, or uses another view type for
        // it, leaves the title unset instead of failing.
        if (tvTitle is TextView) {
            tvTitle.text = authData.undefaultStyleDialogTitle
        }

        // 页面内容
        TextViewHelper.setClickableText(
            dialog.findViewById(getContentViewId(isBack)),
            authData.authInfo
        ) { link, _ ->
            openWebPage(link)
        }

        // 授权操作
        val tvAgree = dialog.findViewById<View>(getAgreeViewId(isBack))
        val tvDisagree = dialog.findViewById<View>(getDisagreeViewId(isBack))
        // In view-only mode the disagree button becomes a plain close button and the agree button
        // is hidden. Neither one changes the authorization.
        if (isBack) {
            setupKnownButton(tvAgree, tvDisagree)
            dialog.findViewById<View>(R.id.v2)?.isShow = false
        } else {
            bindRequestAuthDialogClicks(tvAgree, tvDisagree, callback, listenerAuthReuslt)
        }
        // This is stored after the buttons are bound. That is fine because their release() calls
        // only run on a later click, when this field already holds this dialog.
        this.dialog = dialog
    }

    /**
     * Every resource getter receives isBack, so a subclass can give view-only mode its own layout,
     * style or ids. The base versions ignore it.
     */
    @LayoutRes
    protected open fun getDialogLayoutRes(isBack: Boolean): Int {
        return R.layout.dialog_li_lai_request_authorize
    }

    @StyleRes
    protected open fun getDialogStyleRes(isBack: Boolean): Int {
        return 0
    }

    @IdRes
    protected open fun getTitleViewId(isBack: Boolean): Int {
        return R.id.tvTitle
    }

    @IdRes
    protected open fun getContentViewId(isBack: Boolean): Int {
        return R.id.tvContent
    }

    @IdRes
    protected open fun getAgreeViewId(isBack: Boolean): Int {
        return R.id.tvAgree
    }

    @IdRes
    protected open fun getDisagreeViewId(isBack: Boolean): Int {
        return R.id.tvDisagree
    }

    /**
     * 统一处理内容区域链接点击
     * */
    private fun openWebPage(link: String) {
        WebViewNewActivity.launch(activity, "", link, true)
    }

    /**
     * 绑定拒绝授权、同意授权事件
     * */
    private fun bindRequestAuthDialogClicks(
        tvAgree: View?,
        tvDisagree: View?,
        callback: ((ThirdCompanyAuthData, TThirdCompanyAuth?) -> Unit)? = null,
        listenerAuthReuslt: ((Boolean, String?) -> Unit)? = null
    ) {
        // 拒绝按钮被点击
        tvDisagree?.setOnClickListener {
            LogUtils.log("不同意")
            release()
            // The dialog is already gone before the request returns. Because a callback is passed,
            // setAuth's success path skips the cancel toast and the row hiding.
            setAuth(false, businessBody, callback, listenerAuthReuslt)
        }

        // 同意授权
        tvAgree?.setOnClickListener {
            LogUtils.log("同意")
            release()
            setAuth(true, businessBody, callback, listenerAuthReuslt)
        }
    }

    /**
     * 业务方隐藏列表中的授权视图，并通知业务页面删除该授权信息项
     * */
    fun hideAuthedView() {
        // If setAuthedInfo never succeeded, authedView is null and the view step is skipped, but
        // the event is still posted with authedIndex, which is then -1.
        authedView?.isShow = false
        EventBus.getDefault().post(HideLiLaiAuthedViewEvent(authedIndex))
    }

    /**
     * 显示答卷对话框
     * */
    private fun showFeedbackDialog(data: LiLaFeedbackQaData) {
        release()
        // Invalid questions are dropped first. All later positions, including the number in the
        // "please select" toast, count only the remaining questions.
        val questions = data.questions
            ?.filter { !it.isInvalidQuestion }
            .orEmpty()
        // feedbackData is cached and can be shown again, so earlier selections are cleared here
        // and each showing starts blank.
        questions.forEach { it.selectedOption = null }
        val dialog = AlertDialog.Builder(activity)
            .setView(R.layout.dialog_li_lai_feedback)
            .setCancelable(false)
            .show()
        val tvDes = dialog.findViewById<TextView>(R.id.tvDes)
        val des = data.text

        tvDes?.text = des
        if (des.isNullOrEmpty()) {
            tvDes?.isShow = false
        }
        val rvQA = dialog.findViewById<RecyclerView>(R.id.rvQA)
        // With no valid questions the list is hidden, and confirm submits an empty answer list
        // with no check.
        if (questions.isEmpty()) {
            rvQA?.isShow = false
        } else {
            rvQA?.layoutManager = LinearLayoutManager(activity)
            rvQA?.adapter = object :
                BaseListAdapterKT<LiLaQuestion>(questions, R.layout.item_li_lai_feedback_qa) {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseListVH {
                    val holder = super.onCreateViewHolder(parent, viewType)
                    // The listener is attached once per holder and reads bindingAdapterPosition
                    // when a click happens. This keeps a recycled holder mapped to the question it
                    // shows now. A clearCheck() call reports checkedId -1, which matches neither
                    // branch.
                    holder.itemView.findViewById<RadioGroup>(R.id.rgAnswer)
                        .setOnCheckedChangeListener { _, checkedId ->
                            when (checkedId) {
                                R.id.rb1 -> selectAnswer(holder.bindingAdapterPosition, 0)
                                R.id.rb2 -> selectAnswer(holder.bindingAdapterPosition, 1)
                            }
                        }
                    return holder
                }

                override fun bindData(holder: BaseListVH, itemType: Int, position: Int) {
                    val item = questions[position]
                    holder.setText(R.id.tvQuestion, item.title)

                    val rgAnswer = holder.retrieveView(R.id.rgAnswer) as RadioGroup
                    this.bindOptionView(holder, rgAnswer, item, 0, R.id.rb1)
                    this.bindOptionView(holder, rgAnswer, item, 1, R.id.rb2)
                }

                /**
                 * 选择答案
                 *
                 * @param questionIndex 题目位置
                 * @param optionIndex 答案位置
                 */
                private fun selectAnswer(questionIndex: Int, optionIndex: Int) {
                    LogUtils.log("选择答案：第 ${questionIndex + 1} 题：${optionIndex + 1}")
                    val question = questions[questionIndex]
                    // The layout has only two radio buttons, so only options 0 and 1 can ever be
                    // chosen.
                    val selectedAnswer = question.options?.get(optionIndex)
                    // bindOptionView's check() call also fires the listener. This comparison turns
                    // that echo into a no-op.
                    if (selectedAnswer != null && selectedAnswer != question.selectedOption) {
                        question.selectedOption = selectedAnswer
                    }
                }

                private fun bindOptionView(
                    holder: BaseListVH,
                    rgAnswer: RadioGroup,
                    item: LiLaQuestion,
                    optionIndex: Int,
                    @IdRes rbId: Int
                ) {
                    val text = item.options?.get(optionIndex)
                    holder.setText(rbId, text)
                    // This restores the saved choice when a recycled holder is bound again, and
                    // clears a check left from the question the holder showed before.
                    if (text != null && text == item.selectedOption) {
                        rgAnswer.check(rbId)
                    } else if (rgAnswer.checkedRadioButtonId == rbId) {
                        rgAnswer.clearCheck()
                    }
                }
            }
        }

        // Cancel only dismisses the dialog. feedbackData stays cached, so the next quit reopens
        // the same questions without a new request.
        dialog.findViewById<View>(R.id.tvCancel)?.setOnClickListener {
            LogUtils.log("取消")
            release()
        }

        dialog.findViewById<View>(R.id.tvConfirm)?.setOnClickListener {
            LogUtils.log("确认退出")
            submitFeedback(questions)
        }
        this.dialog = dialog
    }

    /**
     * 提交反馈（答题）
     * */
    private fun submitFeedback(questions: List<LiLaQuestion>) {
        val answers = arrayListOf<LiLaiFeedbackAnswer>()
        questions.forEachIndexed { index, question ->
            val selectedAnswer = question.selectedOption
            // The return leaves submitFeedback itself, not just the lambda. Nothing is sent and
            // the dialog stays open. For example, if question 1 is answered and question 2 is not,
            // the toast names question 2.
            if (selectedAnswer.isNullOrEmpty()) {
                activity.showToast(
                    activity.resources.getString(R.string.format_please_select_answer, index + 1)
                )
                return
            }
            // Each answered question must have a non-null id, or this line throws.
            answers.add(LiLaiFeedbackAnswer(question.id!!, selectedAnswer))
        }
        release()
        activity.autoCompose(
            ApiManager.getInstance()
                .ktServiceV2
                .liLaiFeedback(
                    LiLaiFeedbackBody(
                        authData.platform,
                        businessBody,
                        answers
                    )
                )
        ).subscribe(object : FlagCallbackWrapper<BaseResult>(1, activity) {
            override fun onSuccess(t: BaseResult) {
                // authData is not touched on this path, so the local flags keep whatever values
                // they had before the questionnaire.
                hideAuthedView()
            }
        })
    }

    /**
     * 从服务期请求反馈答题（问卷）内容
     * */
    private fun requestFeedbackQa() {
        activity.autoCompose(
            ApiManager.getInstance()
                .ktServiceV2
                .getLiLaiFeedbackQA(
                    LiLaiFeedInfoBody(
                        authData.platform,
                        businessBody
                    )
                )
        ).subscribe(object : FlagCallbackWrapper<Result<LiLaFeedbackQaData>>(9, activity) {
            override fun onSuccess(t: Result<LiLaFeedbackQaData>) {
                // A null body clears the cache, and showFeedbackIfAvailable then returns false,
                // which leads to the empty-data toast.
                feedbackData = t.body
                if (!showFeedbackIfAvailable()) {
                    activity.showToast(R.string.error_response_data_is_empty)
                }
            }
        })
    }

    private fun showFeedbackIfAvailable(): Boolean {
        val data = feedbackData
        if (data != null) {
            showFeedbackDialog(data)
            return true
        }
        return false
    }

    /**
     * 业务方退出授权
     * */
    private fun onQuitAuth() {
        // setAuth is called with no callback here. On success it therefore shows the cancel toast,
        // dismisses the dialog and hides the row.
        if (!authData.isShowSuggestion) {
            // 不需要显示退出原因，直接退出
            setAuth(false, businessBody)
        } else {
            // A cached questionnaire is reused. The server is only asked when nothing is cached.
            if (!showFeedbackIfAvailable()) {
                requestFeedbackQa()
            }
        }
    }

    /**
     * 处理授权后点击事件（查看授权信息，或退出授权）
     * */
    private fun onAuthedInfoLinkClick(link: String) {
        // These strings are link targets inside authedInfo. Any other link target does nothing.
        if (link == "agreed") {
            showRequestAuthorizeDialog(true)
        } else if (link == "quit") {
            onQuitAuth()
        }
    }

    /**
     * 设置授权状态
     *
     * @param auth 是否授权
     * @param bindBody 中台关联授权申请信息
     * @param callback 授权申请成功回调
     * @param listenerRequestResult 授权请求结果监听
     */
    private fun setAuth(
        auth: Boolean,
        bindBody: LiLaiAuthBindBusinessBody,
        callback: ((ThirdCompanyAuthData, TThirdCompanyAuth?) -> Unit)? = null,
        listenerRequestResult: ((Boolean, String?) -> Unit)? = null,
    ) {
        // The local flags change before the request is sent, not in onSuccess. This means
        // isUnauth() and isAgree() reflect the new values even while the call is pending.
        authData.isShow = false
        // Both flags are set for agree and for disagree, so checkAuth will never show the request
        // dialog again for this authData.
        authData.isApproved = auth
        activity.autoCompose(
            ApiManager.getInstance()
                .ktServiceV2
                .setLiLaiAuth(
                    LiLaiAuthBody(
                        authData.platform,
                        auth,
                        bindBody
                    )
                )
        ).subscribe(object : FlagCallbackWrapper<Result<LiLaAuthData>>(1, activity) {
            override fun onSuccess(t: Result<LiLaAuthData>) {
                // When consent is given, the callback gets authData and null. When it is refused,
                // the callback is not used at all and only decides whether the toast and row
                // hiding happen.
                if (auth) {
                    // 授权
                    invokeCallback(callback)
                } else {
                    // 未授权
                    if (callback == null) {
                        // 没有回调的情况下才进行提示处理
                        ToastHelper.show(activity, R.string.canceled_auth)
                        // The call is qualified so that it reaches this class's release() from
                        // inside the anonymous subscriber.
                        this@LiLaiAuth.release()
                        hideAuthedView()
                    }
                }
                // This runs after either branch and gets the server's approvedId, which may be
                // null.
                listenerRequestResult?.invoke(auth, t.body?.approvedId)
            }
        })
    }

    override fun release() {
        dialog?.dismiss()
    }

    /**
     * 设置获得授权后，列表上显示的授权成功提示信息
     *
     * @param tvAuthedDes 显示授权信息的文本
     * @param companyAuth 未使用
     * @param index 该列表项在列表中的位置
     */
    override fun setAuthedInfo(
        tvAuthedDes: TextView,
        companyAuth: TThirdCompanyAuth?,
        index: Int
    ): Boolean {
        val authInfo = this.authData.authedInfo
        if (authInfo.isNullOrEmpty()) {
            return false
        }
        // Only one row is remembered. If this is called for several rows, hideAuthedView acts on
        // the last one that had non-empty authedInfo.
        authedView = tvAuthedDes
        authedIndex = index
        TextViewHelper.setClickableText(tvAuthedDes, authInfo) { link, _ ->
            onAuthedInfoLinkClick(link)
        }
        return true
    }

    private fun setupKnownButton(tvAgree: View?, tvDisagree: View?) {
        if (tvDisagree is TextView) {
            tvDisagree.setText(R.string.i_konw)
        }
        tvDisagree?.setOnClickListener {
            LogUtils.log("我知道了")
            release()
        }
        tvAgree?.isShow = false
    }
}
