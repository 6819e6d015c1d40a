/*
 * Shows and dismisses the app's shared dialogs: a progress indicator, a session-expired login
 * prompt, account restriction notices, authentication prompts and a permission explanation popup.
 * State lives in this singleton's fields. The progress dialog and the permission popup are held
 * through weak references, while the login dialog is held strongly and, with checkingSession,
 * blocks duplicate prompts. showLoginDialog first asks the server to check the session, and only
 * error code 10003 reaches _showLoginDialog, which logs out and ties the dialog to the activity's
 * lifecycle. showPermissionHintDialog either shows its popup at once or posts it 200 ms later on
 * the decor view, and closePermissionHintDialog can cancel that post.
 */
package cn.org.dalrifen.solterex.utils

import android.app.Activity
import android.content.Context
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
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.rxjava.CallBackWrapper
import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper
import cn.org.dalrifen.solterex.third.GeetestHelper
import cn.org.dalrifen.solterex.view.activity.FeedBackActivity
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew
import cn.org.dalrifen.solterex.view.customview.ProgressDialog
import cn.org.dalrifen.solterex.view.customview.popupwindows.PermissionHintPopupWindow

import java.lang.ref.WeakReference

import org.jetbrains.anko.doAsync

import permissions.dispatcher.PermissionUtils

object PromptUtil {

    /**
     * Held weakly so this singleton does not keep the dialog, and with it its activity, from being
     * collected; once the reference is cleared, closeProgressDialog does nothing.
     */
    private var progressDialogRef: WeakReference<ProgressDialog>? = null
    /**
     * Non-null while a session-expired dialog exists; showLoginDialog and _showLoginDialog both
     * return early while it is set, and it is reset by hide2LoginDialog and by either dialog
     * button.
     */
    private var loginDialog: AlertDialog? = null
    /**
     * True from the start of a checkSession request until its onComplete, so overlapping calls to
     * showLoginDialog are dropped.
     */
    private var checkingSession = false

    /**
     * The popup, the decor view the delayed show was posted to, and that runnable are kept so
     * closePermissionHintDialog can both cancel a pending show and dismiss a visible popup.
     */
    private var permissionHintWindowRef: WeakReference<PermissionHintPopupWindow>? = null
    private var permissionHintViewRef: WeakReference<View>? = null
    private var permissionHintRunnableRef: WeakReference<Runnable>? = null

    /**
     * 关闭权限提示弹窗
     */
    @JvmStatic
    fun closePermissionHintDialog() {
        // The pending delayed show is cancelled before dismissing, so it cannot open the popup
        // after this call returns.
        permissionHintViewRef?.get()?.removeCallbacks(permissionHintRunnableRef?.get())
        permissionHintWindowRef?.get()?.dismiss()
    }

    /**
     * 关闭进度条弹窗
     */
    @JvmStatic
    fun closeProgressDialog() {
        progressDialogRef?.get()?.dismiss()
    }

    /**
     * 关闭登录失效弹窗
     */
    @JvmStatic
    fun hide2LoginDialog() {
        // A throwable from dismiss is logged rather than propagated, and loginDialog is reset only
        // when dismiss returns normally.
        try {
            loginDialog?.dismiss()
            loginDialog = null
        } catch (t: Throwable) {
            LogUtils.e(t)
        }
    }

