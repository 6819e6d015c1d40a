/*
 * Holds shared constants for guide screens, plus helpers for three jobs: a registry of PDF share
 * listeners, a binder that puts a list row into one of three states (download progress, a no-Wi-Fi
 * prompt, or neither), and a mapper from label type codes to string resources. The listener
 * registry lives in this object, so every caller sees a registration until it is removed. The
 * binder and label helpers keep no state and only touch the views they are given.
 */
package cn.org.dalrifen.solterex.guide

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.share.IGuidePdfFileShareListener
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

import java.util.LinkedList

object GuideConstant {
    const val GUIDE_DIR = "guide"
    const val GUIDE_PDF_SHARE_ICON_DIR: String = "guide/icon"

    const val TYPE_OWN_PDF = 0
    const val TYPE_ZHYXH_HTML = 2


    const val OPERATE_TYPE_MENU = 1
    const val OPERATE_TYPE_FIND = 2
    const val OPERATE_TYPE_EMAIL_PDF = 3
    const val OPERATE_TYPE_EMAIL_SHARE = 4
    const val OPERATE_TYPE_EMAIL_AUTHOR = 5
    const val OPERATE_TYPE_TEXT_SIZE = 6
    const val OPERATE_TYPE_BACK_HOME = 7

    const val OPERATE_TYPE_EN_2_CN = 8

    /**
     * Used as a stack: the most recently added listener is the one returned, and add does not
     * check for duplicates.
     */
    private val pdfFileListeners: LinkedList<IGuidePdfFileShareListener> = LinkedList()

    fun addPdfFileListener(listener: IGuidePdfFileShareListener?) {
        if (listener != null) {
            pdfFileListeners.addLast(listener)
        }
    }

    fun getPdfFileListener(): IGuidePdfFileShareListener? {
        // Returns null when nothing is registered; once the newest listener is removed, the one
        // added before it becomes current again.
        return pdfFileListeners.peekLast()
    }

    fun removePdfFileListener(listener: IGuidePdfFileShareListener?) {
        if (listener != null) {
            // Removes only the first matching entry, so a listener added twice stays registered
            // once.
            pdfFileListeners.remove(listener)
        }
    }

    const val GUIDE_TYPE = "type"
    const val GUIDE_TYPE_CLINIC = 0L
    const val GUIDE_TYPE_TUMOR = 1L

    const val ITEM_STATE_NORMAL = 0
    const val ITEM_STATE_DOWNLOADING = 1
    const val ITEM_STATE_NOT_WIFI_HINT = 2


    private const val LABEL_TYPE_CONSENSUS = 1
    private const val LABEL_TYPE_UNSCRAMBLE = 2
    private const val LABEL_TYPE_TRANSLATION = 3

    fun setGuideItemDownloadUI(
        islableState: Int,
        max: Int,
        pb: Long,
        holder: BaseListAdapterKT<*>.BaseListVH,
        childClick: BaseListAdapterKT.BaseListChildItemClickListener
    ) {
        val groupNoWifi = holder.retrieveView(R.id.groupNoWifi) as Group
        val groupProgress = holder.retrieveView(R.id.groupProgress) as Group
        val pbProgress = holder.retrieveView(R.id.pbProgress) as ProgressBar
        val tvProgress = holder.retrieveView(R.id.tvProgress) as TextView

        when (islableState) {
            ITEM_STATE_DOWNLOADING -> {
                groupNoWifi.visibility = View.GONE
                groupProgress.visibility = View.VISIBLE

                // Example: max 2 gives a bar maximum of 2048; pb 512 then shows 25 percent (512 /
                // 2048 * 100, truncated toward zero).
                val maxProgress = max * 1024
                pbProgress.max = maxProgress
                pbProgress.progress = pb.toInt()
                tvProgress.text =
                    tvProgress.context?.getString(
                        R.string.format_guide_load_progress,

                        if (maxProgress > 0) (pb * 1.0 / maxProgress * 100).toInt() else 0
                    )
            }

            ITEM_STATE_NOT_WIFI_HINT -> {
                groupNoWifi.visibility = View.VISIBLE
                groupProgress.visibility = View.GONE
                // The continue button gets the child click listener only in this state.
                holder.setChildClickListener(R.id.tvContinueLoad, childClick)
            }

            else -> {
                // Any other state, including ITEM_STATE_NORMAL, hides both groups.
                groupProgress.visibility = View.GONE
                groupNoWifi.visibility = View.GONE
            }
        }
    }

    /**
     * Evaluates to 5,242,880.
     */
    const val NO_WIFI_MAX_FLOW = 5 * 1024 * 1024

    fun setLabel(textView: TextView, lableType: Int) {
        val lableRes = getLabel(lableType)
        val visibility: Int
        // getLabel returns 0 for an unknown type, and 0 is never a valid resource id, so the label
        // is hidden rather than calling setText with 0.
        if (lableRes > 0) {
            textView.setText(lableRes)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
        textView.visibility = visibility
    }

    @StringRes
    fun getLabel(labelType: Int): Int {
        return when (labelType) {
            LABEL_TYPE_CONSENSUS -> R.string.consensus
            LABEL_TYPE_UNSCRAMBLE -> R.string.unscramble
            LABEL_TYPE_TRANSLATION -> R.string.tanslation
            else -> 0
        }
    }
}
