/*
 * Shows the app's shared dialogs: permission explanations, progress spinners, a session-expired
 * prompt, certification prompts and dialogs with one tappable link. State lives in the object's
 * fields, mostly as weak references, so each kind of dialog has at most one tracked instance, and
 * a new request either dismisses or skips the old one. checkSession calls the server and, on a
 * failure with code 10003, goes through showLoginDialog. That method logs the user out and ties
 * the dialog to the activity lifecycle, so it closes when the activity is destroyed. Link dialogs
 * and delayed login retries look up the current top activity from ActivityStack instead of holding
 * one.
 */
package cn.org.dalrifen.solterex.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.activity.FeedBackActivity
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew
import cn.org.dalrifen.solterex.view.customview.ProgressDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.device.ApiResponse
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import app.presenter.ApiObserver
import app.presenter.SchedulerUtils
import api.ApiClient
import popup.MessagePopup
import thread.ThreadUtils
import permission.PermissionChecker
import java.lang.ref.WeakReference
import org.jetbrains.anko.doAsync

/**
 * 通用弹窗工具：登录失效、认证提示、权限说明、加载框及链接弹窗。
 */
object AppDialogUtils {
    /**
     * Permission kinds accepted by showPermissionTip; there is no 3, and any other value makes it
     * return before touching the popup.
     */
    const val TYPE_ONE = 1
    const val TYPE_TWO = 2
    const val TYPE_FOUR = 4
    const val TYPE_FIVE = 5

    /**
     * Strong reference to the visible session-expired dialog; while it is non-null, new session
     * checks and new login dialogs are refused, and either button or dismissLoginDialog clears it.
     */
    private var loginDialog: AlertDialog? = null
    private var popupRef: WeakReference<MessagePopup>? = null
    /**
     * View and runnable of the delayed permission popup, kept so dismissPopup can remove the
     * callback before it fires.
     */
    private var decorViewRef: WeakReference<View>? = null
    private var pendingRunnableRef: WeakReference<Runnable>? = null
    /**
     * True while a checkSession request is in flight; the observer's onComplete resets it.
     */
    private var checkingSession = false
    private var progressDialogRef: WeakReference<ProgressDialog>? = null

