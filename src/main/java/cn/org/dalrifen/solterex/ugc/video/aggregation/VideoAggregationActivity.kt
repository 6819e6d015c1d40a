/*
 * Shows a feed of user-made videos under a rotating banner, with pull-to-refresh, paging, autoplay
 * inside list rows, likes, follows and view reporting. On create, refresh and retry, the banner
 * list and the current video page are fetched together with Observable.zip, merged in
 * combineResponses and handed to AggregationCallback, which fills the banner and calls
 * onVideosLoaded; load-more fetches only further video pages through loadVideoList. The videos
 * list is shared by the adapter, the RecyclerVideoController, the divider filter and the detail
 * screen, so it is changed in place and rows are refreshed by index. Follow state is kept in step
 * through FocusRequestHelper and EventBus FocusEvents, registered in onCreate and unregistered in
 * onDestroy.
 */
package cn.org.dalrifen.solterex.ugc.video.aggregation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.VideoAggregationAdapter
import app.adapter2.BaseListAdapter
import cn.org.dalrifen.solterex.view.adapter.viewpager.HomeBannerPagerAdapter
import ext.dpToPxInt
import app.color.ifNotEmpty
import app.color.setGone
import app.color.setVisible
import app.color.setVisibleOrGone
import app.databinding.SubjectRouter
import app.decoration2.LinearDividerDecoration
import app.device.ApiResponse
import app.device.ApiResponse2
import event.FocusEvent
import app.gallery.ScreenUtils
import cn.org.dalrifen.solterex.home.bean.AdvertsListBean
import api.ApiClient
import app.network.body.LocationTypeBody
import app.presenter.ApiCallback
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import app.video.PlayableFeedItem
import app.video.RecyclerVideoController
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.AdvertsBean
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.search.bean.SearchParams
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterActivity
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterParams
import cn.org.dalrifen.solterex.ugc.video.ShowAlbumVideoActivity
import cn.org.dalrifen.solterex.ugc.video.UgcVideoAuditInfo
import cn.org.dalrifen.solterex.ugc.video.detail.AddUgcVideoPvBody
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoDetailActivity
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoDetailData
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoDetailParam
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSubjectListBody
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSupportBody
import cn.org.dalrifen.solterex.ugc.video.detail.VideoFilter
import cn.org.dalrifen.solterex.ugc.video.publish.UgcVideoSubjectLabel
import cn.org.dalrifen.solterex.utils.BaseRequestPresenter
import cn.org.dalrifen.solterex.utils.DeepLinkHelper
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.FocusRequestHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.RefreshStateHelper.updateRefreshState
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import cn.org.dalrifen.solterex.view.customview.HomeBanner
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/videoAggregation")
class VideoAggregationActivity : BaseActivity(), BaseListAdapter.OnItemClickListener {
    /**
     * Holds the current banner entries so a click position from the banner callback can be mapped
     * back to an advert; it is cleared and refilled on each showBanners call.
     */
    private val banners = ArrayList<AdvertsBean>()
    /**
     * Single list of loaded videos; page 1 replaces its contents and later pages append, and every
     * row index used in this class is an index into it.
     */
    private val videos = ArrayList<UgcVideoDetailData>()
    private val adapterLazy: Lazy<VideoAggregationAdapter> = lazy { createAdapter() }
    /**
     * Extra scroll offset set by setScrollOffset; the controller always receives it plus
     * toolbarOffset.
     */
    private var offset: Int = 0
    private var binding: SubjectRouter? = null
    private val adapter: VideoAggregationAdapter get() = adapterLazy.value
    /**
     * page is the page being requested, while loadedPage is the last page that finished loading;
     * they differ while a load-more request is in flight.
     */
    private var page = 1
    private var loadedPage = 1
    private var pager: RecyclerVideoController? = null
    /**
     * Last end-of-list flag from the server, passed on to the detail screen so it knows whether
     * more pages exist.
     */
    private var isEnd: Boolean? = false
    /**
     * Fixed 65 dp added to every offset handed to the video controller.
     */
    private val toolbarOffset = dpToPxInt(65)

    /**
     * After a follow request succeeds, the callback stores the new state on the video, redraws its
     * row and hands the change to focusVideo so other screens can be told about it.
     */
    private val focusHelper = FocusRequestHelper(this, object :
        BaseRequestPresenter.RequestCallback<UgcVideoDetailData> {
        override fun onStart(t: UgcVideoDetailData) {}
        override fun onError(t: UgcVideoDetailData) {}
        override fun onSuccess(t: UgcVideoDetailData, newFocus: Int) {
            t.isFocus = newFocus
            adapter.refreshItem(videos.indexOf(t))
            focusVideo(t.uid, newFocus)
        }
    })

