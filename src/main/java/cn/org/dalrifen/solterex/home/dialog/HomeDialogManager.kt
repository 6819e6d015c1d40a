/*
 * Builds the home screen's startup dialog queue and shows the dialogs one at a time. Construction
 * runs every add check, sorts the queue by ascending level and shows the first entry at once. Each
 * dialog gets the shared showNext callback and calls it when it is dismissed or fails to appear.
 * That call pops the next entry, and once the queue is empty onAllDismissed runs. currentDialog
 * tracks the entry on screen so that clear() and selectDepartSuccess() can dismiss it.
 */
package cn.org.dalrifen.solterex.home.dialog

import android.app.Activity
import android.text.TextUtils
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.LaunchInfoBean
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.engine.init.AppInitHelper
import cn.org.dalrifen.solterex.home.dialog.base.IHomeDialog
import cn.org.dalrifen.solterex.home.dialog.base.IShowNextDialog
import cn.org.dalrifen.solterex.home.dialog.dialog.HomeAdDialog
import cn.org.dalrifen.solterex.home.dialog.dialog.OpenNoticeDialog
import cn.org.dalrifen.solterex.home.dialog.dialog.SelectIdOrDepartmentDialog
import cn.org.dalrifen.solterex.home.dialog.dialog.UpdateDialog
import cn.org.dalrifen.solterex.home.dialog.dialog.h5.ProtocolUpdateDialog
import cn.org.dalrifen.solterex.home.dialog.dialog.h5.TorchDialog
import cn.org.dalrifen.solterex.home.dialog.dialog.h5.YimiRecallDialog
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.SystemUtil
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.utils.UserUtils

/**
 * 首页弹框管理
 * 弹框按级别排序依次弹出，级别相同时按添加顺序展示
 */
