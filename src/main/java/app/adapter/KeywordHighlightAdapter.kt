/*
 * Shows each search-word row's text: an item with a non-empty hKeyword is drawn by
 * setTextWithColor with a color read from the context's resources, and an item without one shows
 * its plain keyword instead.
 */
package app.adapter

import android.content.Context
import android.widget.TextView
import app.adapter2.BaseListAdapter
import app.color.setTextWithColor
import app.model.SearchWordState
import cn.org.dalrifen.solterex.R

class KeywordHighlightAdapter(
    private val context: Context?,
    beans: MutableList<SearchWordState>,
    listener: BaseListAdapter.OnItemClickListener?
) : BaseListAdapter<SearchWordState>(beans, 2131493320, listener) {

    override fun convert(holder: BaseListAdapter<SearchWordState>.BaseViewHolder, position: Int, adapterPosition: Int) {
        val item = data[position]
        val keyword = item.hKeyword
        val textView = holder.getView(R.id.tv_keyword) as TextView
        // With a null context nothing is set at all, so a recycled row keeps whatever text it
        // showed before.
        context?.let {
            if (keyword.isNullOrEmpty()) {
                textView.text = data[position].keyword
            } else {
                val color = it.resources.getColor(2131099924)
                textView.setTextWithColor(keyword, color)
            }
        }
    }

}
