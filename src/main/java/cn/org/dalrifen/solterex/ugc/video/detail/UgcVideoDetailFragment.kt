/*
 * Shows a vertically paged list of short videos and plays the one on the selected page, growing
 * the list as the user nears either end. The entry arguments choose between two modes. Normal mode
 * seeds the list with one stub item and pages backward and forward through a context endpoint
 * anchored on the first or last item's publish time. Subject-tag mode starts from a list handed
 * over through a binder and pages forward through a feed endpoint. Each page selection records the
 * index, hands that page's video view to one lazily created player helper, then may start a
 * request, with loadState acting as the single lock shared by every loader. Pull-down and pull-up
 * gestures reuse the same loaders, and event bus handlers keep follow state, deletions and points
 * in step with the list.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import api.ApiClient
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.detail.admire.AdmireBody
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.ugc.video.UgcVideoStatistics
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.ListDeduplicator
import cn.org.dalrifen.solterex.utils.LogUtil
import cn.org.dalrifen.solterex.utils.RefreshStateHelper
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.BaseBindingFragment
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import com.opensource.svgaplayer.SVGAImageView
import app.databinding.UgcDetailBinding
import event.FocusEvent
import app.device.ApiResponse2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.VideoPlayerHelper
import app.presenter.ApiCallback
import app.route.IntentExtras
import svga.SvgaManager
import ext.dpToPxInt
import app.color.setGone
import app.color.setVisible
import app.color.setVisibleOrGone
import videoevent.DeleteEvent

/**
 * ugc视频详情页<br/>
 * 竖向ViewPager2展示视频列表，选中时播放<br/>
 *
 * 接口：{@link cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoListBody}
 */
