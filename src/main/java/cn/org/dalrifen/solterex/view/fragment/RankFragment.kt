/*
 * Shows a weekly or monthly ranking in one RecyclerView whose rows are told apart by each
 * ListItem's itemType: a summary card, the user's own rank, ranked entries and an empty-state row.
 * onViewCreated sets up the multi-type adapter and decorations, then starts loadRankData. That
 * call zips the rank header with the first page of entries, puts placeholder entries in front and
 * records their count in headerCount. Pulling the refresh layout calls loadMoreRankData, which
 * pages with items.size minus headerCount and appends the result. The bind methods read the shared
 * rankInfo and items, and the summary and own-rank rows bind nothing until rankInfo is set.
 */
package cn.org.dalrifen.solterex.view.fragment

import io.reactivex.schedulers.Schedulers
import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.RankInfo
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.RefreshStateHelper
import cn.org.dalrifen.solterex.utils.TimeTextFormatter
import cn.org.dalrifen.solterex.view.BaseBindingFragment
import cn.org.dalrifen.solterex.view.activity.RankActivityNew
import cn.org.dalrifen.solterex.view.activity.web.PosterWebActivity
import cn.org.dalrifen.solterex.view.customview.CircleImageView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import cn.org.dalrifen.solterex.databinding.FragSrlBaseListBinding
import app.databinding.RefreshListBinding4
import app.decoration2.LinearDividerDecoration
import app.decoration2.LinearSpacingDecoration
import image.ImageLoader
import app.model.ListItem
import app.model.RankInitInfo
import io.reactivex.Observable
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.network.body.RankBody
import app.network.body.RankLimitBody
import app.device.ApiResponse2
import app.device.BaseBean

class RankFragment : BaseBindingFragment<FragSrlBaseListBinding>(FragSrlBaseListBinding::inflate) {

    /**
     * A second binding over the same root, created in onViewCreated; touching it before then
     * throws because it is lateinit.
     */
    private lateinit var srlbinding: RefreshListBinding4

    /**
     * Set in onAttach when the host context implements RuleTextListener, and handed the rule text
     * after each successful initial load.
     */
    open var ruleListener: RuleTextListener? = null

    private lateinit var adapter: BaseListAdapter<ListItem>
    /**
     * Backing list given to the adapter. It is changed in place and the adapter is notified after
     * each change, so it must not be reassigned.
     */
    private val items: MutableList<ListItem> = mutableListOf()

    /**
     * Header of the latest successful initial load, null until then. bindSummary also adjusts its
     * two durations in place.
     */
    private var rankInfo: RankInfo? = null
    /**
     * Ranking period sent with every request and used to pick week or month wording; any value
     * other than TYPE_WEEK gets the month wording.
     */
    private var rankType: Long = TYPE_WEEK

    override fun getRetryButtonText(): String? {
        return RankActivityNew::class.java.simpleName
    }

    override fun getPageName(): String {
        return if (rankType == TYPE_WEEK) {
            "我的排名-本周"
        } else {
            "我的排名-本月"
        }
    }

    interface RuleTextListener {
        fun onRuleText(text: String)
    }

