/*
 * Manages the home screen's startup dialogs so they appear one at a time. At construction it fills
 * a list of Displayable tasks, choosing them from AppConfig, login state and stored preferences.
 * It sorts the list by ascending getPriority and shows the head. Each task built here gets the
 * shared dismissListener, except SystemNotificationTask, and dismissing it pops and shows the next
 * task. The system notification request instead continues through onPermissionResult. When a
 * showNext call finds the list empty, onAllDismissed runs.
 */
package app.ui.home

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import app.model.AppConfig
import app.overlay.DialogListener
import app.overlay.Displayable
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.init.AppInitHelper
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.utils.ViewUtil
import prefs.PreferenceUtils
import startup.task.AppUpdateDialogTask
import startup.task.BannerDialogTask
import startup.task.ConfirmDialogTask
import startup.task.StartupDialogTask
import startup.task.SystemNotificationTask
import webdialog.ActivityYimiDialogTask
import webdialog.AgreementDialogTask
import webdialog.TorchGuideDialogTask

class HomeDialogManager(
    private val activity: Activity,
    private val homeData: AppConfig?,
    private val onNotificationAllowed: (()-> Unit)? = null,
    private val onAllDismissed: (()-> Unit)? = null
) {

    private val tag = "HomeDialog"

    /**
     * Pending tasks; the head is shown next. The list is sorted once, in init.
     */
    private val queue: MutableList<Displayable> = mutableListOf()

    /**
     * The task on screen; null between tasks and after the list drains.
     */
    private var current: Displayable? = null

    private val dismissListener: DialogListener = object : DialogListener {
        override fun onDismiss() {
            showNext()
        }
    }

    /**
     * Sets insertion order only. sortQueue reorders afterwards, and because sortWith is stable,
     * tasks with equal priority keep this order.
     */
    fun buildQueue() {
        // 构建弹窗队列
        addUpdateDialog()
        addNotificationPermissionDialog()
        addUserInfoDialog()
        addAgreementDialog()
        addBannerDialog()

        addAlertDialogs()
        addBindPhoneDialog()

    }

    /**
     * Pops the next pending task, or fires onAllDismissed if none remain; current is replaced
     * rather than cleared first.
     */
    fun resume() {
        showNext()
    }


    fun addNotificationPermissionDialog() {
        // Both prompts require notifications to be off and this to be the first run of the day.
        if (SystemUtils.areNotificationsEnabled(activity).not() && AppInitHelper.firstRunToday){
            // From Android 13 on, the runtime permission request replaces the in-app reminder
            // until it has been asked once. The return keeps both from being queued. Older
            // versions, an earlier request or a missing callback fall through to the reminder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                if (!PreferenceUtils.getBoolean(REQUESTED_NOTIFICATION_KEY, false) && onNotificationAllowed != null){
                    // No dismissListener here, so the queue only advances when onPermissionResult
                    // is called.
                    enqueue(SystemNotificationTask(onNotificationAllowed))
                    return
                }
            }
            addNotificationReminder()

        }
    }

    fun addNotificationReminder() {
        // 距上次展示不足6天则不再提示
        val last =
            PreferenceUtils.getLong(ViewUtil.getStringRes(R.string.sp_key_last_show_notification_item_dialog_timestamp), 0)
        var toShow = (last == 0L)
        if (toShow.not()) {
            val todayStartSeconds = DateUtil.getTodayStartSeconds()
            val lastSeconds = (last / 1000)
            // 6 * 24 * 3600 = 518400 s. If today starts at 1,000,000,000 s, a stored
            // 999,481,599,000 ms becomes 999,481,599 s, which is below 999,481,600, so the
            // reminder shows.
            toShow = (lastSeconds < (todayStartSeconds - 6 * 24 * 3600))
        }
        if (toShow) {
            enqueue(StartupDialogTask(activity, dismissListener))

            // Stamped when enqueued, not when displayed, so the 6-day wait starts even if
            // clearQueue drops the task.
            PreferenceUtils.putLong(
                ViewUtil.getStringRes(R.string.sp_key_last_show_notification_item_dialog_timestamp),
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Marks the permission as requested so it is never queued again. A denial also restarts the
     * reminder's 6-day wait, and an approval leaves the stamp as it was.
     */
    fun onPermissionResult(allow: Boolean) {
        PreferenceUtils.putBoolean(REQUESTED_NOTIFICATION_KEY, true)
        if (!allow) {
            PreferenceUtils.putLong(
                ViewUtil.getStringRes(R.string.sp_key_last_show_notification_item_dialog_timestamp),
                System.currentTimeMillis()
            )
        }
        showNext()
    }

    fun addBindPhoneDialog() {
        val needBindPhone: Boolean =
            UserSessionHelper.isLoggedIn() && AppTextUtils.isEmpty(UserSessionHelper.getUserInfo().phone)
        val showedBindPhoneDialog: Boolean =
            PreferenceUtils.getBoolean("home_showed_bind_phone_dialog", false)
        // Offered to logged-in users without a phone number until BindPhoneTask sets the flag.
        if (needBindPhone && !showedBindPhoneDialog){
            enqueue(BindPhoneTask(activity, dismissListener))
        }
    }

    /**
     * At most one web dialog is queued: if both URLs pass isHttpUrl, activityYimiUrl wins.
     */
    fun addAlertDialogs() {
        val tipUrl: String? = homeData?.activityYimiUrl
        val torchUrl: String? = homeData?.torchActivityGuideUrl
        if (AppTextUtils.isHttpUrl(tipUrl)) {
            enqueue(ActivityYimiDialogTask(activity, tipUrl, dismissListener))
        } else if (AppTextUtils.isHttpUrl(torchUrl)) {
            enqueue(TorchGuideDialogTask(activity, torchUrl, dismissListener))
        }
    }

    private fun addBannerDialog() {
        homeData?.display?.let {
            enqueue(BannerDialogTask(activity, it, dismissListener))
        }
    }

    private fun addAgreementDialog() {
        homeData?.agreementAlertInfo?.let {
            if (it.isWarn) {
                enqueue(
                    AgreementDialogTask(activity, it.agreementInfoDisplayUrl, dismissListener)
                )
            }
        }
    }

    /**
     * Type 0 queues mode 0. Types 1, 4 and 7 with an empty department queue mode 1. Any other type
     * queues nothing.
     */
    private fun addUserInfoDialog() {
        if (UserSessionHelper.isLoggedIn()) {
            val userInfo = DSApplication.userInfo
            val type = userInfo.type
            if (type == 0){
                enqueue(ConfirmDialogTask(activity, 0, dismissListener))
            }else if (TextUtils.isEmpty(userInfo.department) && (type == 1 || type == 4 || type == 7)){
                enqueue(ConfirmDialogTask(activity, 1, dismissListener))
            }
        }
    }


    /**
     * 显示更新弹窗
     */
    private fun addUpdateDialog() {
        val updateInfo = homeData?.update
        if (updateInfo != null) {
            // Update info with TYPE_NONE queues nothing.
            if (updateInfo.updateType != AppConfig.UpdateInfo.TYPE_NONE) {
                enqueue(AppUpdateDialogTask(activity, updateInfo, dismissListener))
            }
        }
    }

    /**
     * Appends without sorting or showing. A task added after init is not priority-sorted and waits
     * for the next showNext call.
     */
    fun enqueue(task: Displayable) {
        queue.add(task)
    }


    private fun showNext() {
        // Cleared first so dismissCurrent does nothing once the list is empty.
        current = null
        if (queue.isEmpty()) {
            // Runs on every call that finds the list empty, not only the first.
            onAllDismissed?.invoke()
            LogUtils.info(tag, "首页弹框都结束了")
            return
        };

        val task = queue.removeAt(0)
        task.show()
        current = task
    }

    /**
     * Only clears the task. Any move to the next task depends on that task's listener.
     */
    fun dismissCurrent() {
        current?.clear()
    }

    private fun sortQueue() {
        // Ascending order: the lower priority number is shown first.
        queue.sortWith { o1: Displayable, o2: Displayable -> o1.getPriority() - o2.getPriority() }
    }

    fun clearQueue() {
        // The list is emptied before current is cleared. If clearing triggers dismissal, showNext
        // then finds nothing and only fires onAllDismissed.
        queue.clear()
        current?.clear()
    }

    companion object {

        const val REQUESTED_NOTIFICATION_KEY = "has_requested_system_notification"
    }

    /**
     * Placed last because Kotlin runs initializers in declaration order, so queue and
     * dismissListener exist by now. Sorting must come before the first showNext.
     */
    init {
        buildQueue()
        sortQueue()
        showNext()
    }
};