class UgcVideoDetailFragment : BaseBindingFragment<UgcDetailBinding>(UgcDetailBinding::inflate),
    CommentCountProvider {
    /**
     * Edge length in pixels of the square like-animation view; half of it is the offset used to
     * centre that view on a touch point.
     */
    private val iconSize =dpToPxInt(100)

    /**
     * 数据源
     */
    private val dataList: MutableList<UgcVideoDetailData> = mutableListOf()

    /**
     * 进入页面参数
     * 由外层传进来，普通模式下typeId必填
     */
    private lateinit var param: UgcVideoDetailParam

    /**
     * 核心播放管理类
     */
    private var playerHelper: VideoPlayerHelper? = null

    /**
     * 向后是否还有更多，初始为true
     */
    private var hasMoreLeft = true

    /**
     * 向前是否还有更多，初始为true
     */
    private var hasMoreRight = true

    /**
     * 0:空闲,1:正在请求向前的数据，2：正在请求向后的数据
     */
    private var loadState: Int = 0

    /**
     * 当前的焦点
     */
    private var currentIndex = 0

    /**
     * 点赞动画
     */
    @get:JvmName("getSvgaViewLazy")
    private val svgaView: SVGAImageView by lazy {
        // Built on first use: it starts hidden and is added to the refresh layout's parent, so it
        // sits as a sibling of the pager rather than inside a page. If that parent is not a
        // ViewGroup, the view is never attached.
        SVGAImageView(requireContext()).apply {
            setGone()
            val parent = binding.refreshLayout.parent
            if (parent is ViewGroup) {
                parent.addView(this, ViewGroup.MarginLayoutParams(iconSize, iconSize))
            }
        }
    }

    /**
     * 延迟隐藏点赞动画
     */
    private val hideSvgaTask = Runnable { hideSvga(svgaView) }

    /**
     * 播放统计帮助类
     */
    private val statHelper: UgcVideoStatistics by lazy { UgcVideoStatistics() }

    /**
     * param中的from4转为Int（param未初始化时为null）
     */
    override fun getCommentCount(): Int? {
        // Returns null until parseArguments has assigned param, and also when from4 is null.
        if (!::param.isInitialized) return null
        return param.from4?.toInt()
    }

    override fun onDestroyView() {
        // The player, event bus and page callback are all released while the binding is still in
        // use, before handing over to the base class.
        playerHelper?.release()
        EventBusHelper.unregister(this)

        pageChangeListener?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The player follows the fragment's start and stop; both calls do nothing until a video
        // has been played, because playerHelper is created lazily.
        playerHelper?.resume()
    }

    override fun onStop() {
        super.onStop()
        playerHelper?.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bad arguments close the host activity at once, so none of the later setup runs without a
        // valid param.
        if (!parseArguments()) {
            showToast(R.string.record_upload_param_error)
            activity?.finish()
            return
        }

        // The adapter is built over dataList, so the seed item added here is already present when
        // the pager binds its first page.
        prepareInitialData()//准备初始数据，要早于设置view_pager
        setupPager()

        requestInitialPage()

        val refreshLayout = binding.refreshLayout
        // Pull-down maps to the backward loader and pull-up to the forward one, both with mode 8.
        // When a loader declines to start a request, the gesture's indicator is finished at once
        // instead of spinning with nothing in flight.
        refreshLayout.setOnRefreshListener {
            if (!loadPreviousPage(8)) {
                refreshLayout.finishRefresh()
            }
        }
        refreshLayout.setOnLoadMoreListener {
            if (!loadNextPage(8)) {
                refreshLayout.finishLoadMore()
            }
        }

        // Registered last, after the list and pager exist, because the focus and delete handlers
        // index into dataList and the adapter.
        EventBusHelper.register(this)
    }

    /**
     * 初始化第一页数据
     */
    private fun requestInitialPage() {
        // Subject mode only pages forward, so pull-down is always off. The loader's loading flag
        // is set once the feed reports its end, which is why it switches load-more off here.
        if (isSubjectMode) {
            setPlaceholderView(binding.refreshLayout)
            binding.refreshLayout.setEnableRefresh(false)
            subjectLoader?.let {
                if (it.loading) {
                    //标签页已无更多，关闭加载更多
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            }
        } else if (param.isNoMore) {
            // isNoMore means the seed item is the whole list, so both gestures are switched off
            // and no request is made.
            binding.refreshLayout.setEnableRefresh(false)
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            //初次进入，向前向后同时请求
            val body = UgcVideoListBody.createBoth(
                param.authorUid, param.categoryId, param.publishTime, param.typeId, param.meetingId
            )
            // State 1 also covers the combined request, so while it is in flight loadNextPage
            // reports false and loadPreviousPage reports true.
            loadState = 1
            requestList(body)
        }
    }

    /**
     * 设置view_pager
     */
    private fun setupPager() {
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager.adapter = VideoDetailPagerAdapter(this, dataList)
        pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // currentIndex must be set before playVideo, which looks up the page fragment by
                // this index.
                currentIndex = position
                dataList[position].let {
                    it.videoUrl?.let { url ->
                        playVideo(url)
                    }
                }
                // Loading is checked before pending subject data is applied. On the first
                // selection in subject mode, loadState is still 2 from prepareInitialData, so no
                // request starts until applyPendingData releases it.
                checkAndLoadMore()
                applyPendingData()
            }

            // Last state reported to onPageScrollStateChanged; the no-more toast only fires while
            // the user is actively dragging.
            var scrollState = 0
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                //标签页已无更多时直接判断是否提示，否则向后还有更多时不提示
                if (!(isSubjectMode && subjectLoader!!.loading) && hasMoreLeft) return
                // Example: with 5 items, dragging on index 4 shows the toast; a single-item list
                // never shows it.
                if (scrollState == ViewPager2.SCROLL_STATE_DRAGGING && position == dataList.size - 1 && dataList.size > 1) {
                    showToast(R.string.page_no_more)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
            }
        }
        // Kept in a field so onDestroyView can unregister the same callback instance.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener!!)
    }

    private fun prepareInitialData() {
        if (isSubjectMode) {
            //标签页模式：使用上级传入的数据，先只放入选中的一条
            val tagId = param.tagId!!
            // Both non-null asserts rely on parseArguments having rejected subject-mode params
            // that lack tagId or sortType.
            val sortType = param.sortType!!
            // The page size comes from the handed-over list, falling back to 1. The flag that
            // elsewhere marks the feed as ended starts from that list's hasMore value.
            subjectLoader = SubjectListState(
                UgcVideoSubjectListBody(
                    tagId, sortType.toInt(), labelData?.pageSize ?: 1
                )
            ).apply {
                loading = labelData?.hasMore ?: false
            }
            labelData?.videos?.takeIf { it.isNotEmpty() }?.let { videos ->
                with(subjectLoader) {
                    if (this != null && !loading) {
                        // While the flag is false, the handed-over videos count as the first page,
                        // so the next feed request asks for the page after them.
                        body.pageNum++
                    }
                }
                (labelData?.startIndex ?: 0).let {
                    // Only the chosen video is shown first. For example, startIndex 2 of 5 seeds
                    // [v2], while -1 or 5 falls back to v0; applyPendingData inserts the rest
                    // later.
                    if (it >= 0 && it < videos.size) {
                        dataList.add(videos[it])
                    } else {
                        dataList.add(videos[0])
                    }
                }
                // State 2 blocks every loader until applyPendingData resets it on the first page
                // selection, so the pending neighbours are inserted before any fetched page is
                // appended.
                loadState = 2
                return
            }
        }
        //构建第一个占位数据
        val topCommentId=param.topCommentId
        // Fallback seed for normal mode, and for subject mode when no videos were handed over: a
        // stub built from the entry params and flagged needLoadData, so the list is not empty when
        // the pager is attached.
        dataList.add(
            UgcVideoDetailData(
                param.typeId,
                uid = param.authorUid ?: 0L,
                isFromCreatorCenter = param.isFromCreatorCenter,
                topCommentId = topCommentId,
                needLoadData = true
            )
        )
    }

    /**
     * 分析入参数
     */
    private fun parseArguments(): Boolean {
        arguments?.let {
            val param = with(IntentExtras) { it.getParcelableFromBundle<UgcVideoDetailParam>() }
            if (param != null) {
                // param must be assigned before isSubjectMode is read, because that getter reads
                // param.
                this@UgcVideoDetailFragment.param = param
                if (isSubjectMode) {
                    // A missing binder, or one that is not a DataBinder, just leaves labelData
                    // null and does not fail parsing.
                    arguments?.getBinder("ugcLabelListData")?.let { binder ->
                        if (binder is DataBinder) {
                            this.labelData = binder.data
                        }
                    }
                    // Subject mode is valid when tagId and sortType are present, and normal mode
                    // needs a positive typeId. Every other case, including missing arguments,
                    // returns false.
                    return param.tagId != null && param.sortType != null
                } else if (param.typeId > 0L) {
                    return true
                }
            }
        }
        return false
    }

    fun getPlayerHelper(): VideoPlayerHelper? {
        // Created on first request. When the activity is not a BaseActivity, nothing is stored and
        // null is returned, so a later call tries again.
        if (playerHelper == null) {
            playerHelper = VideoPlayerHelper((activity as? BaseActivity) ?: return null)
        }
        return playerHelper
    }

    fun getSvgaView(): SVGAImageView {
        return svgaView
    }

    private fun getHelper(): UgcVideoStatistics {
        return statHelper
    }

    /**
     * 播放视频
     */
    fun playVideo(url: String?) {
        // Each check below ends by hiding the player's loading indicator and logging, so a failed
        // start does not leave a spinner up. The page is found by currentIndex, not by the url.
        if (!AppTextUtils.isHttpUrl(url)) {
            showToast(R.string.media_hint_error)
            dismissLoading()
            LogUtil.e("ugc视频详情页：播放链接异常 $url")
            return
        }
        val adapter = binding.viewPager.adapter as? VideoDetailPagerAdapter
        if (adapter == null) {
            LogUtil.e("ugc视频详情页：适配器为空 或 不是UgcVideoDetailPagerAdpter")
            dismissLoading()
            return
        }
        val fragment = adapter.getFragmentAt(currentIndex) as? UgcVideoDetailItemFragment
        if (fragment == null) {
            LogUtil.e("ugc视频详情页：角标$currentIndex 不是UgcVideoDetailItemFragment")
            dismissLoading()
            return
        }
        val display = fragment.getVideoView()
        if (display == null) {
            LogUtil.e("ugc视频详情页：角标$currentIndex 显示器为null")
            dismissLoading()
            return
        }
        // The callbacks tie playback to the page fragment captured here and to the shared
        // statistics helper. Start and resume restart the watch timer, while complete and pause
        // hand the helper to the fragment for reporting. If no helper can be created, nothing
        // plays.
        getPlayerHelper()?.play(fragment, display, url, object : VideoPlayerHelper.Callback {
            override fun onStart() {
                getHelper().startWatch()
                fragment.reportPv()
            }

            override fun onComplete() {
                //视频播放完成,统计
                fragment.reportStatistics(getHelper())
            }

            override fun onPause() {
                fragment.reportBottomStatistics(getHelper())
            }

            override fun onResume() {
                getHelper().startWatch()
            }

            override fun onCoverVisibleChanged(isPlaying: Boolean) {
                fragment.getCoverImageView()?.let { view ->
                    view.setVisibleOrGone(isPlaying)
                }
            }

            override fun onProgress(current: Long, total: Long) {
                fragment.getSeekBarIfActive()?.let { seekBar ->
                    seekBar.progress = current.toInt()
                    seekBar.max = total.toInt()
                }
            }

            override fun onDoubleTap(event: MotionEvent) {
                dispatchTouchEffect(event)
                fragment.praiseIfNeeded()
            }

            override fun togglePlay() {
                // Uses the field directly; it is already set by the time any callback fires,
                // because play was reached through getPlayerHelper.
                playerHelper?.togglePlay()
            }
        })
    }

    /**
     * 展示触碰特效
     */
    fun dispatchTouchEffect(event: MotionEvent) {
        svgaView.let {
            // Centres the view on the touch point: with an iconSize of 300 px and a tap at (500,
            // 800), the view is placed at (350, 650).
            val half = (iconSize / 2).toFloat()
            it.x = event.x - half
            it.y = event.y - half
            it.setVisible()
            SvgaManager.playUgcVideoSupport(it)
            // Cancelling the pending hide before reposting means each tap restarts the 2000 ms
            // timer, so quick repeated taps keep the animation visible until 2 s after the last
            // one.
            it.removeCallbacks(hideSvgaTask)//移除之前的延迟隐藏
            it.postDelayed(hideSvgaTask, 2000)
        }
    }

    private fun hideSvga(it: SVGAImageView) {
        it.setGone()
    }

    ////////////////////////////////////////////加载更多//////////////////////////////////////////////

    /**
     * 请求列表<p/>
     * 返回数据需要去重 {@link ListDeduplicator}
     * @return true表示已发起请求，false表示publishTime为0，不请求
     */
    fun requestList(
        body: UgcVideoListBody, mode: Int = 0
    ): Boolean {
        if (body.publishTime == 0L) {//=0，为无数据，不加载
            // Every caller takes the lock before calling, so declining the request must release it
            // here.
            loadState = 0
            return false
        }
        //通过UGC相关接口获取视频列表数据
        bindSchedulers(ApiClient.getInstance().getContentService().getUgcVideoContext(getCommentCount() ?: -100, body))
            .subscribe(object : ApiCallback<ApiResponse2<UgcVideoListData>>(mode, this@UgcVideoDetailFragment) {
                // Failure releases the lock and finishes only the indicator for the requested
                // side; isLeft 1 is the load-more side.
                override fun onFailure(msg: String, code: Int) {
                    loadState = 0//数据请求完成
                    super.onFailure(msg, code)
                    //关闭刷新
                    RefreshStateHelper.updateRefreshState(
                        binding.refreshLayout, body.isLeft == 1, finishOnly = true
                    )
                }

                override fun onSuccess(t: ApiResponse2<UgcVideoListData>) {
                    loadState = 0//数据请求完成
                    var hasLeftMore = false
                    var hasRightMore = false
                    //去重
                    t.body?.let {
                        // rightDetail feeds the head of the list and leftDetail the tail. Each is
                        // first stripped of items already in dataList, and whether anything
                        // survives decides if that direction has more.
                        val leftVideos = it.rightDetail
                        //倒序后添加到前面
                        leftVideos?.let { list ->
                            ListDeduplicator.removeDuplicatesAndExclude(list, dataList)
                            if (list.isNotEmpty()) {
                                hasRightMore = true
                                // Reversing puts the response's first element next to the old
                                // head: rightDetail [A, B, C] before [X, Y] gives [C, B, A, X, Y],
                                // notified as an insert at 0 of 3 items.
                                dataList.addAll(0, list.reversed())
                                binding.viewPager.adapter?.notifyItemRangeInserted(0, list.size)
                            }
                        }
                        val rightVideos = it.leftDetail//添加到后面
                        rightVideos?.let { list ->
                            val l = dataList.size
                            ListDeduplicator.removeDuplicatesAndExclude(list, dataList)
                            if (list.isNotEmpty()) {
                                hasLeftMore = true
                                dataList.addAll(list)
                                binding.viewPager.adapter?.notifyItemRangeInserted(l, list.size)
                            }
                        }
                    }

                    //根据请求方向更新刷新、加载更多状态
                    if (body.isLeft == 1) {
                        // Only the directions flagged on the request body update their more-flag
                        // and gesture; a side that was not requested keeps its state.
                        hasMoreLeft = hasLeftMore
                        binding.refreshLayout.finishLoadMore(true)
                        binding.refreshLayout.setEnableLoadMore(hasLeftMore)//控制加载更多是否显示
                    }
                    if (body.isRight == 1) {
                        hasMoreRight = hasRightMore
                        binding.refreshLayout.finishRefresh(true)
                        binding.refreshLayout.setEnableRefresh(hasRightMore)
                    }
                }
            })
        return true
    }

    /**
     * 页面切换后，空闲时按需加载更多
     */
    private fun checkAndLoadMore() {
        // Nothing starts while a request is in flight; the next page change checks again.
        if (loadState == 0) {
            if (isSubjectMode) {
                loadSubjectPage()
                return
            }
            val left = hasMoreLeft
            // Forward loading wins. With hasMoreLeft true, loadNextPage is tried, and
            // loadPreviousPage runs only if that starts nothing and hasMoreRight holds. With
            // hasMoreLeft false, only loadPreviousPage is considered. With both false, nothing
            // runs.
            if ((left || hasMoreRight) && (!left || !loadNextPage()) && hasMoreRight) {
                loadPreviousPage()
            }
        }
    }

    /////////////////////////////////////////标签页请求///////////////////////////////////
    /**
     * 保存上级传过来的数据
     */
    private var labelData: VideoFilter? = null
    /**
     * Holds the subject feed's request body and page number, and is set only in subject mode. Its
     * loading flag marks the feed as ended once a reply reports isEnd.
     */
    private var subjectLoader: SubjectListState? = null
    /**
     * Reads param, so it must not be used before parseArguments has assigned it.
     */
    private val isSubjectMode get() = param.isSubjectTag

    /**
     * 标签页请求列表数据
     *
     * @return true，表示正在加载或已无更多，false表示无法请求
     */
    fun loadSubjectPage(mode: Int = 8): Boolean {
        // Returning true while busy keeps the pull-up indicator open; the in-flight request closes
        // it when it returns. Once the feed has ended, it also returns true without requesting.
        if (loadState != 0 || subjectLoader?.loading ?: false) {
            return true
        }
        loadState = 2
        val body = subjectLoader?.body ?: return false
        bindSchedulers(ApiClient.getInstance().getContentService().queryUgcFeedList(body)).subscribe(object :
            ApiCallback<ApiResponse2<PageResult<UgcVideoDetailData>>>(mode, this@UgcVideoDetailFragment) {

            override fun onFailure(msg: String, code: Int) {
                loadState = 0
                super.onFailure(msg, code)
                RefreshStateHelper.updateRefreshState(
                    binding.refreshLayout, false
                )
            }

            override fun onSuccess(t: ApiResponse2<PageResult<UgcVideoDetailData>>) {
                loadState = 0
                // The old size decides between a full refresh for an empty list and a range insert
                // at the old end.
                val l = dataList.size
                var addCount = 0
                val listData = t.body?.listData
                listData?.let {
                    // The response list is deduplicated in place against dataList before it is
                    // appended, so addCount counts only new items.
                    val list = it as MutableList<UgcVideoDetailData>
                    ListDeduplicator.removeDuplicatesAndExclude(list, dataList)
                    dataList.addAll(list)
                    addCount = list.size
                }
                //刷新adapter
                val adapter = binding.viewPager.adapter
                if (l == 0) {
                    // 初始加载
                    showPlaceholderView()
                    adapter?.notifyDataSetChanged()
                } else {
                    // 追加数据
                    adapter?.notifyItemRangeInserted(l, addCount)
                }
                //关闭加载
                binding.refreshLayout.finishLoadMore()

                // Setting the flag makes every later loadSubjectPage call return true at once
                // without a request.
                if (t.body?.isEnd == true) {
                    //1.不允许加载更多
                    binding.refreshLayout.setEnableLoadMore(false)
                    //2.标记已无更多
                    subjectLoader?.loading = true
                } else {
                    //页码+1
                    body.pageNum++
                }
            }
        })
        return true
    }

    /**
     * Runs on every page selection but acts only when consumeFirstPage returns true for the
     * loader. Only in subject mode does it insert the rest of the handed-over list around the seed
     * item.
     */
    private fun applyPendingData() {
        subjectLoader?.let { loader ->
            if (loader.consumeFirstPage()) {
                if (isSubjectMode) {
                    //将上级传入的其余数据放到选中数据的前后
                    labelData?.videos?.let { videos ->
                        (labelData?.startIndex ?: 0).let { startIndex ->
                            if (startIndex < 0 || startIndex >= videos.size) {
                                // An out-of-range startIndex means the seed is videos[0], so all
                                // later videos follow it: for 3 videos and startIndex -1, v1 and
                                // v2 are inserted at positions 1 and 2.
                                if (videos.size > 1) {
                                    val rightVideos = videos.subList(1, videos.size)
                                    dataList.addAll(rightVideos)
                                    binding.viewPager.adapter?.notifyItemRangeInserted(
                                        1, videos.size - 1
                                    )
                                }
                                return@let
                            }
                            //左边数据
                            if (startIndex > 0) {
                                // Example with 5 videos and startIndex 2: v0 and v1 go in at 0..1,
                                // moving the seed to index 2, then v3 and v4 are appended at 3..4,
                                // which restores the handed-over order.
                                val leftVideos = videos.subList(0, startIndex)
                                //添加到index=0
                                dataList.addAll(0, leftVideos)
                                //局部刷新
                                binding.viewPager.adapter?.notifyItemRangeInserted(
                                    0, leftVideos.size
                                )
                            }
                            //右边数据
                            if (startIndex + 1 < videos.size) {
                                val newStartIndex = dataList.size
                                val rightVideos = videos.subList(startIndex + 1, videos.size)
                                dataList.addAll(rightVideos)
                                binding.viewPager.adapter?.notifyItemRangeInserted(
                                    newStartIndex, videos.size - startIndex - 1
                                )
                            }
                        }
                    }
                    // Cleared so the handed-over list is not inserted again.
                    labelData = null
                }
                // Releases the state 2 lock taken in prepareInitialData, so the next page change
                // can start a request.
                loadState = 0
            }
        }
    }

    ////////////////////////////////////////////接口回调//////////////////////////////////////////////
    private var pageChangeListener: ViewPager2.OnPageChangeCallback? = null
    /**
     * Cached from the first item the first time isPointsRequired runs with a non-empty list;
     * onAdmire also forces it to false.
     */
    private var freePoints: Boolean? = null//null代表还没计算过
    fun isPointsRequired(): Boolean {
        // With an empty list, the answer is false and nothing is cached, so a later call can still
        // compute it.
        if (freePoints == null && dataList.isNotEmpty()) {
            //判断是否免费领过贝沙康
            freePoints = !dataList[0].isGetFreePoints
        }
        return freePoints ?: false
    }

    /**
     * 关注状态变化，更新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFocusChanged(event: FocusEvent) {
        //更新视频数据
        var index = -1
        val attention = event.focusState
        // Every item by the same author is updated, not only the current one, since one uid can
        // own several items in the list.
        dataList.forEachIndexed { i, uDetailData ->
            if (uDetailData.uid == event.uid) {
                if (attention != uDetailData.isFocus) {
                    uDetailData.isFocus = attention
                    // The visible page is updated through its fragment after the loop, while other
                    // pages are refreshed through the adapter.
                    if (currentIndex == i) {
                        //当前item，稍后直接更新fragment
                        index = currentIndex
                    } else {
                        //不是当前的，局部刷新
                        binding.viewPager.adapter?.notifyItemChanged(i)
                    }
                }
            }
        }
        //更新当前数据
        if (index == -1) {
            //不是当前item，更新数据完成
            return
        }
        with(binding.viewPager.adapter) {
            if (this is VideoDetailPagerAdapter) {
                (getFragmentAt(currentIndex) as? UgcVideoDetailItemFragment)?.let {
                    // Any non-zero focusState counts as followed.
                    it.setAttentionState(event.focusState != 0)//持有直接更新
                } ?: let {
                    LogUtil.e("ugc视频详情页：关注状态变化，角标$currentIndex 不是UgcVideoDetailItemFragment")
                }
            } else {
                LogUtil.e("ugc视频详情页：关注状态变化，适配器为空 或 不是UgcVideoDetailPagerAdpter")
            }
        }
    }

    fun dismissLoading() {
        playerHelper?.hideLoading()
    }

    /**
     * 视频删除后，从列表中移除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoDeleted(event: DeleteEvent) {
        if (event.isSuccess) {
            // Only the first item with the deleted typeId is removed; returning right after
            // removeAt stops the loop from going on over a list it has just changed.
            dataList.forEachIndexed { index, uDetailData ->
                if (uDetailData.typeId == event.typeId) {
                    dataList.removeAt(index)
                    // Removing the last item closes the page rather than leaving an empty pager.
                    if (dataList.size == 0) {
                        //列表为空，关闭页面
                        activity?.finish()
                        return
                    }
                    binding.viewPager.adapter?.let {
                        it.notifyItemRemoved(index)
                    }
                    return
                }
            }
        }
    }

    /**
     * 打赏后扣除积分
     */
    @Subscribe
    fun onAdmire(body: AdmireBody) {
        // With no thread mode, this runs on the posting thread. It spends the tip's points, 16
        // fewer while freePoints is true, then turns the reduction off: a tip of 50 first applies
        // -34, and a second tip of 50 applies -50.
        UserSessionHelper.applyPoints(-(if (freePoints == true) body.points - 16 else body.points))
        freePoints = false
    }

    /**
     * 接口说明见([UgcVideoListBody.isLeft]、[UgcVideoListBody.isRight])
     *
     * @return true表示正在加载，false表示不加载
     */
    fun loadPreviousPage(mode: Int = 0): Boolean {
        // While busy, true means the in-flight request is the backward one (state 1), so the
        // refresh indicator stays until it completes.
        if (loadState != 0) {
            return loadState == 1
        }
        // Works only near the head: currentIndex 0 or 1 starts a request anchored on the first
        // item's publishTime and typeId, and from index 2 on it returns false.
        if (dataList.isNotEmpty() && currentIndex < 2) {
            //请求向前的数据
            val body = UgcVideoListBody.createRightOnly(
                param.authorUid,
                param.categoryId,
                dataList[0].publishTime,
                dataList[0].typeId,
                param.meetingId
            )
            loadState = 1
            // Returns false, with the lock already released, when the first item's publishTime is
            // 0.
            return requestList(body, mode)
        }
        return false
    }

    /**
     * 接口说明见([UgcVideoListBody.isLeft]、[UgcVideoListBody.isRight])<br/>
     * 标签页模式下改为请求标签页下一页<br/>
     * @return true表示正在加载，false表示不加载
     */
    fun loadNextPage(mode: Int = 0): Boolean {
        // Subject mode delegates to the feed loader with that loader's default mode, ignoring the
        // mode passed in. Otherwise a request starts only on the last item: with 5 items, index 4
        // gives 5 - 4 = 1 < 2 and loads, while index 3 does not.
        return if (isSubjectMode) loadSubjectPage() else if (loadState != 0) {
            loadState == 2
        } else if (dataList.isNotEmpty() && dataList.size - currentIndex < 2) {
            //请求向后的数据
            val body = UgcVideoListBody.createLeftOnly(
                param.authorUid,
                param.categoryId,
                dataList[dataList.size - 1].publishTime,
                dataList[dataList.size - 1].typeId,
                param.meetingId
            )
            loadState = 2
            requestList(body, mode)
        } else {
            false
        }
    }

    companion object {

        /**
         * The given bundle, which parseArguments also reads for the "ugcLabelListData" binder, is
         * reused; a null one is replaced with an empty Bundle.
         */
        fun newInstance(param: UgcVideoDetailParam?, bundle: Bundle?): UgcVideoDetailFragment {
            return UgcVideoDetailFragment().apply {
                arguments = with(IntentExtras) { (bundle ?: Bundle()).putParcelableToBundle(param) }
            }
        }
    }

}
