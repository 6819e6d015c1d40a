/*
 * Shows a consent dialog for a third-party platform and reports recommendation exposure and clicks
 * once consent is granted. Consent is stored as a ThirdCompanyAuth row keyed by platform and user
 * uid. show() skips the dialog and calls back at once when that row's authTime plus the configured
 * duration still reaches the current duration. Otherwise, agreeing clears pending, saves the row
 * and calls reportExposure. reportExposure runs only after pending is cleared, and its server uid
 * is what lets reportClick send anything, so clicks before a successful exposure report are
 * dropped.
 */
package app.recommend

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

import app.database2.DatabaseHelper
import app.device.ApiResponse
import app.device.ApiResponse2
import app.dialog2.DialogHelper
import app.model2.RecommendView
import api.ApiClient
import app.network.report.AuthPromptConfig
import app.network.report.ContentTarget
import app.network.report.ExposureResponse
import app.network.report.RecommendClickRequest
import app.network.report.ThirdCompanyAuth
import app.presenter.ApiCallback
import io.reactivex.schedulers.Schedulers

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.ViewUtil

import com.j256.ormlite.dao.Dao

class RecommendDialog private constructor(
    private val activity: Activity,
    private val type: Int,
    private val id: Long,
    private val duration: Long,
    private val authData: AuthPromptConfig,
    private val onAgree: (() -> Unit)?
) : RecommendView {
    private val dao: Dao<ThirdCompanyAuth, Long> =
        DatabaseHelper.getInstance().getCachedDao(ThirdCompanyAuth::class.java)
    private var dialog: AlertDialog? = null
    private var popup: PopupWindow? = null
    /**
     * Starts true and is cleared by create/show when a still-valid record exists, or when the user
     * agrees; while it is true, reportExposure does nothing.
     */
    private var pending = true
    /**
     * Uid returned by the exposure report; 0 means none yet, and reportClick sends nothing while
     * it is 0.
     */
    private var serverId = 0L
    /**
     * Set when the first exposure request starts and never reset, so each instance sends at most
     * one exposure report.
     */
    private var reporting = false
    private val handler = Handler()

    override fun show(
        callback: (authData: AuthPromptConfig, data: ThirdCompanyAuth?) -> Unit,
        errorCallback: ((isMedicalAiApp: Boolean, e: String) -> Unit)?
    ) {
        val data = queryRecord()
        // Example: stored authTime 100 plus config duration 50 gives 150, so with duration 140 the
        // dialog is skipped; with duration 200 it is shown.
        if (data != null && data.authTime + authData.getDuration() >= duration) {
            pending = false
            callback.invoke(authData, data)
            return
        }
        // Taken when the dialog opens, so saveRecord adds the seconds the user spent before
        // agreeing.
        val currentTime = SystemClock.elapsedRealtime()
        val dialog = AlertDialog.Builder(activity, R.style.AlertDialogStyle)
            .setView(R.layout.layout_ai_auth_dialog).setCancelable(false).show()
        dialog.findViewById<TextView>(R.id.tv_item_title)?.setText(authData.getDialogTitle())

        dialog.findViewById<TextView>(R.id.tv_item_content)?.run {
            if (Build.VERSION.SDK_INT >= 29) {
                justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
            }
            movementMethod = ScrollingMovementMethod.getInstance()
            text = authData.getAuthInfo()
        }

        val dialogWidth = (ViewUtil.getScreenWidth(activity) * 0.75).toInt()
        // Declining shows the web dialog when the link is an http URL, storing it in this.dialog
        // so release and isDialogShowing see it; any other link finishes the activity.
        dialog.findViewById<TextView>(R.id.tv_author_no)?.setOnClickListener {
            dialog.dismiss()
            val url = authData.getLinkUrl()
            if (AppTextUtils.isHttpUrl(url)) {
                this.dialog = DialogHelper.showWebDialog(
                    activity,
                    url,
                    dialogWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewUtil.dimenToPx(8).toFloat()
                )
            } else {
                activity.finish()
            }
        }
        // pending must be cleared before reportExposure, or that call returns without reporting;
        // passing data updates an existing row instead of adding another.
        dialog.findViewById<TextView>(R.id.tv_auth_yes)?.setOnClickListener {
            pending = false
            onAgree?.invoke()
            dialog.dismiss()
            reportExposure()
            val newData = saveRecord(data, currentTime)
            callback.invoke(authData, newData)
        }
        dialog.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            DialogHelper.setWindowSize(this, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        this.dialog = dialog
    }

    /**
     * Always null here.
     */
    override fun getStatus(): Boolean? = null

    override fun isPending(): Boolean = pending

    override fun reportClick(reportType: Int?, reportId: Long) {
        LogUtils.log("点击推荐：type = $reportType，id = $reportId")
        // A null report type, such as one mapType could not map, sends nothing.
        reportType?.let {
            if (serverId != 0L) {
                ApiClient.getInstance().getContentService().reportAuthorizedUsersData(
                    RecommendClickRequest(
                        externalContentId = serverId, userActionType = reportType,
                        userObjectId = reportId
                    )
                ).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                    .subscribe(ClickReportCallback())
            }
        }
    }

    override fun reportExposure() {
        if (!pending) {
            if (reporting) return
            reporting = true
            // Both subscribe and observe run on the io scheduler, so onSuccess writes serverId
            // from a background thread.
            ApiClient.getInstance().getContentService().getAuthorizedUsersReport(ContentTarget(type, id))
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(object : ApiCallback<ApiResponse2<ExposureResponse>>(ApiCallback.FLAG_NONE) {

                    override fun onFailure(msg: String, responseCode: Int) {
                        LogUtils.log("上报点击次数失败：$msg")
                        super.onFailure(msg, responseCode)
                    }

                    override fun onSuccess(resp: ApiResponse2<ExposureResponse>) {
                        LogUtils.log("上报点击次数成功")
                        // A missing body leaves serverId at 0, so later clicks are still not
                        // reported.
                        serverId = resp.body?.uid ?: 0L
                    }
                })
            LogUtils.log("点击次数：type = $type，id = $id")
        }
    }

    /**
     * Returns false without touching the view when the config has no authed text; otherwise it
     * renders the HTML and makes two phrases clickable.
     */
    override fun bindAuthText(tvAuthedDes: TextView, data: ThirdCompanyAuth?, maxRecommend: Int): Boolean {
        val authedInfo = authData.getAuthedInfo()
        if (authedInfo.isNullOrEmpty()) return false
        tvAuthedDes.text = Html.fromHtml(authedInfo)
        // The text is read back after Html.fromHtml so the indexes below refer to the rendered
        // characters, not the HTML tags.
        var dialogText = tvAuthedDes.text
        var spannable = SpannableStringBuilder(dialogText)
        var agreedStart = dialogText.indexOf("已同意")
        var exitStart = dialogText.indexOf("退出")
        // Only the first occurrence gets a span; the end offsets 3 and 2 match the character
        // counts of the two searched phrases.
        if (agreedStart > -1) {
            spannable.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    // Here start is now, so the elapsed part is about 0 and authTime becomes
                    // roughly duration.
                    saveRecord(data, SystemClock.elapsedRealtime())
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(activity, R.color.colorPrimary)
                    ds.clearShadowLayer()
                }

            }, agreedStart, agreedStart + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (exitStart > -1) {
            spannable.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    // Removing the consent row means the next show() asks again; the activity is
                    // then finished.
                    dao.delete(data)
                    activity.finish()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(activity, R.color.colorPrimary)
                    ds.clearShadowLayer()
                }

            }, exitStart, exitStart + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvAuthedDes.text = spannable
        tvAuthedDes.movementMethod = LinkMovementMethod.getInstance()
        tvAuthedDes.highlightColor = ContextCompat.getColor(activity, android.R.color.transparent)
        return true
    }

    override fun release() {
        popup?.dismiss()
        dialog?.dismiss()
        // Passing null removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null)
    }

    override fun isDialogShowing(): Boolean = dialog?.isShowing == true

    private fun queryRecord(): ThirdCompanyAuth? {
        return try {
            // Matches the configured platform and the current user's uid and takes the first row;
            // any query exception is logged and treated as no record, so the dialog is shown.
            dao.queryBuilder().where().eq("authCompany", authData.getPlatform())
                .and().eq("uid", DSApplication.userInfo.uid)
                .queryForFirst()
        } catch (e: Exception) {
            LogUtils.logException(e)
            null
        }
    }

    // Stores the consent; the auth time is the base duration plus the seconds elapsed since start.
    private fun saveRecord(record: ThirdCompanyAuth?, start: Long) =
        (record ?: ThirdCompanyAuth()).apply {
            // Status, platform and uid are rewritten on every save; createOrUpdate inserts a new
            // row or updates the existing one.
            authStatus = 1
            authCompany = authData.getPlatform()
            uid = DSApplication.userInfo.uid
            authTime = duration + (SystemClock.elapsedRealtime() - start) / 1000
            dao.createOrUpdate(this)
        }

    companion object {

        /**
         * Maps 13 to 4 and 1 to 3; any other value gives null.
         */
        fun mapType(apiType: Int): Int? = when(apiType) {
            13 -> 4
            1 -> 3
            else -> null
        }

        /**
         * Repeats show()'s validity check at construction so isPending is correct before show is
         * called.
         */
        fun create(
            activity: Activity, type: Int, id: Long, duration: Long, authData: AuthPromptConfig,
            onAgree : (() -> Unit)? = null
        ) = RecommendDialog(activity, type, id, duration, authData, onAgree).apply {
            val data = queryRecord()
            if (data != null && data.authTime + authData.getDuration() >= duration) {
                pending = false
            }
        }
    }
}