    companion object {
        const val KEY_TYPE = "type"
        const val TYPE_WEEK: Long = 1
        const val TYPE_MONTH: Long = 2
        /**
         * Stores the period in the fragment arguments, and onViewCreated reads it back under
         * KEY_TYPE.
         */
        fun newInstance(type: Long): RankFragment {
            val fragment = RankFragment()
            val bundle = Bundle()
            bundle.putLong(KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lets the adapter choose the layout registered for each entry's own itemType, so the entries'
     * types decide which bind method runs in convert.
     */
    class ItemTypeProvider : MultiTypeDelegate<ListItem>() {
        override fun getItemType(t: ListItem, position: Int): Int {
            return t.itemType
        }

    }

    /**
     * Number of non-ranked entries at the front of items: 2, or 3 when the first page came back
     * empty. It is subtracted from items.size to get the paging offset.
     */
    private var headerCount = 0


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RuleTextListener) {
            ruleListener = context
        }
        // The page timer is paused here and is only resumed by a failed initial load.
        pausePageTimer()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        srlbinding = RefreshListBinding4.bind(binding.root)
        // Bundle.getLong returns 0 when arguments exist but lack the key, so TYPE_WEEK is the
        // fallback only when there are no arguments at all.
        rankType = arguments?.getLong(KEY_TYPE) ?: TYPE_WEEK
        setPlaceholderView(srlbinding.refreshLayout)
        srlbinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Type 4 has no case, so the empty-state row shows its layout as inflated.
        adapter = object : BaseListAdapter<ListItem>(items, 0) {
            override fun convert(holder: BaseListAdapter<ListItem>.BaseViewHolder, position: Int, extra: Int) {
                val viewType = getItemViewType(position)
                when (viewType) {
                    1 -> bindSummary(holder)
                    2 -> bindMyRank(holder)
                    3 -> bindListItem(holder, position)
                }
            }
        }
        // 注册多布局：1 汇总，2 我的排名，3 排行项，4 空数据
        val provider = ItemTypeProvider()
        provider.registerSingle(1, R.layout.item_rank_info_summary_new)
        provider.registerSingle(2, R.layout.item_rank_list)
        provider.registerSingle(3, R.layout.item_rank_header)
        provider.registerSingle(4, R.layout.item_rank_empty)
        adapter.setMultiTypeDelegate(provider)

        // Through the filters, the spacing applies only to type 1 rows and the indented divider
        // only to type 3 rows.
        srlbinding.recyclerView.addItemDecoration(
            LinearSpacingDecoration(10, context)
                .setFilter { parent, child -> isSummaryItem(parent, child) })
        srlbinding.recyclerView.addItemDecoration(
            LinearDividerDecoration.Builder(context)
                .setPaddingStart(45)
                .setFilter { parent, child -> isRankItem(parent, child) }.build()
        )
        srlbinding.recyclerView.adapter = adapter
        // Pull-to-refresh appends the next page instead of reloading, and footer load-more is off,
        // so this listener is the only paging trigger.
        srlbinding.refreshLayout.setOnRefreshListener { this.onRefresh(it) }
        srlbinding.refreshLayout.setEnableLoadMore(false)
        setRetryListener { onBackClick(it) }
        showLoading()
        loadRankData()
    }

    /**
     * Returns false for NO_POSITION (-1), which a child reports while it is detached or being
     * removed, so the decorations skip such views.
     */
    private fun isSummaryItem(parent: RecyclerView, child: View): Boolean {
        val position = parent.getChildAdapterPosition(child)
        if (position > -1) {
            val type = adapter.getItemViewType(position)
            return type == 1
        }
        return false
    }

    /**
     * Same check as isSummaryItem, applied to ranked rows of type 3.
     */
    private fun isRankItem(parent: RecyclerView, child: View): Boolean {
        val position = parent.getChildAdapterPosition(child)
        if (position != -1) {
            val type = adapter.getItemViewType(position)
            return type == 3
        }
        return false
    }

    /**
     * A zero total shows a generic prompt and hides the poster block. A total below minDuration
     * states the required minutes. Otherwise the rate is shown with its figure colored.
     */
    private fun bindSummary(helper: BaseListAdapter<ListItem>.BaseViewHolder) {
        val info = rankInfo ?: return
        if (info.duration == 0L) {
            val str = getString(R.string.rank_common_text)
            val unit: String = if (rankType == TYPE_WEEK) {
                getString(R.string.unit_week)
            } else {
                getString(R.string.unit_month)
            }
            // minDuration is divided by 60 with integer division, so 150 becomes 2.
            val text = String.format(str, unit, info.minDuration / 60)
            helper.setText(R.id.txt_info, text)
            helper.setVisibility(R.id.ll_poster, View.GONE)
            helper.setVisibility(R.id.ll_normal, View.VISIBLE)
            return
        }
        if (info.duration < info.minDuration) {
            val str = getString(R.string.rank_info_text)
            val unit: String = if (rankType == TYPE_WEEK) {
                getString(R.string.unit_week)
            } else {
                getString(R.string.unit_month)
            }
            val text = String.format(str, unit, info.minDuration / 60)
            helper.setText(R.id.txt_info, text)
        } else {
            val str = getString(R.string.rank_info)
            val unit: String = if (rankType == TYPE_WEEK) {
                getString(R.string.unit_week)
            } else {
                getString(R.string.unit_month)
            }
            val text = String.format(str, unit, info.rate)
            val spannable = SpannableString(text)
            // The colored range runs from index 9 to just past the first percent sign, which
            // relies on the formatted text placing the rate from that index.
            val percentIndex = text.indexOf("%")
            context?.let {
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(it, R.color.qi_3)),
                    9, percentIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            helper.setText(R.id.txt_info, spannable)
        }
        val str = getString(R.string.number_article_write)
        var textVideo = String.format(str, info.videoNum)
        helper.setText(R.id.textVideoFormat, textVideo)
        helper.appendText(R.id.textVideoFormat, "\n")
        // 两项不足一分钟的零头合计满一分钟时，挪到其中一项上
        val addVideoDuration: Long = info.videoDuration % 60
        val addArticleDuration: Long = info.articleDuration % 60
        val sum: Long = addVideoDuration + addArticleDuration
        if (sum >= 60) {
            if (addVideoDuration > addArticleDuration) {
                val diff = 60L - addVideoDuration
                info.videoDuration = info.videoDuration + diff
                info.articleDuration = info.articleDuration - diff
            } else {
                val diff = 60L - addArticleDuration
                info.videoDuration = info.videoDuration - diff
                info.articleDuration = info.articleDuration + diff
            }
        }
        // Under 60, the less-than-a-minute text appears only if something was counted, and the
        // not-filled text appears otherwise. The article block below follows the same rule.
        if (info.videoDuration >= 60) {
            helper.appendText(R.id.textVideoFormat, DateUtil.formatDuration(context, info.videoDuration))
        } else {
            if (info.videoNum > 0) {
                helper.appendText(R.id.textVideoFormat, getString(R.string.time_less_one_minute))
            } else {
                helper.appendText(R.id.textVideoFormat, getString(R.string.not_fill_in))
            }
        }
        var textArticle = getString(R.string.number_article_read)
        textArticle = String.format(textArticle, info.articleNum)
        helper.setText(R.id.textArticleFormat, textArticle)
        helper.appendText(R.id.textArticleFormat, "\n")
        if (info.articleDuration >= 60) {
            helper.appendText(R.id.textArticleFormat, DateUtil.formatDuration(context, info.articleDuration))
        } else {
            if (info.articleNum > 0) {
                helper.appendText(R.id.textArticleFormat, getString(R.string.time_less_one_minute))
            } else {
                helper.appendText(R.id.textArticleFormat, getString(R.string.not_fill_in))
            }
        }
        // The total uses the duration field, which the carry-over above leaves unchanged.
        if (info.duration < 60) {
            helper.setText(R.id.txt_total_time, getString(R.string.time_less_one_minute))
        } else {
            helper.setText(R.id.txt_total_time, TimeTextFormatter.format(context, info.duration))
        }
        // The bar receives the adjusted durations, so it matches the figures printed above.
        helper.setRank(R.id.tw_progress_bar, info.articleDuration, info.videoDuration)
        helper.setOnChildFunctionClick(R.id.iv_share) { _, _ -> onPosterClick() }
    }

    /**
     * Copies the current head URL and nickname into rankInfo before the poster page receives the
     * whole object. It needs an attached context and a loaded rankInfo with a poster URL, or the
     * !! assertions throw.
     */
    private fun onPosterClick() {
        rankInfo?.headUrl = DSApplication.userInfo.currentHeadUrl()
        rankInfo?.nickName = DSApplication.userInfo.currentNickName()
        PosterWebActivity.launch(
            context!!,
            context?.resources?.getString(R.string.title_my_poster)!!,
            rankInfo?.postH5Url!!,
            rankInfo!!
        )
    }

    /**
     * Binds the user's own row from global user info. A rank number appears only when the total
     * reached minDuration and the rank is 1 to 100; otherwise the view turns INVISIBLE and keeps
     * its space.
     */
    private fun bindMyRank(helper: BaseListAdapter<ListItem>.BaseViewHolder) {
        val info = rankInfo ?: return
        if (info.duration >= info.minDuration) {
            if (info.rank in 1..100) {
                helper.setText(R.id.txt_rank, info.rank.toString())
            } else {
                helper.setVisibility(R.id.txt_rank, View.INVISIBLE)
            }
        } else {
            // 时长不够 不上榜
            helper.setVisibility(R.id.txt_rank, View.INVISIBLE)
        }
        // The avatar comes from userInfo.headUrl, not from rankInfo.
        val image = helper.findView<CircleImageView>(R.id.img_head)
        ImageLoader.getInstance().display(
            DSApplication.userInfo.headUrl,
            image,
            R.drawable.ic_round_book_grey,
            R.dimen.head_default_size
        )
        helper.setText(R.id.txt_name, DSApplication.userInfo.nickName)
        if (info.duration < info.minDuration) {
            helper.setText(R.id.txt_time, "暂未上榜")
        } else {
            helper.setText(R.id.txt_time, TimeTextFormatter.format(context, info.duration))
        }

    }

    private fun bindListItem(helper: BaseListAdapter<ListItem>.BaseViewHolder, position: Int) {
        val item = items[position]
        // 前两项为汇总与我的排名
        val child = position - 2
        // The first 20 ranked rows get the highlight color.
        if (child < 20) {
            helper.setTextColorRes(R.id.txt_rank, R.color.qi_0)
        } else {
            helper.setTextColorRes(R.id.txt_rank, R.color.font_color)
        }
        // Same value as child + 1.
        helper.setText(R.id.txt_rank, (position - 1).toString())
        when (child) {
            0 -> {
                helper.setVisibility(R.id.icon, View.VISIBLE)
                helper.setImageRes(R.id.icon, R.drawable.ic_1)
            }
            1 -> {
                helper.setVisibility(R.id.icon, View.VISIBLE)
                helper.setImageRes(R.id.icon, R.drawable.ic_2)
            }
            2 -> {
                helper.setVisibility(R.id.icon, View.VISIBLE)
                helper.setImageRes(R.id.icon, R.drawable.ic_3)
            }
            else -> {
                helper.setVisibility(R.id.icon, View.GONE)
            }
        }
        // The signed-in user's own entry is tinted wherever it appears in the ranking.
        if (item.uid == DSApplication.userInfo.uid) {
            helper.setBackgroundRes(R.id.ll_rank, R.color.theme_pink)
        } else {
            helper.setBackgroundRes(R.id.ll_rank, R.color.background)
        }

        val image = helper.findView<CircleImageView>(R.id.img_head)
        ImageLoader.getInstance().display(
            item.headUrl,
            image,
            R.drawable.ic_round_book_grey,
            R.dimen.head_default_size
        )
        helper.setText(R.id.txt_name, item.nickName)
        if (item.duration < 60) {
            helper.setText(R.id.txt_time, getString(R.string.time_less_one_minute))
        } else {
            helper.setText(R.id.txt_time, TimeTextFormatter.format(context, item.duration))
        }
    }

    /**
     * 加载更多
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadMoreRankData()
    }

    /**
     * 初始化页面数据
     */
    @SuppressLint("CheckResult")
    private fun loadRankData() {
        // Requests the header and the first page (offset 0) in parallel on the IO scheduler. zip
        // waits for both and emits one combined response.
        val rankBody = RankBody(rankType)
        val apiRank = ApiClient.getInstance().getApiService().getRank(rankBody).subscribeOn(Schedulers.io())
        val rankLimitBody = RankLimitBody(0, rankType)
        val apiRankLimit =
            ApiClient.getInstance().getApiService().getRankList(rankLimitBody).subscribeOn(Schedulers.io())
        bindLifecycle(Observable.zip(apiRank, apiRankLimit) { rankResponse, listResponse ->
            val response = ApiResponse2<RankInitInfo>()
            // The combined code is 200 only when both calls returned 200; anything else becomes
            // -100 for the callback.
            if (rankResponse.code == 200 && listResponse.code == 200) {
                response.code = 200
                val info = rankResponse.body!!
                val list = listResponse.body?.list?.toMutableList() ?: mutableListOf()
                val isEnd = listResponse.body?.isEnd ?: true
                val body = RankInitInfo(info, list, isEnd)
                // Two entries always go in front of the ranked rows, which lines up positions with
                // bindListItem's position - 2. An empty page also gets an empty-state entry.
                if (list.isEmpty()) {
                    list.add(ListItem.createHeader())
                    list.add(ListItem.createBar())
                    list.add(ListItem.createEmpty())
                    headerCount = 3
                } else {
                    list.add(0, ListItem.createHeader())
                    list.add(1, ListItem.createBar())
                    headerCount = 2
                }
                response.body = body
            } else {
                response.code = -100
            }
            response
        }).subscribe(object : ApiCallback<ApiResponse2<RankInitInfo>>(0, this@RankFragment) {
            // Only a failed initial load shows the network error view and resumes the timer paused
            // in onAttach.
            override fun onFailure(msg: String, errorCode: Int) {
                super.onFailure(msg, errorCode)
                showNetworkError()
                resumePageTimer()
            }

            override fun onSuccess(t: ApiResponse2<RankInitInfo>) {
                hideLoading()
                val data = t.body
                data?.let {
                        ruleListener?.onRuleText(data.header.ruleText)
                        RefreshStateHelper.updateRefreshState(srlbinding.refreshLayout, true, data.isEnd)
                        rankInfo = data.header
                        // Items are replaced wholesale, so a reload drops any pages appended
                        // earlier.
                        items.clear()
                        items.addAll(data.list)
                        adapter.notifyDataSetChanged()
                }
                // Reported even when the body is null.
                trackPageView()
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun loadMoreRankData() {
        // The offset counts only ranked rows. With 2 placeholders and 20 entries loaded it is 20;
        // after an empty first load it is 3 - 3 = 0.
        val rankLimitBody = RankLimitBody(items.size - headerCount, rankType)
        val responseObservable = ApiClient.getInstance().getApiService().getRankList(rankLimitBody)
        bindLifecycle(responseObservable.subscribeOn(Schedulers.io())).subscribe(object :
            ApiCallback<ApiResponse2<BaseBean<ListItem>>>(0, this@RankFragment) {
            override fun onFailure(msg: String, errorCode: Int) {
                super.onFailure(msg, errorCode)
                RefreshStateHelper.updateRefreshState(srlbinding.refreshLayout, false)
            }

            override fun onSuccess(t: ApiResponse2<BaseBean<ListItem>>) {
                val list = t.body?.list
                list?.let {
                    val start = items.size
                    items.addAll(it)
                    // Only the newly appended range is redrawn. A null list leaves items unchanged
                    // and just updates the refresh state.
                    adapter.notifyItemRangeInserted(start, it.size)
                }
                // A missing body or isEnd is treated as the end of the list.
                RefreshStateHelper.updateRefreshState(srlbinding.refreshLayout, false, t.body?.isEnd ?: true)
            }
        })
    }

    /**
     * 点击网络错误按钮处理
     */
    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        // Retry reruns the full initial load behind the loading view, replacing whatever items
        // holds.
        showLoading()
        loadRankData()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
