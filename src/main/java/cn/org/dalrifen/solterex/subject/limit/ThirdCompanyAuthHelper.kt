/*
 * Decides whether the current user must accept a third-party platform's authorization notice
 * before viewing content, and keeps that acceptance in a local table keyed by platform and user
 * id. The factory and checkAuth both treat a stored record as valid while its authTime plus
 * authData.duration is at least authBaseTime; otherwise checkAuth shows a non-cancelable dialog.
 * Agreeing clears the unauth flag, reports one click and saves the record, while disagreeing opens
 * the link in a web dialog or finishes the activity. The click report's returned id lets later
 * recommendation clicks be reported against it.
 */
package cn.org.dalrifen.solterex.subject.limit

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.other.IThirdAuth
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.subject.limit.bean.AuthClickRecommendBody
import cn.org.dalrifen.solterex.subject.limit.bean.AuthContentClickData
import cn.org.dalrifen.solterex.subject.limit.bean.AuthCotentClickBody
import cn.org.dalrifen.solterex.subject.limit.bean.TThirdCompanyAuth
import cn.org.dalrifen.solterex.subject.limit.bean.ThirdCompanyAuthData
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.UIUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.schedulers.Schedulers

/**
 * Built only through newInstanceOrNull, so unauth is already settled from the stored record before
 * any caller uses the helper.
 */
