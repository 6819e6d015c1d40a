/*
 * Binds category-article rows that use two layouts chosen by the base LayoutTypeAdapter; only
 * layout type 0 gets its title text set here.
 */
package app.adapter

import android.content.Context
import app.adapter2.BaseListAdapter.OnItemClickListener
import app.feed.vote.LayoutTypeAdapter
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.home.bean.feed.CategoryArticleBean

class CategoryArticleAdapter : LayoutTypeAdapter<CategoryArticleBean> {
    val context: Context

    constructor(
        context: Context,
        list: MutableList<CategoryArticleBean>,
        listener: OnItemClickListener
    ) : super(
        list, R.layout.item_category_article1, R.layout.item_category_article, listener
    ) {
        this.context = context
    }

    public override fun convert(holder: BaseViewHolder, layoutPosition: Int, position: Int) {
        val layoutType = getItemViewType(position)
        // Rows of the other layout type are left as inflated, with no data bound by this method.
        if (layoutType == 0) {
            val item = data[position]
            val title = item.title
            holder.setText(R.id.tv_text2, title)
        }
    }
}