    /**
     * Opens the detail screen with the whole loaded list, the tapped position, the last loaded
     * page and the end flag, so the detail screen can continue paging from where this list
     * stopped.
     */
    override fun onItemClick(position: Int) {
        UgcVideoDetailActivity.start(
            this,
            UgcVideoDetailParam(
                typeId = 0L,
                userTypeId = 2010210L,
                subjectTagId = -1L,
                originType = 3L
            ), VideoFilter(videos, position, loadedPage, isEnd)
        )
    }

    override fun getPageName(): String {
        return "UGC视频聚合页"
    }

    /**
     * Applies follow changes made elsewhere; events whose sourceHash matches this screen's
     * focusHelper are skipped, since that change was already applied in onSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFocusEvent(e: FocusEvent) {
        if (e.sourceHash != focusHelper.identityHash) {
            val newFocus = e.focus
            // One user can own several videos, so every row with the matching uid is updated, and
            // only rows whose state really changes are redrawn.
            videos.forEachIndexed { index, bean ->
                LogUtils.debug("newFocus=${newFocus}, bean.uid=${bean.uid} e.uid=${e.uid},  index=$index, bean.isFocus=${bean.isFocus}")
                if (bean.uid == e.uid && newFocus != bean.isFocus) {
                    bean.isFocus = newFocus
                    adapter.refreshItem(index)
                }
            }
        }
    }

    fun focusVideo(uid: Long, newFocus: Int) {
        focusHelper.sendIfNeed(uid, newFocus, true)
    }

    /**
     * The loop is stopped first so the list is not changed while it rotates; with an empty list
     * the banner is hidden and nothing else runs.
     */
    fun showBanners(bannerList: MutableList<AdvertsBean>) {
        pauseBanner()
        binding?.banner?.apply {
            visibility = if (bannerList.isEmpty()) {
                View.GONE
            } else {
                this@VideoAggregationActivity.banners.clear()
                this@VideoAggregationActivity.banners.addAll(bannerList)
                if (adapter == null) {
                    configurePager()
                    setCallback(object : HomeBanner.HomeBannerCallback {
                        override fun onBannerClick(position: Int) {
                            // Guards against a click position left over from a larger previous
                            // banner list.
                            if (position >= banners.size) {
                                return
                            }
                            DeepLinkHelper.handleAdvertClick(banners[position], 15)
                        }


                        override fun onPageSelected(position: Int) {

                        }


                    })
                    setAdapter(HomeBannerPagerAdapter(context, banners))
                }
                // The real size is set and the loop restarted on every non-empty call, not only
                // the first one.
                setRealSize(banners.size)
                startLoop()
                //计算banner尺寸
                val layoutParams = layoutParams
                if (layoutParams is FrameLayout.LayoutParams) {
                    // Width is the screen minus 32 dp and height keeps a 343:114 ratio; with a
                    // 1080 px screen and 32 dp as 96 px, width is 984 and height is 984*114/343 =
                    // 327 after integer division.
                    layoutParams.width = ScreenUtils.getScreenWidth(this@VideoAggregationActivity) - dpToPxInt(32)
                    layoutParams.height = layoutParams.width * 114 / 343
                    this.layoutParams = layoutParams
                }
                View.VISIBLE
            }
        }
    }

    /**
     * The recycler and listeners must be set up before loadAggregation, because the response
     * callbacks use the adapter, the controller and the refresh layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            SubjectRouter.inflate(layoutInflater).also { this.binding = it }
        setContentView(binding.root ?: ConstraintLayout(this))
        setupRecycler()
        setupListeners()
        loadAggregation()
        EventBusHelper.register(this)
    }

    /**
     * Player resources are released before the EventBus subscription is removed and the activity
     * is torn down.
     */
    override fun onDestroy() {
        pager?.release()
        pager?.recyclePlayer()

        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        pager?.resumePlayback()
    }

    override fun onStop() {
        pager?.pausePlayback()
        super.onStop()
    }

