/*
 * Routes a guide tap to one of three places: the in-app detail screen, the update screen, or a
 * confirmation dialog that opens an external link in the app's web page screen. It also tracks one
 * downloading guide PDF. Starting a new download pauses the previous URL and replaces the tracked
 * bean, and resetDownloadBean clears the bean only for a matching URL. Callback lists the
 * row-level updates a guide list receives.
 */
package cn.org.dalrifen.solterex.guide

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.guide.bean.GuideData
import cn.org.dalrifen.solterex.guide.bean.GuideDetailParams
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean
import cn.org.dalrifen.solterex.guide.summary.GuideSummaryActivity
import cn.org.dalrifen.solterex.guide.summary.GuideSummaryParams
import cn.org.dalrifen.solterex.search.ScanHistoryHelper
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import cn.org.dalrifen.solterex.utils.ActivityHelper
import cn.org.dalrifen.solterex.utils.ActivityLaunchUtil
import cn.org.dalrifen.solterex.utils.FileUtil
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.GuideDetailActivity

import com.j256.ormlite.dao.Dao
import com.beltanex.download.DownloadManager
import com.beltanex.download.base.IDownloadListener
import com.beltanex.download.bean.DownloadLocalBean

import kotlin.ReplaceWith
import kotlin.jvm.JvmStatic

/**
 * 指南加载界面的工具类
 */
object GuideLoadHelper {
    /**
     * Null means nothing is tracked, or the tracked bean was reset.
     */
    private var downloadingBean: OpenGuideDetailBean? = null

    fun getDownloadingBean(): OpenGuideDetailBean? {
        return downloadingBean
    }

    private fun handleGuideLoad(context: Context?, data: GuideData, from: Long) {
    }

    fun downloadOwnPdf(
        context: Context?,
        bean: OpenGuideDetailBean,
        listener: IDownloadListener? = null
    ) {
        // A null context does nothing: the previous download keeps running and the tracked bean is
        // unchanged.
        if (context != null) {
            val manager = DownloadManager.getInstance(context)

            if (downloadingBean != null) {
                val url = downloadingBean?.pdfUrl
                if (url != null) {
                    //下一条指南加载任务 则取消上一条正在加载中的任务
                    manager.pause(url)
                }
            }
            //更新正在下载的指南bean
            downloadingBean = bean
            // The target path comes from FileUtil, using the URL and the bean's online time; the
            // optional listener is passed through to the download manager.
            manager.download(
                bean.pdfUrl, FileUtil.getGuidePath(
                    context,
                    bean.pdfUrl, bean.onlineTime
                ), listener = listener
            )
        }
    }

    fun resetDownloadBean(url: String?) {
        if (downloadingBean != null) {
            // Clears only when the URL matches the current bean, so a result for an earlier,
            // paused guide does not clear a newer download.
            if (url == downloadingBean?.pdfUrl) {
                downloadingBean = null
            }
        }
    }

    @Deprecated("需求变更：直接进pdf预览页", ReplaceWith("GuideSummaryActivity.start(context, GuideSummaryParams(from4, bean.guideId))", "cn.org.dalrifen.solterex.guide.summary.GuideSummaryActivity", "cn.org.dalrifen.solterex.guide.summary.GuideSummaryParams"))
    fun start(
        context: Context?,
        bean: OpenGuideDetailBean,
        from: Int,
        listener: GuideLoadListener<*>?
    ) {
        // Opens the summary screen with only from and bean.guideId.
        GuideSummaryActivity.start(context, GuideSummaryParams(from, bean.guideId))
    }

    @JvmStatic
    fun start(context: Context?, bean: GuideData, from: Int) {
        // The dialog is used only when the link is a legal URL and jumpOut is 1. Otherwise, source
        // 0 opens the detail screen and any other source opens the update screen. Example: jumpOut
        // 1 with an invalid link still falls through to the source check.
        if (StringUtil.isLegalUrl(bean.linkUrl) && bean.jumpOut == 1) {
            showGuideDialog(context, bean)
        } else {
            // 处理外部数据源
            if (context != null) {
                if (bean.source == 0) {
                    GuideDetailActivity.start(
                        context,
                        GuideDetailParams(bean, from)
                    )
                } else {
                    ActivityLaunchUtil.jumpUpdateActivity(context)
                }
            }
        }


    }

    fun showGuideDialog(context: Context?, bean: GuideData) {
        val url = bean.linkUrl
        // Runs only after the user confirms, and records a scan history entry for this guide with
        // its name, id and extra JSON.
        val confirmListener: Function0<Unit> = {
            val historyDao: Dao<ScanHistory, Long> =
                DBhelper.getHelper().get(ScanHistory::class.java)
            ScanHistoryHelper.sendScanHistoryEvent(
                historyDao, bean.cnName, 6, bean.guideId,
                2, ScanHistoryHelper.getScanHistoryExtraJson(bean)
            )
        }
        showGuideDialog(context, url, confirmListener)
    }

    @JvmStatic
    fun showGuideDialog(
        context: Context?,
        url: String?,
        confirmListener: Function0<Unit>? = null
    ) {
        // Returns without showing anything unless the context is an Activity that ActivityHelper
        // reports ready; this also covers a null context.
        if (context !is Activity || !ActivityHelper.isReady(context)) {
            return
        }

        //跳转第三方链接提示框
        val dialog =
            AlertDialog.Builder(context).setView(R.layout.dialog_guide_third_link)
                .setCancelable(false).show()
        // Views are looked up after show(), once the dialog content exists. Because the dialog is
        // not cancelable, only these two buttons close it.
        val tvCancel = dialog.findViewById<View?>(R.id.tvCancel) as TextView?
        val tvConfirm = dialog.findViewById<View?>(R.id.tvConfirm) as TextView?
        val width = (UIUtil.getScreenWidth(context) * 0.75).toInt()

        tvCancel?.setOnClickListener {
            dialog.dismiss()
        }

        tvConfirm?.setOnClickListener {
            // The web page opens first, then the dialog closes, and the confirm hook runs last.
            BaseH5Activity.startAct(context, "", url)
            dialog.dismiss()
            confirmListener?.invoke()
        }

        val window = dialog.window
        if (window != null) {
            // The transparent window background lets the layout's own background be the visible
            // one.
            window.setBackgroundDrawableResource(android.R.color.transparent)
            DialogManager.setDialogWidthHeight(window, width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    interface Callback {
        fun updateItem(position: Int)
        fun showNoWifiHint(bean: OpenGuideDetailBean)
        fun downloadSuccess(bean: DownloadLocalBean)
        fun downloadFail(bean: DownloadLocalBean)
    }
}
