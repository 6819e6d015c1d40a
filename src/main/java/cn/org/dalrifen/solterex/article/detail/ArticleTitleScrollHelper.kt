/*
 * Combines the scroll progress reported by the outer container and by the WebView into a single
 * offset. Once that offset passes scrollThreshold, it shows the title and attention views and
 * fades them in over a distance of height_130. Each listener set in init stores its own value and
 * then recomputes from both, so either source alone can change the title. detachScrollListeners
 * clears both listeners.
 */
package cn.org.dalrifen.solterex.article.detail

import app.color.setVisibleOrGone
import cn.org.dalrifen.solterex.databinding.ActArticleDetailBinding
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.customview.core.view.NestedScrollingWebView

class ArticleTitleScrollHelper(val binding: ActArticleDetailBinding, val webView: NestedScrollingWebView, val showColumnLogo: Boolean, val hideAttention: Boolean) {
    private var parentScrollY = 0f
    private var webScrollY = 0f
    /**
     * Updates are skipped while this is 0, so the owner must set it before scrolling has any
     * effect.
     */
    var scrollThreshold = 0
    private val alphaRange = DSApplication.appContext.resources.getDimension(R.dimen.height_130)

    init {
        binding.clSuccess.scrollListener = object : ScrollProgressListener {
            override fun onProgress(progress: Float) {
                parentScrollY = progress
                updateTitleVisibility()
            }
        }
        webView.scrollListener = object : ScrollProgressListener {
            override fun onProgress(progress: Float) {
                webScrollY = progress
                updateTitleVisibility()
            }
        }
    }

    // The title bar fades in once the combined scroll passes the threshold; 0 means no threshold set yet
    private fun updateTitleVisibility() {
        if (scrollThreshold == 0) return
        val scrollY = parentScrollY + webScrollY

        val showTitle = scrollY > scrollThreshold
        binding.groupTitleAttention.setVisibleOrGone(showTitle)
        // Also honours hideAttention, so the attention button stays gone past the threshold when
        // hiding is requested.
        binding.tvAttention.setVisibleOrGone(!hideAttention && showTitle)
        if (showColumnLogo) {
            binding.ivColumnTypeLogo.setVisibleOrGone(showTitle)
        }
        if (showTitle) {
            // For example, if alphaRange resolves to 260 px and the threshold is 300, a combined
            // scroll of 430 gives an alpha of 0.5.
            val alpha = (scrollY - scrollThreshold) / alphaRange
            if (showColumnLogo) {
                binding.ivColumnTypeLogo.alpha = alpha
            }
            binding.viewTopicBg.alpha = alpha
            binding.ivAttentionCover.alpha = alpha
            binding.tvAttentionTitle.alpha = alpha
            binding.tvAttentionDes.alpha = alpha
            binding.tvAttention.alpha = alpha
        }
    }

    fun detachScrollListeners() {
        binding.clSuccess.scrollListener = null
        webView.scrollListener = null
    }
}
