/*
 * Turns a list of image URLs into a seemingly endless carousel. getItemCount reports Int.MAX_VALUE
 * for a non-empty list, and bindData maps each position back onto the list by modulo. Every cell
 * is forced to one fixed size, computed once from the screen width, and each image is loaded
 * rounded at that same pixel size.
 */
package cn.org.dalrifen.solterex.home.channel.normal.banner

import android.view.ViewGroup
import android.widget.ImageView

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils

class FeedLoopItemAdapter(
    list: MutableList<String>,
    listener: BaseListAdapterKT.BaseListItemClickListener?
) : BaseListAdapterKT<String>(list, R.layout.home_feed_loop_item, listener) {
    companion object {
        /**
         * Width is 8/15 of the screen width: on a 1080 px screen that is 576, and the height is
         * 576 * 3/4 = 432. Both are computed once, when the companion is first used.
         */
        private val IMAGE_WIDTH = (ScreenUtils.getScreenWidth(DSApplication.mCtx) * 8 / 15f).toInt()
        val IMAGE_HEIGHT = (IMAGE_WIDTH * 3 / 4f).toInt()
    }


    override fun bindData(holder: BaseListVH, mRealPosition: Int, mSelectPosition: Int) {
        // The modulo wraps the huge adapter position onto the real list; an empty list binds no
        // row, see getItemCount.
        ImageLoaderUtil.getInstance().loadRoundImageWithPixel(
            beans[mSelectPosition % beans.size],
            holder.retrieveView<ImageView>(R.id.ivCover),
            4.getDp(), IMAGE_WIDTH, IMAGE_HEIGHT
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListVH {
        val vh = super.onCreateViewHolder(parent, viewType)
        // Setting the params after the base inflates makes each cell match the pixel size passed
        // to the image loader.
        val layoutParams = vh.itemView.layoutParams
        layoutParams.width = IMAGE_WIDTH
        layoutParams.height = IMAGE_HEIGHT
        return vh
    }

    override fun getItemCount(): Int {
        // The huge count lets the looper keep advancing the position; for example, with 3 URLs,
        // position 7 shows beans[1].
        return if (beans.isEmpty()) 0 else Int.MAX_VALUE
    }
}
