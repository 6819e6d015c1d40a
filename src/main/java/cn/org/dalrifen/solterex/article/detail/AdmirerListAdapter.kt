/*
 * Binds each admirer to a list row whose root view is an ImageView and loads the admirer's head
 * image into it as a circle.
 */
package cn.org.dalrifen.solterex.article.detail

import android.widget.ImageView
import app.adapter2.BaseListAdapter
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.detail.admire.AdmirerData
import cn.org.dalrifen.solterex.utils.loadImage

class AdmirerListAdapter(private val admirers: List<AdmirerData>) : BaseListAdapter<AdmirerData>(admirers, R.layout.item_admirer) {
    override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
        // Indexes the constructor's list directly. The cast requires item_admirer's root view to
        // be an ImageView.
        val item = admirers[position]
        (holder.itemView as ImageView).loadImage(item.headImgUrl, cornerRadius = holder.itemView.resources.getDimensionPixelSize(2131165703), isCircle = true)
    }
}