    /**
     * Closes the login dialog when its activity is destroyed; showLoginDialog adds it, and the
     * dialog's dismiss listener removes it again.
     */
    class DialogLifecycleObserver : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            dismissLoginDialog()
        }
    }

    /**
     * Looks up the top activity at click time, not when the dialog is built, and passes it with
     * the span's own text to action, such as the number for the dial intent.
     */
    class ClickableLinkSpan(
        private val action: (Activity?, String) -> Unit,
        private val text: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            action(ActivityStack.getInstance().topActivity, text)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * Picks the title and tip by type, then reuses or creates the popup. If the system says a
     * rationale should be shown, the popup appears at once. Otherwise, when any permission is
     * still missing, it is posted 200 ms later on the decor view. When all permissions are granted
     * and no rationale is needed, nothing is shown.
     */
    @JvmStatic
    fun showPermissionTip(activity: Activity?, type: Int, permissionList: Array<String>) {
        if (activity == null) return
        val title: String
        val tip: String
        when (type) {
            TYPE_ONE -> {
                title = activity.getString(R.string.permission_storage_request)
                tip = activity.getString(R.string.permission_storage_tip_t)
            }
            TYPE_TWO -> {
                title = activity.getString(R.string.permission_sensor_request)
                tip = activity.getString(R.string.permission_sensor_tip)
            }
            TYPE_FOUR -> {
                title = activity.getString(R.string.permission_read_phone_state_request)
                tip = activity.getString(R.string.permission_read_phone_state_tip)
            }
            TYPE_FIVE -> {
                title = activity.getString(R.string.permission_camera_request)
                tip = activity.getString(R.string.permission_camera_tip)
            }
            else -> return
        }
        val existing = popupRef
        if (existing != null) {
            // A still-reachable popup is dismissed here and then reused below; a new one is made
            // only when the old one has been collected.
            existing.get()?.dismiss()
        }
        if (popupRef?.get() == null) {
            popupRef = WeakReference(MessagePopup(activity))
        }
        if (PermissionChecker.shouldShowRationale(activity, *permissionList)) {
            popupRef?.get()?.showMessage(activity, title, tip)
        } else if (!PermissionChecker.hasPermissions(activity, *permissionList)) {
            val decorView = activity.window.decorView
            val runnable = Runnable {
                popupRef?.get()?.showMessage(activity, title, tip)
            }
            decorView.postDelayed(runnable, 200L)
            decorViewRef = WeakReference(decorView)
            pendingRunnableRef = WeakReference(runnable)
        }
    }

    @JvmStatic
    fun dismissPopup() {
        decorViewRef?.get()?.removeCallbacks(pendingRunnableRef?.get())
        popupRef?.get()?.dismiss()
    }

    @JvmStatic
    fun showProgress(activity: Activity?) = showProgressWithMessage(activity, null)

    /**
     * Replaces any tracked progress dialog with a new one, so only the latest is referenced; a
     * null or finishing activity gets nothing.
     */
    @JvmStatic
    fun showProgressWithMessage(activity: Activity?, message: String?) {
        if (activity == null || activity.isFinishing) return
        dismissProgress()
        val dialog = ProgressDialog(activity)
        dialog.show()
        dialog.setMessage(message)
        progressDialogRef = WeakReference(dialog)
    }

    @JvmStatic
    fun dismissProgress() {
        progressDialogRef?.get()?.dismiss()
    }

    /**
     * Shows the dialog through showProgressWithMessage, then lets back press and outside touches
     * cancel it.
     */
    @JvmStatic
    fun showCancelableProgress(activity: Activity?) {
        showProgressWithMessage(activity, null)
        progressDialogRef?.get()?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * An exception from dismiss, for example when the window is already gone, is logged instead of
     * thrown.
     */
    @JvmStatic
    fun dismissLoginDialog() {
        runCatching {
            loginDialog?.dismiss()
            loginDialog = null
        }.onFailure { LogUtils.logError(it) }
    }

    /**
     * Returns at once while a check is running or the login dialog is up, so repeated triggers
     * make one request. Success runs successCallback; only failure code 10003 opens the login
     * dialog, and other failures are ignored.
     */
    @JvmStatic
    fun checkSession(activity: Activity, errorMessage: String?, successCallback: ListUtils.SuccessCallback? = null) {
        if (checkingSession || loginDialog != null) {
            LogUtils.log("检查登录：checkSession正在进行中")
            return
        }
        checkingSession = true
        ApiClient.getInstance().getContentService().checkSession(EmptyRequestBody())
            .compose(SchedulerUtils.applyIoToMainScheduler())
            .subscribe(object : ApiObserver<ApiResponse>() {
                override fun onSuccess(response: ApiResponse) {
                    successCallback?.success()
                }

                override fun onFailure(errorMsg: String, errorCode: Int) {
                    if (errorCode == 10003) {
                        showLoginDialog(activity, errorMessage)
                    }
                }

                override fun onComplete() {
                    checkingSession = false
                    super.onComplete()
                }
            })
    }

    /**
     * The link text becomes the number in a tel: URI for ACTION_DIAL, which opens the dialer
     * without placing the call.
     */
    @JvmStatic
    fun showCallDialog(linkMessage: String?) {
        showLinkDialog(linkMessage) { topActivity, number ->
            topActivity?.startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:$number")))
        }
    }

    @JvmStatic
    fun showFeedbackLink(linkMessage: String?) {
        showLinkDialog(linkMessage) { topActivity, _ ->
            FeedBackActivity.start(topActivity)
        }
    }

    /**
     * An authFlag equal to 3 shows the waiting text and a button that only closes the dialog; any
     * other value gets a button that also opens the auth page through onCertificationClick.
     */
    @JvmStatic
    fun showCertificationDialog(context: Context?) {
        if (context == null) return
        val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom).setTitle("提示")
        val hasSubmitted = DSApplication.userInfo.authFlag == 3
        val message = if (hasSubmitted) "您的认证正在审核中，请稍后再评。" else "需要完成医生资格认证才能使用该功能！"
        val positiveText = if (hasSubmitted) "等待" else "去认证"
        builder.setNegativeButton("取消", null)
            .setPositiveButton(positiveText) { dialog, which -> onCertificationClick(hasSubmitted, context, dialog, which) }
            .setMessage(message).show()
    }

    /**
     * Same flow as showCertificationDialog, with the comment-limit messages; a null context throws
     * here.
     */
    @JvmStatic
    fun showCommentLimitDialog(context: Context?) {
        val builder = AlertDialog.Builder(context!!, R.style.AlertDialogCustom).setTitle("提示")
        val hasSubmitted = DSApplication.userInfo.authFlag == 3
        val message = if (hasSubmitted) "未认证用户只能评论3次，您的认证正在审核中，请稍后再评。" else "未认证用户只能评论3次，立即去认证发布更多评论吧！"
        val positiveText = if (hasSubmitted) "等待" else "去认证"
        builder.setNegativeButton("取消", null)
            .setPositiveButton(positiveText) { dialog, which -> onCommentLimitClick(hasSubmitted, context, dialog, which) }
            .setMessage(message).show()
    }

    /* ===================== 内部方法 ===================== */

    @JvmStatic
    internal fun dismissOnClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Builds a non-cancelable dialog on the top activity, or returns silently if there is none.
     * The text is split on double quotes, and only the segment at index 1, the first quoted part,
     * becomes a ClickableLinkSpan; the quotes themselves are dropped. For 'Call "12345" now' the
     * parts are 'Call ', '12345' and ' now', shown as 'Call 12345 now' with 12345 tappable. A
     * message without quotes stays plain.
     */
    private fun showLinkDialog(linkMessage: String?, action: (Activity?, String) -> Unit) {
        val topActivity = ActivityStack.getInstance().topActivity ?: return
        val dialogView = View.inflate(topActivity, R.layout.dialog_commoncontent_link_layout, null)
        val dialog = AlertDialog.Builder(topActivity).setView(dialogView).setCancelable(false).show()
        val textView = dialogView.findViewById<TextView>(R.id.content_tv)
        if (linkMessage != null) {
            val ssb = SpannableStringBuilder()
            // 双引号之间的第一段文字作为可点击链接
            linkMessage.split("\"").forEachIndexed { index, segment ->
                if (index == 1) {
                    val start = ssb.length
                    ssb.append(segment)
                    ssb.setSpan(ClickableLinkSpan(action, segment), start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    ssb.append(segment)
                }
            }
            textView.text = ssb
            // Without LinkMovementMethod, the TextView would not route taps to the span.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        dialogView.findViewById<View>(R.id.close_iv).setOnClickListener { dismissOnClick(dialog, it) }
    }

    /**
     * Logs the user out before anything else. If the activity is finishing, it waits 200 ms off
     * the main thread and retries on the UI thread with whatever activity is then on top, which
     * passes through these checks again. The login page itself never gets this dialog.
     */
    private fun showLoginDialog(activity: Activity, errorMessage: String?) {
        if (loginDialog != null) {
            LogUtils.log("检查登录：toLoginDialog != null")
            return
        }
        UserSessionHelper.logout(activity)
        if (activity.isFinishing) {
            doAsync {
                SystemClock.sleep(200L)
                ThreadUtils.runOnUiThread { showLoginDialogOnMain(errorMessage) }
            }
            return
        }
        if (activity is LoginActivityNew) {
            LogUtils.log("检查登录：登录页不弹登录失效弹框")
            return
        }
        val lifecycleOwner = activity as? LifecycleOwner
        val lifecycle = lifecycleOwner?.lifecycle
        val lifecycleObserver = DialogLifecycleObserver()
        // Activities that are not a LifecycleOwner get no observer, so their dialog is not closed
        // automatically on destroy.
        lifecycle?.addObserver(lifecycleObserver)
        // Both buttons clear loginDialog before dismissing, so later session checks can run; the
        // cancel button exits the app through ActivityStack.
        val dialog = AlertDialog.Builder(activity)
            .setMessage(errorMessage)
            .setCancelable(false)
            .setOnDismissListener {
                if (lifecycle != null) {
                    lifecycle.removeObserver(lifecycleObserver)
                }
            }
            .setPositiveButton(R.string.login_again) { dialog, which ->
                loginDialog = null
                dialog.dismiss()
                LoginActivityNew.start(activity)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setNegativeButton(R.string.cancel) { dialog, which ->
                loginDialog = null
                dialog.dismiss()
                ActivityStack.getInstance().exitApp()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .create()
        // Stored before show, so a second call arriving now is rejected by the check at the top.
        loginDialog = dialog
        dialog.show()
    }

    private fun showLoginDialogOnMain(message: String?) {
        ActivityStack.getInstance().topActivity?.let { showLoginDialog(it, message) }
    }

    /**
     * If the review is already submitted, the button only closes the dialog; otherwise it also
     * opens the auth page. Both paths report the click to analytics.
     */
    @JvmStatic
    internal fun onCertificationClick(hasSubmitted: Boolean, context: Context, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (!hasSubmitted) {
            DeepLinkHelper.openAuthPage(context)
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    @JvmStatic
    internal fun onCommentLimitClick(hasSubmitted: Boolean, context: Context, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (!hasSubmitted) {
            DeepLinkHelper.openAuthPage(context)
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    /**
     * Shows a short text over the page: a snackbar on the activity's content view (a toast when
     * the page has none), as [ToastUtils.showTextOnView] does.
     */
    @JvmStatic
    fun showTextOnView(context: Activity, text: String?) {
        ToastUtils.showTextOnView(context.findViewById(android.R.id.content), text.orEmpty())
    }
}
