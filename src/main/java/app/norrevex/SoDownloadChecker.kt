/*
 * Makes sure the native libraries described by a SoZipTask are present, and otherwise downloads,
 * verifies and unpacks them behind a modal progress dialog. checkSo is the entry point: when files
 * are missing it builds the dialog and calls downloadSo. DownloadManager then drives the listener
 * methods, where onRemoved sizes the bar, onProgress moves it and onPaused runs the MD5 check and
 * the extraction. Success ends in Callback.onSuccess with the library directory, while each
 * reported failure raises an event and leaves the dialog open with an error message and retry. The
 * dialog views and progress fields are shared state, changed on the UI thread through
 * runOnUiThread.
 */
package app.norrevex

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.color.setVisibleOrGone
import app.constants2.EventReporter
import app.download.db.DownloadListener
import app.solib.SoCleaner
import app.solib.SoZipTask
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.Md5Utils
import cn.org.dalrifen.solterex.utils.StorageUtils
import cn.org.dalrifen.solterex.utils.TestTypeHelper
import cn.org.dalrifen.solterex.utils.ZipFileUtils
import com.beltanex.download.DownloadManager
import com.beltanex.download.bean.DownloadLocalBean
import java.io.File
import java.lang.ref.WeakReference

class SoDownloadChecker(activity: Activity, private val norreVex: SoZipTask, private val callback: Callback) : DownloadListener {
    /**
     * onSuccess receives the directory the archive was extracted into. onCancel is called only
     * from the dialog's cancel button and does nothing unless overridden.
     */
    interface Callback {
        fun onSuccess(soDirPath: String)

        fun onCancel() {}
    }

    private val tag = "NorreVexChecker"
    private val appContext = DSApplication.appContext
    /**
     * Held weakly so the checker does not keep the Activity alive; each UI step re-reads it and is
     * skipped once it is gone.
     */
    private var activityRef: WeakReference<Activity> = WeakReference(activity)
    private var dialog: AlertDialog? = null
    private var messageView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var percentView: TextView? = null
    private var retryButton: Button? = null
    /**
     * Bar value shown after a passed checksum, set in onRemoved halfway between the download size
     * and the bar maximum.
     */
    private var smoothedTotal: Long = 0L
    /**
     * Set by the first downloadSo call and never cleared, so later calls pass no listener.
     */
    private var downloadStarted: Boolean = false
    /**
     * Picks the update or the first-download wording in resetProgress; assigned from
     * SoCleaner.pruneMissingFiles in checkSo.
     */
    private var isUpdate: Boolean = false

    /**
     * Passing true hides the bar and percent while the error text is shown.
     */
    private fun showErrorMessage(activity: Activity, message: String) {
        setMessage(activity.getString(R.string.so_download_fail, message))
        setProgressVisible(true)
    }

    /**
     * Failure to extract reports reason 3 and keeps the zip. On success the zip is deleted and
     * onSoInstalled runs on the UI thread.
     */
    private fun unzipSo(path: String) {
        LogUtils.i(tag, "unzipSo")
        val activity = activityRef.get()
        activity?.runOnUiThread { showInstallingMessage(activity) }
        val soDirPath = norreVex.buildSoInfo().soDir
        try {
            ZipFileUtils.extractZipTo(path, soDirPath)
            LogUtils.i(tag, "onSoReady")
        } catch (exception: Exception) {
            LogUtils.d(exception)
            reportError(3)
            return
        }
        StorageUtils.deleteFile(path)
        val currentActivity = activityRef.get()
        currentActivity?.runOnUiThread { onSoInstalled(soDirPath) }
    }

    private fun showInstallingMessage(activity: Activity) {
        setMessage(activity.getString(R.string.so_installing))
    }

    /**
     * The dialog is dismissed only if onSuccess returns normally; a throwing callback reports
     * reason 4 and the dialog stays open with retry.
     */
    private fun onSoInstalled(soDirPath: String) {
        try {
            callback.onSuccess(soDirPath)
            dialog?.dismiss()
        } catch (exception: Exception) {
            LogUtils.d(exception)
            reportError(4)
        }
    }

    override fun onFailed(bean: DownloadLocalBean, code: Int, msg: String?) {
        reportError(1, code)
    }

    /**
     * A pause from the download manager starts verification of the file at bean.path.
     */
    override fun onPaused(bean: DownloadLocalBean) {
        verifyDownloadedFile(bean)
    }

    override fun onProgress(bean: DownloadLocalBean) {
        val activity = activityRef.get()
        activity?.runOnUiThread { updateProgressOnUi(bean) }
    }

    override fun onRemoved(bean: DownloadLocalBean) {
        // The bar's maximum leaves room beyond the download size for the verify and unzip steps
        val progressMax = (bean.total / 0.9).toInt()
        // Example: total 900 gives progressMax 1000 and smoothedTotal 900 + 100 / 2 = 950.
        smoothedTotal = bean.total + ((progressMax - bean.total) / 2)
        val activity = activityRef.get()
        activity?.runOnUiThread { setProgressMax(progressMax) }
    }

    /**
     * A mismatch against the expected MD5 deletes the file and reports reason 2. A match moves the
     * bar to smoothedTotal and then unzips on the calling thread.
     */
    private fun verifyDownloadedFile(bean: DownloadLocalBean) {
        val activity = activityRef.get()
        activity?.runOnUiThread { showVerifyingMessage(activity) }
        val file = File(bean.path)
        val checksum = Md5Utils.getFileMd5(file)
        LogUtils.i(tag, "checkFile：$checksum")
        if (checksum != norreVex.resolveInfo().md5) {
            StorageUtils.deleteFileLogged(file)
            val currentActivity = activityRef.get()
            currentActivity?.runOnUiThread { reportChecksumError() }
            return
        }
        val verifiedActivity = activityRef.get()
        verifiedActivity?.runOnUiThread { showVerified() }
        unzipSo(bean.path)
    }

