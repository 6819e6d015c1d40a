/*
 * Renders each ContentLikeItem as a grid cell whose text shows the item's name and whose colors
 * reflect its select state.
 */
package cn.org.dalrifen.solterex.view.fragment

import cn.org.dalrifen.solterex.databinding.RegisterRecyclerItemContentLikeBinding

import app.adapter2.BaseListAdapter

import androidx.core.content.ContextCompat

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.ContentLikeItem

class ContentLikeAdapter(
    private val items: List<ContentLikeItem>,
    listener: ContentLikeItemClickListener
) : BaseListAdapter<ContentLikeItem>(items, R.layout.register_recycler_item_content_like, listener) {
    override fun convert(
        holder: BaseListAdapter<ContentLikeItem>.BaseViewHolder,
        itemViewType: Int,
        position: Int
    ) {
        // Reads from the list passed to this constructor, which the fragment also hands to the
        // click listener, so a state flipped there shows here on the next bind.
        val item = items[position]
        val tv = RegisterRecyclerItemContentLikeBinding.bind(holder.containerView)
        tv.tvContent.text = item.getName()
        // Only state 0 draws the normal look; any other value, such as 1, draws white text on the
        // selected background.
        if (item.getSelectState() == 0) {
            tv.tvContent.setTextColor(ContextCompat.getColor(tv.tvContent.context, R.color.common_font_2))
            tv.tvContent.setBackgroundResource(R.drawable.bg_edit_text_normal)
        } else {
            tv.tvContent.setTextColor(ContextCompat.getColor(tv.tvContent.context, R.color.white))
            tv.tvContent.setBackgroundResource(R.drawable.bg_edit_text_selected)
        }
    }
}
