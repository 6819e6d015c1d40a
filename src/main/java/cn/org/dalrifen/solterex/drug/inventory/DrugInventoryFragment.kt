/*
 * Shows a paged, searchable list of drug inventory records and blocks opening any record already
 * marked uploaded. The base class drives paging through createCall, starting at page 1, and each
 * request carries the current searchWord. While the view exists, the fragment is registered on the
 * event bus, so a LongHolder event can mark a record uploaded and redraw only that row.
 * setSearchWord stores the word and reloads from page 1 only once onViewCreated has run.
 */
package cn.org.dalrifen.solterex.drug.inventory

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.adapter2.BaseListAdapter
import io.reactivex.Observable
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.fragment.BaseListFragment2
import app.databinding.ImageTextBinding
import ext._backgroundColor
import app.color.addItemOffsetDecoration
import ext.dp
import ext.getResColor
import ext.getResString
import app.color.setHighlightedText
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.device.ApiResponse2
import app.route.Router
import text.StringHelper

class DrugInventoryFragment : BaseListFragment2<DrugInventoryBean, PageResult<DrugInventoryBean>>() {
    /**
     * Becomes true in onViewCreated, so a search word set before then is only stored and gets used
     * by the first load there.
     */
    private var viewCreated2 = false
    /**
     * Null until setSearchWord is called, and passed unchanged into every request body.
     */
    private var searchWord: String? = null
    override fun configureRecyclerView(recyclerView: RecyclerView) {
        // Every row gets a 16dp top, left and right inset, but only the last one gets a bottom
        // inset. With 3 items only position 2 does, so the list ends with a margin without
        // doubling the gap between rows.
        recyclerView.addItemOffsetDecoration { position, outRect ->
            outRect.top = 16.dp
            outRect.left = 16.dp
            outRect.right = 16.dp
            if (position == items.lastIndex) outRect.bottom = 16.dp
        }
    }

    /**
     * Inflates image_text_2 and sets its text to the noInventory string.
     */
    override fun createSuccessView(): View {
        val view = View.inflate(context, R.layout.image_text_2, null)
        val b = ImageTextBinding.bind(view)
        b.text.setText(R.string.noInventory)
        return view
    }

    /**
     * Builds one request per page from the current searchWord and the page index the base class
     * passes in.
     */
    override fun createCall(page: Int): Observable<ApiResponse2<PageResult<DrugInventoryBean>>> {
        return ApiClient.getInstance().getContentService().getRewardCollectInventory(DrugInventoryBody(searchWord, page))
    }

    override fun createAdapter(): BaseListAdapter<DrugInventoryBean> {
        // A row whose isUpload is 1 shows a toast and returns early. Any other row opens its
        // routerUrl.
        return DrugInventoryAdapter(items) {
            val item = items[it]
            if (item.isUpload == 1) {
                ToastUtils.showResToastOnContext(context, R.string.error_drug_info_upload)
                return@DrugInventoryAdapter
            }
            Router.openRoute(item.routerUrl)
        }
    }

    /**
     * Pages are numbered from 1, so the first request sends page 1.
     */
    override fun getFirstPageIndex(): Int = 1

    /**
     * Unregisters before super, pairing with the register call in onViewCreated.
     */
    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root._backgroundColor = R.color.backgroundColor
        viewCreated2 = true
        // Registered after viewCreated2 is set and before the first load, so events arriving from
        // here on reach this list.
        EventBusHelper.register(this)
        loadFirstPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun drugInventoryEvent(event: LongHolder) {
        LogUtils.d("DrugInventoryEvent:position=${event.value}")
        items.forEachIndexed { index, item ->
            if (item.id == event.value) {
                item.isUpload = 1
                baseAdapter.notifyItemChanged(index)
                return
            }
        }
    }

    fun setSearchWord(searchWord: String) {
        this.searchWord = searchWord
        if (viewCreated2) {
            loadFirstPage()
        }
    }

    companion object {
        fun newInstance(): DrugInventoryFragment {
            return DrugInventoryFragment()
        }
    }
}

class DrugInventoryAdapter(list: ArrayList<DrugInventoryBean>, onItemClick: (Int) -> Unit) : BaseListAdapter<DrugInventoryBean>(
    list, R.layout.drug_inventory_item, onItemClick) {
    override fun convert(holder: BaseViewHolder, i: Int, realPosition: Int) {
        // Skip the header row when one is present
        val position = if (getHeaderView() != null) i - 1 else i
        val item = data[position]
        (holder.getView(R.id.showName) as TextView).setHighlightedText(StringHelper.firstNotEmpty(item.hshowName, item.showName))
        (holder.getView(R.id.company) as TextView).setHighlightedText(StringHelper.firstNotEmpty(item.hcompany, item.company))
        holder.setText(R.id.jmNumRemark, item.jmNumRemark)
        (holder.getView(R.id.status) as TextView).apply {
            // isUpload equal to 1 gives putOnRecord text in onTertiary on backgroundColor. Any
            // other value gives noUpload in onSurfaceVariant on surfaceContainerHigh.
            text = getResString(if (item.isUpload == 1) R.string.putOnRecord else R.string.noUpload)
            setTextColor(getResColor(if (item.isUpload == 1) R.color.onTertiary else R.color.onSurfaceVariant))
            setBackgroundColor(getResColor(if (item.isUpload == 1) R.color.backgroundColor else R.color.surfaceContainerHigh))
        }
    }

}
