/*
 * Binds one pager item's UgcVideoDetailData to its views and gives the parent
 * UgcVideoDetailFragment the video view, cover and progress bar it plays with. The data object is
 * shared with the pager's list, so loads, praise and follow changes made here reach the pager too.
 * A placeholder loads its detail first. Playback is requested from onResume, or, for a
 * placeholder, when its detail arrives while the page is resumed. Each item's isSupporting flag
 * keeps it to one praise request at a time.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import api.ApiClient
import app.color.setStatusStyle
import app.color.setVisibleOrGone
import app.device.ApiResponse
import app.device.ApiResponse2
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.databinding.UgcFragmentVideoDetailItemBinding
import cn.org.dalrifen.solterex.ugc.video.UgcVideoStatistics
import cn.org.dalrifen.solterex.ugc.video.publish.UgcVideoDetaiBody
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.BaseBindingFragment
import cn.org.dalrifen.solterex.view.customview.UgcVideoView

/**
 * One page of the vertical ugc video pager (VideoDetailPagerAdapter): shows one video's author,
 * text and counts, and gives the pager's player its video view, cover and progress bar.
 * A placeholder item (needLoadData) loads its detail first.
 */
class UgcVideoDetailItemFragment :
    BaseBindingFragment<UgcFragmentVideoDetailItemBinding>(UgcFragmentVideoDetailItemBinding::inflate) {

    private var data: UgcVideoDetailData? = null

    /**
     * True while the user drags the progress bar, so playback progress does not move it meanwhile.
     */
    private var seeking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance given to newInstance is the pager's own list item, so loaded details and
        // state changes are seen by the pager; after a re-creation only the parcelled copy is left.
        if (data == null) {
            data = arguments?.getParcelable(KEY_DATA)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Once released, playback progress may move the bar again.
                seeking = false
            }
        })
        binding.tvSupport.setOnClickListener { toggleSupport() }
        // The views are bound before any detail load, so a placeholder shows what it already has
        // until the full detail arrives.
        bindData()
        val item = data ?: return
        if (item.needLoadData) {
            loadDetail(item)
        }
    }

    /**
     * The pager keeps only the current page resumed, so the video of this page is started here
     * (the pager's own page-selected call may come before this page exists).
     */
    override fun onResume() {
        super.onResume()
        val item = data ?: return
        if (!item.needLoadData) {
            (parentFragment as? UgcVideoDetailFragment)?.playVideo(item.videoUrl)
        }
    }

    private fun loadDetail(item: UgcVideoDetailData) {
        // The parent's comment count is passed as the request's first argument; -100 is used when
        // the parent is not a UgcVideoDetailFragment.
        val from4 = (parentFragment as? UgcVideoDetailFragment)?.getCommentCount() ?: -100
        bindSchedulers(
            ApiClient.getInstance().getContentService()
                .getUgcVideoDetail(from4, UgcVideoDetaiBody(item.typeId, item.isUserTopic))
        ).subscribe(object : ApiCallback<ApiResponse2<UgcVideoDetailData>>(0, this@UgcVideoDetailItemFragment) {
            override fun onSuccess(t: ApiResponse2<UgcVideoDetailData>) {
                // The detail is copied into the shared item rather than replacing it, so the
                // pager's list sees it. Clearing needLoadData then allows praise and playback.
                item.copy(t.body)
                item.needLoadData = false
                // If the view is gone the data is still kept, and the next onViewCreated binds it.
                if (!hasBinding) return
                bindData()
                // onResume skipped playback while this was a placeholder, so a page already
                // resumed starts it now.
                if (isResumed) {
                    (parentFragment as? UgcVideoDetailFragment)?.playVideo(item.videoUrl)
                }
            }
        })
    }

    private fun bindData() {
        val item = data ?: return
        with(binding) {
            ivFirst.loadImage(item.cover, this@UgcVideoDetailItemFragment, placeDrawable = null)
            sivAvatar.loadImage(item.headUrl, this@UgcVideoDetailItemFragment, isCircle = true)
            tvName.text = item.nickName
            etvDes.text = item.getTitle(context)
            tvSupport.text = item.supportText
            tvSupport.isSelected = item.isPraise == 1
            tvComment.text = item.commentText
            tvAdmire.text = item.admireText
            tvShare.text = item.shareText
            val rankText = item.getTagText()
            // The rank group is hidden when the tag text is null or empty.
            groupRank.setVisibleOrGone(!rankText.isNullOrEmpty())
            tvRankTitle.text = rankText
            tvRankNum.text = item.getPvText()
            showAttention(item)
        }
    }

    /**
     * The follow button is hidden on the user's own videos.
     */
    private fun showAttention(item: UgcVideoDetailData) {
        binding.tvAttention.setVisibleOrGone(!item.isAuthor)
        binding.tvAttention.setStatusStyle(item.isFocus)
    }

    fun getVideoView(): UgcVideoView? {
        // Returns null once the view is destroyed, so callers must skip the page then.
        return if (hasBinding) binding.videoView else null
    }

    fun getCoverImageView(): ImageView? {
        return if (hasBinding) binding.ivFirst else null
    }

    /**
     * Null while there is no view or while the user drags the bar.
     */
    fun getSeekBarIfActive(): SeekBar? {
        return if (hasBinding && !seeking) binding.sbProgress else null
    }

    /**
     * Counts one view of this video.
     */
    fun reportPv() {
        val item = data ?: return
        UgcVideoStatistics.addPv(pvBody(item))
    }

    /**
     * Playback reached the end: counts the completion and ends the watch-time section.
     */
    fun reportStatistics(helper: UgcVideoStatistics) {
        val item = data ?: return
        // The completion is counted before the watch-time section ends.
        UgcVideoStatistics.addComplete(pvBody(item))
        helper.reportWatchTime(item)
    }

    /**
     * Playback paused: ends the watch-time section.
     */
    fun reportBottomStatistics(helper: UgcVideoStatistics) {
        val item = data ?: return
        helper.reportWatchTime(item)
    }

    private fun pvBody(item: UgcVideoDetailData) =
        AddUgcVideoPvBody(item.typeId, item.subjectTagId ?: 0L, AddUgcVideoPvBody.toTagIds(item.contentTagList))

    /**
     * Double tap: praises the video unless it is already praised; never takes a praise back.
     */
    fun praiseIfNeeded() {
        val item = data ?: return
        if (item.isPraise == 1) return
        requestSupport(item, true)
    }

    private fun toggleSupport() {
        val item = data ?: return
        requestSupport(item, item.isPraise != 1)
    }

    private fun requestSupport(item: UgcVideoDetailData, support: Boolean) {
        // One request at a time per item, and none before a placeholder's detail has loaded.
        if (item.isSupporting || item.needLoadData) return
        item.isSupporting = true
        bindSchedulers(
            ApiClient.getInstance().getContentService().supportUgcVideo(UgcVideoSupportBody(support, item.typeId))
        ).subscribe(object : ApiCallback<ApiResponse>(0, this@UgcVideoDetailItemFragment) {
            override fun onSuccess(t: ApiResponse) {
                item.isSupporting = false
                // The item changes even when the view is gone; only the button's text and
                // selection wait for a binding.
                item.setSupportState(support)
                if (hasBinding) {
                    binding.tvSupport.text = item.supportText
                    binding.tvSupport.isSelected = item.isPraise == 1
                }
            }

            override fun onFailure(msg: String, code: Int) {
                // The flag is cleared on failure too, so the user can try again; the item's praise
                // state stays as it was.
                item.isSupporting = false
                super.onFailure(msg, code)
            }
        })
    }

    /**
     * Follow state of the author changed elsewhere (FocusEvent): updates data and button.
     */
    fun setAttentionState(isAttention: Boolean) {
        val item = data ?: return
        // Only the follow button is redrawn; the rest of the view is not rebound.
        item.isFocus = if (isAttention) 1 else 0
        if (hasBinding) {
            showAttention(item)
        }
    }

    companion object {
        private const val KEY_DATA = "ugcVideoDetailData"

        fun newInstance(data: UgcVideoDetailData): UgcVideoDetailItemFragment {
            return UgcVideoDetailItemFragment().apply {
                // The instance is kept directly so the pager and this page share it. It is also
                // parcelled into the arguments for a re-created fragment.
                this.data = data
                arguments = Bundle().apply { putParcelable(KEY_DATA, data) }
            }
        }
    }
}
