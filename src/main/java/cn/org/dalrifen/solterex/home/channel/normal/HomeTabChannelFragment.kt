/*
 * Shows one channel's feed in a pull-to-refresh list, with inline video, a looping carousel and
 * in-item vote and stance widgets. The channel parameters are read from the arguments in onAttach.
 * initView then gets a view model, keyed by class name and channel id, from the parent fragment's
 * or the activity's store, and its feed LiveData drives the loading, content, empty and error
 * states. The first Data emission builds the adapter, dividers, video controller and loop helper;
 * later emissions only notify a data-set change. Visibility, onStart and onStop pause or resume
 * those helpers together, while EventBus subscribers refresh the page or re-fetch the clicked
 * item's interaction component.
 */
package cn.org.dalrifen.solterex.home.channel.normal

import cn.org.dalrifen.solterex.view.adapter.ChannelArticleListNewAdapter
import api.ApiClient
import app.network.body.ArticleCutOptionBody
import app.network.body.OptionBody
import app.presenter.ApiCallback
import app.feed.vote.FeedClickHandler
import cn.org.dalrifen.solterex.databinding.HomeFragmentHomeTabChannelBinding
import app.decoration2.LinearDividerDecoration
import ext.dpToPxInt
import event.FocusEvent3
import cn.org.dalrifen.solterex.net.event.FocusEvent
import cn.org.dalrifen.solterex.net.event.ColumnFocusChangeEvent
import app.video.FeedPlayerHost
import app.video.PlayableFeedItem
import app.video.RecyclerVideoController
import app.report.StatisticTracker
import app.device.ApiResponse
import app.device.ApiResponse2
import cn.org.dalrifen.solterex.home.channel.normal.banner.HomeFeedLoopHelper
import cn.org.dalrifen.solterex.home.channel.recommend.RefreshReminder
import visibility.ChannelVisibilityAware
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.base.BaseBindingFragment
import cn.org.dalrifen.solterex.base.Data
import cn.org.dalrifen.solterex.base.ErrorState
import cn.org.dalrifen.solterex.base.Loading
import cn.org.dalrifen.solterex.engine.bean.Focus
import cn.org.dalrifen.solterex.home.HomeTabCallback
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean
import cn.org.dalrifen.solterex.home.bean.feed.FeedVoteBody
import cn.org.dalrifen.solterex.home.bean.feed.InteractionComponentBean
import cn.org.dalrifen.solterex.home.bean.feed.OptionListBean
import cn.org.dalrifen.solterex.home.channel.recommend.header.ResetUiCallback
import cn.org.dalrifen.solterex.home.view.FeedRecyclerView
import cn.org.dalrifen.solterex.ugc.video.UgcVideoAuditInfo
import cn.org.dalrifen.solterex.ugc.video.detail.AddUgcVideoPvBody
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.RecyclerViewUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.utils.finishLayout
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class HomeTabChannelFragment :
    BaseBindingFragment<HomeFragmentHomeTabChannelBinding, HomeTabChannelViewModel>(HomeFragmentHomeTabChannelBinding::inflate),
    ChannelVisibilityAware, FeedPlayerHost {

    /**
     * Assigned in onAttach before super runs; initView, both view model factories and the adapter
     * all read it, so nothing may touch it earlier.
     */
    private lateinit var params: Focus
    /**
     * Stays null until the first bindFeedList, so every caller goes through a safe call.
     */
    private var scrollHelper: HomeFeedLoopHelper? = null
    private lateinit var clickHelper: FeedClickHandler
    /**
     * Created together with the adapter in bindFeedList and released in onDestroyView.
     */
    private var feedPlayerHelper: RecyclerVideoController? = null
    /**
     * Header height in pixels, added to scrollOffset to give the top offset used by the video
     * controller and the loop helper.
     */
    private val headerHeight = 65.dpToPxInt()
    private var isUserVisible: Boolean = true//记录用户是否可见
    /**
     * The last item passed to clickHelper, remembered so onInteractionUpdated knows which row's
     * interaction component to re-fetch.
     */
    private var clickedFeed: FeedBean? = null
    private var clickedPosition: Int = RecyclerView.NO_POSITION
    /**
     * Read from the arguments in readParams, or -100 when absent, and passed on to the adapter.
     */
    var from4: Int = -100
    /**
     * Created only when params.isShowTips is set; otherwise it stays null and its show call is
     * skipped.
     */
    private var tipsView: RefreshReminder? = null

    /**
     * Acts only when the event's id matches the component of the last clicked feed, and then
     * re-fetches that component from the server. It returns quietly if the view is gone, there is
     * no adapter or clicked item, or the saved position is outside the adapter's current range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInteractionUpdated(event: InteractionComponentBean) {
        if (!this.hasBinding) return
        val adapter = binding.rvList.adapter ?: return
        val feed = clickedFeed ?: return
        val pos = clickedPosition
        if (pos < 0 || pos >= adapter.itemCount) return

        val component = feed.article?.interactionComponent ?: return
        if (component.id == event.id) {
            fetchInteraction(pos, feed)
        }
    }

    /**
     * The key joins the canonical class name and the channel id, so each channel gets its own
     * instance in a shared store; channel 12 gives "<class name>_12". With a parent, the store
     * comes from findParentFragment() while the factory uses parentFragment for saved state.
     */
    override fun initView() {
        val key = this::class.java.canonicalName + "_" + params.catid
        if (parentFragment != null) {
            val factory = FragmentViewModelFactory(this, parentFragment)
            vm = ViewModelProvider(findParentFragment() as ViewModelStoreOwner, factory)
                .get(key, HomeTabChannelViewModel::class.java)
            return
        }
        (activity as? FragmentActivity)?.let {
            vm = ViewModelProvider(it, ActivityViewModelFactory(it, this))
                .get(key, HomeTabChannelViewModel::class.java)
        }
    }

    /**
     * Gives a page name only for the chosen channel, and null for all others.
     */
    fun parentPageName(): String? {
        if (params.isChoose) {
            return "HomeTabFragment"
        }
        return null
    }

    /**
     * Returns one of three results. True means the local selection changed and the row needs a
     * redraw. False means the component is not voting, so the caller treats the tap as a plain
     * item click. Null means the tap is fully handled: there was no component, a login was
     * started, an already-voted toast was shown, there was no option id, or clickVoteOption
     * declined.
     */
    private fun tryVoteOption(feedItem: FeedBean, optionItem: OptionListBean): Boolean? {
        val component = feedItem.article?.interactionComponent ?: return null
        if (!component.isVoting()) return false
        if (!UserSessionHelper.isLoggedIn()) {
            LoginActivityNew.start(context)
            return null
        }
        if (!optionItem.canVote()) {
            ToastUtils.show(context, R.string.feed_vote_already)
            return null
        }
        val optionId = optionItem.id ?: return null
        return if (component.clickVoteOption(optionId)) true else null
    }

    /**
     * Unlike vote options, which are only staged, a stance option is sent at once. On success the
     * component is fetched again so the row shows the server's counts.
     */
    private fun voteOption(position: Int, feedItem: FeedBean, optionItem: OptionListBean) {
        if (!UserSessionHelper.isLoggedIn()) {
            LoginActivityNew.start(context)
            return
        }
        val optionId = optionItem.id ?: return
        val requestBody = OptionBody(optionId)
        bindSchedulers(ApiClient.getInstance().getContentService().saveUserInteraction(requestBody))
            .subscribe(object : ApiCallback<ApiResponse>(9, this@HomeTabChannelFragment) {
                override fun onSuccess(t: ApiResponse) {
                    fetchInteraction(position, feedItem)
                }
            })
    }

    /**
     * Asks the server for the component currently shown for this article's typeId, replaces it on
     * the feed item and redraws that row. Only success is handled here.
     */
    private fun fetchInteraction(position: Int, feedItem: FeedBean) {
        val requestBody = ArticleCutOptionBody(feedItem.typeId)
        bindSchedulers(ApiClient.getInstance().getContentService().getDisplayingInteractionComponent(requestBody))
            .subscribe(object : ApiCallback<ApiResponse2<InteractionComponentBean>>(9, this@HomeTabChannelFragment) {
                override fun onSuccess(t: ApiResponse2<InteractionComponentBean>) {
                    feedItem.article?.interactionComponent = t.body
                    notifyItemChanged(position)
                }
            })
    }

    /**
     * Sends the options staged in tempSelectedIds. An empty selection shows a hint toast and makes
     * no request.
     */
    private fun submitVote(position: Int, feedItem: FeedBean) {
        val component = feedItem.article?.interactionComponent ?: return
        val tempSelectedVoteOption = component.tempSelectedIds
        if (tempSelectedVoteOption.isEmpty()) {
            ToastUtils.show(context, R.string.feed_vote_hint)
            return
        }
        val requestBody = FeedVoteBody(tempSelectedVoteOption)
        bindSchedulers(ApiClient.getInstance().getContentService().saveFeedVote(requestBody))
            .subscribe(object : ApiCallback<ApiResponse>(9, this@HomeTabChannelFragment) {
                override fun onSuccess(t: ApiResponse) {
                    fetchInteraction(position, feedItem)
                }
            })
    }

    /**
     * Purely local: the component goes back to its voting state and the row redraws, with no
     * request.
     */
    private fun resetVote(position: Int, feedItem: FeedBean) {
        val component = feedItem.article?.interactionComponent ?: return
        component.voteAgain()
        notifyItemChanged(position)
    }

    /**
     * Any exception from reaching the binding or the adapter is swallowed, so a network callback
     * that arrives late cannot crash the page.
     */
    private fun notifyItemChanged(position: Int) {
        runCatching {
            binding.rvList.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Ignores NO_POSITION and type 43 entirely, and marks every other item as read. For showStyle
     * 4 the local view count goes up before navigating, with null counted as 0: a pvNum of null
     * becomes 1 and a pvNum of 5 becomes 6. The item and position are recorded before clickHelper
     * runs.
     */
    private fun handleItemClick(feedItem: FeedBean, position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        if (feedItem.type == 43) return
        feedItem.isRead = true
        feedItem.isReadChange = true
        if (feedItem.type == 3) {
            notifyItemChanged(position)
        }
        if (feedItem.showStyle == 4) {
            when {
                feedItem.type == 7 ->
                    feedItem.subject?.let { sub ->
                        val pv = sub.subjectPv ?: 0
                        sub.subjectPv = 1 + pv
                    }

                feedItem.type == 2 ->
                    feedItem.pvNum = 1 + (feedItem.pvNum ?: 0)

                feedItem.type == 13 ->
                    feedItem.pvNum = 1 + (feedItem.pvNum ?: 0)
            }
            notifyItemChanged(position)
        }
        clickedPosition = position
        clickedFeed = feedItem
        clickHelper.onFeedClick(position, feedItem)
    }

    /**
     * The listener captures feedList and indexes into it by adapter position, so it must be the
     * same list instance the adapter displays.
     */
    fun createAdapterListener(feedList: List<FeedBean>): ChannelArticleListNewAdapter.OnCommonListener {
        return object : ChannelArticleListNewAdapter.OnCommonListener {
            override fun onItemClickListener(position: Int) {
                handleItemClick(feedList[position], position)
            }

            override fun onSelectStandOption(position: Int, feedItem: FeedBean, optionItem: OptionListBean) {
                voteOption(position, feedItem, optionItem)
            }

            override fun onSelectVoteOption(position: Int, feedItem: FeedBean, optionItem: OptionListBean) {
                // A null result ends here with no redraw and no click.
                val result = tryVoteOption(feedItem, optionItem) ?: return
                if (result) {
                    notifyItemChanged(position)
                } else {
                    handleItemClick(feedItem, position)
                }
            }

            /**
             * Only forwards the item to exposure tracking; channelId is not used.
             */
            override fun getAricleContent(feedItem: FeedBean, channelId: Int) {
                vm.trackExposure(feedItem)
            }

            override fun onVoteOptionGapClick(position: Int, feedItem: FeedBean) {
                handleItemClick(feedItem, position)
            }

            override fun onChildRecycleItemClick(position: Int, index: Int) {
                clickHelper.onCategoryClick(feedList[position], index)
            }

            override fun onClickVoteAgain(position: Int, feedItem: FeedBean) {
                resetVote(position, feedItem)
            }

            override fun onClickVote(position: Int, feedItem: FeedBean) {
                submitVote(position, feedItem)
            }

            override fun onItemChildClickListener(view: View, position: Int) {
            }
        }
    }

    /**
     * Open so a subclass can choose another host; the view model store, the ChannelFilter check
     * and the refresh callback all go through it.
     */
    open fun findParentFragment(): Fragment? = parentFragment

    /**
     * The clickHelper check stands in for "onViewCreated has run", so the binding is in place
     * before the adapter is touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdapterEvent(event: FocusEvent3) {
        if (::clickHelper.isInitialized) {
            val adapter = binding.rvList.adapter
            if (adapter is ChannelArticleListNewAdapter) {
                adapter.notifyColumnAttention(ColumnFocusChangeEvent(event.source, event.columnId, event.status))
            }
        }
    }

    /**
     * scrollToPosition(0) runs before autoRefresh, so the list is at the top before the refresh
     * listener starts a new first page.
     */
    override fun onScrollReset() {
        if (!this.hasBinding) return

        binding.rvList.layoutManager?.scrollToPosition(0)
        binding.srlRefresh.autoRefresh()
    }
    /**
     * Written only by updateScrollOffset. The adapter setup reads it once, and the helpers get
     * later changes through setOffset.
     */
    var scrollOffset: Int = 0
        private set
    /**
     * Set only when the parent implements ResetUiCallback; it gets the same resetUI calls as this
     * page's refresh layout.
     */
    private var recommendHeaderCallback: ResetUiCallback? = null

    override fun onAttach(context: Context) {
        params = readParams()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val p = parentFragment
        if (p is ResetUiCallback) {
            recommendHeaderCallback = p
        }
        // Registered here and unregistered in onDestroyView, so the subscribers only run while a
        // view exists.
        EventBusHelper.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layout = binding.srlRefresh
        // A subclass may already have chosen its own placeholder in initView (the list moved to flRoot).
        if (placeholderView == null) setPlaceholderView(layout)

        if (params.isShowTips) {
            val context = this.requireContext()
            val parent = binding.flRoot
            this.tipsView = RefreshReminder(context, parent)
        } else {
            // Without tips, the header's reminder state is turned off as well.
            binding.crhHeader.refreshMinderState = false
        }

        // The parent is told first, then the view model reloads the first page.
        layout.setOnRefreshListener {
            notifyParentRefresh()
            vm.refresh()
        }
        layout.setOnLoadMoreListener { vm.loadMore() }
        layout.setHeaderHeightPx(100.dpToPxInt())

        // reloadFeeds is open, so a subclass can change what a retry does.
        setRetryListener { reloadFeeds() }

        // The listener only redraws the row the click handler reports.
        clickHelper = FeedClickHandler(
            activity,
            params.catid,
            params.name,
            object : FeedClickHandler.ChannelClickListener {
                override fun onItemClick(position: Int, feedItem: FeedBean) {
                    notifyItemChanged(position)
                }
            }
        )
        vm.feedLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Loading<*> -> {
                    // The view model publishes Loading only for the first load and a reload; a
                    // load-more keeps the current list on screen.
                    showLoading()
                }

                is Data<*> -> {
                    // The repository passes the first-page flag as refreshable and isEnd as cacheable.
                    val isRefresh = state.refreshable
                    // An end flag of true gives hasMore false, so the footer shows that nothing
                    // more can load.
                    val hasMore = !state.cacheable
                    if (isRefresh) {
                        showContent()
                    }
                    // The extra is cleared once read, so if the same state object is delivered
                    // again the tip message is not shown a second time.
                    val extra = state.extra
                    state.extra = null
                    val message = extra as? String
                    recommendHeaderCallback?.resetUI(isRefresh, hasMore, message)
                    resetUI(isRefresh, hasMore)
                    if (isRefresh) {
                        tipsView?.show(message, binding.srlRefresh)
                    }
                    // The list is bound even when it is empty, so the adapter and helpers exist
                    // before the empty layout replaces the content.
                    @Suppress("UNCHECKED_CAST")
                    bindFeedList(state.data as List<FeedBean>)
                    if ((state.data as List<*>).isEmpty()) {
                        showEmptyLayout()
                    }
                }

                is ErrorState<*> -> {
                    // An error always ends loading with hasMore false. With no data the empty
                    // layout is shown; otherwise the list stays and only the message appears.
                    recommendHeaderCallback?.resetUI(state.isRefresh, false, null)
                    resetUI(state.isRefresh, false)
                    if (!state.hasData) {
                        showEmptyLayout()
                    } else {
                        showErrorMessage(state.message)
                    }
                }
            }
        }
        // Tells the view model whether this is the chosen channel when the view is created.
        vm.setVisible(params.isChoose)
    }


    /**
     * Returns early until both the binding and the view model exist. The flag must be stored
     * before updateVisibility(2), which reads it. The carousel is then started or stopped to
     * match.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (!this.hasBinding || !this.hasViewModel) return

        this.isUserVisible = visible
        this.updateVisibility(2)

        val adapter = binding.rvList.adapter as? ChannelArticleListNewAdapter ?: return
        if (isUserVisible) {
            adapter.getLoop()?.startAuto()
        } else {
            adapter.getLoop()?.stopAuto()
        }
    }

    /**
     * Both conditions must hold for playback to resume; if either fails, the video, the loop
     * helper and the topic clicks are all paused.
     */
    fun updateVisibility(type: Int) {
        val adapter = if (binding.rvList.adapter != null) {
            binding.rvList.adapter as ChannelArticleListNewAdapter
        } else {
            null
        }
        // When the page or the user view is hidden, video, auto scroll and carousel are all
        // paused. Type 1 comes from onStart and only ends the touch state, while type 2
        // comes from setVisible and restarts scrolling.
        if (!this.isHidden && this.isUserVisible) {
            if (type == 1) {
                adapter?.topicPageAndItemClick?.start()
                // The player is only resumed when there are items; otherwise it has no row to attach
                // to.
                if (adapter != null && adapter.itemCount != 0) feedPlayerHelper?.resumePlayback()
                scrollHelper?.resume()
            } else if (type == 2) {
                adapter?.topicPageAndItemClick?.start()
                if (adapter != null && adapter.itemCount != 0) feedPlayerHelper?.resumePlayback()
                scrollHelper?.manualCheckItem()
            }
        } else {
            feedPlayerHelper?.pausePlayback()
            scrollHelper?.pause()
            adapter?.topicPageAndItemClick?.stop()
        }
    }
    /**
     * Callback for the video controller. getContainer records which row is playing, and the play,
     * pause and complete events act on that recorded position.
     */
    private class HomeFeedPlayerListener(
        private val layoutManager: LinearLayoutManager,
        private val feedList: List<FeedBean>,
        private val fragment: HomeTabChannelFragment,
    ) : RecyclerVideoController.Callback {
        private var currentPosition = RecyclerView.NO_POSITION

        /**
         * Only rows on screen have a view. An off-screen row or an exception resets the position
         * to NO_POSITION, so the later callbacks do nothing.
         */
        override fun getContainer(position: Int): ViewGroup? {
            try {
                val itemView = layoutManager.findViewByPosition(position)

                if (itemView != null) {
                    currentPosition = position
                    return itemView.findViewById<ViewGroup>(R.id.videoView)
                }
            } catch (e: Exception) {
                LogUtils.d(e)
            }
            currentPosition = RecyclerView.NO_POSITION
            return null
        }

        /**
         * Tapping play opens the item as a normal click.
         */
        override fun onPlayClicked() {
            if (currentPosition >= 0 && currentPosition < feedList.size) {
                fragment.handleItemClick(feedList[currentPosition], currentPosition)
            }
        }

        /**
         * Only automatic pauses of UGC videos submit a view. The subject tag defaults to 0 and the
         * content tags go through toTagIds.
         */
        override fun onPaused(isAuto: Boolean) {
            if (!isAuto || currentPosition !in feedList.indices) return
            val feedData = feedList[currentPosition]
            if (feedData.isUgcVideo) {
                UgcVideoAuditInfo.submitPv(
                    AddUgcVideoPvBody(
                        feedData.typeId,
                        feedData.ugcVideo?.subjectTagId ?: 0L,
                        AddUgcVideoPvBody.toTagIds(feedData.ugcVideo?.contentTagList),
                    )
                )
            }
        }

        /**
         * On completion, a UGC video submits a batched view without content tags.
         */
        override fun onComplete() {
            if (currentPosition !in feedList.indices) return
            val feedData = feedList[currentPosition]
            if (feedData.isUgcVideo) {
                UgcVideoAuditInfo.submitPvBatch(
                    AddUgcVideoPvBody(
                        feedData.typeId,
                        feedData.ugcVideo?.subjectTagId ?: 0L
                    )
                )
            }
        }
    }

    /**
     * Playback is allowed only while this channel is the visible tab and the list is not empty.
     * getOrNull returns null for a position past the end instead of throwing.
     */
    internal fun homeFeedPlayerHelper(
        recyclerView: FeedRecyclerView,
        offset: Int,
        layoutManager: LinearLayoutManager,
        feedList: List<FeedBean>,
    ): RecyclerVideoController {
        return RecyclerVideoController(
            this,
            recyclerView,
            {
                isCurrentTab() && feedList.size != 0
            },
            { position ->
                feedList.getOrNull(position) as PlayableFeedItem?
            },
            offset,
            callback = HomeFeedPlayerListener(layoutManager, feedList, this)
        )
    }

    /**
     * Open so a subclass can read other arguments. Missing arguments give from4 of -100 and an
     * empty Focus.
     */
    open fun readParams(): Focus {
        from4 = arguments?.getInt("from4") ?: -100
        return arguments?.getParcelable<Focus>(CHANNEL_DATA_KEY) ?: Focus()
    }

    /**
     * False whenever the parent is not a ChannelFilter, which also blocks autoplay and event
     * refreshes.
     */
    fun isCurrentTab(): Boolean {
        val filter = this.findParentFragment() as? ChannelFilter ?: return false
        return filter.isItemVisible(params.catid)
    }

    /**
     * Listeners, the EventBus registration, the parent callback, the player and the loop helper
     * are all cleared before super destroys the view.
     */
    override fun onDestroyView() {
        binding.srlRefresh.setOnRefreshListener(null)
        binding.srlRefresh.setOnLoadMoreListener(null)
        EventBusHelper.unregister(this)
        recommendHeaderCallback = null
        feedPlayerHelper?.release()
        scrollHelper?.clear()
        super.onDestroyView()
    }

    /**
     * Only reports the hidden state to statistics; the helpers are not paused here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        StatisticTracker.trackFragment(this, hidden)
    }

    /**
     * Runs updateVisibility(1) first, then restarts the carousel's auto scroll.
     */
    override fun onStart() {
        super.onStart()
        updateVisibility(1)
        (binding.rvList.adapter as? ChannelArticleListNewAdapter)?.getLoop()?.startAuto()
    }

    /**
     * Auto scroll is stopped before super.onStop runs; the other helpers are then paused
     * directly.
     */
    override fun onStop() {
        (binding.rvList.adapter as? ChannelArticleListNewAdapter)?.getLoop()?.stopAuto()
        super.onStop()
        feedPlayerHelper?.pausePlayback()
        scrollHelper?.pause()
        (binding.rvList.adapter as? ChannelArticleListNewAdapter)?.topicPageAndItemClick?.stop()
    }

    /**
     * finishLayout gets isRefresh to tell a first-page refresh from a load-more; hasMore defaults
     * to false.
     */
    fun resetUI(isRefresh: Boolean, hasMore: Boolean = false) = binding.srlRefresh.finishLayout(isRefresh, hasMore)

    open fun reloadFeeds() {
        vm.reload()
    }

    /**
     * Only the channel currently visible reloads on this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFocusChangedEvent(event: FocusEvent) {
        if (isCurrentTab()) {
            vm.refresh()
        }
    }

    fun notifyParentRefresh() {
        (findParentFragment() as? HomeTabCallback)?.onChannelRefresh()
    }

    /**
     * Exactly these four type codes count as video; null and any other code do not.
     */
    fun isVideoType(type: Int?): Boolean {
        return type == 45 || type == 46 || type == 47 || type == 48
    }

    // Divider colors are passed as raw color resource ids
    fun addDividers(recyclerView: FeedRecyclerView, feedList: List<FeedBean>) {
        // The first decoration draws an inset line under a row only when a next row exists and is
        // not a video type. For types [2, 45], row 0 gets no line and the last row never does. The
        // other two decorations draw plain lines on video rows that are not pinned, and the last
        // of them includes the edges.
        recyclerView.addItemDecoration(
            LinearDividerDecoration.Builder(recyclerView.context)
                .setColorRes(2131099958).setPaddingStart(15).setPaddingEnd(15).setDividerSize(1.dpToPxInt())
                .setFilter { parent, child ->
                    val position = parent.getChildAdapterPosition(child)
                    val nextPosition = position + 1
                    position > RecyclerView.NO_POSITION &&
                            nextPosition > RecyclerView.NO_POSITION &&
                            nextPosition < feedList.size &&
                            !isVideoType(feedList[nextPosition].type)
                }
                .build()
        )
        recyclerView.addItemDecoration(
            LinearDividerDecoration.Builder(recyclerView.context)
                .setColorRes(2131099855).setDividerSize(1.dpToPxInt())
                .setFilter { parent, child ->
                    val position = parent.getChildAdapterPosition(child)
                    position > RecyclerView.NO_POSITION &&
                            feedList[position].isTop != true &&
                            isVideoType(feedList[position].type)
                }
                .build()
        )
        recyclerView.addItemDecoration(
            LinearDividerDecoration.Builder(recyclerView.context)
                .setColorRes(2131099855).setDividerSize(1.dpToPxInt()).setIncludeEdges(true)
                .setFilter { parent, child ->
                    val position = parent.getChildAdapterPosition(child)
                    position > RecyclerView.NO_POSITION &&
                            feedList[position].isTop != true &&
                            isVideoType(feedList[position].type)
                }
                .build()
        )
    }

    /**
     * Both helpers get the offset plus the header height. If headerHeight is 195 px, an offset of
     * 30 gives 225.
     */
    fun updateScrollOffset(offset: Int) {
        scrollOffset = offset
        feedPlayerHelper?.setOffset(headerHeight + offset)
        scrollHelper?.setOffset(offset + headerHeight)
    }

    /**
     * The first call builds everything around this list. Later calls only call
     * notifyDataSetChanged, so the adapter, divider filters and player callback keep the first
     * list instance, and later changes appear only through that same list.
     */
    fun bindFeedList(feedList: List<FeedBean>) {
        val recycler = binding.rvList
        if (recycler.adapter == null) {
            RecyclerViewUtils.disableItemAnimations(recycler)
            recycler.clipToPadding = false
            val manager = LinearLayoutManager(recycler.context)
            recycler.layoutManager = manager
            addDividers(recycler, feedList)
            val adapter = ChannelArticleListNewAdapter(
                recycler.context,
                params.name,
                params.catid.toLong(),
                from4,
                feedList as MutableList<FeedBean>,
                createAdapterListener(feedList)
            )
            // Saved scroll state is restored only once the adapter has items.
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            recycler.adapter = adapter
            val offset = scrollOffset + headerHeight
            feedPlayerHelper = homeFeedPlayerHelper(recycler, offset, manager, feedList)
            scrollHelper = HomeFeedLoopHelper(recycler, offset, this)
            // While the user touches the list the carousel pauses, and it resumes on release.
            recycler.touch = object : FeedRecyclerView.TouchListener {
                override fun onTouchActiveChanged(isTouching: Boolean) {
                    if (isTouching) {
                        scrollHelper?.pause()
                    } else {
                        scrollHelper?.resume()
                    }
                }
            }
            return
        }
        recycler.adapter!!.notifyDataSetChanged()
    }

    companion object {
        const val CHANNEL_DATA_KEY = "channelData"

        /**
         * Stores the channel and from4 in the arguments, where readParams finds them in onAttach.
         */
        fun newInstance(channelData: Focus, from4: Int): HomeTabChannelFragment {
            return HomeTabChannelFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CHANNEL_DATA_KEY, channelData)
                    putInt("from4", from4)
                }
            }
        }
    }


    /**
     * Creates the view model from the fragment's params at creation time, so params must already
     * be set. Its SavedStateHandle comes from the activity, with no default arguments.
     */
    private class ActivityViewModelFactory(
        owner: FragmentActivity,
        private val fragment: HomeTabChannelFragment,
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            return HomeTabChannelViewModel(
                fragment.params.catid,
                fragment.params.isChoose,
                handle
            ) as T
        }
    }

    /**
     * Used only when parentFragment is not null, so the cast to SavedStateRegistryOwner receives a
     * fragment. Otherwise it builds the same view model as the activity factory.
     */
    private class FragmentViewModelFactory(
        private val fragment: HomeTabChannelFragment,
        owner: Fragment?,
    ) : AbstractSavedStateViewModelFactory(owner as SavedStateRegistryOwner, null) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            return HomeTabChannelViewModel(
                fragment.params.catid,
                fragment.params.isChoose,
                handle,
            ) as T
        }
    }
}
