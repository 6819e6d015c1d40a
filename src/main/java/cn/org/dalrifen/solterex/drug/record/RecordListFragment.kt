/*
 * Shows a paged list of upload records for one status. newInstance puts the status into the
 * arguments, onViewCreated reads it back, and getObservable sends it with each page number to
 * uploadRecordList. Each row binds record fields and opens the record's routerUrl when tapped.
 * After a refresh succeeds, the response remark goes to the optional callback so the host can show
 * it.
 */
package cn.org.dalrifen.solterex.drug.record

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.LayoutNoMessageBinding
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.expansion.setBgColor
import cn.org.dalrifen.solterex.expansion.setGone
import cn.org.dalrifen.solterex.expansion.setItemOffsets
import cn.org.dalrifen.solterex.expansion.setVisibility
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.fragment.BaseListDataFragment2
import io.reactivex.Observable

/*
* 上传记录-列表Fragment
* */
class RecordListFragment : BaseListDataFragment2<UploadRecordBean, UploadRecordListBean>() {

    companion object {
        /**
         * The status travels in the arguments bundle, while the remark callback is set directly on
         * the new instance.
         */
        fun newInstance(status: Int, remarkCallback: ((String) -> Unit)? = null) =
            RecordListFragment().apply {
                arguments = Bundle().apply { putInt("status", status) }
                this.remarkCallback = remarkCallback
            }
    }

    private var status = 1
    private var remarkCallback: ((String) -> Unit)? = null

    override fun initAdapter(): BaseListAdapterKT<UploadRecordBean> =
        object : BaseListAdapterKT<UploadRecordBean>(
            dataList, R.layout.item_drug_upload_inventory_list,
            object : BaseListAdapterKT.BaseListItemClickListener {
                override fun onItemClickListener(position: Int) = jumpToRouterUrl(position)
            }) {
            override fun bindData(holder: BaseListVH, viewPos: Int, type: Int) {
                // Row positions count the header, so with a header view position 1 maps to
                // beans[0]; without one the view position is used as is.
                val position = if (header != null) viewPos - 1 else viewPos
                val item = beans[position]
                holder.setText(R.id.tvRatify, "批准文号：${item.approveCode}")
                holder.setText(R.id.tvDate, item.createTime)
                holder.setText(R.id.tvName, item.showName)
                holder.setText(R.id.tvCompany, item.company)
                holder.setText(R.id.tvYiMi, item.jmNumRemark)
                // 记录列表中隐藏上传按钮，显示分隔线和记录区域
                holder.retrieveView<TextView>(R.id.tvUpload).setGone()
                holder.retrieveView<View>(R.id.vLine).setVisibility()
                holder.retrieveView<ConstraintLayout>(R.id.clRecord).setVisibility()
            }
        }

    /**
     * Returns 1 as the refresh start page; getObservable forwards each page value unchanged into
     * UploadRecordBody.
     */
    override fun refreshStart(): Int = 1

    override fun getErrorBackgroundColorRes(): Int = R.color.white

    override fun addItemDecoration(recyclerView: RecyclerView) {
        // Every item gets 16dp top, left and right insets, and only the last index also gets a
        // 16dp bottom inset. The gaps between cards therefore come from the top inset alone and
        // are not doubled.
        recyclerView.setItemOffsets { position, outRect ->
            outRect.top = 16.dp
            outRect.left = 16.dp
            outRect.right = 16.dp
            if (position == dataList.lastIndex) outRect.bottom = 16.dp
        }
    }

    override fun createDefaultEmptyView(): View {
        // Builds the empty-state view with a white background and the no-related-content text,
        // matching the white error background above.
        val emptyView = View.inflate(context, R.layout.layout_no_message, null)
        LayoutNoMessageBinding.bind(emptyView).let {
            it.root.setBgColor(R.color.white)
            it.tvContent.setText(R.string.sorry_no_related_content)
        }
        return emptyView
    }

    override fun getObservable(page: Int): Observable<Result<UploadRecordListBean>> =
        ApiManager.getInstance().ktServiceV2.uploadRecordList(UploadRecordBody(page, status))

    private fun jumpToRouterUrl(position: Int) {
        // The clicked position indexes dataList directly, and the item is cast to UploadRecordBean
        // to read its routerUrl.
        RouterJump.routerJump((dataList[position] as UploadRecordBean).routerUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to status 1 when no arguments are set; getObservable reads this field for
        // each request.
        status = arguments?.getInt("status") ?: 1
        binding.flRoot.setBgColor(R.color.colorf8)
    }

    override fun onLoadDataSuccess(t: Result<UploadRecordListBean>, isRefresh: Boolean) {
        super.onLoadDataSuccess(t, isRefresh)
        // Fires only on refresh, not when later pages load, and a null remark is sent as an empty
        // string.
        if (isRefresh) remarkCallback?.let { it(t.body.remark.orEmpty()) }
    }

}