    /**
     * Shared by the first-page and load-more paths; page == 1 decides whether the list is replaced
     * or appended to.
     */
    private fun onVideosLoaded(it: List<UgcVideoDetailData>?, isEnd: Boolean?) {
        this.isEnd = isEnd
        updateRefreshState(binding?.refreshLayout, page == 1, isEnd)
        if (page == 1) {
            videos.clear()
        }
        // For example, with 10 videos already loaded and 10 new ones, oldSize is 10 and
        // videos.size becomes 20 for the insert notification.
        val oldSize = videos.size
        it.ifNotEmpty {
            videos.addAll(this)
        }
        binding?.apply {
            // An empty first page hides the list and turns off load-more so the refresh layout
            // does not try to page an empty feed.
            if (videos.isEmpty() && page == 1) {
                recyclerView.setGone()
                refreshLayout.setEnableLoadMore(false)
                showEmptyView()
            } else {
                refreshLayout.setEnableLoadMore(true)
                recyclerView.setVisible()
                adapter.notifyRangeInserted(oldSize, videos.size)
            }
        }
    }

    private fun setupListeners() {
        binding?.apply {
            titleView.setOnLeftClickListener {
                onBackClick()
            }
            titleView.setOnRightClickListener {
                onSearchClick()
            }
            refreshLayout.setOnRefreshListener { onRefresh(it) }
            refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                onAppBarOffset(verticalOffset)
            })

