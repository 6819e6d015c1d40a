/*
 * Binds latest drug news beans into rows, choosing each row's layout from the bean's showStyle.
 * The init block maps styles 0 and 1 to a single-image layout and style 7 to a three-image layout.
 * bindData branches on the same type, fills the shared text, tag, video icon and counters through
 * bindNewsItem, then loads cover images into that layout's poster views.
 */
package cn.org.dalrifen.solterex.drug.latestNews

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.listNullOrEmpty
import cn.org.dalrifen.solterex.expansion.setGone
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.expansion.setIsVisibility
import cn.org.dalrifen.solterex.expansion.textEmptyGone
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate

class DrugLatestNewsAdapter(list: MutableList<DrugLatestNewsBean>, listener: BaseListItemClickListener) :
    BaseListAdapterKT<DrugLatestNewsBean>(list, 0, listener) {

    init {
        // The row type is the bean's showStyle unchanged, so the numbers registered below must
        // match the values bindData branches on.
        val delegate = object : MultiTypeDelegate<DrugLatestNewsBean>() {
            override fun getItemType(t: DrugLatestNewsBean, i: Int): Int {
                return t.showStyle
            }
        }
        delegate.registerItemType(0, R.layout.item_ugc_user_center_list_right_image)
        delegate.registerItemType(1, R.layout.item_ugc_user_center_list_right_image)
        delegate.registerItemType(7, R.layout.item_ugc_user_center_list_three_image)
        setMultiTypeDelegate(delegate)
    }

    /**
     * Fills the views both layouts share; the play icon shows only when isVideo is 1, and the scan
     * and time views are hidden on every bind.
     */
    private fun bindNewsItem(vh: BaseListVH, bean: DrugLatestNewsBean) {
        val tvTitle = vh.retrieveView<TextView>(R.id.tvTitle)
        val tvTime = vh.retrieveView<TextView>(R.id.tvTime)
        val tvScan = vh.retrieveView<TextView>(R.id.tvScan)
        val tvShare = vh.retrieveView<TextView>(R.id.tvShare)
        val tvComment = vh.retrieveView<TextView>(R.id.tvComment)

        val tvTag = vh.retrieveView<TextView>(R.id.tvTag)

        val ivPlay = vh.retrieveView<View>(R.id.ivPlay)

        ivPlay.setIsVisibility(bean.isVideo == 1)

        tvTitle.text = bean.title

        tvScan.setGone()

        tvTime.setGone()

        // A null publishTime is formatted as 0.
        tvTime.text = TimeHelper.basePrettyTime(DSApplication.mCtx, bean.publishTime ?: 0L)

        tvTag.textEmptyGone(bean.newsLabel)

        bindCountText(tvShare, bean.shareNum)
        bindCountText(tvComment, bean.commNum)
    }

    /**
     * A null count counts as 0; a count of 0 or less hides the view and leaves its text as it was,
     * while 12 is shown as DSUtils.intCount2Str(12).
     */
    private fun bindCountText(tvCount: TextView, count: Int?) {
        val c = count ?: 0
        val show = c > 0
        if (show) {
            tvCount.text = DSUtils.intCount2Str(c)
        }

        tvCount.setIsShow(show)
    }

    //7：左文三图
    override fun bindData(vh: BaseListVH, position: Int, view: Int) {
        // Here view is the index into beans and the value passed to getItemViewType; position is
        // not read.
        val bean = beans[view]

        when (getItemViewType(view)) {
            0, 1 -> {
                bindNewsItem(vh, bean)
                val ivPoster = vh.retrieveView<ImageView>(R.id.ivPoster)
                bean.coverPicUrl.listNullOrEmpty {
                    ivPoster.load(it[0])
                }

                // Styles 0 and 1 share one layout, but style 0 hides the poster, so only style 1
                // shows a cover image.
                ivPoster.setIsVisibility(bean.showStyle != 0)
            }
            7 -> {
                bindNewsItem(vh, bean)
                val ivPoster1 = vh.retrieveView<ImageView>(R.id.ivPoster1)
                val ivPoster2 = vh.retrieveView<ImageView>(R.id.ivPoster2)
                val ivPoster3 = vh.retrieveView<ImageView>(R.id.ivPoster3)

                // The first URL goes to ivPoster1; with two URLs ivPoster2 also loads and
                // ivPoster3 is not set, and with three or more all three load.
                bean.coverPicUrl.listNullOrEmpty {
                    ivPoster1.load(it[0])
                    if (it.size > 1) {
                        ivPoster2.load(it[1])
                    }
                    if (it.size > 2) {
                        ivPoster3.load(it[2])
                    }
                }
            }
        }

    }

}