class ThirdCompanyAuthHelper private constructor(
        private val activity: Activity,
        private val type: Int,
        private val targetId: Long,
        private val authBaseTime: Long,
        private val authData: ThirdCompanyAuthData,
        private val agreeCallback: (() -> Unit)?
) : IThirdAuth {

    companion object {
        /**
         * Always returns a helper, never null; only the unauth flag depends on the stored record.
         */
        fun newInstanceOrNull(activity: Activity, type: Int, targetId: Long, authBaseTime: Long, authData: ThirdCompanyAuthData, agreeCallback: (() -> Unit)? = null): ThirdCompanyAuthHelper {
            val helper = ThirdCompanyAuthHelper(activity, type, targetId, authBaseTime, authData, agreeCallback)
            val auth = helper.queryAuth()
            if (auth != null) {
                // Example: with authTime 1005 and duration 3600, the record counts as valid for
                // any authBaseTime up to 4605.
                if (auth.authTime + authData.duration >= authBaseTime) {
                    helper.unauth = false
                }
            }
            return helper
        }

        /**
         * Maps type 1 to 3 and type 13 to 4; any other type yields null.
         */
        fun getCourseType(type: Int): Int? {
            return when (type) {
                1 -> 3  //视频
                13 -> 4 //音频
                else -> {
                    null
                }
            }
        }
    }

    private var popupWindow: PopupWindow? = null
    private var dialog: AlertDialog? = null
    //认证的dao
    private val authDao = DBhelper.getHelper().get<TThirdCompanyAuth, Any>(TThirdCompanyAuth::class.java)
    /**
     * Starts true and becomes false only from a valid stored record or from agreeing;
     * trackClickNum reports nothing while it is true.
     */
    private var unauth = true
    private val handler = Handler()
    //点击上报的id
    private var clickRecordId: Long = 0L
    //点击次数上报
    private var clickTracked = false

    override fun isShowDialog(): Boolean {
        return dialog?.isShowing ?: false
    }

    override fun isUnauth(): Boolean {
        return unauth
    }

    override fun release() {

        popupWindow?.dismiss()
        dialog?.dismiss()
        // Passing null removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Calls callback at once when the stored record is still valid. Otherwise it shows the dialog
     * and returns without calling callback, so the caller learns of agreement only through
     * agreeCallback.
     */
    override fun checkAuth(callback: (ThirdCompanyAuthData, TThirdCompanyAuth) -> Unit, function: ((Boolean, String) -> Unit)?) {
        var auth: TThirdCompanyAuth? = queryAuth()
        if (auth != null) {
            if (auth.authTime + authData.duration < authBaseTime) {//时长到了，需要重新认证
                //显示认证弹窗
            } else {
                //已认证，直接回调
                unauth = false
                callback(authData, auth)
                return
            }
        } else {
            //显示认证弹窗
            auth = null
        }
        // Monotonic timestamp taken as the dialog appears, so saveAuth can add the seconds the
        // user spent before agreeing.
        val showAuthTime = SystemClock.elapsedRealtime()
        val dialog = AlertDialog.Builder(activity, R.style.AlertDialogCustom_Width76)
                .setView(R.layout.common_dialog_third_company_unauth)
                .setCancelable(false)
                .show()

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        tvTitle?.text = authData.defaultStyleDialogTitle

        val tvCompanyAuthDes = dialog.findViewById<TextView?>(R.id.tvCompanyAuthDes)
        if (tvCompanyAuthDes != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                tvCompanyAuthDes.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
            }
            // Lets a long authInfo text scroll inside its TextView.
            tvCompanyAuthDes.movementMethod = ScrollingMovementMethod.getInstance()
            tvCompanyAuthDes.text = authData.authInfo
        }

        // Three quarters of the screen width, shared by this dialog and the H5 dialog.
        val dialogWidth = (UIUtil.getScreenWidth(activity) * 0.75).toInt()
        dialog.findViewById<TextView?>(R.id.tvCompanyAuthDisagree)?.setOnClickListener {
            dialog.dismiss()
            val linkUrl = authData.linkUrl
            // The H5 dialog replaces this.dialog, so isShowDialog and release track it instead of
            // the dismissed one.
            if (StringUtil.isLegalUrl(linkUrl)) {
                //展示
                this.dialog = DialogManager.showH5Dialog(activity, linkUrl, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dip2px(8).toFloat())
            } else {
                //finish
                activity.finish()
            }
        }
        dialog.findViewById<TextView?>(R.id.tvCompanyAuthAgree)?.setOnClickListener {
            // unauth must be false before trackClickNum runs, because that method returns early
            // while it is true. Passing the existing record to saveAuth makes createOrUpdate
            // overwrite it rather than add a second row for the same platform and user.
            unauth = false
            agreeCallback?.invoke()
            dialog.dismiss()
            //点击同意上报
            trackClickNum()
            //保存认证信息
            saveAuth(auth, showAuthTime)
        }

        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            DialogManager.setDialogWidthHeight(this, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Stored so isShowDialog and release can see it; the disagree handler may later replace
        // it.
        this.dialog = dialog
    }

    /**
     * Returns the first record for this platform and the current user id, or null when none exists
     * or the query throws.
     */
    private fun queryAuth(): TThirdCompanyAuth? {
        try {
            return authDao.queryBuilder().where()
                    .eq("authCompany", authData.platform).and()
                    .eq("uid", DSApplication.userInfo.uid)
                    .queryForFirst()
        } catch (e: Exception) {

            LogUtils.e(e)
        }
        return null
    }

    private fun saveAuth(auth: TThirdCompanyAuth?, authShowTime: Long) {
        val saveAuth = auth ?: TThirdCompanyAuth()
        saveAuth.authStatus = 1
        saveAuth.authCompany = authData.platform
        saveAuth.uid = DSApplication.userInfo.uid
        // Example: authBaseTime 1000 and 5000 ms between authShowTime and now give authTime 1005.
        // The division by 1000 truncates partial seconds.
        saveAuth.authTime = authBaseTime + (SystemClock.elapsedRealtime() - authShowTime) / 1000
        authDao.createOrUpdate(saveAuth)
    }

    /**
     * Returns false without touching the view when authedInfo is null or empty. Otherwise it
     * renders the HTML and makes the first occurrence of each of the two marker strings clickable.
     * The span lengths 3 and 2 match the lengths of those strings.
     */
    override fun setAuthedInfo(tvAuthedDes: TextView, auth: TThirdCompanyAuth?, index: Int): Boolean {
        val html = authData.authedInfo.let {
            if (it.isNullOrEmpty()) {
                return false
            }
            return@let it
        }
        tvAuthedDes.text = Html.fromHtml(html)
        val des = tvAuthedDes.text
        val sBuilder = SpannableStringBuilder(des)
        val agreeIndex = des.indexOf("已同意")
        val rejectIndex = des.indexOf("退出")

        if (agreeIndex > -1) {
            sBuilder.setSpan(object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {

                    // Using the current time as the show time makes the elapsed part zero. The
                    // saved authTime then equals authBaseTime, which restarts the validity window.
                    val exitTime = SystemClock.elapsedRealtime()
                    saveAuth(auth, exitTime)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(activity, R.color.color66)
                    ds.clearShadowLayer()
                }

            }, agreeIndex, agreeIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (rejectIndex > -1) {
            sBuilder.setSpan(object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    // With the record removed, the next check finds none and shows the dialog
                    // again.
                    authDao.delete(auth)
                    activity.finish()
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(activity, R.color.color66)
                    ds.clearShadowLayer()
                }

            }, rejectIndex, rejectIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvAuthedDes.setText(sBuilder)
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // hides the pressed-state background.
        tvAuthedDes.movementMethod = LinkMovementMethod.getInstance()
        tvAuthedDes.highlightColor = ContextCompat.getColor(activity, android.R.color.transparent)
        return true
    }

    /**
     * Runs at most once per instance and only after authorization. The flag is set before the
     * request, so a failed report is not retried.
     */
    override fun trackClickNum() {
        if (unauth) {
            return
        }
        //点击次数，上报
        if (clickTracked) {
            return
        }
        clickTracked = true
        // Both subscription and observation use the IO scheduler, so onSuccess writes
        // clickRecordId off the main thread.
        ApiManager.getInstance().ktServiceV2.authContentClick(AuthCotentClickBody(type, targetId))
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .subscribe(object : FlagCallbackWrapper<Result<AuthContentClickData>>(0) {
                    override fun onError(msg: String, code: Int) {
                        LogUtils.log("上报点击次数失败：$msg")
                        super.onError(msg, code)
                    }

                    override fun onSuccess(t: Result<AuthContentClickData>) {
                        LogUtils.log("上报点击次数成功")
                        // A missing body leaves the id at 0, which keeps recommendation reports
                        // disabled.
                        clickRecordId = t.body?.id ?: 0L

                    }
                })
        LogUtils.log("点击次数：type = $type，id = $targetId")
    }

    override fun trackClickRecommend(authRecommendType: Int?, authRecommendId: Long) {
        LogUtils.log("点击推荐：type = $authRecommendType，id = $authRecommendId")
        // Sends a report only when a recommendation type is given and an earlier click report has
        // returned a nonzero id; otherwise the call only logs.
        if (authRecommendType != null) {
            if (clickRecordId != 0L) {
                ApiManager.getInstance().ktServiceV2.authClickRecomment(AuthClickRecommendBody(clickRecordId, authRecommendType, authRecommendId))
                        .observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                        .subscribe(object : FlagCallbackWrapper<BaseResult>(0) {
                            override fun onError(msg: String, code: Int) {
                                LogUtils.log("上报点击相关推荐失败：$msg")
                                super.onError(msg, code)
                            }

                            override fun onSuccess(t: BaseResult) {
                                LogUtils.log("上报点击相关推荐成功")
                            }

                        })
            }
        }
    }

    override fun isAgree(): Boolean? {
        return null
    }
}