            setOnErrorViewClickListener(object : BaseActivity.OnErrorViewClickListener {
                override fun onViewClick(type: BaseActivity.ViewType?) {
                    onRetry(
                        type
                    )
                }
            })
            image.setOnClickListener {
                onAlbumClick()
            }
        }
    }

    /**
     * page is raised before the request; loadVideoList lowers it again if the request fails.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadVideoList()
    }

    /**
     * A refresh reloads both banners and the first video page, using flag 12 instead of the
     * default 6.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadAggregation(12)
    }


    /**
     * The offset value is not used; any app bar movement unmutes the player while videos are
     * loaded.
     */
    private fun onAppBarOffset(verticalOffset: Int) {
        if (videos.isNotEmpty()) {
            pager?.setMuted(false)
        }
    }

    /**
     * Re-enables refresh and load-more, which AggregationCallback.onFailure turned off.
     */
    private fun onRetry(type: BaseActivity.ViewType?) = binding!!.run {
        loadAggregation()
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
    }

    private fun onAlbumClick() {
        ShowAlbumVideoActivity.launch(this, UgcVideoSubjectLabel(-1L, null))
    }

    private fun onBackClick() {
        finish()
    }

    private fun onSearchClick() {
        GlobalSearchActivityNew.start(this, SearchParams(11, 12))
    }

    /**
     * Builds the list, its divider and the autoplay controller that plays videos inside visible
     * rows.
     */
    private fun setupRecycler() {
        setSuccessViewWithParent(binding?.recyclerView)
        binding?.recyclerView?.run {
            val layout = LinearLayoutManager(this@VideoAggregationActivity)
            layoutManager = layout
            adapter = this@VideoAggregationActivity.adapter
            addItemDecoration(
                LinearDividerDecoration.Builder(context)
                    .setColorRes(R.color.colorDividerLine)
                    .setDividerSize(dpToPxInt(1))
                    .setPaddingStart(16)
                    .setPaddingEnd(16)
                    .setFilter { parent, view ->
                        val position = parent.getChildAdapterPosition(view)
                        // Draws a divider only under a row that has a next video, so with 5 videos
                        // rows 0 to 3 get one and row 4 does not; -1 positions are skipped.
                        position > -1 && position + 1 in videos.indices
                    }
                    .build()
            )
            // The controller pulls items through hasVideos and getVideoAt, so it always reads the
            // live videos list.
            pager =
                RecyclerVideoController(
                    this@VideoAggregationActivity, this, { hasVideos() },
                    { position -> getVideoAt(position) }, offset + toolbarOffset, false,
                    true, object : RecyclerVideoController.Callback {
                        // Row whose playerContainer currently hosts the player, or -1 when none is
                        // attached.
                        var currentIndex = -1
                        override fun onProgress(currentPosition: Int, duration: Int) {
                            this@VideoAggregationActivity.adapter.setProgress(currentIndex, currentPosition, duration)
                        }

                        override fun getContainer(position: Int): ViewGroup? {
                            // When the player moves to another row, the old row's progress is
                            // reset to 0 with duration -1.
                            if (currentIndex > -1 && currentIndex != position) {
                                this@VideoAggregationActivity.adapter.setProgress(currentIndex, 0, -1)
                            }
                            try {
                                // findViewByPosition returns null for rows that are not laid out,
                                // which leaves currentIndex at -1 and gives the controller no
                                // container.
                                val viewHolder = layout.findViewByPosition(position)
                                if (viewHolder != null) {
                                    currentIndex = position
                                    return viewHolder.findViewById<ViewGroup>(R.id.playerContainer)
                                }
                            } catch (e: Exception) {
                                LogUtils.error(e)
                            }
                            currentIndex = -1
                            return null
                        }

                        override fun onPlayClicked() {
                            val itemCount = videos.size
                            // The range check keeps taps valid after the list was shortened by a
                            // refresh.
                            if (currentIndex in 0 until itemCount) {
                                onItemClick(currentIndex)
                            }
                        }

                        override fun onPaused(doPv: Boolean) {
                            val itemCount = videos.size
                            // A view is reported on pause only when the controller asks for it
                            // through doPv, and the report carries the video's content tag ids.
                            if (currentIndex in 0 until itemCount && doPv) {
                                videos[currentIndex].run {
                                    UgcVideoAuditInfo.submitPv(
                                        AddUgcVideoPvBody(
                                            typeId,
                                            subjectTagId ?: 0,
                                            AddUgcVideoPvBody.toTagIds(contentTagList)
                                        )
                                    )
                                }
                            }
                        }

                        override fun onComplete() {
                            val itemCount = videos.size
                            // On completion the batch report is sent without tag ids; a missing
                            // subjectTagId becomes 0 in both reports.
                            if (currentIndex in 0 until itemCount) {
                                videos[currentIndex].run {
                                    UgcVideoAuditInfo.submitPvBatch(
                                        AddUgcVideoPvBody(
                                            typeId,
                                            subjectTagId ?: 0
                                        )
                                    )
                                }
                            }
                        }
                    })
        }
    }

    private fun hasVideos() = videos.isNotEmpty()

    private fun getVideoAt(position: Int): PlayableFeedItem = videos[position]

    /**
     * Loads one further video page with the same query body as loadAggregation, without banners.
     */
    private fun loadVideoList() {
        bindToLifecycle(
            ApiClient.getInstance().getContentService()
                .queryUgcFeedList(
                    UgcVideoSubjectListBody(
                        -1, 3, page
                    )
                )
        ).subscribe(object :
            ApiCallback<ApiResponse2<PageResult<UgcVideoDetailData>>>(
                8,
                this@VideoAggregationActivity
            ) {
            override fun onFailure(msg: String, code: Int) {
                super.onFailure(msg, code)
                // On failure page is rolled back, so the next load-more asks for the same page
                // again, and loadedPage follows it.
                updateRefreshState(binding?.refreshLayout, page == 1, false)
                page -= 1
                loadedPage = page
            }

            override fun onSuccess(response: ApiResponse2<PageResult<UgcVideoDetailData>>) {
                finishRefreshing()
                onVideosLoaded(response.body?.listData, response.body?.isEnd)
                // loadedPage is set only after the list has been updated.
                loadedPage = page
            }
        })
    }

    /**
     * The two requests run in parallel on the io scheduler; zip waits for both, so the result is
     * handled only when banner and video responses have both arrived.
     */
    private fun loadAggregation(type: Int = 6) {
        val advertFlow =
            ApiClient.getInstance().getContentService().getBannerList(2010210, LocationTypeBody(9))
                .subscribeOn(Schedulers.io())

        val videosFlow = ApiClient.getInstance().getContentService().queryUgcFeedList(
            UgcVideoSubjectListBody(-1, 3, page)
        ).subscribeOn(Schedulers.io())

        bindToLifecycle(Observable.zip(advertFlow, videosFlow,
            BiFunction<ApiResponse2<AdvertsListBean>, ApiResponse2<PageResult<UgcVideoDetailData>>, UgcVideoAggregationBean> { t1, t2 ->
                combineResponses(t1, t2)
            })).subscribe(AggregationCallback(type, this))
    }

    /**
     * The result code comes from the banner response when that succeeded and from the video
     * response otherwise, while msg always comes from the banner response; banners and videos are
     * copied only when present.
     */
    private fun combineResponses(
        t1: ApiResponse2<AdvertsListBean>,
        t2: ApiResponse2<PageResult<UgcVideoDetailData>>
    ): UgcVideoAggregationBean {
        return UgcVideoAggregationBean().apply {
            this.code = if (t1.isSuccess()) {
                t1.code
            } else {
                t2.code
            }
            this.msg = t1.msg
            t1.body?.list.ifNotEmpty {
                this@apply.bannerList.addAll(this)
            }
            this.isEnd = t2.body?.isEnd
            t2.body?.listData?.run {
                this@apply.list = this
            }
        }
    }

    /**
     * Keeps the stored offset and the controller's offset in step, always adding the toolbar
     * height.
     */
    private fun setScrollOffset(offset: Int) {
        this.offset = offset
        pager?.setOffset(offset + toolbarOffset)
    }

    private fun pauseBanner() {
        binding?.banner?.stopLoop()
    }

    /**
     * Liking toggles: a video with isPraise 0 is liked, any other value is unliked.
     */
    private fun supportVideo(position: Int) {
        val bean = videos[position]
        // isSupporting blocks repeat taps until the request finishes. onComplete or onFailure
        // clears it.
        if (bean.isSupporting) {
            return
        }
        bean.isSupporting = true
        val isSupport = bean.isPraise == 0
        bindToLifecycle(
            ApiClient.getInstance().getContentService()
                .supportUgcVideo(UgcVideoSupportBody(isSupport, bean.typeId))
        ).subscribe(object : ApiCallback<ApiResponse>(8, this@VideoAggregationActivity) {
            override fun onSuccess(t: ApiResponse) {
                // The local state changes only after the server accepts the request, and just the
                // like view of that row is redrawn.
                bean.setSupportState(isSupport)
                adapter.refreshSupport(position)
            }

            override fun onFailure(msg: String, code: Int) {
                super.onFailure(msg, code)
                bean.isSupporting = false
            }

            override fun onComplete() {
                super.onComplete()
                bean.isSupporting = false
            }
        })
    }

    /**
     * Child taps are routed by view id: the like button, the follow icon, and the avatar or name,
     * which open the owner's user center.
     */
    @Suppress("RedundantLambdaArrow")
    private fun createAdapter() =
        VideoAggregationAdapter(true, videos, this, object :
            BaseListAdapter.OnItemChildClickListener {
            override fun onItemChildClick(view: View, position: Int) {
                view.apply {
                    when (id) {
                        R.id.btnPraise -> {
                            supportVideo(position)
                        }
                        R.id.imgFocus -> {
                            // toggleAttention gives the target follow state, and focusHelper
                            // checks it before sending; success comes back through focusHelper's
                            // onSuccess.
                            videos[position].run { focusHelper.requestWithCheck(uid, toggleAttention(), this) }
                        }
                        R.id.imgHeader, R.id.tvName -> {
                            UgcUserCenterActivity.start(
                                this@VideoAggregationActivity,
                                UgcUserCenterParams(videos[position].uid)
                            )
                        }
                        else -> {
                        }
                    }
                }
            }

        }) { onVideoClick(it) }

    /**
     * The row's position is found by equality in videos, and a video that is no longer in the list
     * is ignored.
     */
    private fun onVideoClick(it: UgcVideoDetailData) {
        videos.indexOf(it).apply {
            if (this > -1) onItemClick(this)
        }
    }

    private fun finishRefreshing() {
        hideLoading()
    }

    /**
     * Receives the merged banner-and-video result for loadAggregation.
     */
    private class AggregationCallback(
        flag: Int, private val activity: VideoAggregationActivity
    ) : ApiCallback<UgcVideoAggregationBean>(
        flag, activity
    ) {
        /**
         * A failure hides the banner and turns off both refresh and load-more until onRetry turns
         * them back on.
         */
        override fun onFailure(msg: String, code: Int) {
            super.onFailure(msg, code)
            activity.binding?.apply {
                banner.setGone()
                refreshLayout.setEnableRefresh(false)
                refreshLayout.setEnableLoadMore(false)
                updateRefreshState(refreshLayout, activity.page == 1, false)
            }
        }

        /**
         * Banner visibility is set from the list before showBanners runs, then videos are applied
         * and the current page is marked as loaded.
         */
        override fun onSuccess(t: UgcVideoAggregationBean) {
            activity.finishRefreshing()
            activity.binding?.apply {
                image.setVisible()
                banner.setVisibleOrGone(t.bannerList.isNotEmpty())
            }
            activity.showBanners(t.bannerList)
            activity.onVideosLoaded(t.list, t.isEnd)
            activity.loadedPage = activity.page

        }
    }
}
