/*
 * Binds a mixed home subscription feed into a recycler list, picking one of four layouts per
 * entry: plain feed rows, feed rows with three thumbnails, column tiles and column footers. The
 * item list and the column map come from the caller and are edited in place. Tapping a footer
 * removes it and splices in the entries the map held for its column id, taking them out of the map
 * so a column expands only once. Clicking a feed item records the click, and for articles also
 * marks it read and redraws the row. Binding a feed item records a show at its position.
 */
package cache

import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.cache.HomeSubscribeArticleCache
import app.base.BaseView
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.home.channel.attention.feed.HomeSubscribeColumnFooter
import cn.org.dalrifen.solterex.home.channel.attention.feed.HomeSubscribeColumnTile
import cn.org.dalrifen.solterex.home.channel.attention.feed.HomeSubscribeItemBean
import cn.org.dalrifen.solterex.home.channel.attention.feed.IHomeSubscribe
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.TextViewHelper
import cn.org.dalrifen.solterex.utils.loadImage
import image.ImageLoader
import app.route.Router
import ext.dpToPxInt
import app.color.setVisibleOrGone

class HomeSubscribeAdapter(baseView: BaseView, private val items: MutableList<IHomeSubscribe>, private val columnMoreMap: MutableMap<Long, List<HomeSubscribeItemBean>>) : BaseListAdapter<IHomeSubscribe>(items) {

    /**
     * One cache helper per adapter, used only by bindTitle for article rows.
     */
    private val trackHelper = HomeSubscribeArticleCache()

