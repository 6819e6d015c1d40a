/*
 * Binds a mixed home feed into a RecyclerView, picking one layout per item from FeedBean.itemType
 * and filling it from the bean's fields. convert sends each item to a binder for its type.
 * Article-like rows share the title, brief, top-icon and bottom-stats helpers, while section rows
 * build nested horizontal or vertical lists with small private adapters and click listeners. Every
 * bind ends with exposure reporting, which flags stored on the beans keep to once per bean.
 * Follow-state changes come back through bindFocus and refreshTopic, which find the first
 * recommended-topic section and redraw it through FeedUtils.post.
 */
package app.adapter

import analytics.EventTracker
import analytics.event.RecommendShowEvent
import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.adapter2.BaseListAdapter.OnItemChildClickListener
import app.adapter2.BaseListAdapter.OnItemClickListener
import app.adapter2.MultiTypeDelegate
import app.article.ArticleShowTracker
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import ext.dpToPxInt
import ext.getString4
import app.color.setCompoundDrawables
import app.color.setGone
import app.color.setVisible
import app.color.setVisibleOrGone
import app.databinding.GoodCourseHolderBinding
import app.databinding.IndustryInfoBinding
import app.decoration2.LinearDividerDecoration
import app.feed.common.ChannelItemController
import app.feed.common.MultiImageAdapter
import app.feed.vote.BadgeHelper
import app.feed.vote.VoteOptionViewBinder
import app.feedtype.FeedTypeHelper
import app.feedutil.FeedUtils
import image.ImageLoader
import event.FocusEvent3
import app.route.Router
import snap.StartSnapHelper
import banner.AutoScrollBanner
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams
import cn.org.dalrifen.solterex.home.bean.feed.CategoryArticleBean
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean
import cn.org.dalrifen.solterex.home.bean.feed.FeedChannelChosen
import cn.org.dalrifen.solterex.home.bean.feed.FeedChosenLive
import cn.org.dalrifen.solterex.home.bean.feed.FeedColumnChosen
import cn.org.dalrifen.solterex.home.bean.feed.FeedColumnChosenList
import cn.org.dalrifen.solterex.home.bean.feed.FeedGoodCourse
import cn.org.dalrifen.solterex.home.bean.feed.OptionListBean
import cn.org.dalrifen.solterex.home.bean.feed.RecordListBean
import cn.org.dalrifen.solterex.home.bean.feed.TopicInfoBean
import cn.org.dalrifen.solterex.home.bean.feed.TopicListBean
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.EmptyMarker
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.activity.ColumnReadingActivity
import cn.org.dalrifen.solterex.view.activity.MainActivity
import cn.org.dalrifen.solterex.view.customview.MyRecyclerView
import com.google.android.material.imageview.ShapeableImageView

/**
 * Layout id 0 goes to the base adapter because layouts come from the multi-type delegate set in
 * init. The same commonListener is handed to the base class, to the vote binder and to the article
 * and section callbacks, so one object receives every kind of feed event. listType is only
 * forwarded to onArticleBind, and channelName and channelId are only used for time visibility and
 * report payloads.
 */
