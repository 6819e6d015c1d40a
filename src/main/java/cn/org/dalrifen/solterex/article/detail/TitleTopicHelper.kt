/*
 * Shows and fades in the compact title and attention bar once the combined scroll of the outer
 * container and the embedded web view passes offsetY. Each listener set in init stores only its
 * own offset and then calls updateTitleState, which adds the two together, so scrolling either one
 * can switch the bar. The caller must set offsetY; until then nothing changes. clear() detaches
 * both listeners.
 */
package cn.org.dalrifen.solterex.article.detail

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActArticleDetailBinding
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.view.customview.core.view.NestedScrollingWebView

class TitleTopicHelper(private val binding: ActArticleDetailBinding, private val webView:NestedScrollingWebView,private val showColumnType:Boolean,private val hideAttention:Boolean) {
    private val titleHeight = DSApplication.mCtx.resources.getDimension(R.dimen.app_title_height)
    /**
     * Each source reports only its own offset, so the two are kept apart and summed later.
     */
    private var contentScrollY = 0f
    private var webScrollY = 0f
    var offsetY = 0 //从栏目到头部的高度
    init {
        binding.clSuccess.scrollListener = object :ScrollProgressListener{
            override fun onProgress(scrollY: Float) {
                contentScrollY = scrollY
                updateTitleState()
            }
        }
        webView.scrollListener = object :ScrollProgressListener{
            override fun onProgress(scrollY: Float) {
                webScrollY = scrollY
                updateTitleState()
            }
        }
    }
    private fun updateTitleState(){
        // While offsetY is still 0, scrolling touches no view.
        if(offsetY == 0){
            return
        }
        val scrollY = contentScrollY+webScrollY
        val show = scrollY > offsetY
        binding.groupTitleAttention.setIsShow(show)
        binding.tvAttention.setIsShow(!hideAttention && show)
        if(showColumnType){
            binding.ivColumnTypeLogo.setIsShow(show)
        }
        if(show){
            // Alpha grows linearly over one title height past offsetY: with offsetY 300 and
            // titleHeight 120, a scrollY of 360 gives 0.5.
            val alpha = (scrollY - offsetY)/titleHeight
            if(showColumnType){
                binding.ivColumnTypeLogo.alpha = alpha
            }
            binding.viewTopicBg.alpha = alpha
            binding.ivAttentionCover.alpha = alpha
            binding.tvAttentionTitle.alpha = alpha
            binding.tvAttentionDes.alpha = alpha
            binding.tvAttention.alpha = alpha
        }
    }
    fun clear(){
        binding.clSuccess.scrollListener = null
        webView.scrollListener = null
    }
}