    /**
     * Show a pop-up window to the login page
     */
    private fun _showLoginDialog(activity: Activity, phone: String?) {
        if (loginDialog != null) {
            LogUtils.e("检查登录：toLoginDialog != null")
            return
        }
        // Logout runs before the checks below, so it happens even when no dialog ends up shown, as
        // on the login page.
        UserUtils.logout(activity)
        // If the activity on the top is already finishing, reserve the dialog to be displayed in the lower activity.
        if (activity.isFinishing) {
            // The top activity is finishing, so wait 200 ms off the main thread and retry on
            // whatever activity is then on top; that retry repeats this check, and with no top
            // activity nothing is shown.
            doAsync {
                SystemClock.sleep(200)
                CommonHelper.runOnMainThread {
                    val top = ActivityStack.getInstance().topActivity
                    if (top != null) {
                        _showLoginDialog(top, phone)
                    }
                }
            }
            return
        }
        // Activity登录页不弹登录失效弹框
        if (activity is LoginActivityNew) {
            LogUtils.e("检查登录：登录页不弹登录失效弹框")
            return
        }
        // An activity that is not a LifecycleOwner gets no observer, so its dialog is not
        // dismissed automatically on destroy.
        val lifecycle = (activity as? LifecycleOwner)?.lifecycle
        // Dismisses the dialog when the activity is destroyed; the dismiss listener below removes
        // the observer again, so each dialog registers exactly one observer.
        val observer: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                hide2LoginDialog()
            }
        }
        lifecycle?.addObserver(observer)
        // The phone argument is used as the dialog's message text; both buttons clear loginDialog
        // before dismissing so a later prompt is not blocked.
        loginDialog = AlertDialog.Builder(activity)
                .setMessage(phone)
                .setCancelable(false)
                .setOnDismissListener { lifecycle?.removeObserver(observer) }
                .setPositiveButton(R.string.go_login) { dialog, _ ->
                    loginDialog = null
                    dialog.dismiss()
                    LoginActivityNew.start(activity)
                }
                .setNegativeButton(R.string.exit1) { dialogInterface, _ ->
                    loginDialog = null
                    dialogInterface.dismiss()
                    ActivityStack.getInstance().exitApp()
                }
                .create()
        loginDialog?.show()
        GeetestHelper.onlyInit()
    }


    private fun dialPhone(activity: Activity?, phone: String) {
        if (activity != null) {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            activity.startActivity(intent)
        }
    }


    /**
     * The text is split on double quotes and only piece 1 becomes clickable: "Contact "support"
     * today" yields "Contact ", "support", " today", and a click passes "support" to onLinkClick.
     * With no quote nothing is clickable, and later quoted pieces stay plain. The click resolves
     * the top activity at click time.
     */
    private fun showAccountLimitDialog(text: String?, onLinkClick: (Activity?, String) -> Unit) {
        val activity = ActivityStack.getInstance().topActivity ?: return
        val view = View.inflate(activity, R.layout.common_dialog_disable_account, null)
        val builder = AlertDialog.Builder(activity).setView(view)
        // The dialog is shown before the title is filled in; the view is the same instance, so the
        // later text still appears.
        val dialog = builder.setCancelable(false).show()
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        if (text != null) {
            val titleText = SpannableStringBuilder()
            val ss = text.split("\"").toTypedArray()
            for (si in ss.indices) {
                val s = ss[si]
                if (si == 1) {
                    val start = titleText.length
                    titleText.append(s)
                    //设置部分文字点击事件
                    titleText.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val topActivity = ActivityStack.getInstance().topActivity
                            onLinkClick.invoke(topActivity, s)
                        }
                    }, start, titleText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    titleText.append(s)
                }
            }
            tvTitle.text = titleText
            //开始响应点击事件
            tvTitle.movementMethod = LinkMovementMethod.getInstance()
        }
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * 展示账号被禁用弹窗
     */
    @JvmStatic
    fun showAccountDisableDialog(text: String?) {
        // The quoted part of the text is passed to the dialer as a phone number.
        showAccountLimitDialog(text) { activity, s -> dialPhone(activity, s) }
    }

    /**
     * 展示账号被禁言弹窗
     */
    @JvmStatic
    fun showAccountMuteDialog(text: String?) {
        // The quoted part is handed to openFeedback.
        showAccountLimitDialog(text) { activity, s -> openFeedback(activity, s) }
    }

    /**
     * 处理登录失效
     */
    @JvmStatic
    fun showLoginDialog(context: Activity, phone: String?, sessionCallback: CheckUtils.CheckSessionCallback? = null) {
        if (checkingSession || loginDialog != null) {
            LogUtils.e("检查登录：checkSession正在进行中")
            return
        }
        checkingSession = true
        // The result is delivered on the main thread, which _showLoginDialog needs for building
        // the dialog.
        ApiManager.getInstance().ktServiceV2.checkSession()
                .compose(RxSchedulersHelper.ioMainThread())
                .subscribe(object : CallBackWrapper<BaseResult>() {
                    override fun onComplete() {
                        checkingSession = false
                        super.onComplete()
                    }

                    override fun onSuccess(t: BaseResult) {
                        sessionCallback?.success()
                    }

                    // Only code 10003 leads to the login dialog; any other code leaves it unshown.
                    override fun onError(message: String, code: Int) {
                        if (code == 10003) {
                            _showLoginDialog(context, phone)
                        }
                    }

                })
    }

    /**
     * 未认证用户权限 弹框
     */
    @JvmStatic
    fun showNoAuthDlg(context: Context?) {
        val builder = AlertDialog.Builder(context!!, R.style.AlertDialogCustom)
        builder.setTitle("提示")
        // When authFlag is 3, the positive button only closes the dialog instead of opening
        // authentication.
        val isPendingAuth = DSApplication.userInfo.authFlag == 3
        var msg = "未认证用户只能评论3次，立即去认证发布更多评论吧！"
        var positive = "去认证"
        if (isPendingAuth) {
            msg = "未认证用户只能评论3次，您的认证正在审核中，请稍后再评。"
            positive = "等待"
        }
        builder.setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton(positive) { dialog, _ ->
                    dialog.dismiss()
                    if (!isPendingAuth) {
                        ActivityLaunchUtil.jumpAuth(context)
                    }
                }
                .show()
    }

    /**
     * 未认证用户权限 弹框
     */
    @JvmStatic
    fun showNoAuthDlgInSubject(context: Context?) {
        // Unlike showNoAuthDlg, a null context returns quietly here.
        if (context == null) {
            return
        }
        val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom_Destructive)
        builder.setTitle("提示")
        val isPendingAuth = DSApplication.userInfo.authFlag == 3
        var msg = "需要完成医生资格认证才能使用该功能！"
        var positive = "去认证"
        if (isPendingAuth) {
            msg = "您的认证正在审核中，请稍后再评。"
            positive = "等待"
        }
        builder.setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton(positive) { dialog, _ ->
                    dialog.dismiss()
                    if (!isPendingAuth) {
                        ActivityLaunchUtil.jumpAuth(context)
                    }
                }
                .show()
    }

    /**
     * Values for the type argument of showPermissionHintDialog; any other value makes it return
     * without showing anything.
     */
    const val TYPE_STORAGE = 1
    const val TYPE_LOCATION = 2
    const val TYPE_BLUETOOTH = 3
    const val TYPE_AUDIO = 4
    const val TYPE_CAMERA = 5

    /**
     * 显示权限说明弹窗：
     * shouldShowRequestPermissionRationale返回true时立即弹框，
     * 否则在尚未获得权限时延迟弹框
     */
    @JvmStatic
    fun showPermissionHintDialog(activity: Activity?, type: Int, permissionList: Array<String>) {
        if (activity == null) {
            return
        }
        val title: String
        val message: String
        when (type) {
            TYPE_STORAGE -> {
                title = activity.getString(R.string.storage_title)
                message = activity.getString(R.string.storage_msg)
            }
            TYPE_LOCATION -> {
                title = activity.getString(R.string.location_title)
                message = activity.getString(R.string.location_msg)
            }
            TYPE_BLUETOOTH -> {
                title = activity.getString(R.string.bluetooth_title)
                message = activity.getString(R.string.bluetooth_msg)
            }
            TYPE_AUDIO -> {
                title = activity.getString(R.string.audio_title)
                message = activity.getString(R.string.audio_msg)
            }
            TYPE_CAMERA -> {
                title = activity.getString(R.string.camera_title)
                message = activity.getString(R.string.camera_msg)
            }
            else -> {
                return
            }
        }
        // Any visible popup is dismissed first; the same instance is reused while the weak
        // reference still holds it, otherwise a new one is built for this activity.
        permissionHintWindowRef?.get()?.dismiss()
        if (permissionHintWindowRef?.get() == null) {
            permissionHintWindowRef = WeakReference(PermissionHintPopupWindow(activity))
        }
        // The popup shows at once when a rationale is due, after 200 ms when a permission is still
        // missing, and not at all when every permission is granted.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, *permissionList)) {
            permissionHintWindowRef?.get()?.showWindow(activity, title, message)
        } else if (!PermissionUtils.hasSelfPermissions(activity, *permissionList)) { //首次或者被禁用
            val decorView = activity.window.decorView
            val runnable = Runnable { showDelayedPermissionHint(activity, title, message) }
            decorView.postDelayed(runnable, 200) //延迟弹框
            // Saved so closePermissionHintDialog can remove the runnable before it fires.
            permissionHintViewRef = WeakReference(decorView)
            permissionHintRunnableRef = WeakReference(runnable)
        }
    }

    @JvmOverloads
    @JvmStatic
    fun showProgressDialog(activity: Activity?, msg: String? = null) {
        if (activity == null || activity.isFinishing) {
            return
        }
        // Any previous dialog is dismissed, so only one progress dialog is tracked at a time.
        closeProgressDialog()
        val dialog = ProgressDialog(activity)
        dialog.show()
        // The message is set after show; a null msg is passed through as it is.
        dialog.setMessage(msg)
        progressDialogRef = WeakReference(dialog)
    }

    /**
     * 允许点击back取消
     */
    @JvmStatic
    fun showProgressDlgCancelable(activity: Activity?) {
        // Makes the dialog just created by showProgressDialog closable with back or an outside
        // touch.
        showProgressDialog(activity)
        progressDialogRef?.get()?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    private fun openFeedback(activity: Activity?, phone: String) {
        FeedBackActivity.start(activity)
    }

    /**
     * Runs from the posted runnable and uses whatever popup the reference holds at that moment; if
     * it has been collected, nothing is shown.
     */
    private fun showDelayedPermissionHint(activity: Activity, title: String, message: String) {
        permissionHintWindowRef?.get()?.showWindow(activity, title, message)
    }
}
