/*
 * Downloads, verifies and unpacks a native-library archive when it is not yet installed, while
 * showing a blocking progress dialog. checkSo starts the flow: it opens the dialog and requests
 * the download with this object as listener. Download callbacks move the progress bar, and
 * onSuccess checks the MD5 of the file, unzips it into the so directory, deletes the archive and
 * calls onSoReady. Each failing step reports a phased error code and shows a retry button that
 * restarts the download. The activity is held weakly, and UI work is posted with runOnUiThread, so
 * it is skipped once the activity is gone.
 */
package cn.org.dalrifen.solterex.so

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.ErrorAnalytics
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.so.base.NorreVexConfig
import cn.org.dalrifen.solterex.so.base.NorreVexUtil
import cn.org.dalrifen.solterex.utils.FileCompressUtils
import cn.org.dalrifen.solterex.utils.FileUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.MD5Encoder
import cn.org.dalrifen.solterex.utils.TestHelper

import com.beltanex.download.DownloadManager
import com.beltanex.download.base.IDownloadListener
import com.beltanex.download.bean.DownloadLocalBean

import java.io.File
import java.lang.ref.WeakReference

class NorreVexChecker(
    activity: Activity,
    norreVex: NorreVexConfig,
    callback: Callback,
) : IDownloadListener {

    /**
     * onCancel has an empty default body, so implementers need only supply onSoReady, which
     * receives the directory the archive was unzipped into.
     */
    interface Callback {
        fun onCancel() {}
        fun onSoReady(soDir: String)
    }

    private val config = norreVex
    private val callback = callback
    private val appContext = DSApplication.mCtx
    private val activityRef = WeakReference(activity)
    private var dialog: AlertDialog? = null
    private var titleView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private var retryButton: Button? = null
    /**
     * The progress value shown once the MD5 check passes. It is set in getLengthSuccess and stays
     * 0 if no length is ever reported.
     */
    private var expectedTotal = 0L
    /**
     * Set by the first downloadSo call and never reset, so every retry passes a null listener.
     */
    private var downloadStarted = false
    /**
     * Picks the updating or downloading title and comes from the result of maybeDeleteOldSoDirs.
     */
    private var updating = false
    private val logTag = "NorreVexChecker"

    private fun unzipSo(path: String) {
        LogUtils.log(logTag, "unzipSo")
        val activity = activityRef.get()
        activity?.runOnUiThread {
            setTitleText(activity.getString(R.string.plugin_unziping))
        }
        val targetDir = config.soBean().soDir
        try {
            FileCompressUtils.unzipFile(path, targetDir)
            LogUtils.log(logTag, "onSoReady")
        } catch (e: Exception) {
            LogUtils.e(e)
            // The early return also skips deleting the archive, so a failed unzip leaves the zip
            // on disk.
            reportError(3)
            return
        }

        FileUtil.deleteFile(path)
        activityRef.get()?.runOnUiThread {
            try {
                // onSoReady runs before dismiss. If it throws, the dialog stays open and phase 4
                // turns it into the error state with retry.
                callback.onSoReady(targetDir)
                dialog?.dismiss()
            } catch (e: Exception) {
                LogUtils.e(e)
                reportError(4)
            }
        }
    }

    private fun checkDownloadedFile(bean: DownloadLocalBean) {
        val activity = activityRef.get()
        activity?.runOnUiThread {
            setTitleText(activity.getString(R.string.plugin_checking))
        }
        val file = File(bean.path)
        val md5 = MD5Encoder.encode(file)
        LogUtils.log(logTag, "checkFile：$md5")
        // On a mismatch the file is deleted, which makes a retry fetch it again.
        if (md5 != config.zipBean().md5) {
            FileUtil.deleteFile(file)
            activityRef.get()?.runOnUiThread {
                reportError(2)
            }
            return
        }
        activityRef.get()?.runOnUiThread {
            updateProgress(expectedTotal)
        }
        unzipSo(bean.path)
    }

    private fun downloadSo() {
        LogUtils.log(logTag, "downloadSo")
        resetDownloadUi()
        val url = config.zipBean().url
        // The listener is only handed over with the first download request.
        val listener = if (downloadStarted) null else this
        downloadStarted = true
        // The target file name is the MD5 of the URL, so the same URL always maps to the same path
        // under soZipDir.
        DownloadManager.getInstance(appContext).download(
            url,
            "${config.soBean().soZipDir}/${MD5Encoder.encode(url)}",
            true,
            listener
        )
    }

    private fun createDialog(): Boolean {
        // Without a live activity no dialog is made, and checkSo then starts no download.
        val activity = activityRef.get() ?: return false
        return try {
            val alertDialog = AlertDialog.Builder(activity)
                .setCancelable(false)
                .setView(R.layout.dialog_dynamic_so)
                .show()
            titleView = alertDialog.findViewById(R.id.tvTitle)
            progressBar = alertDialog.findViewById(R.id.pbProgress)
            progressText = alertDialog.findViewById(R.id.tvProgress)
            retryButton = alertDialog.findViewById(R.id.btnRetry)
            alertDialog.findViewById<View>(R.id.btnCancel)?.setOnClickListener {
                dialog?.dismiss()
                callback.onCancel()
            }
            // Stored after show, so the isShowing test in checkSo keeps a second dialog and
            // download from being started.
            dialog = alertDialog
            retryButton?.setOnClickListener {
                downloadSo()
            }
            true
        } catch (e: Exception) {
            TestHelper.debugError(e)
            false
        }
    }

    private fun resetDownloadUi() {
        val activity = activityRef.get() ?: return
        val formatRes = if (updating) {
            R.string.format_plugin_updating
        } else {
            R.string.format_plugin_downloading
        }
        setTitleText(activity.getString(formatRes, FileUtil.formatSize(config.zipBean().size)))
        // Max 1 and progress 0 give 0%, so the percent text is blank until the length is known.
        setMaxProgress(1)
        updateProgress(0)
        setControlsVisible(false)
    }

    private fun setMaxProgress(max: Int) {
        // Keeps the max at 1 or more, which stops updateProgress from dividing by zero.
        progressBar?.max = if (max < 1) 1 else max
    }

    private fun updateProgress(progress: Long) {
        progressBar?.progress = progress.toInt()
        // For progress 500 with max 1000 this gives 50. Integer division rounds down, and any 0%
        // shows as an empty label.
        val percent = progress * 100 / (progressBar?.max ?: 1)
        if (percent > 0) {
            progressText?.text = "$percent%"
        } else {
            progressText?.text = ""
        }
    }

    private fun setControlsVisible(visible: Boolean) {
        // true is the error state: the retry button shows and the progress views are hidden.
        retryButton?.setIsShow(visible)
        if (visible) {
            progressBar?.visibility = View.INVISIBLE
            progressText?.visibility = View.INVISIBLE
        } else {
            progressBar?.visibility = View.VISIBLE
            progressText?.visibility = View.VISIBLE
        }
    }

    private fun setTitleText(text: String) {
        titleView?.text = text
    }

    /**
     * Phases are 1 download failure, 2 MD5 mismatch, 3 unzip failure and 4 callback failure. A
     * code is appended straight after the phase, so plugin 7, phase 1, code 404 gives "7-1404".
     */
    private fun reportError(phase: Int, code: Int? = null) {
        val pluginCode = config.pluginCode
        val errorCode = if (code == null) {
            "$pluginCode-$phase"
        } else {
            "$pluginCode-$phase$code"
        }
        ErrorAnalytics.bussinessError(
            5,
            null,
            errorCode
        )
        val activity = activityRef.get()
        activity?.runOnUiThread {
            setTitleText(activity.getString(R.string.format_plugin_loaded_error, errorCode))
            setControlsVisible(true)
        }
    }

    /**
     * Returns at once. When false, any download runs in the background and success arrives later
     * through onSoReady.
     */
    fun checkSo(): Boolean {
        val ready = config.soBean().isReady
        LogUtils.log(logTag, "checkSo = $ready")
        if (!ready) {
            if (dialog?.isShowing != true && createDialog()) {
                updating = NorreVexUtil.maybeDeleteOldSoDirs(config)
                downloadSo()
            }
        }
        return ready
    }

    /**
     * Cancels the transfer by URL and dismisses the dialog.
     */
    fun clear() {
        DownloadManager.getInstance(appContext).cancel(config.zipBean().url)
        dialog?.dismiss()
    }

    override fun getLengthSuccess(bean: DownloadLocalBean) {
        // The bar reaches past the download size to leave room for the check and unzip steps.
        val downloadedMax = (bean.total / 0.9).toInt()
        // Midpoint between the download size and the bar max. For a total of 900 the max is about
        // 1000 after toInt, so expectedTotal is about 950, or 95% during unzip.
        expectedTotal = bean.total + ((downloadedMax - bean.total) / 2)
        activityRef.get()?.runOnUiThread {
            setMaxProgress(downloadedMax)
        }
    }

    override fun onDownloading(bean: DownloadLocalBean) {
        activityRef.get()?.runOnUiThread {
            updateProgress(bean.progress)
        }
    }

    override fun onFail(bean: DownloadLocalBean, code: Int, message: String?) {
        reportError(1, code)
    }

    /**
     * The check and the unzip both run on the thread that delivers this callback.
     */
    override fun onSuccess(bean: DownloadLocalBean) {
        checkDownloadedFile(bean)
    }
}
