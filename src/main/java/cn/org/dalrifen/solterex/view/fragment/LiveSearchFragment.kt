/*
 * Searches live subjects by keyword and shows them as a paged list of cards with cover, title,
 * start time, status tag, view count and fee. The base class asks getObservable for each page; it
 * re-reads the studio id from the arguments and the keyword from the hosting LiveSearchActivity on
 * every call, so the query always follows what is typed in the activity at request time.
 * initAdapter binds the cards and sends taps to the callback set by newInstance. clearData empties
 * the list without a request, and an empty result shows a custom no-content view.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ItemStudioRecommendTopicBinding
import cn.org.dalrifen.solterex.databinding.LayoutNoMessageBinding
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBaseBean
import cn.org.dalrifen.solterex.expansion.showKeyTv
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.SearchStudioBody
import cn.org.dalrifen.solterex.network.kt.ListData2
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.DateUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.view.activity.LiveSearchActivity
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

import io.reactivex.Observable

class LiveSearchFragment : BaseListDataFragment2<SubjectInfoBaseBean,ListData2<SubjectInfoBaseBean>>() {

    companion object {
        const val STUDIO_ID = "id"

        /**
         * @param studioId 工作室Id
         */
        fun newInstance(studioId: Long, itemClickListener: OnItemClickListener): LiveSearchFragment {
            val context = LiveSearchFragment()
            val bundle = Bundle()
            bundle.putLong(STUDIO_ID, studioId)
            context.arguments = bundle
            context.callback = itemClickListener
            return context
        }
    }

    private var studioId: Long = 0L

    var callback: OnItemClickListener? = null

    /**
     * Rebuilt on every page request from keyword and studioId, so it is never stale between calls.
     */
    private var queryId: Long = 0

    private var keyword: String = ""

    override fun initAdapter(): BaseListAdapterKT<SubjectInfoBaseBean> {
        // The click lambda gets a data index, which is looked up in dataList at tap time; when
        // callback is null a tap does nothing.
        return object : BaseListAdapterKT<SubjectInfoBaseBean>(dataList, R.layout.item_studio_recommend_topic, {
            callback?.let { item ->
                val dataModel = dataList[it]
                item.onItemClick(it, dataModel)
            }
        }) {
            override fun bindData(helper: BaseListVH, viewPosition: Int, dataPosition: Int) {
                // The binding is created from the recycled itemView on every bind, so every view
                // it touches must be set again here.
                val binding = ItemStudioRecommendTopicBinding.bind(helper.itemView)
                val entity = dataList[dataPosition]
                ImageLoaderUtil.getInstance().loadRoundImage(entity.subjectImg, binding.sdvCover, UIUtil.dip2px(5),
                        R.dimen.course_studio_home_item_cover_width, R.dimen.course_studio_home_item_cover_height)
                helper.retrieveView<TextView>(R.id.tv_title).showKeyTv(entity.subjectTitle)
                helper.setText(R.id.tv_time,
                    resources.getString(R.string.studio_start_time, DateUtils.formatTimeMillis(entity.startTime * 1000)))
                val tvChargeNumber = binding.imgChargeTag
                val tvHotNumber = binding.tvHotNumber
                val tvTag = binding.tvTag
                val ivFire = binding.ivFire
                val tvLookNumber = binding.tvLookNumber
                var tag = ""
                // Only statuses 0, 1 and 9 set the tag colours and visibilities; any other value
                // leaves the tag empty and keeps whatever visibilities the recycled view last had.
                when (entity.liveStatus) {
                    0 -> {
                        tag = "直播预告"
                        tvHotNumber.visibility = View.VISIBLE
                        tvTag.setBackgroundResource(R.drawable.bg_solid_yellow_stroke_corner)
                        // The colour is applied only while the fragment has a context; when it is
                        // detached the tag keeps its previous colour.
                        context?.let { tvTag.setTextColor(ContextCompat.getColor(it, R.color.yellow_color1)) }
                        tvLookNumber.visibility = View.GONE
                        ivFire.visibility = View.VISIBLE
                    }
                    1 -> {
                        tag = "正在直播"
                        tvHotNumber.visibility = View.VISIBLE
                        ivFire.visibility = View.VISIBLE
                        tvTag.setBackgroundResource(R.drawable.bg_solid_yellow_stroke_corner)
                        context?.let { tvTag.setTextColor(ContextCompat.getColor(it, R.color.yellow_color1)) }
                        tvLookNumber.visibility = View.GONE
                    }
                    9 -> {
                        tag = "直播回顾"
                        tvTag.setBackgroundResource(R.drawable.bg_solid_gray_stroke_corner)
                        context?.let { tvTag.setTextColor(ContextCompat.getColor(it, R.color.color99)) }
                        tvLookNumber.visibility = View.VISIBLE
                        tvHotNumber.visibility = View.GONE
                        ivFire.visibility = View.GONE
                        tvLookNumber.text = DSUtils.getLiveLearnPv(entity.pvNum,
                            ivFire.context.getString(R.string.num_study_des))
                    }
                }
                // Set for every item, even when status 9 has hidden this view.
                tvHotNumber.text = DSUtils.getLiveLearnPv(entity.pvNum, null)
                tvTag.text = tag
                // A fee of zero or less hides the charge label.
                if (entity.fee > 0) {
                    tvChargeNumber.visibility = View.VISIBLE
                    tvChargeNumber.text = resources.getString(R.string.fares_cost,
                        StringUtil.getNum(entity.fee))
                } else {
                    tvChargeNumber.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The base handling runs first, then this specific message is turned back into the normal
     * layout instead of an error state.
     */
    override fun onLoadDataError(msg: String, operation: Int, isRefresh: Boolean) {
        // 默认界面的状态需要特殊处理
        super.onLoadDataError(msg, operation, isRefresh)
        // 请输入搜索内容
        if ("content can't be empty" == msg) {
            showSuccessLayout()
        }
    }

    override fun getPageTitle(): String? {
        return LiveSearchActivity::class.java.simpleName
    }

    override fun getObservable(pageIndex: Int): Observable<Result<ListData2<SubjectInfoBaseBean>>> {
        // Falls back to 0 when the arguments or the key are missing.
        studioId = arguments?.getLong(STUDIO_ID, 0) ?: 0
        if (activity is LiveSearchActivity) {
            keyword = (activity as LiveSearchActivity).getInputText()
        }
        // 没有关键字时不限定工作室
        queryId = if (keyword.isEmpty()){
            -1
        } else {
            studioId
        }

        // The empty-keyword branch above makes the body carry -1 instead of the studio id.
        val searchStudioBody = SearchStudioBody(keyword, pageIndex, queryId)
        // The page timer starts before the request is built.
        startPageTime()
        return ApiManager.getInstance().ktServiceV2
            .queryStudioAllSubject(1810210, searchStudioBody)
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int, item: SubjectInfoBaseBean)
    }

    /**
     * Clears the list locally and redraws the whole adapter; no request is made.
     */
    fun clearData() {
        dataList.clear()
        srlbinding.rvList.adapter?.notifyDataSetChanged()
    }

    /**
     * A new view is inflated on every call, so the result should not be cached across parents.
     */
    override fun createDefaultEmptyView(): View {
        val contentView = View.inflate(context, R.layout.layout_no_message, null)
        val binding = LayoutNoMessageBinding.bind(contentView)
        binding.tvContent.setText(R.string.sorry_no_related_content)
        return contentView
    }

    /**
     * Refresh starts from page 1, not 0.
     */
    override fun refreshStart(): Int {
        return 1
    }

}
