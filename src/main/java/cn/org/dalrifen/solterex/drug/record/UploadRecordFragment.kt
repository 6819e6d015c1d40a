/*
 * Lists upload records for one status as a paged list. createCall requests each page from the
 * content service with the page number and status, starting at page 1. The status is set in the
 * arguments by newInstance and read in onViewCreated. After every successful load the response's
 * remark, or an empty string, goes to the optional remarkCallback. Clicking a row opens the item's
 * router URL, and an empty result shows a no-record view.
 */
package cn.org.dalrifen.solterex.drug.record

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.adapter2.BaseListAdapter
import app.color.addItemOffsetDecoration
import ext.dpToPxInt
import app.color.setBackgroundColorRes
import app.color.setGone
import app.color.setVisible
import app.device.ApiResponse2
import app.route.Router
import cn.org.dalrifen.solterex.R
import app.databinding.ImageTextBinding3
import cn.org.dalrifen.solterex.view.fragment.BaseListFragment2
import io.reactivex.Observable

class UploadRecordFragment : BaseListFragment2<UploadRecordBean, UploadRecordListBean>() {

    /**
     * Set only by newInstance; it is not part of the arguments bundle.
     */
    private var remarkCallback: ((String) -> Unit)? = null

    override fun getBackgroundColorRes() = R.color.white900

    override fun createSuccessView(): View {
        val view = View.inflate(context, R.layout.image_text_3, null)
        val binding = ImageTextBinding3.bind(view)
        binding.root.setBackgroundColorRes(R.color.white900)
        binding.text.setText(R.string.no_record)
        return view
    }

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemOffsetDecoration { position, outRect ->
            outRect.top = 16.dpToPxInt()
            outRect.left = 16.dpToPxInt()
            outRect.right = 16.dpToPxInt()
            // Only the last row gets bottom spacing, so the gap between rows stays at 16dp instead
            // of doubling.
            if (position == items.lastIndex) {
                outRect.bottom = 16.dpToPxInt()
            }
        }
    }

    override fun createCall(page: Int): Observable<ApiResponse2<UploadRecordListBean>> {
        return ApiClient.getInstance().getContentService().getRewardCollectRecord(UploadRecordBody(page, status))
    }

    override fun getFirstPageIndex(): Int = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 1 only when arguments is null; if the bundle lacks the key, getInt yields
        // 0.
        status = arguments?.getInt("status") ?: 1
        binding.root.setBackgroundColorRes(R.color.foundationColor)
    }

    override fun createAdapter(): BaseListAdapter<UploadRecordBean> {
        // Clicks index into items, the same list the adapter renders.
        return UploadRecordAdapter(items) { position ->
            Router.navigate(items[position].routerUrl)
        }
    }

    override fun onLoadSuccess(t: ApiResponse2<UploadRecordListBean>, isFirstPage: Boolean) {
        super.onLoadSuccess(t, isFirstPage)
        // A null body or remark becomes an empty string, which makes the activity hide its label.
        remarkCallback?.invoke(t.body?.remark.orEmpty())
    }

    private var status = 1

    companion object {

        fun newInstance(status: Int, remarkCallback: ((String) -> Unit)? = null): UploadRecordFragment {
            return UploadRecordFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", status)
                }
                this.remarkCallback = remarkCallback
            }
        }

    }

    private class UploadRecordAdapter(
        list: ArrayList<UploadRecordBean>,
        itemClick: (Int) -> Unit
    ) : BaseListAdapter<UploadRecordBean>(list, R.layout.recycle_item_upload, itemClick) {

        override fun convert(holder: BaseViewHolder, position: Int, viewType: Int) {
            // When a header occupies adapter position 0, the index is shifted back by one.
            val pos = if (getHeaderView() != null) position - 1 else position
            val bean = data[pos]
            holder.setText(R.id.tvCode, "批准文号：${bean.approveCode}")
            holder.setText(R.id.tvUpdateDate, bean.createTime)
            holder.setText(R.id.tvDrugName, bean.showName)
            holder.setText(R.id.tvManuName, bean.company)
            holder.setText(R.id.tvCode2, bean.jmNumRemark)
            // For every row the operation text is hidden, while the status icon and the second
            // code row are shown.
            holder.getView<TextView>(R.id.tvOperation)
                .setGone()
            holder.getView<View>(R.id.ivStatus)
                .setVisible()
            holder.getView<ConstraintLayout>(R.id.clCode2)
                .setVisible()
        }

    }

}
