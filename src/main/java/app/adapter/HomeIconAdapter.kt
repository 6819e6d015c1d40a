/*
 * Binds each HomeIconData entry to an icon_item row: the row loads the entry's icon image, shows
 * its name, and shows a second marker image only when the entry has a marker URL.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import app.adapter2.BaseListAdapter
import image.ImageLoader
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.HomeIconData

class HomeIconAdapter(val list: MutableList<HomeIconData>, itemClick: BaseListAdapter.OnItemClickListener) : BaseListAdapter<HomeIconData>(list, R.layout.icon_item, itemClick) {

    override fun convert(holder: BaseListAdapter<HomeIconData>.BaseViewHolder, position: Int, itemType: Int) {
        val iconData = data[position]

        val iconImageView = holder.getView(R.id.icon_image) as ImageView
        // The two integer arguments are fixed resource ids passed as raw numbers. They are the
        // same for every row.
        ImageLoader.getInstance().loadWithPlaceholderSize(iconData.iconUrl, iconImageView, 2131165291, 2131165290)

        holder.setText(R.id.icon_text, iconData.name)


        val markerUrl = iconData.markerUrl
        val markerImageView = holder.getView(R.id.marker_image) as ImageView


        // A null or empty marker URL hides the marker. The else branch must set VISIBLE again,
        // because a reused holder may still carry GONE from an earlier row.
        if(markerUrl.isNullOrEmpty()){
            markerImageView.visibility = View.GONE
        }else{
            markerImageView.visibility = View.VISIBLE
            ImageLoader.getInstance().loadWithPlaceholderSize(markerUrl, markerImageView, 2131165478, 2131165477)
        }
    }
}
