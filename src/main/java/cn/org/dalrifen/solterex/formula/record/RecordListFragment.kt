/*
 * Shows a paged list of feedback records loaded from the server for one status, and tapping a row
 * follows that record's router link. It gives the list base an adapter, an empty view, and an
 * observable keyed by a start flag that begins at 1. On pages with status 1, rows show their
 * reward. On a refresh, the total gold rice from the first record goes to a listener that was set
 * through newInstance.
 */
package cn.org.dalrifen.solterex.formula.record

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.LayoutNoMessageBinding
import cn.org.dalrifen.solterex.drug.record.UploadRecordBody
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.expansion.isShow
import cn.org.dalrifen.solterex.expansion.listNullOrEmpty
import cn.org.dalrifen.solterex.expansion.setBgColor
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.kt.ListData2
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.fragment.BaseListDataFragment2
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration
import io.reactivex.Observable

/**
 * 反馈记录列表
 */

class RecordListFragment : BaseListDataFragment2<FeedbackRecordBean, ListData2<FeedbackRecordBean>>() {

    /**
     * Assigned only in newInstance and not kept in arguments, so an instance built without
     * newInstance has no listener and reports nothing.
     */
    private var goldRiceListener: ((goldRice: String) -> Unit)? = null

    //状态，为1时展示奖励并上报金米数量
    private var status = 1
    override fun addItemDecoration(listView: RecyclerView) {
        listView.addItemDecoration(
                MyLinearDividerDecoration.Builder(listView.context)
                        .setHeightOrWidth(1.dp)
                        .setColor(R.color.colorf8)
                        .setPaddingLeftOrTop(16)
                        .setPaddingRightOrBottom(16)
                        .builder()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 1 only when there is no arguments bundle; a bundle without the key gives
        // 0.
        status = arguments?.getInt("status") ?: 1
    }

    override fun initAdapter(): BaseListAdapterKT<FeedbackRecordBean> {
        return object : BaseListAdapterKT<FeedbackRecordBean>(dataList, R.layout.item_formula_feedback_record_list, this@RecordListFragment::onItemClicked) {
            override fun bindData(holder: BaseListVH, position: Int, viewType: Int) {
                // Adapter positions include the header row, so with a header, position 3 maps to
                // record index 2.
                val realPosition = if (this.header != null) position - 1 else position
                val bean = this.beans.get(realPosition)
                holder.setText(R.id.tvFeedback, "反馈：" + bean.content)
                holder.setText(R.id.tvDate, bean.feedbackTime)
                holder.setText(R.id.tvName, bean.formulaName)
                holder.retrieveView<TextView>(R.id.tvYiMi).apply {
                    text = "奖励：" + bean.goldRice
                    // The reward text is set on every row but is visible only on status 1 pages.
                    isShow = status == 1
                }
            }

        }
    }

    override fun getErrorBackgroundColorRes(): Int {
        return R.color.white
    }

    override fun createDefaultEmptyView(): View {
        return View.inflate(context, R.layout.layout_no_message, null).apply {
            val binding = LayoutNoMessageBinding.bind(this)
            binding.root.setBgColor(R.color.white)
            binding.tvContent.setText(R.string.sorry_no_related_content)
        }
    }

    /**
     * The first page requested is 1, on both the initial load and a refresh.
     */
    override fun refreshStart(): Int = 1

    override fun getObservable(startFlag: Int): Observable<Result<ListData2<FeedbackRecordBean>>> {
        // Each request sends the page flag together with the status, so each status gets its own
        // record list.
        return ApiManager.getInstance().ktServiceV2.feedbackRecordList(UploadRecordBody(startFlag, status))
    }

    override fun onLoadDataSuccess(stBody: Result<ListData2<FeedbackRecordBean>>, refresh: Boolean) {
        super.onLoadDataSuccess(stBody, refresh)
        // Only a refreshed first page of a status 1 list reports a total; later pages do not.
        if (refresh && status == 1) {
            stBody.body.listData.listNullOrEmpty {
                // The total comes from the first record of the page. A null or zero total sends
                // nothing, while 30 sends the prefix text followed by 30.
                it[0].let {
                    if ((it.totalGoldRice ?: 0) > 0) {
                        goldRiceListener?.invoke("已获取金米数量：" + (it.totalGoldRice ?: 0))
                    }
                }
            }
        }
    }


    private fun onItemClicked(position: Int) {
        // The click position indexes dataList directly, and the record's routerUrl is passed as it
        // stands.
        val bean = dataList[position]
        RouterJump.routerJump(bean.routerUrl)
    }

    companion object {
        /**
         * @param status  记录状态
         * @param goldRiceReport 金米数量上报回调
         */
        fun newInstance(status: Int, goldRiceReport: ((goldRice: String) -> Unit)? = null): RecordListFragment {
            // The status goes into arguments, while the listener is set directly on the new
            // instance.
            return RecordListFragment().apply {
                this.arguments = Bundle().also {
                    it.putInt("status", status)
                }
                this.goldRiceListener = goldRiceReport
            }
        }
    }

}
