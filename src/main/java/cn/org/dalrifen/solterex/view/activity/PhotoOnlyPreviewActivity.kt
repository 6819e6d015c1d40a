/*
 * Shows the same preview screen as PhotoPreviewActivity but only for viewing, with no selection.
 * It hides the index badge, the confirm button and the thumbnail covers, and it turns selection
 * syncing into a no-op. Back only finishes, so no result list is set, and start launches with
 * plain startActivity rather than for a result.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import ext.gone
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile

/**
 * if only display the photo files, you'd like to use this activity
 *
 */
class PhotoOnlyPreviewActivity : PhotoPreviewActivity() {

    companion object {

        /**
         * Reuses the parent's createIntent, passing this class so the shared extras open this
         * subclass instead.
         */
        fun start(
            context: Activity,
            position: Int,
            selectImages: List<LocalFile>
        ) {
            context.startActivity(
                createIntent(
                    context,
                    position,
                    selectImages,
                    PhotoOnlyPreviewActivity::class.java
                )
            )
        }
    }

    override fun initSelectViews(tvIndex: TextView, tvSelectedNum: TextView) {
        tvIndex.gone()
        tvSelectedNum.gone()
    }

    override fun setBarVisible(tvIndex: TextView, tvSelectedNum: TextView, visible: Boolean) {
        tvIndex.gone()
        tvSelectedNum.gone()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("finish()"))
    override fun onBackPressed() {
        finish()
    }

    override fun setCoverVisible(coverView: View, visible: Boolean) {
        coverView.gone()
    }

    /**
     * Empty so that page and thumbnail changes in the parent never touch the hidden index badge.
     */
    override fun updateSelectState() {
        // do nothing
    }
}
