/*
 * Binds home-page shortcut icons into a list. Each row gets an icon image, a title and an optional
 * corner marker image. The adapter also exposes the list it was built with and finds the position
 * of the entry flagged isYimiAiAsk.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.view.View
import android.widget.ImageView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.HomeIconData
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class HomeIconAdapter(list: MutableList<HomeIconData>, itemClick: BaseListAdapterKT.BaseListItemClickListener) :
    BaseListAdapterKT<HomeIconData>(list, R.layout.article_recycle_item_home_icon, itemClick) {
    /**
     * Holds the constructor's list reference, which getList and yimiAiAskIndex read, while
     * bindData reads the base class's beans.
     */
    private val items: MutableList<HomeIconData>

    init {
        this.items = list
    }

    override fun bindData(holder: BaseListAdapterKT<HomeIconData>.BaseListVH, position: Int, viewType: Int) {
        val data = beans[position]
        val iconImage = holder.retrieveView(R.id.sdv_icon) as ImageView
        //图片加载
        ImageLoaderUtil.getInstance().loadImage(data.iconUrl, iconImage, R.dimen.article_home_icon_img_width, R.dimen.article_home_icon_img_height)
        holder.setText(R.id.tv_title, data.name)

        // markerUrl角标
        val markerUrl = data.markerUrl
        val tagImage = holder.retrieveView(R.id.sdv_tag) as ImageView
        // Hiding the marker when the URL is null or empty keeps a recycled row from showing the
        // previous item's marker.
        if (markerUrl == null || markerUrl.isEmpty()) {
            tagImage.visibility = View.GONE
        } else {
            tagImage.visibility = View.VISIBLE
            ImageLoaderUtil.getInstance().loadImage(markerUrl, tagImage, R.dimen.home_icon_tag_width, R.dimen.home_icon_tag_height)
        }
    }

    fun getList(): List<HomeIconData> {
        return items
    }

    /**
     * Returns the first matching index, or null when nothing matches or the scan throws; a thrown
     * error is logged.
     */
    val yimiAiAskIndex: Int?
        get() {
            try {
                for (i in items.indices) {
                    if (items[i].isYimiAiAsk) {
                        return i
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }

            return null
        }

}
