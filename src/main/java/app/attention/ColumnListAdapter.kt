/*
 * Renders a list of columns with the adapter_attention_book layout. Each row shows the cover with
 * placeholder and error images, the title, an update marker that is visible only when isHaveUpdate
 * returns true, and a type logo when one is present.
 */
package app.attention

import android.widget.ImageView

import app.adapter2.BaseListAdapter
import app.color.setVisibleOrGone
import image.ImageLoader
import app.model.ColumnItem

import cn.org.dalrifen.solterex.R

import android.view.View

class ColumnListAdapter(data: MutableList<ColumnItem>, listener: BaseListAdapter.OnItemClickListener): BaseListAdapter<ColumnItem>(data, R.layout.adapter_attention_book, listener) {
    override fun convert(holder: BaseListAdapter<ColumnItem>.BaseViewHolder, viewType: Int, position: Int) {
        val item = data[position]

        ImageLoader.getInstance().loadWithPlaceholder(item.coverUrl, holder.findView<ImageView>(R.id.m_iv_image), R.drawable.tmp_cover_default_image, R.drawable.tmp_cover_error_image)
        holder.setText2(R.id.tvTitle, item.showTitle)
        holder.findView<View>(R.id.v_update_action).setVisibleOrGone(item.isHaveUpdate())

        val url = item.typeLogo?.img

        val ivLogo = holder.findView<ImageView>(R.id.ivLogo)
        // Hidden for a null or empty URL; the load call still runs.
        ivLogo.setVisibleOrGone(!url.isNullOrEmpty())
        ImageLoader.getInstance().load(url, ivLogo)
    }
}
