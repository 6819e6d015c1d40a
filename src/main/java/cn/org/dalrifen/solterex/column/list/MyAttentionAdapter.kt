/*
 * Adapter for followed columns that draws each row's round cover, title, red dot and optional type
 * logo from a TopicRightListData.
 */
package cn.org.dalrifen.solterex.column.list

import android.view.View
import android.widget.ImageView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.TopicRightListData
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class MyAttentionAdapter(
        list: MutableList<TopicRightListData>,
        click: BaseListAdapterKT.BaseListItemClickListener
) : BaseListAdapterKT<TopicRightListData>(list, R.layout.column_list_my_attention_item, click) {

    override fun bindData(holder: BaseListVH, type: Int, position: Int) {
        // Reads from beans, the list handed to the base adapter, so position must index that list.
        val data: TopicRightListData = beans[position]
        val ivHead = holder.retrieveView(R.id.ivLogo) as ImageView
        ImageLoaderUtil.getInstance().loadCircleImage(data.coverUrl, ivHead,
                R.drawable.news_pic_default, R.dimen.column_list_my_attention_item_logo_size)
        holder.setText(R.id.tvTitle, data.showTitle)
        val redview = holder.retrieveView<View>(R.id.redDot)
        // The red dot is set from isShowDot on every bind, so a recycled row does not keep a
        // previous item's dot.
        redview.setIsShow(data.isShowDot)

        val logo = data.typeLogo
        val logoUrl = logo?.img
        val ivLogo = holder.retrieveView(R.id.ivColumnTypeLogo) as ImageView
        // A null or empty logo url hides the logo view, but loadImage is still called with that
        // url.
        ivLogo.setIsShow(!logoUrl.isNullOrEmpty())
        ImageLoaderUtil.getInstance().loadImage(logoUrl, ivLogo)
    }
}
