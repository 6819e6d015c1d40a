/*
 * Each banner page is an ImageView showing an advert's cover picture. The picture is loaded at the
 * size Loop computes for the context, with 4dp rounded corners and a default cover shown until it
 * loads.
 */
package cn.org.dalrifen.solterex.view.adapter.viewpager

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.AdvertsBean
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.utils.viewpager.Loop

class HomeBannerPagerAdapter(val context: Context, list: MutableList<AdvertsBean>) : BannerPagerAdapter<AdvertsBean>(list) {

    private val loopImgWidth = Loop.getLoopImgWidth(context)
    private val loopImgHeight = Loop.getLoopImgHeight(context)
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        // Taking the position modulo the list size wraps larger positions back onto the adverts,
        // so the list must not be empty. For example, position 7 with 3 adverts shows advert 1.
        imageView.load(list[position % list.size].coverpicUrl, width = loopImgWidth,
                height = loopImgHeight, cornerRadius = 4.dp, placeholderRes = R.drawable.cover_default)
        container.addView(imageView, ViewGroup.LayoutParams(-1, -1))
        return imageView
    }

}
