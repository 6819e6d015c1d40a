/*
 * Binds a mixed attention feed of IHomeSubscribe entries: article or content items, column title
 * tiles and column footers. A MultiTypeDelegate picks one of four layouts per entry, and bindData
 * then dispatches on that view type to the matching bind method. The click listener works on the
 * same items list and columnMoreItems map given to the constructor. Clicking a footer swaps it for
 * that column's stored extra items, clicking a tile follows its route, and clicking an item marks
 * it read. Article titles are written into a detail cache each time they are bound.
 */
package cn.org.dalrifen.solterex.home.channel.attention.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.cache.CacheConstants
import cn.org.dalrifen.solterex.cache.detail.TopicFeedArticleDetailCache
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.utils.TextViewHelper
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate

/**
 * columnMoreItems maps a column id to the entries held back behind that column's footer until the
 * footer is clicked.
 */
class HomeTabAttentionAdapter(baseView: IBaseView,
                              private val items: MutableList<IHomeSubscribe>,
                              private val columnMoreItems: MutableMap<Long, List<HomeSubscribeItemBean>>)
    : BaseListAdapterKT<IHomeSubscribe>(items) {

    /**
     * Filled only from bindTitle, for article items, using the key from
     * CacheConstants.getArticleCacheKey(typeId).
     */
    private val articleDetailCache = TopicFeedArticleDetailCache()

    init {
        setListener(object : BaseListAdapterKT.BaseListItemClickListener{
            override fun onItemClickListener(position: Int) {
                val item = items[position]
                if (item is HomeSubscribeItemBean) {
                    item.click(position)
                    if (item.isArticle()) {
                        // Marks the item as read so the rebind shows it greyed; the typeId is also
                        // recorded through markFirstShown.
                        item.isReadChange = true
                        notifyItemChanged(position)
                        TextViewHelper.markFirstShown(baseView.myContext,item.typeId)
                    }
                }else if (item is HomeSubscribeColumnTile) {
                    RouterJump.parseMissionRoute(item.routerUrl)
                }else if (item is HomeSubscribeColumnFooter) {
                    // Replace the footer with the column's remaining items
                    items.removeAt(position)
                    notifyItemRemoved(position)
                    // remove() takes the entry out of the map, so each column can expand only
                    // once. Example: a footer at position 5 with 3 stored items is removed, and
                    // the items then take positions 5 to 7.
                    val remove = columnMoreItems.remove(item.columnId)
                    // If the column has no stored list, or the list is empty, the footer simply
                    // disappears and nothing is inserted.
                    if (remove != null) {
                        if (remove.isNotEmpty()) {
                            items.addAll(position, remove)
                            notifyItemRangeInserted(position, remove.size)
                        }
                    }
                }
            }

        })
        setMultiTypeDelegate(object : MultiTypeDelegate<IHomeSubscribe>() {
            override fun getItemType(t: IHomeSubscribe, i: Int): Int {
                // The type is read from items[i] rather than from t. An item with more than two
                // multipleMinpicUrl entries gets type 1; a null list counts as 0, so 2 URLs or
                // none give type 0. Tiles get 2, footers 3, and any other entry 0.
                val item: IHomeSubscribe = items[i]
                if (item is HomeSubscribeItemBean) {
                    if (item.multipleMinpicUrl?.size?:0 > 2) {
                        return 1
                    }
                }else if (item is HomeSubscribeColumnTile) {
                    return 2
                }else if (item is HomeSubscribeColumnFooter) {
                    return 3
                }
                return 0
            }
        }.apply {
            // These ids must match the branches in bindData; type 0 is also the fallback for
            // unrecognised entries.
            registerItemType(0, R.layout.home_item_feed_left_text_right_img)
            registerItemType(1, R.layout.home_item_feed_three_img)
            registerItemType(2, R.layout.home_subscribe_item_feed_column_title)
            registerItemType(3, R.layout.home_subscribe_item_feed_column_footer)
        })
    }

    override fun bindData(holder: BaseListVH, position: Int, dataPosition: Int) {
        val iHomeSubscribe = items[dataPosition]
        // Type 3 (footer) has no branch here, so its layout is shown exactly as inflated. The
        // casts rely on getItemType having assigned types 0 and 1 only to HomeSubscribeItemBean.
        when (holder.itemViewType) {
            0 -> bindTextImageItem(holder, iHomeSubscribe as HomeSubscribeItemBean)
            1 -> bindThreeImageItem(holder, iHomeSubscribe as HomeSubscribeItemBean)
            2 -> bindColumnTile(holder, iHomeSubscribe as HomeSubscribeColumnTile)
        }
        // show() runs on every bind of an item bean, including rebinds caused by notifyItemChanged
        // after a click.
        if (iHomeSubscribe is HomeSubscribeItemBean) {
            iHomeSubscribe.show(dataPosition)
        }
    }

    private fun bindColumnTile(helper: BaseListVH, columnTile: HomeSubscribeColumnTile) {
        ImageLoaderUtil.getInstance()
                .loadCircleImage(columnTile.logoUrl, helper.retrieveView(R.id.sivColumnLogo) as ImageView,
                        R.drawable.news_pic_default, R.dimen.article_detail_comment_item_avator_size)
        helper.setText(R.id.tvColumnTitle, columnTile.name)
    }

    private fun bindTextImageItem(helper: BaseListVH, itemBean: HomeSubscribeItemBean) {
        bindTitle(helper.retrieveView(R.id.tvTitle) as TextView, itemBean)
        ImageLoaderUtil.getInstance()
                .loadRoundImage(itemBean.minpicUrl,
                        helper.retrieveView(R.id.ivCover) as ImageView,
                        UIUtil.dip2px(2), R.dimen.article_home_list_item_cover_width,
                        R.dimen.article_home_list_item_cover_height)
        helper.retrieveView<View>(R.id.ivPlay).setIsShow(itemBean.isShowPlayIcon())
        bindFooterStats(helper, itemBean)
        helper.setVisibility(R.id.tvPersonalityLabel, View.GONE)
    }

    private fun bindThreeImageItem(helper: BaseListVH, bean: HomeSubscribeItemBean) {
        bindTitle(helper.retrieveView(R.id.tvTitle) as TextView, bean)

        // The three-image layout carries column and brief views that this feed never fills, so
        // they are hidden on every bind.
        helper.setVisibility(R.id.tvBrief, View.GONE)
        helper.setVisibility(R.id.ivColumnLogo1, View.GONE)
        helper.setVisibility(R.id.tvColumnTitle1, View.GONE)
        helper.setVisibility(R.id.ivColumnType1, View.GONE)
        helper.setVisibility(R.id.tvColumnType1, View.GONE)

        // Each slot reads its own index; when the list is null or too short, loadCoverImage passes
        // an empty string for that slot.
        loadCoverImage(helper.retrieveView(R.id.ivCover1) as ImageView, bean.multipleMinpicUrl, 0)
        loadCoverImage(helper.retrieveView(R.id.ivCover2) as ImageView, bean.multipleMinpicUrl, 1)
        loadCoverImage(helper.retrieveView(R.id.ivCover3) as ImageView, bean.multipleMinpicUrl, 2)

        bindFooterStats(helper, bean)
        helper.retrieveView<View>(R.id.ivPlay).setIsShow(bean.isShowPlayIcon())
    }

    private fun bindFooterStats(helper: BaseListVH, bean: HomeSubscribeItemBean) {
        helper.setVisibility(R.id.tvTop, View.GONE)

        // Comment and share counts are shown only when above zero, but the text is set either way.
        val tvComment = helper.retrieveView(R.id.tvComment) as TextView
        val comments = bean.commNum
        tvComment.setIsShow(comments > 0)
        tvComment.text = comments.toString()

        helper.setVisibility(R.id.ivColumnType, View.GONE)
        helper.setVisibility(R.id.tvColumnType, View.GONE)

        // The tvShare view displays shareNum.
        val tvFavor = helper.retrieveView(R.id.tvShare) as TextView
        val favors = bean.shareNum
        tvFavor.setIsShow(favors > 0)
        tvFavor.text = favors.toString()

        val tvTime = helper.retrieveView(R.id.tvTime) as TextView
        val time = bean.firstOnlineDate
        // The time view is hidden when firstOnlineDate is not positive, but the formatted text is
        // still computed and set.
        tvTime.setIsShow(time > 0)
        tvTime.text = TimeHelper.basePrettyTime(DSApplication.mCtx, time)

        helper.setVisibility(R.id.ivColumnType, View.GONE)
        helper.setVisibility(R.id.tvColumnType, View.GONE)
        // The column title and logo views are hidden as well, so item rows never show column
        // details.
        helper.setVisibility(R.id.tvColumnTitle, View.GONE)
        helper.setVisibility(R.id.ivColumnLogo, View.GONE)
    }

    private fun bindTitle(tvTitle: TextView, itemBean: HomeSubscribeItemBean) {
        tvTitle.text = itemBean.title

        // Only article items are cached, and this happens on every bind, so the cache entry
        // follows the latest bound bean.
        if (itemBean.isArticle()) {
            articleDetailCache.cache(itemBean,
                    CacheConstants.getArticleCacheKey(itemBean.typeId))
        }
    }

    private fun loadCoverImage(ivCover: ImageView, imgList: List<String?>?, index: Int) {
        ImageLoaderUtil.getInstance()
                .loadRoundImage(if (imgList == null || imgList.size <= index) "" else imgList[index], ivCover,
                        getDp(4), R.dimen.home_feed_item_three_img_cover_width,
                        R.dimen.home_feed_item_three_img_cover_height)
    }

}