class FeedAdapter(
    val context: Context,
    private val layoutInflater: LayoutInflater,
    private val channelName: String,
    private val channelId: Long,
    private val listType: Int,
    list: List<FeedBean>,
    private val commonListener: CommonListener
) : BaseListAdapter<FeedBean>(list, 0, commonListener) {

    var playerHolder: AutoScrollBanner? = null
        private set

    /**
     * Built on first use, which is the first bind of a subject or theme section row. It shares
     * commonListener with this adapter.
     */
    private val trackerHolder: VoteOptionViewBinder by lazy { createTracker(this) }

    /**
     * Lazy and nullable: it stays null when context is not a BaseActivity, and then follow clicks
     * in recommended topics do nothing. Its callback calls refreshTopic, so a finished follow
     * change redraws the topic section.
     */
    private val attentionHolder: EmptyMarker<TopicInfoBean>? by lazy { createAttentionHelper(this) }

    /**
     * These five sizes are set once in init from the screen width and reused on every bind, so
     * rotation or a width change after construction is not picked up.
     */
    private val contentWidth: Int
    private val thumbHeight: Int
    private val imageWidth: Int
    private val videoHeight: Int
    private val halfImageHeight: Int

    init {
        // Maps each registered itemType to its layout. convert switches on the same constants, so
        // a new type needs both a registration here and a branch there.
        setMultiTypeDelegate(object : MultiTypeDelegate<FeedBean>() {
            override fun getItemType(item: FeedBean): Int = item.itemType

            init {
                registerSingle(TYPE_TEXT, R.layout.item_feed_text)
                registerSingle(TYPE_SMALL_IMAGE, R.layout.item_feed_small_image)
                registerSingle(TYPE_MULTI_IMAGE, R.layout.header_category_article)
                registerSingle(TYPE_BIG_IMAGE, R.layout.item_feed_big_image)
                registerSingle(TYPE_RECORD, R.layout.item_feed_record)
                registerSingle(TYPE_GALLERY, R.layout.item_feed_gallery)
                registerSingle(TYPE_MULTI_PIC, R.layout.item_feed_multi_pic)
                registerSingle(TYPE_VIDEO, R.layout.item_feed_video)
                registerSingle(TYPE_TOPIC_SECTION, R.layout.item_feed_topic_top)
                registerSingle(TYPE_GUIDE, R.layout.item_feed_user_guide)
                registerSingle(TYPE_COLUMN_SECTION, R.layout.item_feed_channel_section)
                registerSingle(TYPE_SUBJECT_SECTION, R.layout.item_feed_subject_top)
                registerSingle(TYPE_THEME_SECTION, R.layout.item_feed_advert_top)
                registerSingle(TYPE_GOOD_COURSE_SECTION, R.layout.item_feed_course_top)
                registerSingle(TYPE_AD, R.layout.item_feed_ad)
            }
        })
        // Example: if the screen is 1080px and 32dp converts to 96px, contentWidth = 984,
        // thumbHeight = 984*14/69 = 199, videoHeight = 984*9/16 = 553 and halfImageHeight = 492,
        // each truncated by toInt.
        contentWidth = ViewUtil.getScreenWidth(context) - dpToPxInt(32)
        //  宽图的宽高比 = 69:14
        thumbHeight = (contentWidth * 14.0 / 69).toInt()
        //  视频/小图
        imageWidth = contentWidth
        //  视频高度=width *(9/16)
        videoHeight = (imageWidth * 9.0 / 16).toInt()
        //  2:1
        halfImageHeight = (imageWidth * 1.0 / 2).toInt()
    }

    /**
     * One controller shared by every record row in the adapter. Each bind of a record item with
     * more than one record starts auto-scroll on that row's list and sets its shown-listener
     * again.
     */
    var carouselHelper: ChannelItemController? = ChannelItemController()

    /**
     * Returns null instead of throwing when the context is not a BaseActivity. That null is what
     * makes onAttentionClick a no-op.
     */
    private fun createAttentionHelper(adapter: FeedAdapter): EmptyMarker<TopicInfoBean>? {
        val activity = adapter.context as? BaseActivity ?: return null
        return EmptyMarker(activity, "") { bean: TopicInfoBean -> adapter.refreshTopic(bean) }
    }

    private fun createTracker(adapter: FeedAdapter): VoteOptionViewBinder {
        return VoteOptionViewBinder(adapter.commonListener)
    }

    private fun labelText(labelCode: Int?): String? {
        return FeedTypeHelper.getLabelText(labelCode)
    }

    /**
     * Prefers the first multi-image URL. minpicUrl is used only when that list is null or empty,
     * for example [] with minpicUrl "a" gives "a".
     */
    private fun getCoverUrl(bean: FeedBean): String? {
        val multiUrl = bean.multipleMinpicUrl
        return if (multiUrl?.size ?: 0 > 0) {
            multiUrl?.get(0)
        } else {
            bean.minpicUrl
        }
    }

    private fun loadCover(view: ImageView?, bean: FeedBean) {
        view?.loadImage(
            url = getCoverUrl(bean),
            thumbPx = R.dimen.share_size_72,
            errorPx = R.dimen.share_size_48
        )
    }

    /**
     * BadgeHelper gets a 1-based rank for pinned items, or 0 when the mark is off or the item is
     * not pinned. Example: a pinned item at position 2 gets 3. Rows that draw their own top icon
     * pass showTopMark = false so the rank is not shown twice.
     */
    private fun bindTitle(
        view: TextView,
        bean: FeedBean,
        position: Int,
        showTopMark: Boolean = true
    ) {
        val topPos =
            if (showTopMark && bean.isTop == true) position + 1
            else 0
        BadgeHelper.setTitle(view, bean.title, topPos)
        // Only type 3 beans notify onArticleBind, and they do so on every rebind, not just the
        // first.
        if (bean.type == 3) {
            commonListener.onArticleBind(bean, listType)
        }
    }

    /**
     * 浏览量
     */
    private fun bindViewCount(holder: BaseViewHolder, bean: FeedBean) {
        // The count comes from subject.subjectPv for type 7 and from pvNum for types 2 and 13.
        // Every other type, and any null count, becomes 0, which hides the view.
        val type = bean.type
        val isSubject = type == 7
        val isArticle = type == 2 || type == 13
        val num = when {
            isSubject -> bean.subject?.subjectPv ?: 0
            isArticle -> bean.pvNum ?: 0
            else -> 0
        }
        val hasNum = num > 0
        val view = holder.findView<TextView>(R.id.tv_view_count)
        view.setVisibleOrGone(hasNum)
        if (hasNum) {
            view.text = String.format(
                view.context.getString(R.string.format_home_article_pv),
                CommonUtils.formatTenThousand(num)
            )
        }
        // Runs whether or not the count is shown, so a recycled view loses the play icon when it
        // is rebound to a non-subject item.
        view.setCompoundDrawables(leftDrawableRes = if (isSubject) R.drawable.ic_row_play else 0)
    }

    /**
     * 文章底部信息
     */
    private fun bindArticleStats(holder: BaseViewHolder, bean: FeedBean) {
        val tvLike = holder.findView<TextView>(R.id.tv_like)
        val tvTime = holder.findView<TextView>(R.id.tv_time)
        val tvLabel = holder.findView<TextView>(R.id.tv_article_label)
        val tvLabel2 = holder.findView<TextView>(R.id.tv_article_label2)
        val llColumnInfo = holder.findView<LinearLayout>(R.id.ll_column_info)
        val ivColumnLabel = holder.findView<ImageView>(R.id.iv_column_label)
        val tvColumnTitle = holder.findView<TextView>(R.id.tv_column_title)
        val llColumnType = holder.findView<LinearLayout>(R.id.ll_column_type)
        val ivColumnTypeLabel = holder.findView<ImageView>(R.id.iv_column_type)
        val tvColumnTypeTitle = holder.findView<TextView>(R.id.tv_column_type_title)
        val tvComment = holder.findView<TextView>(R.id.tv_comment)
        val tvUnpass = holder.findView<TextView>(R.id.tv_unpass)

        // A non-empty rejection text replaces the whole stats row. Every sibling is hidden
        // explicitly before the early return because the holder may still show views from a
        // previous item.
        val unpassResult = bean.unpassText
        val hasUnpassResult = !unpassResult.isNullOrEmpty()
        tvUnpass.setVisibleOrGone(hasUnpassResult)
        if (hasUnpassResult) {
            //  未通过审核的消息
            tvUnpass.text = unpassResult
            tvLike.setVisibleOrGone(false)
            tvTime.setVisibleOrGone(false)
            tvLabel.setVisibleOrGone(false)
            tvLabel2.setVisibleOrGone(false)
            llColumnInfo.setVisibleOrGone(false)
            llColumnType.setVisibleOrGone(false)
            tvComment.setVisibleOrGone(false)
            return
        }

        bindLabel(tvLabel, labelText(bean.label))
        bindTitleLabel(tvLabel2, bean.titleLabelText)

        // Subjects (7) and articles (2, 13) show the lecturer row in place of share, time, comment
        // and column info. The labels above are bound for every type.
        when (bean.type) {
            7, 2, 13 -> {
                bindLecturerRow(bean, holder)
            }
            else -> {
                //  1.分享数
                val shareNum = bean.shareNum ?: 0
                // The text is set even when the count is 0 and the view is hidden, so a later
                // visibility change alone would show "0".
                tvLike.setVisibleOrGone(shareNum > 0)
                tvLike.text = shareNum.toString()
                //  2.时间
                val timestamp = bean.time
                // Time needs all three conditions: a positive timestamp, the bean's own flag and
                // the channel check from FeedUtils.
                val showReadInfo =
                    timestamp > 0 && bean.isShowTime && FeedUtils.isTimeVisible(channelId.toInt())
                tvTime.setVisibleOrGone(showReadInfo)
                if (showReadInfo) {
                    tvTime.setTextColor(CommonUtils.getColor(R.color.gray_6))
                    tvTime.text = DateUtil.formatTime(DSApplication.appContext, timestamp)
                }
                //  3.评论数
                val commentNum = bean.commNum ?: 0
                tvComment.setVisibleOrGone(commentNum > 0)
                tvComment.text = commentNum.toString()
                //  4.置顶时不显示栏目；有所属栏目或为UGC时显示栏目
                if (bean.isTop == true) {
                    // Pinned items skip the column tag, and bindColumnInfo(false) may still show
                    // the article source as plain text.
                    llColumnType.setVisibleOrGone(false)
                    bindColumnInfo(false, llColumnInfo, ivColumnLabel, tvColumnTitle, bean)
                    return
                }

                // The column shows for related-topic items and for UGC items. When it is hidden,
                // the column tag also gets null and is hidden.
                val showColumn = bean.run {
                    this.showRelativeTopic() ||
                            this.isUgc
                }
                bindColumnInfo(showColumn, llColumnInfo, ivColumnLabel, tvColumnTitle, bean)

                bindColumnTag(
                    llColumnType,
                    tvColumnTypeTitle,
                    ivColumnTypeLabel,
                    if (showColumn) {
                        bean.columnType
                    } else {
                        null
                    }
                )
            }
        }
    }

    /**
     * Takes over the whole bottom row for subjects and articles. The info container and its title
     * show only when lecturerAndHospital is non-null, the container cannot be clicked, and the
     * column icon is always hidden.
     */
    private fun bindLecturerRow(bean: FeedBean, holder: BaseViewHolder) {
        holder.findView<View>(R.id.tv_like).setVisibleOrGone(false)
        holder.findView<View>(R.id.tv_comment).setVisibleOrGone(false)
        holder.findView<View>(R.id.tv_time).setVisibleOrGone(false)
        holder.findView<View>(R.id.ll_column_type).setVisibleOrGone(false)
        val lecturerAndHospital = bean.lecturerAndHospital
        val hasLecturer = lecturerAndHospital != null
        setShownUnclickable(holder.findView(R.id.ll_column_info), hasLecturer)
        holder.findView<View>(R.id.iv_column_label).setVisibleOrGone(false)
        val tvColumnTitle = holder.findView<TextView>(R.id.tv_column_title)
        tvColumnTitle.setVisibleOrGone(hasLecturer)
        tvColumnTitle.text = lecturerAndHospital
    }

    /**
     * A null showBrief counts as true. The brief is visible only when that flag allows it and the
     * text is non-empty, so null or "" text always hides it.
     */
    private fun bindBrief(
        holder: BaseViewHolder,
        text: String?,
        showBrief: Boolean? = null
    ) {
        val briefView = holder.findView<TextView>(R.id.tv_brief)
        briefView.text = text
        briefView.visibility =
            if ((showBrief ?: true) && !text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Hides on null or empty text.
     */
    private fun bindTitleLabel(tvLabel: TextView, labelText: String?) {
        tvLabel.visibility = if (labelText.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvLabel.text = labelText
    }

    /**
     * Unlike bindTitleLabel, this hides only on null. An empty string leaves the label visible
     * with no text.
     */
    private fun bindLabel(tvLabel: TextView, labelText: String?) {
        tvLabel.setVisibleOrGone(labelText != null)
        tvLabel.text = labelText
    }

    /**
     * When showInfo is true, the logo, title and click-through to onUgcClick are set and the
     * method returns. Otherwise all three views are hidden first, and the article source may show
     * in their place.
     */
    private fun bindColumnInfo(
        showInfo: Boolean, llColumnInfo: View, ivColumnLabel: ImageView,
        tvColumnTitle: TextView, bean: FeedBean
    ) {
        //  栏目信息
        llColumnInfo.setVisibleOrGone(showInfo)
        ivColumnLabel.setVisibleOrGone(showInfo)
        tvColumnTitle.setVisibleOrGone(showInfo)
        if (showInfo) {
            ImageLoader.getInstance().loadWithDefault(bean.columnLogo, ivColumnLabel, 2131231634, 2131165465)
            llColumnInfo.setOnClickListener { onUgcClick(bean) }
            tvColumnTitle.text = bean.columnTitle
            return
        }
        // The source fallback shows the container again with the icon hidden and clicks turned
        // off. If there is no source, the column views stay hidden.
        val source = bean.article?.source
        val canShowSource = !(source.isNullOrEmpty())
        if (canShowSource) {
            setShownUnclickable(llColumnInfo)
            ivColumnLabel.setVisibleOrGone(false)
            tvColumnTitle.text = source
            tvColumnTitle.setVisibleOrGone(true)
        }
    }

    /**
     * Picks the route by content kind: UGC article, then UGC video, then the article's topic route
     * for everything else.
     */
    private fun onUgcClick(bean: FeedBean) {
        if (bean.isUgcArticle) {
            Router.open(bean.article?.ugcCreateCenterRouteUrl)
        } else if (bean.isUgcVideo) {
            Router.open(bean.ugcVideo?.ugcCreateCenterRouteUrl)
        } else {
            Router.open(bean.article?.topicRouteUrl)
        }
    }

    /**
     * The tag row is hidden when data is null or when it has neither an image URL nor text.
     * Otherwise the icon shows only when there is a URL.
     */
    private fun bindColumnTag(
        view: LinearLayout, tvColumnTypeTitle: TextView, ivColumnTypeLabel: ImageView,
        data: ColumnTypeData?
    ) {
        val urlValue = data?.img
        val textValue = data?.value
        val isEmpty = data == null
                || (urlValue.isNullOrEmpty() && textValue.isNullOrEmpty())
        view.setVisibleOrGone(!isEmpty)
        if (isEmpty) {
            return
        }
        val noUrl = urlValue.isNullOrEmpty()
        if (noUrl) {
            ivColumnTypeLabel.setVisibleOrGone(false)
        } else {
            ivColumnTypeLabel.setVisibleOrGone(true)
            ImageLoader.getInstance().load(urlValue, ivColumnTypeLabel)
        }
        if (noUrl && textValue.isNullOrEmpty()) {
            tvColumnTypeTitle.setVisibleOrGone(false)
            return
        }
        // Reached whenever the tag is shown. With an image but no text, the title view is visible
        // with null or empty text.
        tvColumnTypeTitle.setVisibleOrGone(true)
        tvColumnTypeTitle.text = textValue
    }

    /**
     * Keeps the index inside the list. Example: a list of 2 URLs with index 2 passes an empty
     * string instead of indexing past the end, as does a null list.
     */
    private fun loadImageAt(view: ImageView, list: List<String>?, index: Int) {
        ImageLoader.getInstance().loadRound(
            if ((list?.size ?: 0) > index)
                list!![index]
            else ""
            , view, dpToPxInt(4), 2131165471,
            2131165470
        )
    }

    /**
     * Shows the icon only for pinned items, using the 1-based position as the rank. If BadgeHelper
     * has no icon for that rank, the view is hidden.
     */
    private fun bindTopIcon(view: ImageView, isTop: Boolean?, position: Int) {
        val top = isTop == true
        view.setVisibleOrGone(top)
        if (top) {
            val iconRes = BadgeHelper.getTopIconRes(position + 1)
            if (iconRes != null) {
                view.setImageResource(iconRes)
                return
            }
            view.setGone()
        }
    }

    /**
     * Setting isClickable to false after visibility keeps the container from taking touches even
     * if an earlier bind gave it a click listener.
     */
    private fun setShownUnclickable(view: View, shown: Boolean = true) {
        view.setVisibleOrGone(shown)
        view.isClickable = false
    }

    /**
     * The bean is read from getData by position and bound by getItemType. The raw bean.type then
     * picks details inside each branch, such as images, stats and reporting. Every branch sets
     * visibility both ways because holders are recycled across types that share the same layout.
     */
    override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
        val bean = getData()[position]
        val type: Int? = bean.type
        // Types with no branch here still reach reportItemShow below, so exposure is reported even
        // for rows this method does not fill.
        when (getItemType(position)) {
            TYPE_TEXT -> {
                bindTitle(holder.findView(R.id.tv_title), bean, position)
                bindBrief(holder, bean.brief)
                bindArticleStats(holder, bean)
            }
            TYPE_SMALL_IMAGE -> {
                // Passes false because bindTopIcon draws the rank as an image on this layout.
                bindTitle(holder.findView(R.id.tv_title), bean, position, false)
                loadCover(holder.findView(R.id.img_logo), bean)
                bindTopIcon(holder.findView(R.id.iv_top), bean.isTop, position)
                //  显示播放按钮
                holder.setVisibility(
                    R.id.iv_player,
                    if (FeedTypeHelper.isTypeBanner(type ?: 0) || bean.isShowPlayIcon) View.VISIBLE else View.GONE
                )
                bindArticleStats(holder, bean)
            }
            TYPE_MULTI_IMAGE -> {
                //  大图：非文章或广告用原图，文章用第二张图(2:1)
                val (imageUrl, imageHeight) = if (bean.type != 3 || bean.isAdverts == true) {
                    Pair(bean.minpicUrl, videoHeight)
                } else {
                    Pair(bean.minpicUrl2, halfImageHeight)
                }
                val imageView = holder.findView<ImageView>(2131296943)
                imageView.loadImage(url = imageUrl, width = imageWidth, height = imageHeight)
                // The height is written straight into the existing params only when it differs, so
                // a holder that moves between article and non-article items is resized to 2:1 or
                // 16:9 as needed.
                val params = imageView.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null && params.height != imageHeight) {
                    params.height = imageHeight
                }
                bindViewCount(holder, bean)
                val brief = bean.brief
                bindBrief(holder, brief, !brief.isNullOrEmpty())
                bindTitle(holder.findView(R.id.tv_title), bean, position, false)
                bindTopIcon(holder.findView(R.id.iv_top), bean.isTop, position)
                holder.setVisibility(
                    R.id.iv_player,
                    if (FeedTypeHelper.isTypeBanner(type ?: 0)) View.VISIBLE else View.GONE
                )
                bindArticleStats(holder, bean)
            }
            // Binds only the top icon and a rounded image sized contentWidth by thumbHeight. No
            // title or stats are set for this type.
            TYPE_BIG_IMAGE -> {
                bindTopIcon(holder.findView(R.id.iv_top), bean.isTop, position)
                val imageView = holder.findView<ImageView>(2131297015)
                ImageLoader.getInstance().loadRoundWithSize(
                    bean.minpicUrl, imageView, ViewUtil.dp2px(4), contentWidth, thumbHeight
                )
            }
            TYPE_GALLERY -> {
                bindTitle(holder.findView(R.id.tv_title), bean, position, false)
                val showBrief = bean.isShowBrief
                bindBrief(holder, bean.brief, showBrief)

                // Fills three fixed slots with URLs 0, 1 and 2. Missing entries go through
                // loadImageAt's bounds check.
                val mStartPos = 0
                val mEndPos = 2
                loadImageAt(holder.findView(2131296968), bean.multipleMinpicUrl, mStartPos)
                loadImageAt(holder.findView(2131296969), bean.multipleMinpicUrl, mStartPos + 1)
                loadImageAt(holder.findView(2131296970), bean.multipleMinpicUrl, mEndPos)

                bindTopIcon(holder.findView(R.id.iv_top), bean.isTop, position)
                bindArticleStats(holder, bean)
                holder.findView<View>(R.id.iv_player).setVisibleOrGone(bean.isShowPlayIcon)
            }
            TYPE_MULTI_PIC -> {
                bindTitle(holder.findView(R.id.tv_title), bean, position)
                bindArticleStats(holder, bean)
                //  多图
                val mMultiImageRV = holder.findView<RecyclerView>(R.id.recyclerViewImage)
                val multiUrl = bean.multipleMinpicUrl
                if (!multiUrl.isNullOrEmpty()) {
                    // The adapter is rebuilt only when the URL list differs by equals from the one
                    // already shown, which keeps the scroll position when the same item is
                    // rebound.
                    val sameData = mMultiImageRV.adapter != null &&
                            (mMultiImageRV.adapter as? MultiImageAdapter)?.getData() == multiUrl
                    if (!sameData) {
                        mMultiImageRV.visibility = View.VISIBLE
                        // A tap on any inner image is forwarded as a tap on the whole feed item,
                        // using the holder's current position rather than the image index.
                        mMultiImageRV.adapter = MultiImageAdapter(multiUrl, object : OnItemClickListener {
                            override fun onItemClick(position: Int) {
                                getOnItemClickListener()?.onItemClick(holder.getItemPosition())
                            }
                        })
                        //  起始位置为item总数的整数倍
                        val itemSize = multiUrl.size
                        // itemSize + 100 - 100 % itemSize always gives a whole multiple of
                        // itemSize. Example: 3 URLs give 3 + 100 - 1 = 102 = 34*3, and 7 URLs give
                        // 7 + 100 - 2 = 105 = 15*7.
                        mMultiImageRV.layoutManager?.R1(itemSize + 100 - 100 % itemSize)
                    }
                } else {
                    mMultiImageRV.adapter = null
                    mMultiImageRV.visibility = View.GONE
                }
            }
            TYPE_VIDEO -> {
                bindTitle(holder.findView(R.id.tv_title), bean, position)
                bindLabel(holder.findView(R.id.tv_article_label), labelText(bean.label))
                bindTitleLabel(holder.findView(R.id.tv_article_label2), bean.titleLabelText)
                //  播放量、公司、产品名
                val pvNum = bean.pvNum ?: 0
                val proName = bean.video?.proName
                val proTitle = bean.video?.proTitle
                holder.setText2(R.id.tv_comment, formatPvText(pvNum, R.string.play_repeat, proName, proTitle))
                val previewImage = holder.findView<ImageView>(R.id.img_logo)
                ImageLoader.getInstance().loadRoundWithSize(
                    bean.minpicUrl, previewImage, dpToPxInt(8), imageWidth, videoHeight
                )

                setOutline(holder.findView(R.id.cb_image))
                //  预览视频
                holder.findView<View>(R.id.iv_player).setVisibleOrGone(bean.isPreviewUrlOk)
            }
            TYPE_RECORD -> {
                //  图片
                val imageView = holder.findView<ImageView>(R.id.live_state_img)
                ImageLoader.getInstance().loadRoundWithSize(
                    bean.minpicUrl, imageView, dpToPxInt(4), contentWidth, thumbHeight
                )
                val recordList = bean.topic?.recordList
                holder.findView<LinearLayout>(R.id.ll_live).visibility =
                    if (!recordList.isNullOrEmpty()) View.VISIBLE else View.GONE
                //  轮播列表
                val mRVBroadcast = holder.findView<RecyclerView>(R.id.rv_broadcast)
                if (!recordList.isNullOrEmpty()) {
                    mRVBroadcast.visibility = View.VISIBLE
                    // A single record does not auto-scroll or report through the carousel. The
                    // listener maps any index onto the list with a modulo, for example index 7
                    // over 3 records reads record 1.
                    if (recordList.size > 1) {
                        //  定时自动滚动到下一个item
                        carouselHelper?.startAutoScroll(mRVBroadcast.context, mRVBroadcast)
                        //  item显示时上报一次
                        carouselHelper?.setOnItemShownListener { index ->
                            val record = recordList[index % recordList.size]
                            // isReport is stored on the record bean, so each record is reported at
                            // most once even if the carousel loops or the row is rebound.
                            if (!record.isReport) {
                                EventTracker.trackRecordShow(
                                    mRVBroadcast.context, "", record.typeId ?: 0L,
                                    record.title, bean.typeId, bean.title
                                )
                                record.isReport = true
                            }
                        }
                    }
                    // A new layout manager and adapter are made on every bind. A click on any
                    // record opens the feed item's route through RecordClickListener, not a route
                    // of the record.
                    mRVBroadcast.layoutManager =
                        LinearLayoutManager(mRVBroadcast.context, RecyclerView.VERTICAL, false)
                    val recordAdapter = RecordAdapter(recordList)
                    recordAdapter.setOnItemClickListener(RecordClickListener(recordList, mRVBroadcast, bean))
                    mRVBroadcast.adapter = recordAdapter
                } else {
                    mRVBroadcast.adapter = null
                    mRVBroadcast.visibility = View.GONE
                }
            }
            TYPE_AD -> bindAdvertItem(holder, bean, position)
            TYPE_GUIDE -> {
                bindTitle(holder.findView(R.id.tv_title), bean, position)
                BadgeHelper.setTagWithName(
                    holder.findView(R.id.tv_content),
                    bean.guide?.authors ?: " ",
                    labelText(bean.label)
                )
                holder.setText2(R.id.tv_describe, DateUtil.formatDate(bean.guide?.publishTime ?: 0L))
            }
            TYPE_COLUMN_SECTION -> bindColumnSection(holder, bean, position)
            TYPE_SUBJECT_SECTION -> trackerHolder.bindSubjectSection(holder, bean)
            TYPE_THEME_SECTION -> trackerHolder.bindThemeSection(holder, bean)
            TYPE_TOPIC_SECTION -> bindTopicSection(holder, bean, position)
            TYPE_GOOD_COURSE_SECTION -> bindLogoTextItem(holder, bean, position)
        }
        // A null bean.type is reported as -1. The report methods dedupe with flags on the bean, so
        // calling them on every bind is expected.
        reportItemShow(type ?: -1, bean, bean.typeId, position)
    }

    /**
     * For multi-picture rows, the snap helper, the horizontal layout manager and the divider are
     * attached once when the holder is created. Doing this in convert would stack a new decoration
     * and snap helper on each rebind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        if (viewType == TYPE_MULTI_PIC) {
            val recyclerView = holder.findView<RecyclerView>(R.id.recyclerViewImage)
            StartSnapHelper().attachToRecyclerView(recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            // The filter skips children whose adapter position is -1, the NO_POSITION value, so
            // views that are being removed or animated out get no divider.
            recyclerView.addItemDecoration(
                LinearDividerDecoration.Builder(recyclerView.context)
                    .setColorRes(2131100729)
                    .setSize(dpToPxInt(8))
                    .setDrawFilter { parentView: RecyclerView, child: View ->
                        parentView.getChildAdapterPosition(child) != -1
                    }
                    .build()
            )
        }
        return holder
    }

    /**
     * Used for the good-course section type. It is a cover, title, brief and stats row, with the
     * top rank drawn as an icon and not in the title.
     */
    private fun bindLogoTextItem(holder: BaseViewHolder, bean: FeedBean, position: Int) {
        bindTitle(holder.findView(R.id.tv_title), bean, position, false)
        bindTopIcon(holder.findView(R.id.iv_top), bean.isTop, position)
        loadCover(holder.findView(R.id.img_logo), bean)
        bindBrief(holder, bean.brief)
        bindArticleStats(holder, bean)
    }

    /**
     * 分类/专栏/频道精选
     */
    private fun bindTopicSection(holder: BaseViewHolder, bean: FeedBean, position: Int) {
        // The outer adapter position goes to category binding, and the 1-based index goes to
        // column and channel binding for tracking.
        holder.setText2(2131298146, bean.title)
        val index = position + 1
        val recyclerView = holder.findView<RecyclerView>(R.id.rv_top_holder)
        val moreView = holder.findView<View>(R.id.rl_more)
        // Clearing the adapter first keeps the previous section's inner list from showing if the
        // type is none of 6, 45 or 47.
        recyclerView.adapter = null
        when (bean.type) {
            6 -> bindCategoryChosen(recyclerView, moreView, bean, position)
            45 -> bindColumnChosen(recyclerView, moreView, bean, index)
            47 -> bindChannelChosen(recyclerView, moreView, bean, index)
        }
    }

    /**
     * A placeholder CategoryArticleBean with id -1 is appended as the last cell only when there
     * are articles. An empty list yields an empty inner list while the more view is still shown.
     */
    private fun bindCategoryChosen(recyclerView: RecyclerView, moreView: View, bean: FeedBean, position: Int) {
        setupHorizontalRecycler(recyclerView, false)
        val list = ArrayList<CategoryArticleBean>()
        val articleList = bean.category?.articleList ?: ArrayList()
        if (articleList.isNotEmpty()) {
            list.addAll(articleList)
            //  末尾的"更多"占位
            list.add(CategoryArticleBean(-1L, null, "", ""))
        }
        // The callback passes the outer feed position together with the tapped inner index, so the
        // listener can tell which cell, possibly the trailing placeholder, was hit.
        recyclerView.adapter = CategoryArticleAdapter(recyclerView.context, list) { index: Int ->
            commonListener.onItemAction(position, index)
        }
        moreView.setOnClickListener { Router.open(bean.routeUrl) }
        moreView.visibility = View.VISIBLE
    }

    /**
     * Copies the category list into a mutable list for the inner adapter, and the listener gets
     * the same list so tap indexes match. This section has no more view.
     */
    private fun bindChannelChosen(recyclerView: RecyclerView, moreView: View, bean: FeedBean, position: Int) {
        setupHorizontalRecycler(recyclerView, false)
        val list = ArrayList<FeedChannelChosen>()
        val categoryList = bean.selectedCategory?.categoryList ?: ArrayList()
        if (categoryList.isNotEmpty()) {
            list.addAll(categoryList)
        }
        recyclerView.adapter = ChannelChosenAdapter(list, position, ChannelChosenClickListener(list, position))
        moreView.visibility = View.GONE
    }

    /**
     * A null selectedTopic gives an empty list. The more button still opens the column reading
     * screen and tracks with a null item index.
     */
    private fun bindColumnChosen(recyclerView: RecyclerView, moreView: View, bean: FeedBean, position: Int) {
        val selectedTopic = bean.selectedTopic
        setupHorizontalRecycler(recyclerView, false)
        val listWithMore: List<FeedColumnChosen> = selectedTopic?.listWithMore ?: ArrayList()
        recyclerView.adapter = ColumnChosenAdapter(
            listWithMore, position, ColumnChosenClickListener(listWithMore, selectedTopic, position)
        )
        moreView.setOnClickListener {
            ColumnReadingActivity.start()
            selectedTopic?.trackClick(position, null)
        }
        moreView.visibility = View.VISIBLE
    }

    /**
     * 推荐话题/好课推荐/直播精选
     */
    private fun bindColumnSection(holder: BaseViewHolder, bean: FeedBean, position: Int) {
        // The section title is a string resource chosen by bean.type: 43, 46 and 48 each run their
        // binder and return a title, and any other type clears the title text. The inner list's
        // adapter is cleared before the type-specific binder runs.
        val index = position + 1
        // The binding wraps the already-inflated item view, so it reaches the same views as
        // holder.findView.
        val binding = IndustryInfoBinding.bind(holder.itemView)
        val recyclerView = holder.findView<RecyclerView>(2131296852)
        recyclerView.adapter = null
        val titleRes: Int? = when (bean.type) {
            43 -> {
                bindRecommendedTopics(binding, bean, index)
                2131756638
            }
            46 -> {
                bindGoodCourseSection(binding, bean, index)
                2131755918
            }
            48 -> {
                bindLiveChosen(binding, bean, index)
                2131755390
            }
            else -> null
        }
        binding.tvTitle.text = titleRes?.let { getString4(it) }
    }

    /**
     * The header is always hidden for live sections. The horizontal list shows only when
     * listWithMore is non-empty, and the more button tracks with a null item index.
     */
    private fun bindLiveChosen(binding: IndustryInfoBinding, bean: FeedBean, position: Int) {
        binding.flHeader.setGone()
        val selectedSubject = bean.selectedSubject
        binding.tvMore.setOnClickListener {
            onLiveMoreClick()
            selectedSubject?.trackClick(position, null)
        }
        val listWithMore = selectedSubject?.listWithMore
        val recyclerView = binding.recyclerView
        if (!listWithMore.isNullOrEmpty()) {
            recyclerView.setVisible()
            setupHorizontalRecycler(recyclerView)
            recyclerView.adapter = LiveChosenAdapter(
                listWithMore, position, LiveChosenClickListener(listWithMore, position)
            )
            return
        }
        recyclerView.setGone()
    }

    /**
     * trackShow runs on every bind of this section. The first course fills the header, and courses
     * 2 and later go to the horizontal list. An empty or null list hides both.
     */
    private fun bindGoodCourseSection(viewBinding: IndustryInfoBinding, bean: FeedBean, position: Int) {
        val topBean = bean.goodCourseRecommend
        val courseList = topBean?.listWithMore
        //  头部更多按钮
        viewBinding.tvMore.setOnClickListener {
            onGoodCourseMoreClick()
            topBean?.trackClick(position, null)
        }
        topBean?.trackShow(position, null)
        val headerHolder: FrameLayout = viewBinding.flHeader
        val coursesRV: RecyclerView = viewBinding.recyclerView
        if (!courseList.isNullOrEmpty()) {
            //  第一个课程显示在头部
            bindGoodCourseHeader(headerHolder, courseList.first(), position)
            if (courseList.size == 1) {
                coursesRV.setGone()
                return
            }
            setupHorizontalRecycler(coursesRV)

            // subList is a view over courseList. The inner adapter and the click listener share
            // it, so inner index 0 is overall course 2, which is why they add 2.
            val exceptedList = courseList.subList(1, courseList.size)
            coursesRV.adapter = GoodCourseListAdapter(
                exceptedList, this, position, GoodCourseClickListener(exceptedList, position)
            )
            coursesRV.setVisible()
            return
        }
        headerHolder.setGone()
        coursesRV.setGone()
    }

    /**
     * The section's own recyclerView is always hidden. Topics go into a new vertical list placed
     * in the header, replacing any children a previous bind left there.
     */
    private fun bindRecommendedTopics(binding: IndustryInfoBinding, bean: FeedBean, position: Int) {
        val topicList = bean.recommendedTopic?.topicList
        binding.tvMore.setOnClickListener { ColumnReadingActivity.start() }
        binding.recyclerView.setGone()
        val header: ViewGroup = binding.flHeader
        if (!topicList.isNullOrEmpty()) {
            // A fresh list with 16dp padding on every side is made on every bind, so nothing from
            // a recycled header is reused.
            val recyclerView = MyRecyclerView(context)
            val padding = dpToPxInt(16)
            recyclerView.setPadding(padding, padding, padding, padding)
            setupVerticalRecycler(recyclerView)
            recyclerView.adapter = TopicListAdapter(topicList, this, TopicClickListener(topicList, recyclerView))
            header.removeAllViews()
            header.addView(recyclerView)
            header.setVisible()
            return
        }
        header.setGone()
    }

    private fun onGoodCourseMoreClick() {
        val isMain = context is MainActivity
    }

    private fun onLiveMoreClick() {
        val isMain = context is MainActivity
    }

    /**
     * A new header view is inflated on every bind and replaces the holder's children. The header
     * course is always tracked as index 1 for both show and click.
     */
    private fun bindGoodCourseHeader(headerHolder: FrameLayout, headCourse: FeedGoodCourse, position: Int) {
        val binding = GoodCourseHolderBinding.inflate(layoutInflater)
        val ivCover = binding.ivCover
        val tvTitle = binding.tvTitle
        val tvCount = binding.tvCount
        bindGoodCourse(headCourse, position, 1, ivCover, tvTitle, tvCount, 2131165467, 2131165466)
        binding.root.setOnClickListener {
            Router.open(headCourse.routeUrl)
            headCourse.trackClick(position, 1, headCourse.linkContent)
        }
        headerHolder.removeAllViews()
        headerHolder.addView(binding.root)
        headerHolder.setVisible()
    }

    /**
     * Shared by the header (index 1) and the inner list (index position + 2). The count suffix
     * comes from a string resource, and trackShow is fired for the given section and index.
     */
    private fun bindGoodCourse(
        course: FeedGoodCourse,
        position: Int,
        index: Int,
        ivCover: ShapeableImageView,
        tvTitle: TextView,
        tvCount: TextView,
        @DimenRes thumbRes: Int = 2131165469,
        @DimenRes errorRes: Int = 2131165468
    ) {
        ivCover.loadImage(url = course.proHeadUrl, thumbPx = thumbRes, errorPx = errorRes)
        tvTitle.text = course.title
        val courseCount = course.pvNum ?: 0
        val hasCourseCount = courseCount > 0
        tvCount.setVisibleOrGone(hasCourseCount)
        if (hasCourseCount) {
            // Example: a count of 0 or null hides the view. A positive count is shown as
            // CommonUtils.formatTenThousand(count) followed by the resource suffix.
            tvCount.text = CommonUtils.formatTenThousand(courseCount) + getString4(2131756377)
        }
        course.trackShow(position, index)
    }

    /**
     * A null topic returns without touching the views. Otherwise the button's selected state and
     * text follow isAttention, and the progress bar shows while a change is loading.
     */
    private fun bindAttention(textView: TextView, progressBar: ProgressBar, bean: TopicInfoBean?) {
        if (bean == null) {
            return
        }
        val attention = bean.isAttention
        textView.isSelected = attention
        textView.setText(if (attention) 2131755255 else 2131755047)
        textView.setOnClickListener { onAttentionClick(bean) }
        progressBar.setVisibleOrGone(bean.isLoadingAttention)
    }

    /**
     * Clicks are ignored while a change is in flight, when columnId is not positive, or when
     * attentionHolder is null.
     */
    private fun onAttentionClick(bean: TopicInfoBean) {
        if (!bean.isLoadingAttention) {
            val columnId = bean.columnId
            if (columnId > 0L) {
                // Asks for the opposite of the current state: 1 when the topic is not followed, 0
                // when it is.
                val status = if (!bean.isAttention) 1 else 0
                attentionHolder?.changeFocus(columnId, status, bean)
            }
        }
    }

    /**
     * Replaces the layout manager and clears all decorations before adding an optional divider, so
     * repeated binds of the same recycled list never stack dividers.
     */
    private fun setupHorizontalRecycler(
        recyclerView: RecyclerView,
        showDivider: Boolean = true,
        dividerSize: Int = dpToPxInt(8)
    ) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        // Must run before the new divider is added, or the fresh decoration would be removed too.
        clearItemDecorations(recyclerView)
        if (showDivider) {
            recyclerView.addItemDecoration(
                LinearDividerDecoration.Builder(recyclerView.context)
                    .setSize(dividerSize)
                    .setColorRes(2131100693)
                    .build()
            )
        }
    }

    /**
     * Same as the horizontal setup but vertical, with a fixed 8dp divider.
     */
    private fun setupVerticalRecycler(recyclerView: RecyclerView, showDivider: Boolean = true) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        // Nested scrolling is turned off so the inner list does not run its own scroll inside the
        // feed.
        recyclerView.isNestedScrollingEnabled = false
        clearItemDecorations(recyclerView)
        if (showDivider) {
            recyclerView.addItemDecoration(
                LinearDividerDecoration.Builder(recyclerView.context)
                    .setSize(dpToPxInt(8))
                    .setColorRes(2131100693)
                    .build()
            )
        }
    }

    /**
     * Removes decorations from index 0 until none are left, because the count shrinks after each
     * removal.
     */
    private fun clearItemDecorations(recyclerView: RecyclerView) {
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
    }

    /**
     * The tap handler sits on the image only. The title and stats row use the shared helpers, and
     * the image uses the video size with 8dp corners.
     */
    private fun bindAdvertItem(helper: BaseViewHolder, item: FeedBean, position: Int) {
        bindTitle(helper.findView(R.id.tv_title), item, position)
        setOutline(helper.findView(R.id.cb_image))
        val target = helper.findView<ImageView>(R.id.img_logo)
        target.loadImage(
            url = item.minpicUrl,
            width = imageWidth,
            height = videoHeight,
            radiusPx = dpToPxInt(8)
        )
        target.setOnClickListener { Router.open(item.routeUrl) }
        bindArticleStats(helper, item)
    }

    /**
     * The 8dp rounded outline takes effect only because clipToOutline is turned on.
     */
    private fun setOutline(v: View) {
        v.outlineProvider = RoundOutlineProvider()
        v.clipToOutline = true
    }

    /**
     * Joins the play-count text, present only when pvNum is above 0, with the product name and
     * title separated by a space. Example: pvNum 0 leaves only the names.
     */
    private fun formatPvText(pvNum: Int, @StringRes stringRes: Int, proName: String?, proTitle: String?): String {
        return AppTextUtils.appendStringWithPoint(
            if (pvNum > 0) context.getString(stringRes, CommonUtils.formatTenThousand(pvNum)) else null,
            AppTextUtils.joinString(" ", proName, proTitle)
        )
    }

    /**
     * Runs after every bind. Article and recommendation reporting goes first, then ad reporting,
     * each with its own dedupe flag on the bean.
     */
    private fun reportItemShow(type: Int, bean: FeedBean, typeId: Long, position: Int) {
        reportArticleShow(typeId, type, bean, position)
        reportAdShow(bean)
    }

    /**
     * Sends the article show event (type 3 only) and the recommendation show event (positive
     * recommendedSource) at most once per bean, using isRecommendShowed.
     */
    private fun reportArticleShow(typeId: Long, type: Int, bean: FeedBean, position: Int) {
        // A set isReadChange skips exactly one report and clears itself, so the next bind of the
        // same bean reports normally.
        if (bean.isReadChange) {
            bean.isReadChange = false
            return
        }
        if (!bean.isRecommendShowed) {
            bean.isRecommendShowed = true
            if (type == 3) {
                val params = ArticleDetailParams(bean.typeId, bean.from4, bean.title)
                params.channelShow.add(channelName)
                bean.article?.categoryNameList?.let { params.channelList.addAll(it) }
                ArticleShowTracker.trackArticleShow(context, params, bean.pushType ?: -1)
            }
            // Recommendation tracking uses the 1-based position, for example position 0 is sent as
            // 1.
            if ((bean.recommendedSource ?: 0) > 0) {
                reportRecommendShow(bean, typeId, position + 1)
            }
        }
    }

    /**
     * The event is built from the bean, the content type for bean.type (-1 when null), and this
     * adapter's channel name and id. The bean is passed alongside it.
     */
    private fun reportRecommendShow(bean: FeedBean, typeId: Long, position: Int) {
        val contentType = EventTracker.getContentType(bean.type ?: -1)
        EventTracker.trackRecommendShow(
            RecommendShowEvent(
                contentType, typeId, bean.title, position, channelName, "",
                bean.contentLocation, channelId, bean.recommendedSource,
                bean.article?.interactionComponent?.type ?: "",
                bean.isShowBrief, bean.isInfoCenterArticle
            ),
            bean
        )
    }

    /**
     * Reports an ad only when its feed type maps to a positive show type and it has not been
     * exposed yet.
     */
    private fun reportAdShow(bean: FeedBean) {
        val showType = EventTracker.getAdShowType(bean.adverts?.advertsFeedType ?: -1)
        if (showType > 0 && !bean.isAdShowExposed) {
            // The flag is set before the disabled check, so an ad whose type has reporting
            // disabled is still marked exposed and is never tried again.
            bean.isAdShowExposed = true
            val adType = EventTracker.getAdType(bean.type ?: -1)
            if (!EventTracker.isAdReportDisabled(adType)) {
                EventTracker.trackAdShow(
                    bean.adverts?.id ?: 0L, bean.title, adType, showType,
                    channelName, bean.adverts?.num
                )
            }
        }
    }

    /**
     * 只查找第一个推荐话题分区
     */
    private fun findTopicPosition(tid: Long?): Pair<Int?, TopicInfoBean?> {
        // A null tid returns two nulls without scanning. Otherwise the result is the feed index
        // and the matching TopicInfoBean, and both are set or both are null.
        if (tid == null) {
            return Pair(null, null)
        }
        var index = 0
        while (index < getData().size) {
            val bean = getData()[index]
            if (bean.type != 43) {
                index++
                continue
            }
            val topicList = bean.recommendedTopic?.topicList
            if (!topicList.isNullOrEmpty()) {
                for (topic in topicList) {
                    val topicInfo = topic.topicInfo
                    if (topicInfo != null && topicInfo.tid == tid) {
                        return Pair(index, topicInfo)
                    }
                }
            }
            // Stops after the first type-43 section whether or not it matched, so a topic that
            // only appears in a later section is not found.
            break
        }
        return Pair(null, null)
    }

    /**
     * Applies a follow change from elsewhere to the first recommended-topic section. The lookup
     * and update run in the block given to FeedUtils.post, not at the call.
     */
    fun bindFocus(event: FocusEvent3) {
        val columnId = event.columnId
        val focusStatus = event.focusStatus
        FeedUtils.post({
            val (index, topicInfo) = findTopicPosition(columnId)
            // Index and topicInfo are always set together, so this redraws only when the stored
            // isFocus differs from the event's status. Example: a stored true with an event of
            // true changes nothing.
            if (index != null && !(topicInfo != null && topicInfo.isFocus == focusStatus)) {
                topicInfo?.isFocus = focusStatus
                updateItem(index)
            }
        })
    }

    /**
     * Redraws the whole section that holds the topic, which rebinds every topic row through
     * bindAttention.
     */
    private fun refreshTopic(bean: TopicInfoBean) {
        FeedUtils.post({
            val index = findTopicPosition(bean.tid).first
            if (index != null) {
                updateItem(index)
            }
        })
    }

    /**
     * A null bean is ignored. Otherwise the position is looked up inside the posted block, so it
     * reflects the list at that time.
     */
    fun refreshItem(bean: FeedBean?) {
        if (bean == null) {
            return
        }
        FeedUtils.post({
            // indexOf uses FeedBean equality and returns -1 when the bean is no longer in the
            // list, and then nothing is updated.
            val index = getData().indexOf(bean)
            if (index > -1) {
                updateItem(index)
            }
        })
    }

    /**
     * Only wires the click listener into the parent adapter for the channel picks.
     */
    private class ChannelChosenAdapter(
        list: MutableList<FeedChannelChosen>,
        private val position: Int,
        listener: ChannelChosenClickListener
    ) : FeedChannelParentAdapter(list) {
        init {
            setOnItemClickListener(listener)
        }
    }

    /**
     * The field position is the outer section index and the parameter is the tapped inner index.
     * Both go to trackClick, and the route comes from the tapped item.
     */
    private class ChannelChosenClickListener(
        private val list: List<FeedChannelChosen>,
        private val position: Int
    ) : OnItemClickListener {
        override fun onItemClick(position: Int) {
            val item = list[position]
            Router.open(item.routeUrl)
            item.trackClick(this.position, position)
        }
    }

    private class LiveChosenAdapter(
        listWithMore: List<FeedChosenLive>,
        private val position: Int,
        listener: LiveChosenClickListener
    ) : IncremitsTopicAdapter(listWithMore) {
        init {
            setOnItemClickListener(listener)
        }
    }

    /**
     * Same pattern as the channel listener: opens the tapped live item and tracks it with the
     * section index and the inner index.
     */
    private class LiveChosenClickListener(
        private val listWithMore: List<FeedChosenLive>,
        private val position: Int
    ) : OnItemClickListener {
        override fun onItemClick(position: Int) {
            val item = listWithMore[position]
            Router.open(item.routeUrl)
            item.trackClick(this.position, position)
        }
    }

    private class ColumnChosenAdapter(
        listWithMore: List<FeedColumnChosen>,
        private val position: Int,
        listener: ColumnChosenClickListener
    ) : SingleColumnAdapter(listWithMore) {
        init {
            setOnItemClickListener(listener)
        }
    }

    /**
     * Tracking goes through the section bean topBean, not the tapped item, and is skipped when
     * topBean is null.
     */
    private class ColumnChosenClickListener(
        private val listWithMore: List<FeedColumnChosen>,
        private val topBean: FeedColumnChosenList?,
        private val position: Int
    ) : OnItemClickListener {
        override fun onItemClick(position: Int) {
            val item = listWithMore[position]
            Router.open(item.routeUrl)
            topBean?.trackClick(this.position, position)
        }
    }

    /**
     * Shows only each record's title in the carousel list.
     */
    private class RecordAdapter(
        recordList: List<RecordListBean>
    ) : BaseListAdapter<RecordListBean>(recordList, R.layout.item_home_record, null) {
        override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
            holder.setText2(R.id.item_record_summary, getData()[position].title)
        }
    }

    /**
     * Every tap opens the owning feed item's route, whichever record was shown.
     */
    private class RecordClickListener(
        private val recordList: List<RecordListBean>,
        private val recyclerView: RecyclerView,
        private val bean: FeedBean
    ) : OnItemClickListener {
        override fun onItemClick(position: Int) {
            Router.open(bean.routeUrl)
        }
    }

    /**
     * The inner list of courses after the header. convert passes position + 2 because the header
     * course holds index 1.
     */
    private class GoodCourseListAdapter(
        list: List<FeedGoodCourse>,
        private val feedAdapter: FeedAdapter,
        private val sectionPosition: Int,
        listener: GoodCourseClickListener
    ) : BaseListAdapter<FeedGoodCourse>(list, R.layout.item_feed_good_course, null) {
        init {
            setOnItemClickListener(listener)
        }

        override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
            //  头部课程占第1位
            feedAdapter.bindGoodCourse(
                getData()[position], sectionPosition, position + 2,
                holder.findView(R.id.iv_cover), holder.findView(R.id.tv_title), holder.findView(R.id.tv_count)
            )
        }
    }

    /**
     * Adds the same offset of 2 as the list adapter, so show and click events for one course carry
     * the same index.
     */
    private class GoodCourseClickListener(
        private val list: List<FeedGoodCourse>,
        private val position: Int
    ) : OnItemClickListener {
        override fun onItemClick(position: Int) {
            val course = list[position]
            Router.open(course.routeUrl)
            course.trackClick(this.position, position + 2, course.linkContent)
        }
    }

    /**
     * Each row binds only the follow button, progress bar and state through the outer adapter's
     * bindAttention.
     */
    private class TopicListAdapter(
        topicList: ArrayList<TopicListBean>,
        private val feedAdapter: FeedAdapter,
        listener: TopicClickListener
    ) : BaseListAdapter<TopicListBean>(topicList, R.layout.item_feed_recommended_topic, null) {
        init {
            setOnItemClickListener(listener)
        }

        override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
            feedAdapter.bindAttention(
                holder.findView(R.id.tv_attention),
                holder.findView(R.id.pb_attention),
                getData()[position].topicInfo
            )
        }
    }

    /**
     * Opens the tapped topic's route. A null topicInfo passes a null route to Router.open.
     */
    private class TopicClickListener(
        private val topicList: ArrayList<TopicListBean>,
        private val recyclerView: MyRecyclerView
    ) : OnItemClickListener {
        override fun onItemClick(position: Int) {
            Router.open(topicList[position].topicInfo?.routeUrl)
        }
    }

    /**
     * Rounds to the view's current width and height with 8dp corners, so it matches whatever size
     * the view has when the outline is computed.
     */
    private class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, dpToPxInt(8).toFloat())
        }
    }

    /**
     * Values compared with FeedBean.itemType in the delegate and in convert. The section types
     * start at 102, apart from the plain row types 0 to 11.
     */
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_SMALL_IMAGE = 1
        const val TYPE_MULTI_IMAGE = 2
        const val TYPE_BIG_IMAGE = 3

        const val TYPE_CAROUSEL = 4
        const val TYPE_COURSE_MIX = 5
        const val TYPE_TOPIC_CARD = 6
        const val TYPE_GALLERY = 7
        const val TYPE_MULTI_PIC = 8
        const val TYPE_VIDEO = 9
        const val TYPE_RECORD = 10
        const val TYPE_AD = 11

        const val TYPE_GUIDE = 102

        const val TYPE_COLUMN_SECTION = 105

        const val TYPE_SUBJECT_SECTION = 106

        const val TYPE_THEME_SECTION = 107

        const val TYPE_TOPIC_SECTION = 108

        const val TYPE_GOOD_COURSE_SECTION = 109
    }

    /**
     * Called from bindTitle for type 3 beans on every bind, with this adapter's listType.
     */
    interface OnArticleBindListener {
        fun onArticleBind(bean: FeedBean, listType: Int)
    }

    /**
     * Reports a tap in a category pick list as the outer feed position and the inner cell index.
     */
    interface OnItemActionListener {
        fun onItemAction(position: Int, index: Int)
    }

    /**
     * A single object that must implement item clicks, child clicks, article binds, inner actions
     * and voting, because this adapter and its helpers each call only the part they need.
     */
    interface CommonListener : OnItemClickListener, OnItemChildClickListener, OnArticleBindListener,
        OnItemActionListener, VoteListener

    /**
     * Vote callbacks given to the vote option binder. Each one carries the feed position and bean,
     * and option events also carry the chosen option.
     */
    interface VoteListener {
        fun onOptionClick(position: Int, bean: FeedBean, option: OptionListBean)

        fun onOptionVote(position: Int, bean: FeedBean, option: OptionListBean)

        fun onVoteSubmit(position: Int, bean: FeedBean)

        fun onVoteResult(position: Int, bean: FeedBean)

        fun onVoteMore(position: Int, bean: FeedBean)
    }
}
