/*
 * Prefecture variant of the drug-instruction tab. It sends "type_prefecture" in the query and
 * reports its own search source. It also uses a zone item layout and replaces the divider with
 * fixed spacing around each item. Keyword confirmation, the end-of-list item, click handling and
 * history saving are all inherited from DrugInstructionListFragment.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.network.body.DrugQuery
import app.network.body.DrugTypeBody
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.bean.CompanySearchItem
import cn.org.dalrifen.solterex.utils.RecyclerViewUtils
import ext.dpToPxInt
import app.search.adapter.SearchResultBinder

class PrefectureListFragment : DrugInstructionListFragment() {
    override fun createRequestBody(): DrugQuery {
        return DrugQuery(keyword, 1, DrugTypeBody("type_prefecture"));
    }

    override fun getSearchSource(): Int {
        return 1810121;
    }

    override fun onListReady(rv: RecyclerView) {
        RecyclerViewUtils.disableItemAnimations(rv);
        // Unlike the parent, it adds spacing offsets instead of a divider line.
        rv.addItemDecoration(PrefectureItemDecoration());
    }

    override fun bindItem(holder: BaseListAdapter<CompanySearchItem>.BaseViewHolder, position: Int, viewType: Int) {
        val item = items[position];
        SearchResultBinder.bindDrugItem(item, holder);
        item.reportExposure(pageLoader);
    }

    override fun getItemLayout(): Int {
        return R.layout.item_instruction_zone;
    }

    /**
     * Gives every item 16 dp on the left and right and 12 dp above, with nothing below.
     */
    class PrefectureItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.set(
                dpToPxInt(16), dpToPxInt(12), dpToPxInt(16), 0
            )
        }
    }
}
