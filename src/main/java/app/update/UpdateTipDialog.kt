/*
 * Asks the server for an app update. For normal or forced updates it shows a dialog that lists the
 * change tips, with a button that starts an APK download. A forced update dialog can't be
 * cancelled and its close icon is hidden. Once its download is queued, a non-cancelable progress
 * dialog replaces it; the bar is refreshed each second from DownloadManager, and its finish button
 * exits the app. A normal update closes the dialog after queuing the download.
 */
package app.update

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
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
import app.adapter2.BaseListAdapter
import app.device.ApiResponse2
import app.device.EmptyRequest
import app.dialog2.DialogHelper
import app.model.AppConfig
import app.presenter.ErrorToastApiObserver
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import io.reactivex.disposables.Disposable
import api.ApiClient
import io.reactivex.Observable
import io.reactivex.Observer
import java.util.concurrent.TimeUnit

class UpdateTipDialog(val url: String, val forceUpdate: Boolean) {

    /**
     * Builds a normal update dialog that the user can cancel.
     */
    constructor(url: String) : this(url, false) {}

    fun createDialog(context: Context, list: ArrayList<String>?): AlertDialog {
        // Forced updates make the dialog non-cancelable, so the back key and outside taps do not
        // close it.
        val builder = AlertDialog.Builder(context, R.style.OaDialogStyle).setCancelable(forceUpdate.not())
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update_tip, null)
        val dialog = builder.setView(contentView).show()

        val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
        val ivCancel = contentView.findViewById<ImageView>(R.id.iv_cancel)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)

        DialogHelper.setWidthDp(dialog, 290)
        ivCancel.setOnClickListener { dialog?.dismiss() }
        ivCancel.visibility = if (forceUpdate) View.GONE else View.VISIBLE
        tvConfirm.setOnClickListener {
            context.run {
                // enqueueDownload returns the download id, which is checked against -1 below.
                val id = enqueueDownload(this, contentView, this@UpdateTipDialog.url)
                if (forceUpdate) {
                    // When the id is -1 or lower, the forced dialog stays open and confirm can be
                    // tapped again.
                    if (id > -1) {
                        dialog?.dismiss()
                        showDownloadDialog(this, id)
                    }
                } else {
                    // A normal update closes the dialog whatever id came back.
                    dialog?.cancel()
                }
            }
        }
        // With a null list no adapter is set, and the recycler view stays empty.
        list?.let {
            recyclerView.adapter = TipListAdapter(it)
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
        return dialog
    }

    /**
     * A null list is handed to the base adapter as an empty one.
     */
    class TipListAdapter(val tips: ArrayList<String>?) : BaseListAdapter<String>(tips ?: arrayListOf(), R.layout.item_tip) {
        override fun convert(holder: BaseListAdapter<String>.BaseViewHolder, viewType: Int, position: Int) {
            val tip = tips?.get(position)
            val tvDesc: TextView = holder.findView<View>(R.id.tv_desc) as TextView
            val tvIndex: TextView = holder.findView<View>(R.id.tv_index) as TextView
            tvDesc.text = tip
            // Positions start at zero, so the first tip is labelled "1.".
            tvIndex.text = "${position + 1}."
        }
    }

    companion object {
        fun checkVersion(activity: BaseActivity?) {
            // A null activity ends the check before any request is made.
            if (activity == null) return
            ApiClient.getInstance().getApiService().checkUpdate(EmptyRequest()).run {
                activity.autoCompose(this).subscribe(object : ErrorToastApiObserver<ApiResponse2<AppConfig.UpdateInfo>>(activity) {
                    override fun onSuccess(result: ApiResponse2<AppConfig.UpdateInfo>) {
                        val updateInfo = result.body
                        // A missing body gives an empty url and null tips, so no update dialog can
                        // open.
                        val url = updateInfo?.url ?: ""
                        val list = updateInfo?.tipList
                        val type = updateInfo?.updateType
                        if (type == AppConfig.UpdateInfo.TYPE_NONE) {
                            activity.showToast("当前为最新版本！")
                        } else if (type == AppConfig.UpdateInfo.TYPE_NORMAL) {
                            // Normal and forced updates open a dialog only when a tip list came
                            // back.
                            list?.let {
                                UpdateTipDialog(url).createDialog(activity, list)
                            }
                        } else if (type == AppConfig.UpdateInfo.TYPE_FORCE) {
                            list?.let {
                                UpdateTipDialog(url, true).createDialog(activity, list)
                            }
                        }
                    }
                })
            }
        }

        fun enqueueDownload(context: Context, contentView: View?, url: String?): Long {
            ToastUtils.toastRes(AppEngine.getInstance().application, R.string.start_downlod_apk)
            // The toast appears before the downloader runs, whether or not the download gets
            // queued.
            return ApkDownloader(context, contentView).downloadLatest(url)
        }

        fun showDownloadDialog(context: Context, downloadId: Long) {
            // findViewById finds the views here only because show() has already inflated the
            // layout.
            val dialog = AlertDialog.Builder(context).setCancelable(false).setView(R.layout.dialog_download).show()
            (dialog.findViewById<View>(R.id.tv_complete) as? TextView)?.setOnClickListener {
                dialog.dismiss()
                ActivityStack.getInstance().exitApp()
            }
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // Poll the download progress once a second
            Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DownloadProgressObserver(downloadManager, downloadId, dialog))

        }

        /**
         * On each interval tick it queries the one download by id and copies its byte counts into
         * the progress bar.
         */
        class DownloadProgressObserver(private val manager: DownloadManager, private val downloadId: Long, private val dialog: AlertDialog) : Observer<Any> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(tick: Any) {
                // Observable.interval emits Long values, so the cast holds.
                updateProgress(tick as Long)
            }

            fun updateProgress(value: Long) {
                val downloadCursor = manager.query(DownloadManager.Query().setFilterById(downloadId))
                downloadCursor?.run {
                    // If the cursor has no row, the bar keeps its last values.
                    if (moveToFirst()) {
                        val total = getLong(getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        val current = getLong(getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        // Example: 3 MB of 12 MB sets progress to 3,145,728 and max to 12,582,912.
                        // A missing bar view skips the update.
                        dialog.findViewById<ProgressBar>(R.id.pb)?.let {
                            it.progress = current.toInt()
                            it.max = total.toInt()
                        }
                    }
                    // The cursor is closed on every tick, whether or not it had a row.
                    close()
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }
    }
}