class HomeDialogManager(
    private val activity: Activity,
    private var launchInfo: LaunchInfoBean?,
    private var onAllDismissed: (() -> Unit)? = null
) {
    private val logTag = "HomeDialog"
    /**
     * Pending dialogs, sorted by level after init; each entry is removed from the front when it is
     * shown.
     */
    private val dialogQueue = mutableListOf<IHomeDialog>()
    /**
     * The dialog now showing; it is null between dialogs and after the queue has finished.
     */
    private var currentDialog: IHomeDialog? = null

    private fun addDialog(dialog: IHomeDialog) {
        dialogQueue.add(dialog)
    }

    /**
     * One callback shared by every queued dialog. Each call pops one entry, so a second call from
     * the same dialog would skip the next dialog.
     */
    private val showNext = object : IShowNextDialog {
        override fun showNextDialog() {
            showNextQueuedDialog()
        }
    }

    /**
     * 添加易米/点亮任务dialog
     */
    private fun addRecallOrTorchDialog() {
        // The recall URL takes precedence: when it is legal, the torch URL is never checked, so at
        // most one of the two dialogs is queued.
        val recallDialogUrl = launchInfo?.activityUrlYimiRecall
        if (StringUtil.isLegalUrl(recallDialogUrl)) {
            addDialog(YimiRecallDialog(activity, recallDialogUrl, showNext))
            return
        }
        val activityUrlTorch = launchInfo?.activityUrlTorch
        if (StringUtil.isLegalUrl(activityUrlTorch)) {
            addDialog(TorchDialog(activity, activityUrlTorch, showNext))
        }
    }

    /**
     * 添加启动页广告dialog
     */
    private fun addAdDialog() {
        launchInfo?.display?.let {
            addDialog(HomeAdDialog(activity, it, showNext))
        }
    }

    /**
     * 添加绑定手机号dialog
     */
    private fun addBindPhoneDialog() {
        // Queued only for a logged-in user with no phone on record who has not seen this prompt
        // yet; BindPhoneDialog sets the flag.
        if (UserUtils.isLogin() && StringUtil.isEmpty(UserUtils.getUserInfo().phone)
            && !SharedPreferencesCache.getBooleanConfigKey("home_showed_bind_phone_dialog", false)
        ) {
            addDialog(BindPhoneDialog(activity, showNext))
        }
    }

    /**
     * 添加选择科室或职位dialog
     */
    private fun addSelectDepartmentDialog() {
        if (!UserUtils.isLogin()) {
            return
        }
        val userInfo = DSApplication.userInfo
        val type = userInfo.type
        // Type 0 opens the selector in mode 0. Types 1, 4 and 7 with an empty department open it
        // in mode 1. Other types get no dialog.
        if (type == 0) {
            addDialog(SelectIdOrDepartmentDialog(activity, 0, showNext))
        } else if (TextUtils.isEmpty(userInfo.department) && (type == 1 || type == 4 || type == 7)) {
            //还未选择科室
            addDialog(SelectIdOrDepartmentDialog(activity, 1, showNext))
        }
    }

    /**
     * 添加开启通知dialog
     */
    private fun addOpenNoticeDialog() {
        //无通知权限
        if (!SystemUtil.isOpenNotice(activity)) {
            //当天首次启动，且距上次弹出超过6天
            if (AppInitHelper.firstRunToday
                && (SharedPreferencesCache.getLongConfigKey(UIUtil.getString(R.string.key_last_show_open_notice_time), 0)
                    .run { this == 0L || TimeHelper.getDayTime() - 6 * 24 * 60 * 60 > this / 1000 }
                        )
            ) {
                // The stored time is in milliseconds, so it is divided by 1000 before it is
                // compared with getDayTime() minus 518400 seconds (6 days). A stored 0 means the
                // dialog was never shown.
                addDialog(OpenNoticeDialog(activity, showNext))
                // The time is saved when the dialog is queued, not when it appears, so a later
                // clear() still counts as a showing.
                SharedPreferencesCache.putLongConfigKey(UIUtil.getString(R.string.key_last_show_open_notice_time), System.currentTimeMillis())
            }
        }
    }

    /**
     * 添加协议有更新 dialog
     */
    private fun addProtocolUpdateDialog() {
        launchInfo?.agreementAlertInfo?.let {
            if (it.isWarn) {
                addDialog(ProtocolUpdateDialog(activity, it.agreementInfoDisplayUrl, showNext))
            }
        }
    }

    /**
     * 添加app更新dialog
     */
    private fun addUpdateDialog() {
        launchInfo?.update?.let {
            // TYPE_NONE returns from the whole function, so no update dialog is queued.
            if (it.updateType == LaunchInfoBean.Update.TYPE_NONE) {
                return
            }
            addDialog(UpdateDialog(activity, it, showNext))
        }
    }

    private fun showNextQueuedDialog() {
        // Cleared first so that currentDialog is already null when onAllDismissed runs on an empty
        // queue.
        currentDialog = null
        if (dialogQueue.isEmpty()) {
            onAllDismissed?.invoke()
            LogUtils.log(logTag, "首页弹框都结束了")
            return
        }
        // The dialog leaves the queue before show(), so a dialog that fails and calls back at once
        // is not picked up a second time; it is current before show(), so that callback's next
        // dialog stays current.
        val dialog = dialogQueue.removeAt(0)
        currentDialog = dialog
        dialog.show()
    }

    /**
     * 按级别排序
     */
    private fun sortDialogs() {
        // Sorts ascending by level, so lower levels show first. sortWith is stable, so entries
        // with equal levels keep the order in which checkDialog added them.
        val comparator = { o1: IHomeDialog, o2: IHomeDialog -> o1.level - o2.level }
        dialogQueue.sortWith { o1: IHomeDialog, o2: IHomeDialog -> comparator(o1, o2) }
    }

    fun afterSocketDialogShow() {
        showNextQueuedDialog()
    }

    /**
     * The call order here sets the tie-break order for equal levels. Calling this again after init
     * appends entries without sorting them or restarting the queue.
     */
    fun checkDialog() {
        addUpdateDialog()
        addOpenNoticeDialog()
        addSelectDepartmentDialog()
        addProtocolUpdateDialog()
        addAdDialog()
        addRecallOrTorchDialog()
        addBindPhoneDialog()
    }

    /**
     * For the base classes shown, dismissing the current dialog fires its dismiss listener. With
     * the queue already empty, that ends in onAllDismissed unless operate() returns 1.
     */
    fun clear() {
        dialogQueue.clear()
        currentDialog?.clear()
    }

    /**
     * Declared after the fields it uses, because Kotlin runs initializers in source order.
     * Constructing the manager shows the first dialog immediately.
     */
    init {
        checkDialog()
        sortDialogs()

        showNextQueuedDialog()
    }

    /**
     * Only dismisses the current dialog; whether the queue advances then depends on that dialog's
     * own dismiss handling.
     */
    fun selectDepartSuccess() {
        currentDialog?.clear()
    }
}