    private fun showVerifyingMessage(activity: Activity) {
        setMessage(activity.getString(R.string.so_verifying))
    }

    private fun reportChecksumError() {
        reportError(2)
    }

    private fun showVerified() {
        updateProgress(smoothedTotal)
    }

    private fun setProgressMax(progressMax: Int) {
        setMax(progressMax)
    }

    /**
     * Views are looked up after show() because the AlertDialog builds its content view only when
     * shown. The dialog cannot be dismissed by back or outside taps, so it closes only through its
     * buttons or code. Returns false when the Activity is gone or building fails.
     */
    private fun createDialog(): Boolean {
        val activity = activityRef.get() ?: return false
        try {
            val createdDialog = AlertDialog.Builder(activity)
                .setCancelable(false)
                .setView(R.layout.dy_so_download)
                .show()
            messageView = createdDialog.findViewById(R.id.tvTxt)
            progressBar = createdDialog.findViewById(R.id.pbProgress)
            percentView = createdDialog.findViewById(R.id.tvPercent)
            retryButton = createdDialog.findViewById(R.id.btnRetry)
            createdDialog.findViewById<View>(R.id.btnCancel)?.setOnClickListener {
                handleCancelClick(it)
            }
            dialog = createdDialog
            retryButton?.setOnClickListener { handleRetryClick(it) }
            return true
        } catch (exception: Exception) {
            TestTypeHelper.rethrowIfDebug(exception)
            return false
        }
    }

    /**
     * Max 1 and progress 0 leave the percent blank until onRemoved sets the real maximum.
     */
    private fun resetProgress() {
        val activity = activityRef.get() ?: return
        val messageResId = if (isUpdate) R.string.so_update_tips else R.string.so_download_tips
        setMessage(activity.getString(messageResId, StorageUtils.formatFileSize(norreVex.resolveInfo().size)))
        setMax(1)
        updateProgress(0L)
        setProgressVisible(false)
    }

    private fun setMax(max: Int) {
        // Keeps the divisor in updateProgress at least 1, so a zero or negative size cannot divide
        // by zero.
        val safeMax = if (max < 1) 1 else max
        progressBar?.setMax(safeMax)
    }

    private fun updateProgress(progress: Long) {
        progressBar?.progress = progress.toInt()
        // With max 1000 and progress 950 this gives 95%; a result of 0 clears the text.
        val percent = (progress * 100) / (progressBar?.max ?: 1)
        if (percent > 0L) {
            percentView?.text = "$percent%"
        } else {
            percentView?.text = ""
        }
    }

    /**
     * Errors pass true and resetProgress passes false; the retry button follows the same flag.
     */
    private fun setProgressVisible(progressHidden: Boolean) {
        retryButton?.setVisibleOrGone(progressHidden)
        if (progressHidden) {
            progressBar?.visibility = View.INVISIBLE
            percentView?.visibility = View.INVISIBLE
        } else {
            progressBar?.visibility = View.VISIBLE
            percentView?.visibility = View.VISIBLE
        }
    }

    private fun setMessage(message: String) {
        messageView?.text = message
    }

    /**
     * The reason and extra are joined with no separator: version 7, reason 1 and download code 404
     * give "7-1404". The message is posted to the UI thread, so this can run off it.
     */
    private fun reportError(reason: Int, extra: Int? = null) {
        val codeString = if (extra == null) {
            "${norreVex.getVersion()}-$reason"
        } else {
            "${norreVex.getVersion()}-$reason$extra"
        }
        EventReporter.reportEvent(5, null, codeString)
        val activity = activityRef.get()
        activity?.runOnUiThread { showErrorMessage(activity, codeString) }
    }

    /**
     * Unlike cancelDownload, this does not cancel the transfer but does notify the callback.
     */
    private fun handleCancelClick(view: View) {
        dialog?.dismiss()
        callback.onCancel()
    }

    private fun handleRetryClick(view: View) {
        downloadSo()
    }

    private fun updateProgressOnUi(bean: DownloadLocalBean) {
        updateProgress(bean.progress)
    }

    /**
     * The return value reflects the files at call time; a download it starts finishes later
     * through the callback. A dialog that is already showing suppresses a second one.
     */
    fun checkSo(): Boolean {
        val isInstalled = norreVex.buildSoInfo().allFilesExist()
        LogUtils.i(tag, "checkSo = $isInstalled")
        if (!isInstalled) {
            val existingDialog = dialog
            if (existingDialog == null || !existingDialog.isShowing) {
                if (createDialog()) {
                    isUpdate = SoCleaner.pruneMissingFiles(norreVex)
                    downloadSo()
                }
            }
        }
        return isInstalled
    }

    /**
     * Cancels by URL and closes the dialog without calling Callback.onCancel.
     */
    fun cancelDownload() {
        val downloadUrl = norreVex.resolveInfo().url
        DownloadManager.getInstance(appContext).cancel(downloadUrl)
        dialog?.dismiss()
    }

    fun downloadSo() {
        LogUtils.i(tag, "downloadSo")
        resetProgress()
        val downloadUrl = norreVex.resolveInfo().url
        // Only the first download registers this checker as listener
        val listener = if (downloadStarted) null else this
        downloadStarted = true
        // The file name is the MD5 of the URL, so repeated downloads of one URL target the same
        // path.
        val outputPath = norreVex.buildSoInfo().soZipDir + "/" + Md5Utils.getStringMd5(downloadUrl)
        DownloadManager.getInstance(appContext).download(downloadUrl, outputPath, true, listener)
    }
}
