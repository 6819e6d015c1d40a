/*
 * Holds the shared constants for guide downloads and views, a stack of share listeners, and
 * helpers that bind a download's status and progress to list rows. Listeners are appended in
 * registration order, and getLastListener returns the newest one still registered. The binding
 * helpers map a status to the visibility of the download and progress groups and to a status text,
 * and hide everything for statuses they do not handle.
 */
package app.guide

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import app.adapter2.BaseListAdapter
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.share.IGuidePdfFileShareListener
import java.util.LinkedList

object GuideManager {

    const val STATE_NONE = 0x00

    const val STATE_WAITING = 0x02

    const val MAX_PROGRESS_BYTES = 5 * 1024 * 1024

    const val GUIDE_DIR = "guide"
    const val GUIDE_ICON_DIR = "$GUIDE_DIR/icon"

    const val KEY_TYPE = "type"

    const val ID_NONE = 0L
    const val ID_DEFAULT = 1L

    const val STATUS_DOWNLOADING = 1
    const val STATUS_DOWNLOADED = 2
    const val STATUS_PAUSED = 3
    const val STATUS_FAILED = 4
    const val STATUS_WAITING_QUEUE = 5
    const val STATUS_CANCELLED = 6
    const val STATUS_PREPARING = 7
    const val STATUS_EXTRACTING = 8

    const val MODE_NONE = 0
    const val MODE_PDF = 1
    const val MODE_WEB = 2

    const val ACTION_OPEN = 1
    const val ACTION_SHARE = 2
    const val ACTION_DELETE = 3

    private val listeners = LinkedList<IGuidePdfFileShareListener>()

    fun addListener(listener: IGuidePdfFileShareListener?) {
        listener?.let { listeners.addLast(it) }
    }

    fun removeListener(listener: IGuidePdfFileShareListener?) {
        listener?.let { listeners.remove(it) }
    }

    @StringRes
    fun getStatusTextRes(status: Int): Int {
        return when (status) {
            STATUS_DOWNLOADING -> R.string.guide_downloading
            STATUS_DOWNLOADED -> R.string.guide_detail_tip_download_success
            STATUS_PAUSED -> R.string.guide_pausing
            else -> 0
        }
    }

    fun getLastListener(): IGuidePdfFileShareListener? {
        // Returns null when no listener is registered.
        return listeners.peekLast()
    }

    fun bindProgress(
        status: Int, size: Int, progress: Long,
        holder: BaseListAdapter<*>.BaseViewHolder,
        childClick: BaseListAdapter.OnItemChildClickListener
    ) {
        // The row layout must hold these ids with these view types, or the casts throw.
        val groupDownload: Group = holder.getView<View>(R.id.group_download) as Group
        val groupProgress: Group = holder.getView<View>(R.id.group_progress) as Group
        val pbProgress: ProgressBar = holder.getView<View>(R.id.pb_progress) as ProgressBar
        val tvProgress: TextView = holder.getView<View>(R.id.tv_progress) as TextView
        when (status) {
            STATUS_DOWNLOADING -> {
                groupDownload.visibility = View.GONE
                groupProgress.visibility = View.VISIBLE
                // size is scaled by 1024 to compare with progress; for size 2048 and progress
                // 1048576 the bar max is 2097152 and the text shows 50 percent.
                val totalSize = size * 1024
                pbProgress.max = totalSize
                pbProgress.progress = progress.toInt()
                val context = tvProgress.context
                val percent =
                    if (totalSize > 0) (progress * 1.toDouble() / totalSize * 100).toInt() else 0
                tvProgress.text = context?.getString(R.string.guide_progress, percent)
            }
            STATUS_DOWNLOADED -> {
                groupDownload.visibility = View.VISIBLE
                groupProgress.visibility = View.GONE
                // Only finished downloads get the delete click listener.
                holder.setOnChildClickListener(R.id.iv_delete, childClick)
            }
            else -> {
                groupDownload.visibility = View.GONE
                groupProgress.visibility = View.GONE
            }
        }
    }

    fun bindStatusText(textStatus: TextView, status: Int) {
        val textRes = getStatusTextRes(status)
        if (textRes > 0) {
            textStatus.setText(textRes)
            textStatus.visibility = View.VISIBLE
        } else {
            textStatus.visibility = View.GONE
        }
    }

}
