/*
 * Adapts a horizontal feed of category articles. The base class receives the normal and the
 * trailing more item layouts and the click listener. This subclass fills only the title of normal
 * items.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.content.Context

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.home.bean.feed.CategoryArticleBean
import cn.org.dalrifen.solterex.home.channel.normal.feed.FeedHorizontalBaseAdapter
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class ArticleMainListChannelItemAdapter(
    val context: Context,
    list: MutableList<CategoryArticleBean>,
    listener: BaseListAdapterKT.BaseListItemClickListener
) :
    FeedHorizontalBaseAdapter<CategoryArticleBean>(
        list,
        R.layout.article_recycle_item_mian_list_channel_child,
        R.layout.article_recycle_item_main_list_channel_child_more,
        listener
    ) {

    override fun bindData(holder: BaseListVH, viewType: Int, position: Int) {
        val itemViewType = getItemViewType(position)
        // The view type comes from the base adapter; only type 0 binds a bean, and other types,
        // such as the more item, show their layout as is.
        if (itemViewType == 0) {
            val bean: CategoryArticleBean =beans[position]
            holder.setText(R.id.tv_title,bean.title)
        }
    }


}
