/*
 * Routes the user from a guide to its detail page, an in-app web page or an upgrade page, and
 * starts guide PDF downloads. A link opened through the confirm dialog is also recorded in scan
 * history once the user taps open. Downloads share one pendingGuide: starting a new one pauses the
 * previous pending download, and clearPendingIfMatches drops it when given the same pdfUrl.
 */
package app.guide

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.database2.DatabaseHelper
import app.dialog2.DialogHelper
import app.download.db.DownloadListener
import app.search.adapter.SearchHistory
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.guide.bean.GuideData
import cn.org.dalrifen.solterex.guide.bean.GuideDetailParams
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean
import cn.org.dalrifen.solterex.guide.summary.GuideSummaryActivity
import cn.org.dalrifen.solterex.guide.summary.GuideSummaryParams
import cn.org.dalrifen.solterex.search.bean.ScanHistoryBean
import cn.org.dalrifen.solterex.utils.ActivityHelper
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.DeepLinkHelper
import cn.org.dalrifen.solterex.utils.StorageUtils
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.GuideDetailActivity
import com.beltanex.download.DownloadManager
import com.beltanex.download.bean.DownloadLocalBean

object GuideNavigator {

    interface GuideDownloadListener {
        fun onDownloadStarted(download: DownloadLocalBean)
        fun onDownloadProgress(progress: Int)
        fun onDownloadFinished(download: DownloadLocalBean)
        fun onDownloadError(guide: OpenGuideDetailBean)
    }

    /**
     * The most recent guide passed to startGuideDownload, shared by all callers.
     */
    private var pendingGuide: OpenGuideDetailBean? = null

    @JvmStatic
    fun showLinkDialog(
        activity: Context?,
        linkUrl: String?,
        onOpenClicked: (() -> Unit)? = null
    ) {
        // Dialogs need an Activity window, so other contexts, and activities that ActivityHelper
        // reports as not ready, show nothing.
        if (activity !is Activity || !ActivityHelper.isReady(activity)) {
            return
        }

        val dialog = AlertDialog.Builder(activity)
            .setView(R.layout.layout_dialog_upgrade)
            .setCancelable(false)
            .show()

        val dialogButton1 = dialog.findViewById<TextView>(R.id.dialog_btn_1)
        val dialogButton2 = dialog.findViewById<TextView>(R.id.dialog_btn_2)
        // Three quarters of the screen width, e.g. 810 for a width of 1080.
        val width = (ViewUtil.getScreenWidth(activity) * 0.75).toInt()
        dialogButton1?.setOnClickListener { dialog.dismiss() }
        // The second button opens linkUrl in BaseH5Activity, closes the dialog and only then runs
        // onOpenClicked; the first button just closes it.
        dialogButton2?.setOnClickListener {
            BaseH5Activity.openWithDefaults(activity, "", linkUrl)
            dialog.dismiss()
            onOpenClicked?.invoke()
        }
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            DialogHelper.setWindowSize(this, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun startGuideDownload(context: Context?, bean: OpenGuideDetailBean, listener: DownloadListener? = null) {
        // A null context returns before the previous download is paused or pendingGuide changes.
        context ?: return
        val manager = DownloadManager.getInstance(context)
        // The previous pending guide's download is paused before the new bean replaces it; the
        // target path comes from the URL and onlineTime.
        pendingGuide?.pdfUrl?.let { manager.pause(it) }
        pendingGuide = bean
        manager.download(
            bean.pdfUrl,
            StorageUtils.getGuideCachePath(context, bean.pdfUrl, bean.onlineTime),
            listener = listener
        )
    }

    fun getPendingGuide() = pendingGuide

    fun clearPendingIfMatches(pdfUrl: String?) {
        if (pdfUrl == pendingGuide?.pdfUrl) pendingGuide = null
    }

    fun showGuideDialog(context: Context?, bean: GuideData) {
        // The record is saved only when the user taps the open button, not when the dialog is
        // shown or closed.
        showLinkDialog(context, bean.linkUrl) { saveGuideRecord(bean) }
    }

    private fun saveGuideRecord(data: GuideData) {
        // Writes the guide's cnName and guideId, with the fixed codes 6 and 2, through
        // SearchHistory.saveAndNotify.
        val dao = DatabaseHelper.getInstance().getCachedDao<ScanHistoryBean, Long>(ScanHistoryBean::class.java)
        SearchHistory.saveAndNotify(
            dao = dao,
            title = data.cnName,
            contentType = 6,
            contentId = data.guideId,
            searchType = 2,
            extra = SearchHistory.toStringOrNull(data)
        )
    }

    fun handlePlaceholder(context: Context?, data: GuideData?, id: Long) {

    }

    @JvmStatic
    fun openGuide(context: Context?, bean: GuideData, entranceFlag: Int) {
        // An http link with jumpOut 1 goes to the link dialog instead of a native page.
        val openLocalPdf = AppTextUtils.isHttpUrl(bean.linkUrl) && bean.jumpOut == 1
        if (openLocalPdf) {
            showGuideDialog(context, bean)
            return
        }
        context?.let {
            // Source 0 opens the native guide detail page, and every other source opens the
            // upgrade page; a null context does nothing.
            when (bean.source) {
                0 -> GuideDetailActivity.start(it, GuideDetailParams(bean, entranceFlag))
                else -> DeepLinkHelper.openUpgradePage(it)
            }
        }
    }

    @Deprecated(
        message = "需求变更：直接进pdf预览页",
        replaceWith = ReplaceWith("GuideSummaryActivity.start(context, GuideSummaryParams(from4, bean.guideId))", "cn.org.dalrifen.solterex.guide.summary.GuideSummaryActivity", "cn.org.dalrifen.solterex.guide.summary.GuideSummaryParams")
    )
    /**
     * Opens the summary page from entryFrom and the bean's guideId.
     */
    internal fun startGuideSummary(context: Context?, bean: OpenGuideDetailBean, entryFrom: Int,
                          controller: DownloadGuideController<*>?) {
        GuideSummaryActivity.start(context, GuideSummaryParams(entryFrom, bean.guideId))
    }
}
