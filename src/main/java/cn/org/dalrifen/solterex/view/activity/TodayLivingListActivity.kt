/*
 * Shows today's live subjects in a pull-to-refresh list fed page by page from
 * getLiveTodaySubjectList. The shared items list and topicInfo object are handed to LivingAdapter
 * once in initView, so later loads change them in place and call notifyDataSetChanged instead of
 * creating a new adapter. loadMode is set by onRefresh or onLoadMore before each request, and
 * tells the single callback whether to replace or append results and which indicator to stop. Item
 * clicks arrive as EventBus events, so the activity registers in initView and unregisters in
 * onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity

import app.adapter.LivingAdapter
import android.view.View
import api.ApiClient
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicInfoBean
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.utils.SubjectDetailLoader
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.content.TodayLiveListData
import app.databinding.PullRefreshBinding
import app.decoration2.LinearDividerDecoration
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent
import app.model.SubjectBean2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.presenter.ApiCallback
import app.presenter.SchedulerUtils
import app.network.body.LimitBody
import app.device.ApiResponse2

@Route(path = "/app/todayLive")
class TodayLivingListActivity : BaseActivity(),
    PullToRefreshRecyclerView.RefreshLoadMoreListener {
    private lateinit var binding: PullRefreshBinding
    var adapter: LivingAdapter? = null
    /**
     * Owned by the activity and shared with the adapter, so it is changed in place and never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    var items: MutableList<SubjectBean2> = mutableListOf()
    var topicInfo = ArticleTopicInfoBean()

    // 1：刷新，2：加载更多
    var loadMode = 1
    override fun onLoadMore(canLoad: Boolean) {
        if(canLoad){
            loadMode = 2
            // The loaded item count is sent as the offset, so the next page starts right after
            // what is already shown.
            loadTopics(items.size)
        }else {
            showToast(this.getString(R.string.pull_load_end))
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        binding = PullRefreshBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.pullRefreshList.also {
            setSuccessViewWithParent(it)
            it.refreshLoadMoreListener = this
            it.removeItemDecoration()
            it.addItemDecoration(
                LinearDividerDecoration.Builder(this)
                    .setPaddingStart(10)
                    .build()
            )

            adapter = LivingAdapter(items,topicInfo)
            it.adapter = adapter
        }

        binding.title.setOnLeftClickListener {
            finish()
        }
        initTitle()
        // Offset 0 with loadMode still at its default of 1, so the first load behaves like a
        // refresh and may show the empty view.
        loadTopics(0)
    }

    override fun onRefresh() {
        loadMode = 1
        loadTopics(0)
    }

    private fun loadTopics(page: Int) {
        val listView = binding.pullRefreshList
        ApiClient.getInstance().getApiService().getLiveTodaySubjectList(
            LimitBody(page)
        ).compose(SchedulerUtils.applyIoToMainScheduler()).compose(this.bindUntilDestroy())
            .subscribe(object :ApiCallback<ApiResponse2<TodayLiveListData>>(ApiCallback.FLAG_NONE, this@TodayLivingListActivity){
                override fun hideLoading() {
                    super.hideLoading()
                    // Stops the indicator that matches the current loadMode: the refresh spinner
                    // for 1, the load-more footer for 2.
                    if(loadMode==1) {
                        listView.stopRefresh()
                    }else if(loadMode==2) {
                        listView.stopLoadMore()
                    }
                }

                override fun onSuccess(t: ApiResponse2<TodayLiveListData>) {
                    // A response without a body changes nothing, not even hasMore.
                    val body = t.body ?: return
                    // Header text and cover come only from first-page responses; load-more keeps
                    // the existing ones.
                    if(loadMode ==1){
                        topicInfo.summary = body.brief
                        topicInfo.coverpicUrl = body.topUrl
                    }
                    // The server's isEnd flag decides whether the list allows another load-more.
                    listView.setHasMore(!body.isEnd)
                    // A null list leaves items and the shown view unchanged.
                    body.list?.let { list ->
                        when(loadMode){
                            1->{
                                // An empty first page shows the empty view but does not clear
                                // earlier items.
                                if(list.size>0){
                                    showSuccessView()
                                    items.clear()
                                    items.addAll(list)
                                    adapter!!.notifyDataSetChanged()
                                }else{
                                    showEmptyView()
                                }
                            }
                            2->{
                                items.addAll(list)
                                adapter!!.notifyDataSetChanged()

                                // An empty extra page appends nothing and only adds the
                                // end-of-list toast.
                                if(list.size==0){
                                    showToast("亲，已经滑到最后一条")
                                }

                            }
                        }
                    }
                }
            })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTodayItemClick(event: BaseListClickEvent<Any?>) {
        if (event.tag == "TodayLivingAdapter_click_item") {
            // Event positions run one ahead of items, so position 1 opens items[0].
            val item = items[event.position-1]
            SubjectDetailLoader.openSubjectDetail(
                this, item.subjectType, SubjectDetailParams(
                    item.subjectId,1210410
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun createDefaultEmptyView(): View {
        return createEmptyView(R.mipmap.zhanwei_zhibokong,"难得没有直播，今天好好休息吧")
    }

    private fun initTitle() {
        binding.title.setTitle(R.string.today)
    }
}
