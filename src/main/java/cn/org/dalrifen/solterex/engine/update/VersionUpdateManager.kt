/*
 * Checks the server for a newer app version and, depending on the reported update type, shows a
 * dialog of release tips whose button starts the package download. A normal update can be
 * dismissed, and the dialog closes as soon as the button is tapped. A forced update hides the
 * close icon and blocks cancelling. Once a download id comes back, it swaps the dialog for a
 * non-cancellable progress dialog. That progress dialog polls DownloadManager every second by that
 * id and can only be left by exiting the app.
 */
package cn.org.dalrifen.solterex.engine.update

import android.app.DownloadManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.bean.LaunchInfoBean
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.NoBodyRequest
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackToastWrapper
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * App版本更新管理类
 */
class VersionUpdateManager @JvmOverloads constructor(
    private val url: String,
    private val forceUpdate: Boolean = false
) {

    /**
     * Builds and shows the dialog in one go and returns it already visible; the url and
     * forceUpdate given to the constructor decide what the button downloads and whether the user
     * can back out.
     */
    fun showUpdateDialog(context: Context, list: ArrayList<String>?): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTranslucent)
        // Back key and outside taps close the dialog only for a normal update.
        builder.setCancelable(forceUpdate.not())
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_update_vesion, null)
        val dialog = builder.setView(view)
            .show()
        val tvPositiveButton = view.findViewById<TextView>(R.id.tvPositiveButton)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val rcTips = view.findViewById<RecyclerView>(R.id.rcTips)

        // Runs after show() because the dialog's window is only set up once the dialog is shown.
        DialogManager.setDialogWidth(dialog, 290)
        ivClose.setOnClickListener { v: View? ->
            dialog?.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // With a forced update the close icon is removed, so the positive button is the only way
        // out.
        ivClose.visibility = if (forceUpdate) View.GONE else View.VISIBLE
        tvPositiveButton.setOnClickListener { v: View? ->
            val id = tryDownload(context, view, url)
            if (forceUpdate) {
                // If no download started, the forced dialog stays open so the user can tap again.
                if (id > -1) {
                    dialog?.dismiss()
                    showDownloadDialog(context, id)
                }
            } else {
                // For a normal update the dialog closes whatever id came back, and no progress
                // dialog is shown.
                dialog?.cancel()
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // A null list leaves the RecyclerView with no adapter or layout manager, so it shows
        // nothing.
        list?.let {
            rcTips.adapter = object : BaseListAdapterKT<String>(list, R.layout.item_update_version_tips) {
                override fun bindData(holder: BaseListVH, position: Int, currentPosition: Int) {
                    val item = list[currentPosition]
                    val tvContent = holder.retrieveView(R.id.tvContent) as TextView
                    val tvNum = holder.retrieveView(R.id.tvNum) as TextView
                    tvContent.text = item
                    // Numbers tips from 1, e.g. the third tip shows "3.".
                    tvNum.text = "${currentPosition + 1}."
                }
            }
            rcTips.layoutManager = LinearLayoutManager(context)
        }

        return dialog
    }

    companion object {

        /**
         * 检查更新
         */
        fun checkUpdate(activity: BaseActivity?) {
            // A null activity returns without sending any request.
            if (activity == null) return
            activity.autoCompose(ApiManager.getInstance().service.check(NoBodyRequest()))
                .subscribe(object : SimpleCallBackToastWrapper<Result<LaunchInfoBean.Update>>(activity) {
                    override fun onSuccess(result: Result<LaunchInfoBean.Update>) {
                        // If the body is null, updateType is null too and matches no branch, so
                        // nothing is shown.
                        val data = result.body
                        // A missing url becomes an empty string and is passed to the dialog as it
                        // is.
                        val url = data?.url ?: ""
                        val list = data?.tipList
                        when (data?.updateType) {
                            LaunchInfoBean.Update.TYPE_NONE -> {
                                activity.showToast("当前为最新版本！")
                            }

                            LaunchInfoBean.Update.TYPE_NORMAL -> {
                                // An update without tipList shows no dialog at all; the same holds
                                // for the forced branch below.
                                if (list != null) {
                                    VersionUpdateManager(url).showUpdateDialog(activity, list)
                                }
                            }

                            LaunchInfoBean.Update.TYPE_FORCE -> {
                                if (list != null) {
                                    VersionUpdateManager(url, true).showUpdateDialog(activity, list)
                                }
                            }
                        }
                    }
                })
        }

        /**
         * 显示下载进度Dialog
         */
        fun showDownloadDialog(context: Context, downloadId: Long) {
            // Not cancellable, so the back key and outside taps cannot hide the progress of a
            // forced download.
            val dialog = AlertDialog.Builder(context)
                .setCancelable(false)
                .setView(R.layout.dialog_force_download_progress)
                .show()
            val tvClose = dialog.findViewById<View>(R.id.tv_exit)
            // The exit view is wired only if it is a TextView; tapping it closes the dialog and
            // exits the whole app through ActivityStack.
            if (tvClose is TextView) {
                tvClose.setOnClickListener { v: View? ->
                    dialog.dismiss()
                    ActivityStack.getInstance().exitApp()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // Ticks once a second, the first after one second, and because of observeOn each query
            // and progress update runs on the main thread.
            Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: Long) {
                        // 查询下载信息
                        val cursor = manager.query(DownloadManager.Query().setFilterById(downloadId))
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                val totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                val downloadedSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                val pb = dialog.findViewById<ProgressBar>(R.id.pb_force_downloading)
                                if (pb != null) {
                                    // Raw byte counts serve as progress and max, e.g. 3 MB done of
                                    // 12 MB fills a quarter of the bar.
                                    pb.progress = downloadedSoFar.toInt()
                                    pb.max = totalSize.toInt()
                                }
                            }
                            // Closed on every tick whether or not a row was found, since a fresh
                            // cursor is opened each second.
                            cursor.close()
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        }

        /**
         * Shows a downloading toast through the application context, then hands the url and the
         * dialog's view to DownloadManagerUtil; showUpdateDialog compares the returned id against
         * -1.
         */
        fun tryDownload(context: Context, view: View?, url: String?): Long {
            ToastHelper.show(AppEngine.getInstance().applicationContext, R.string.downloading2)
            val downloadManagerUtil = DownloadManagerUtil(context, view)
            return downloadManagerUtil.downloadYszApk(url)
        }
    }
}