    init {
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The position is looked up in the shared list at click time, since footer clicks
                // below shift later indices.
                val item = items[position]
                if (item is HomeSubscribeItemBean) {
                    item.click(position)
                    if (item.isArticle()) {
                        // The flag is set before notifyItemChanged so the rebind that follows
                        // already sees the read state.
                        item.isReadChange = true
                        notifyItemChanged(position)
                        TextViewHelper.markFirstShown(baseView.hostContext(), item.typeId)
                    }
                } else if (item is HomeSubscribeColumnTile) {
                    Router.open(item.routerUrl)
                } else if (item is HomeSubscribeColumnFooter) {
                    // 去除尾部view
                    items.removeAt(position)
                    notifyItemRemoved(position)
                    // 展开更多列表
                    val moreItems = columnMoreMap.remove(item.columnId)
                    // With no stored entries, or an empty list, the footer simply disappears.
                    if (moreItems != null && moreItems.isNotEmpty()) {
                        items.addAll(position, moreItems)
                        notifyItemRangeInserted(position, moreItems.size)
                    }
                }
            }
        })
        val delegate = object : MultiTypeDelegate<IHomeSubscribe>() {
            override fun getItemType(t: IHomeSubscribe, position: Int): Int {
                // The type is read from the adapter's list at the position, not from the t
                // argument.
                val item = items[position]
                if (item is HomeSubscribeItemBean) {
                    val count = item.multipleMinpicUrl?.size ?: 0
                    // Three or more thumbnail URLs select the three-image layout (type 1); two,
                    // none or a null list fall back to type 0.
                    return if (count > 2) 1 else 0
                }
                return if (item is HomeSubscribeColumnTile) {
                    2
                } else if (item is HomeSubscribeColumnFooter) {
                    3
                } else 0
            }
        }
        // These type numbers must match the branches in convert and the values returned by
        // getItemType.
        delegate.registerSingle(0, R.layout.item_home_subscribe)
        delegate.registerSingle(1, R.layout.item_home_subscribe_with_images)
        delegate.registerSingle(2, R.layout.item_home_subscribe_column_tile)
        delegate.registerSingle(3, R.layout.item_home_subscribe_column_footer)
        multiTypeDelegate = delegate
    }

    override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
        val item = items[position]
        // Each branch casts on the strength of getItemType; footer rows (type 3) get no data
        // binding here.
        when (holder.itemViewType) {
            0 -> bindItem(holder, item as HomeSubscribeItemBean)
            1 -> bindItemWithImages(holder, item as HomeSubscribeItemBean)
            2 -> bindColumnTile(holder, item as HomeSubscribeColumnTile)
        }

        // Runs on every bind of a feed item, so rebinds, including the one a click triggers, call
        // show again.
        if (item is HomeSubscribeItemBean) {
            item.show(position)
        }
    }

    private fun bindColumnTile(holder: BaseViewHolder, item: HomeSubscribeColumnTile) {
        // The logo falls back to the circular default header drawable.
        ImageLoader.instance().load(item.logoUrl, holder.getView<ImageView>(R.id.logoImageView), R.drawable.ic_default_header_circle, 2131165282)
        holder.setText(R.id.nameTextView, item.name)
    }

    private fun bindItem(holder: BaseViewHolder, item: HomeSubscribeItemBean) {
        bindTitle(holder.getView<TextView>(R.id.titleTextView), item)
        // The plain layout shows the single thumbnail URL, not the multi-image list.
        holder.getView<ImageView>(R.id.imageView).loadImage(item.minpicUrl, placeDrawable = 2131165300, errorDrawable = 2131165298)
        holder.getView<View>(R.id.videoTagTextView).setVisibleOrGone(item.isShowPlayIcon())
        bindItemStats(holder, item)
    }

    private fun bindItemWithImages(holder: BaseViewHolder, item: HomeSubscribeItemBean) {
        bindTitle(holder.getView<TextView>(R.id.titleTextView), item)
        // The image layout hides the content text.
        holder.setVisibility(R.id.contentTextView, View.GONE)
        // Type 1 is only chosen with more than two URLs, so indices 0 to 2 are always in range
        // here.
        holder.getView<ImageView>(R.id.imageView1).loadMinpic(item.multipleMinpicUrl, 0)
        holder.getView<ImageView>(R.id.imageView2).loadMinpic(item.multipleMinpicUrl, 1)
        holder.getView<ImageView>(R.id.imageView3).loadMinpic(item.multipleMinpicUrl, 2)
        bindItemStats(holder, item)
        holder.getView<View>(R.id.videoTagTextView).setVisibleOrGone(item.isShowPlayIcon())
    }

    private fun bindItemStats(holder: BaseViewHolder, item: HomeSubscribeItemBean) {
        // Both feed layouts share these stat views; url, commission and decor views are hidden on
        // every row.
        holder.setVisibility(R.id.urlTextView, View.GONE)
        // 回复数
        val commentTextView = holder.getView<TextView>(R.id.commentTextView)
        val commNum = item.commNum
        // A count of zero or less hides the view, though its text is still set.
        commentTextView.setVisibleOrGone(commNum > 0)
        commentTextView.text = commNum.toString()
        // 分享数
        val shareTextView = holder.getView<TextView>(R.id.shareTextView)
        val shareNum = item.shareNum
        shareTextView.setVisibleOrGone(shareNum > 0)
        shareTextView.text = shareNum.toString()
        // 发布时间
        val readTimeTextView = holder.getView<TextView>(R.id.readTimeTextView)
        val firstOnlineDate = item.firstOnlineDate
        // A non-positive publish time hides the view; otherwise DateUtil formats it with the
        // application context.
        readTimeTextView.setVisibleOrGone(firstOnlineDate > 0)
        readTimeTextView.text = DateUtil.formatRelativeDate(DSApplication.appContext, firstOnlineDate)

        holder.setVisibility(R.id.applyCommissionTextView, View.GONE)
        holder.setVisibility(R.id.orDecorTextView, View.GONE)
    }

    private fun bindTitle(textView: TextView, item: HomeSubscribeItemBean) {
        textView.text = item.title
        if (item.isArticle()) {
            // Only articles go through the cache, under the article key of their typeId.
            trackHelper.loadWithCache(item, CacheKeys.articleKey(item.typeId))
        }
    }

    /**
     * For a null list, or an index at or past its size, no entry is read and an empty URL goes to
     * the loader; images get 4dp rounded corners.
     */
    private fun ImageView.loadMinpic(minpicList: List<String>?, index: Int) {
        val url = if ((minpicList?.size ?: 0) > index) minpicList!![index] else ""
        ImageLoader.instance().loadCorner(url, this, 4.dpToPxInt(), 2131165471, 2131165470)
    }
}
