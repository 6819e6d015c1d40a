/*
 * Shows one tab of feedback records as a paged list from the content service, with a header banner
 * above the rows. The tab index passed to create becomes status. It is sent with every page
 * request, decides whether the reward line shows, and gates the gold-rice report. After a
 * refreshed load on status 1, the first record's total becomes a text handed to the callback given
 * to create.
 */
package cn.org.dalrifen.solterex.formula.record

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.adapter2.BaseListAdapter
import ext.dpToPxInt
import app.color.setBackgroundColorRes
import app.color.setVisibleOrGone
import app.color.whenNotEmpty
import app.decoration2.LinearDividerDecoration
import app.device.ApiResponse2
import app.route.Router
import cn.org.dalrifen.solterex.R
import app.databinding.ImageTextBinding3
import cn.org.dalrifen.solterex.drug.record.UploadRecordBody
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.view.fragment.BaseListFragment2
import io.reactivex.Observable

class FeedbackRecordFragment : BaseListFragment2<FeedbackRecordBean, PageResult<FeedbackRecordBean>>() {

    companion object {
        /**
         * status is the tab position chosen by the pager adapter. It travels in the arguments
         * Bundle under the key "status".
         */
        fun create(
            status: Int,
            callback: ((String) -> Unit)? = null
        ): FeedbackRecordFragment {
            return FeedbackRecordFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", status)
                }
                goldRiceCallback = callback
            }
        }
    }

    private var status: Int = 1
    private var goldRiceCallback: ((String) -> Unit)? = null

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        // Adds a 1dp divider between rows, inset by 16 at each end as passed to the builder.
        recyclerView.addItemDecoration(
            LinearDividerDecoration.Builder(recyclerView.context)
                .setDividerSize(1.dpToPxInt())
                .setColorRes(R.color.divider_primary)
                .setPaddingStart(16)
                .setPaddingEnd(16)
                .build()
        )
    }

    private fun createHeaderView(): View {
        return View.inflate(
            context,
            R.layout.image_text,
            null
        ).apply {
            val binding = ImageTextBinding3.bind(this)
            binding.root.setBackgroundColorRes(R.color.bg_blue)
            binding.text.setText(R.string.upload_success)
        }
    }

    private fun getEmptyColorRes(): Int {
        return R.color.bg_blue
    }

    /**
     * Pages count from getFirstPageIndex, so the first request sends page 1 together with the
     * tab's status.
     */
    override fun createCall(page: Int): Observable<ApiResponse2<PageResult<FeedbackRecordBean>>> {
        val body = UploadRecordBody(page, status)
        return ApiClient.getInstance().getContentService().getFeedbackList(body)
    }

    override fun onLoadSuccess(t: ApiResponse2<PageResult<FeedbackRecordBean>>, refresh: Boolean) {
        super.onLoadSuccess(t, refresh)
        // Only a refresh of tab 1 reports, and only from the first record. A null total counts as
        // 0, so nothing is sent, while a total of 12 sends the text ending in 12.
        if (refresh && status == 1) {
            t.body?.listData.whenNotEmpty {
                val first = it[0]
                if ((first.totalGoldRice ?: 0) > 0) {
                    goldRiceCallback?.invoke("已获取金米数量：${first.totalGoldRice ?: 0}")
                }
            }
        }
    }

    override fun getFirstPageIndex(): Int {
        return 1
    }

    override fun createAdapter(): BaseListAdapter<FeedbackRecordBean> {
        // A click looks up the record by the clicked index in items and opens its routerUrl.
        return object : BaseListAdapter<FeedbackRecordBean>(items, R.layout.feedback_record, listener = {
            val record = items[it]
            Router.navigate(record.routerUrl)
        }) {
            override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
                // position is the data index: the adapter has taken the header off already.
                val record = data[position]
                holder.setText(R.id.content, "反馈：${record.content}")
                holder.setText(R.id.time, record.feedbackTime)
                holder.setText(R.id.name, record.formulaName)
                holder.getView<TextView>(R.id.reward).let {
                    it.text = "奖励：${record.goldRice}"
                    // Only tab 1 shows the reward line; other tabs hide it along with its space.
                    it.setVisibleOrGone(status == 1)
                }
            }
        }.apply { setHeaderView(createHeaderView()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setBackgroundColorRes(getEmptyColorRes())
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when
        // arguments itself is null.
        status = arguments?.getInt("status") ?: 1
    }
}
