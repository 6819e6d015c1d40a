/*
 * Shows a paged list of UGC videos for one tag, kept in a single list that the adapter reads
 * directly. Pull-to-refresh reloads page 1, and load-more asks for the page after the last one
 * that succeeded. Both end in showLoaded, which settles the refresh footer, the empty view and the
 * title. A row opens the detail pager with a copy of the loaded list; a child view opens the
 * author's page or toggles a praise that changes the row only after the server accepts it.
 */
package cn.org.dalrifen.solterex.ugc.chunwan

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.device.ApiResponse
import app.device.ApiResponse2
import app.presenter.ApiCallback
import app.route.RouteHelper
import app.route.Router
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActivityActivityRankBinding
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterActivity
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterParams
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoDetailActivity
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoDetailData
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoDetailParam
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSubjectListBody
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSubjectListParam
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSupportBody
import cn.org.dalrifen.solterex.ugc.video.detail.VideoFilter
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

/**
 * Ranking of the UGC videos published under one activity tag (the H5 page opens it by the name
 * "DSActivityTagListViewController" with the tag's typeId). The videos come page by page from the
 * subject-list feed; a row opens the video, its author opens the author's page, its heart
 * praises it, and its tag title opens the tag.
 */
class ActivityRankActivity :
    BaseBindingActivity<ActivityActivityRankBinding>(ActivityActivityRankBinding::inflate) {

    companion object {
        /** Fills [intent] so that it opens this screen for [param]. */
        @JvmStatic
        fun setIntent(context: Context, intent: Intent, param: UgcVideoSubjectListParam) {
            intent.setClass(context, ActivityRankActivity::class.java)
            // The parameters travel as a parcelable extra that initView reads back with
            // RouteHelper.parseRouteParams.
            RouteHelper.putParcelableParams(intent, param)
        }

        /** The same as [setIntent], under the name the H5 router uses. */
        @JvmStatic
        fun launch(context: Context, intent: Intent, param: UgcVideoSubjectListParam) =
            setIntent(context, intent, param)
    }

    /**
     * The adapter is built over this same list, so changes here show after a notify call.
     */
    private val videos = ArrayList<UgcVideoDetailData>()
    private lateinit var adapter: ActivityRankAdapter
    private var param: UgcVideoSubjectListParam? = null

    /** The last page that came back; the next load asks for the one after it. */
    private var page = 0
    /**
     * Whether the last page came back full; it decides whether load-more stays open and is handed
     * on to the detail pager.
     */
    private var hasMore = true

    override fun initView() {
        param = RouteHelper.parseRouteParams<UgcVideoSubjectListParam>(intent)
        binding.btvTitle.setOnLeftClickListener { finish() }
        adapter = ActivityRankAdapter(
            false, videos,
            object : BaseListAdapterKT.BaseListItemClickListener {
                override fun onItemClickListener(position: Int) = openVideo(position)
            },
            object : BaseListAdapterKT.BaseListChildItemClickListener {
                override fun onItemChildClickListener(view: View, position: Int) =
                    onRowChildClick(view, position)
            },
            { bean -> Router.open(bean.tagRouteUrl) }
        )
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // Refresh always restarts at page 1; the list is cleared only when that page arrives, so a
        // failed refresh keeps the old rows.
        binding.srlRefresh.setOnRefreshListener { loadPage(1) }
        binding.srlRefresh.setOnLoadMoreListener { loadPage(page + 1) }
    }

    override fun initData() {
        // Without a tag there is nothing to rank: the screen closes at once.
        if (param == null) {
            showToast(R.string.invalid_params)
            finish()
            return
        }
        loadPage(1)
    }

    private fun loadPage(pageNum: Int) {
        val tagId = param?.tagId ?: return
        val body = UgcVideoSubjectListBody(tagId, UgcVideoSubjectListBody.SORT_TYPE_SUBJECT_LIST, pageNum)
        bindToLifecycle(ApiClient.getInstance().getContentService().queryUgcFeedList(body))
            .subscribe(object : ApiCallback<ApiResponse2<PageResult<UgcVideoDetailData>>>(ApiCallback.FLAG_TOAST, this@ActivityRankActivity) {
                override fun onSuccess(t: ApiResponse2<PageResult<UgcVideoDetailData>>) {
                    val list = t.body?.listData.orEmpty()
                    // Page 1 replaces the list; any later page appends to it.
                    if (pageNum == 1) videos.clear()
                    videos.addAll(list)
                    // page moves only on success, so after a failure the next load-more asks for
                    // the same page again.
                    page = pageNum
                    // A short page ends paging: with a page size of 20, 20 rows keep load-more
                    // open while 13 rows end it.
                    hasMore = list.size >= body.pageSize
                    adapter.notifyDataSetChanged()
                    showLoaded()
                }

                override fun onFailure(msg: String, errorCode: Int) {
                    // The parent's handling runs first, as FLAG_TOAST sets it up; showLoaded then
                    // ends the spinner and leaves the rows and page as they were.
                    super.onFailure(msg, errorCode)
                    showLoaded()
                }
            })
    }

    /** Ends the refresh or load-more that ran, and shows the empty view when no video came back. */
    private fun showLoaded() {
        binding.srlRefresh.finishRefresh()
        if (hasMore) binding.srlRefresh.finishLoadMore() else binding.srlRefresh.finishLoadMoreWithNoMoreData()
        binding.nvNoData.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
        // The title comes from the first row's tag name; it is left unchanged when the list is
        // empty or the name is null.
        videos.firstOrNull()?.subjectTagName?.let { binding.btvTitle.setTitle(it) }
    }

    /** Opens the video at [position] in the detail pager, which gets the rows loaded so far. */
    private fun openVideo(position: Int) {
        if (position !in videos.indices) return
        // The pager gets a copy of the list along with page and hasMore, so later changes to this
        // screen's list do not alter the pager's.
        UgcVideoDetailActivity.start(
            this,
            UgcVideoDetailParam(typeId = videos[position].typeId),
            VideoFilter(ArrayList(videos), position, page, hasMore)
        )
    }

    private fun onRowChildClick(view: View, position: Int) {
        val bean = videos.getOrNull(position) ?: return
        when (view.id) {
            // Name and avatar both open the author's page; other child views do nothing here.
            R.id.tv_name, R.id.iv_header -> UgcUserCenterActivity.start(this, UgcUserCenterParams(bean.uid))
            R.id.tv_praise_num -> praise(bean, position)
        }
    }

    /** Turns the praise of [bean] over; the row shows the new count once the server agreed. */
    private fun praise(bean: UgcVideoDetailData, position: Int) {
        // The request flips the current state: anything but 1 asks to praise, and 1 asks to
        // withdraw the praise.
        val praise = bean.isPraise != 1
        bindToLifecycle(ApiClient.getInstance().getContentService().supportUgcVideo(UgcVideoSupportBody(praise, bean.typeId)))
            .subscribe(object : ApiCallback<ApiResponse>(ApiCallback.FLAG_TOAST, this@ActivityRankActivity) {
                override fun onSuccess(t: ApiResponse) {
                    // The bean changes only after success, so a failed request leaves the row and
                    // its count as they were.
                    bean.setSupportState(praise)
                    adapter.notifyItemSupport(position)
                }
            })
    }
}
