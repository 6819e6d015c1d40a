/*
 * Binds news items into a list whose row layout depends on each item's showStyle. The init block
 * maps styles 0 and 1 to the no-picture layout and style 7 to the three-picture layout. convert
 * first fills the shared text fields through bindCommonFields, then loads cover images from
 * coverPicUrl: at most one image for styles 0 and 1, and up to three for style 7. Author and time
 * views are hidden on every row, and share and comment counts appear only when they are positive.
 */
package app.drug.latestnews

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import app.color.setGone
import app.color.setShown
import app.color.setTextOrHide
import app.color.setVisibleOrGone
import app.color.whenNotEmpty
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.drug.latestNews.DrugLatestNewsBean
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.loadImage

class DrugLatestNewsAdapter(list: List<DrugLatestNewsBean>, listener: BaseListAdapter.OnItemClickListener) : BaseListAdapter<DrugLatestNewsBean>(list, 0, listener) {
    /**
     * Returns the raw showStyle as the view type, so every style in the data must be one of the
     * keys registered in init.
     */
    class ItemTypeResolver : MultiTypeDelegate<DrugLatestNewsBean>() {
        override fun getItemType(t: DrugLatestNewsBean, position: Int): Int {
            return t.showStyle
        }
    }

    init {
        //注册不同类型对应的布局
        val typeResolver = ItemTypeResolver()
        // Styles 0 and 1 share one layout. convert tells them apart by hiding the cover image for
        // style 0.
        typeResolver.registerSingle(0, R.layout.drug_item_latest_news_no_pic)//无图
        typeResolver.registerSingle(1, R.layout.drug_item_latest_news_no_pic)//单图
        typeResolver.registerSingle(7, R.layout.drug_item_latest_news_three_pic)//3图
        setMultiTypeDelegate(typeResolver)
    }

    override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
        val item = data[position]

        // A type other than 0, 1 or 7 matches no branch, so that row is left unbound.
        when (resolveItemType(position)) {
            0, 1 -> {//无图,单图
                bindCommonFields(holder, item)

                val imgCover = holder.getView<View>(R.id.drug_item_news_pic) as ImageView
                // Only the first URL is used, even when the list holds more.
                item.coverPicUrl.whenNotEmpty { list -> imgCover.loadImage(list[0]) }
                // For style 0 the image view is gone even if a URL was loaded; for style 1 it is
                // visible.
                imgCover.setVisibleOrGone(item.showStyle != 0)
            }
            7 -> {//3图
                bindCommonFields(holder, item)

                val firstImg = holder.getView<View>(R.id.drug_item_news_pic_1) as ImageView
                val secondImg = holder.getView<View>(R.id.drug_item_news_pic_2) as ImageView
                val thirdImg = holder.getView<View>(R.id.drug_item_news_pic_3) as ImageView
                item.coverPicUrl.whenNotEmpty { list ->
                    firstImg.loadImage(list[0])
                    // The size checks guard the indexes. For example, a list of 2 URLs loads pic_1
                    // and pic_2 and leaves pic_3 untouched.
                    if (list.size > 1) {
                        secondImg.loadImage(list[1])
                    }
                    if (list.size > 2) {
                        thirdImg.loadImage(list[2])
                    }
                }
            }
        }
    }

    fun bindCommonFields(holder: BaseViewHolder, item: DrugLatestNewsBean) {
        val tvTitle = holder.getView<View>(R.id.tv_item_title) as TextView
        val tvAuth = holder.getView<View>(R.id.tv_item_author) as TextView
        val tvTime = holder.getView<View>(R.id.tv_item_time) as TextView
        val tvShare = holder.getView<View>(R.id.tv_item_share) as TextView
        val tvComment = holder.getView<View>(R.id.tv_item_comment) as TextView
        val tvCategory = holder.getView<View>(R.id.tv_item_category) as TextView

        val imgVideo: View = holder.getView(R.id.drug_item_news_video)

        imgVideo.setVisibleOrGone(item.isVideo == 1)
        tvTitle.text = item.title
        tvAuth.setGone()
        tvTime.setGone()
        // A null publishTime is passed as 0L, so a date is always formatted.
        tvTime.text = DateUtil.formatRelativeDate(DSApplication.appContext, item.publishTime ?: 0L)
        tvCategory.setTextOrHide(item.newsLabel)

        tvShare.bindCount(item.shareNum)
        tvComment.bindCount(item.commNum)
    }

    /**
     * Formats and shows the count only when it is above zero. For example, null or 0 hides the
     * view and leaves its old text in place.
     */
    fun TextView.bindCount(integer: Int?) {
        val num = integer ?: 0
        val visible = num > 0
        if (visible) {
            text = CommonUtils.formatTenThousand(num)
        }
        setShown(visible)
    }
}
