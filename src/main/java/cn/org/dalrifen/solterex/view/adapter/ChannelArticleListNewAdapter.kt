/*
 * Turns a mutable list of FeedBean rows into a RecyclerView feed with many row types for one
 * channel. The init block builds a MultiTypeDelegate that maps each bean's type code to a view
 * type and layout; for some codes it also uses eventOption or the interaction component type.
 * onCreateViewHolder adds one-time setup for the carousel row. bindData switches on the view type,
 * fills the row through shared helpers such as bindTitle, bindFeedInfo, bindColumnInfo and
 * bindColumnType, and then reports exposure. Shared adapter state covers the vertical-loop helper,
 * the topic carousel's selected index and its auto-pager, and per-bean flags that keep each
 * analytics event to one report.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.AdAnalytics
import cn.org.dalrifen.solterex.analytics.sensor.bean.FeedShowBean
import cn.org.dalrifen.solterex.article.ArticleListHelper
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.expansion.getId
import cn.org.dalrifen.solterex.expansion.isShow
import cn.org.dalrifen.solterex.home.bean.feed.ArticleListBean
import cn.org.dalrifen.solterex.home.bean.feed.CategoryArticleBean
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean
import cn.org.dalrifen.solterex.home.bean.feed.FeedChannelChosen
import cn.org.dalrifen.solterex.home.bean.feed.FeedGoodCourse
import cn.org.dalrifen.solterex.home.bean.feed.OptionListBean
import cn.org.dalrifen.solterex.home.bean.feed.RecordListBean
import cn.org.dalrifen.solterex.home.bean.feed.TopicListBean
import cn.org.dalrifen.solterex.home.channel.normal.banner.FeedLoopItemAdapter
import cn.org.dalrifen.solterex.home.channel.normal.banner.LooperItemAutoSoomthLoop
import cn.org.dalrifen.solterex.home.channel.normal.feed.HomeFeedTagHelper
import cn.org.dalrifen.solterex.home.channel.normal.feed.InteractionManager
import cn.org.dalrifen.solterex.home.channel.recommend.feed.FeedTopicPagerAdapter
import cn.org.dalrifen.solterex.net.event.ColumnFocusChangeEvent
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.utils.loadUrl
import cn.org.dalrifen.solterex.utils.viewpager.AutoPageAndItemClick
import cn.org.dalrifen.solterex.view.activity.ColumnReadingActivity
import cn.org.dalrifen.solterex.view.activity.MainActivity
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate
import cn.org.dalrifen.solterex.view.customview.HorizontalTopicNestViewPager
import cn.org.dalrifen.solterex.view.customview.LifeSvgaImageView
import cn.org.dalrifen.solterex.view.customview.setRes
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration
import cn.org.dalrifen.solterex.view.snaphelper.GravityPageSnapHelper
import cn.org.dalrifen.solterex.view.span.CenterVerticalImageSpan
import cn.org.dalrifen.solterex.view.span.setFeedSubjectTag

/**
 * 首页文章列表自定义adapter
 */
class ChannelArticleListNewAdapter(
    private val context: Context,
    private val channelName: String,
    private val channelId: Long,
    private val channelType: Int,
    list: MutableList<FeedBean>,
    val commonListener: OnCommonListener
) : BaseListAdapterKT<FeedBean>(list, 0, commonListener) {
    /**
     * Created only on the first stand or vote row that is bound, so feeds without interaction rows
     * never build an InteractionManager. The manager receives the same commonListener that the
     * adapter uses for clicks.
     */
    private val interactionManagerLazy = lazy { InteractionManager(commonListener) }

    /**
     * Pixel width of full-width covers: screen width minus 32dp of horizontal margin. For example,
     * a 1080px screen at density 3 gives 1080 - 96 = 984px.
     */
    private val narrowImageWidth: Int = UIUtil.getScreenWidth(context) - 32.dp
    /**
     * 14:69 strip ratio. With a width of 984px, 984 * 14 / 69 = 199.65, which truncates to 199px.
     */
    private val narrowImageHeight: Int = (narrowImageWidth * 14.0 / 69).toInt()
    /**
     * Big covers share the narrow covers' width, so both row kinds line up with the same side
     * margins.
     */
    private val bigImageWidth: Int = narrowImageWidth
    /**
     * 16:9 cover. With a width of 984px, 984 * 9 / 16 = 553.5, which truncates to 553px.
     */
    private val bigImageHeight: Int = (bigImageWidth * 9.0 / 16).toInt()
    /**
     * 343:260 ratio of the same width. With a width of 984px, 984 * 260 / 343 ≈ 745.9, which
     * truncates to 745px.
     */
    private val topicCoverHeight: Int = (bigImageWidth * 260.0 / 343).toInt()
    /**
     * One looper is shared by every vertical-loop row. bindData hands it the RecyclerView of the
     * most recently bound row that has more than one record, so only that row's list is attached
     * at a time. Callers can swap the looper or null it out through setLoop.
     */
    private var loop: LooperItemAutoSoomthLoop? = LooperItemAutoSoomthLoop()

    /**
     * Index of the selected topic thumbnail, from 0 to 3. It is held per adapter, not per row, so
     * bindTopicItem and updateIndicator read and write the same value for any topic row.
     */
    private var currentTopicIndex = 0
    /**
     * Replaced on every bind of a topic row. The previous instance is stopped first, so at most
     * one auto-pager created here is left running.
     */
    private var topicAutoPager: AutoPageAndItemClick? = null

    /**
     * Read-only view of the current topic auto-pager, so callers can start or stop it, for example
     * when the page is shown or hidden. It is null until a topic row has been bound.
     */
    val topicPageAndItemClick: AutoPageAndItemClick?
        get() = topicAutoPager

    /**
     * Registers every view type with its layout before any holder is created. getItemViewType
     * depends on the delegate being set here.
     */
    init {
        // Maps a FeedBean to a view type. Codes that are not listed fall back to the no-image
        // layout, so an unknown server type still renders as a title-only row.
        val multiTypeDelegate = object : MultiTypeDelegate<FeedBean>() {
            // Some FeedBean type codes share a layout. For example, 6, 31 and 45 to 48 all map to
            // the horizontal-list row, and bindChannelItem then tells them apart by type.
            override fun getItemType(bean: FeedBean, position: Int): Int {
                return if (bean == null) ITEM_TYPE_NO_IMG else when (bean.type) {
                    // These codes are returned unchanged as view types. Code 0 becomes NO_IMG (0),
                    // 1 becomes SMALL_IMG (1), 2 becomes BIG_IMG (2), 4 becomes LEFT_IMG (4) and 7
                    // becomes THREE_IMG (7). The elvis fallback covers a null type.
                    0, 1, 2, 4, 7 -> bean.type ?: ITEM_TYPE_NO_IMG
                    // Code 3 uses the left-text, right-image layout (SMALL_IMG = 1), not the view
                    // type whose constant value is 3.
                    3 -> ITEM_TYPE_SMALL_IMG
                    6 -> ITEM_TYPE_HORIZON_LIST
                    10 -> ITEM_TYPE_VERHICAL_LOOP
                    // For code 20 the layout depends on eventOption. 51 gives the vertical slide
                    // row, 76 gives the topic carousel, and anything else, including null, gives
                    // the title-only row.
                    20 -> when (bean.eventOption) {
                        51 -> ITEM_TYPE_VERHICAL_LOOP
                        76 -> ITEM_TYPE_TOPIC
                        else -> ITEM_TYPE_NO_IMG
                    }
                    // Code 22 is the horizontal image carousel, which onCreateViewHolder prepares
                    // with a snap helper and a divider.
                    22 -> ITEM_TYPE_LOOP
                    25 -> ITEM_TYPE_BIG_IMG
                    26 -> ITEM_TYPE_NARROW_IMG
                    27 -> ITEM_TYPE_THREE_IMG
                    31 -> ITEM_TYPE_HORIZON_LIST
                    33 -> ITEM_TYPE_GUIDE
                    34 -> ITEM_TYPE_DRUG
                    // Code 37 is an interaction card. A component type of exactly "VOTE" selects
                    // the vote layout, and any other value, including null, selects the stand
                    // layout.
                    37 -> {
                        when (bean.article?.interactionComponent?.type) {
                            "VOTE" -> ITEM_TYPE_INTERATION_VOTE
                            else -> ITEM_TYPE_INTERATION_STAND
                        }
                    }
                    38 -> ITEM_TYPE_SUBJECT
                    41 -> ITEM_TYPE_SMALL_IMG_BRIEF
                    // These four codes reuse the horizontal-list layout. bindChannelItem sends
                    // each code to its own binder.
                    45, 46, 47, 48 -> ITEM_TYPE_HORIZON_LIST
                    else -> ITEM_TYPE_NO_IMG
                }
            }
        }
        // Each view type is paired with one layout. The view IDs looked up in bindData and the
        // bind helpers for a type must exist in that type's layout, or retrieveView will not find
        // them.
        multiTypeDelegate.registerItemType(ITEM_TYPE_NO_IMG, R.layout.home_item_feed_no_img)
        multiTypeDelegate.registerItemType(ITEM_TYPE_SMALL_IMG, R.layout.home_item_feed_left_text_right_img)
        multiTypeDelegate.registerItemType(ITEM_TYPE_BIG_IMG, R.layout.article_recycle_item_main_list_video)
        multiTypeDelegate.registerItemType(ITEM_TYPE_NARROW_IMG, R.layout.article_recycle_item_main_list_narrow_img)
        multiTypeDelegate.registerItemType(ITEM_TYPE_VERHICAL_LOOP, R.layout.home_item_feed_vertical_slide)
        multiTypeDelegate.registerItemType(ITEM_TYPE_LEFT_IMG, R.layout.item_home_article_list_left_img)
        multiTypeDelegate.registerItemType(ITEM_TYPE_THREE_IMG, R.layout.home_item_feed_three_img)
        multiTypeDelegate.registerItemType(ITEM_TYPE_LOOP, R.layout.home_item_feed_loop)
        multiTypeDelegate.registerItemType(ITEM_TYPE_COURSE, R.layout.home_item_feed_course)
        multiTypeDelegate.registerItemType(ITEM_TYPE_HORIZON_LIST, R.layout.article_recycle_item_main_list_channel)
        multiTypeDelegate.registerItemType(ITEM_TYPE_GUIDE, R.layout.home_item_feed_guide)
        multiTypeDelegate.registerItemType(ITEM_TYPE_DRUG, R.layout.home_item_feed_drug)
        multiTypeDelegate.registerItemType(ITEM_TYPE_SUBJECT, R.layout.home_item_feed_subject)
        multiTypeDelegate.registerItemType(ITEM_TYPE_TOPIC, R.layout.home_item_feed_topic)
        multiTypeDelegate.registerItemType(ITEM_TYPE_INTERATION_STAND, R.layout.home_item_feed_interation_stand)
        multiTypeDelegate.registerItemType(ITEM_TYPE_INTERATION_VOTE, R.layout.home_item_feed_interation_vote)
        multiTypeDelegate.registerItemType(ITEM_TYPE_SMALL_IMG_BRIEF, R.layout.home_item_feed_small_img_brief)
        multiTypeDelegate.registerItemType(ITEM_TYPE_UGC_VIDEO_PREVIEW, R.layout.home_item_feed_ugc_video_preview)   //UGC视频预览
        multiTypeDelegate.registerItemType(ITEM_TYPE_LIVE, R.layout.home_item_feed_live)
        // Hands the finished mapping to the base adapter. The base adapter then uses it to resolve
        // getItemViewType and to inflate layouts in onCreateViewHolder.
        setMultiTypeDelegate(multiTypeDelegate)
    }

    /**
     * Exposes the shared vertical-loop helper so callers can control it outside of binding.
     */
    fun getLoop(): LooperItemAutoSoomthLoop? = loop

    /**
     * Replaces the shared looper. Passing null turns off the vertical auto-scroll for later binds,
     * because bindData uses safe calls on it.
     */
    fun setLoop(loop: LooperItemAutoSoomthLoop?) {
        this.loop = loop
    }

    /**
     * Goes through the public getter, so it starts whichever auto-pager is current when the posted
     * runnable runs, not one captured at bind time.
     */
    private fun startTopicAutoPlay(adapter: ChannelArticleListNewAdapter) {
        adapter.topicPageAndItemClick?.start()
    }

    /**
     * Fills a horizontal list with course cards from getListWithMore. Its "more" button switches
     * to home tab 3 and records a click. When there is no recommendation, an empty list is shown.
     */
    private fun bindGoodCourse(rv: RecyclerView, more: View, bean: FeedBean, position: Int) {
        val courseRecommend = bean.goodCourseRecommend

        // The layout manager and divider are set before the adapter so the new adapter lays out
        // with this row's settings.
        rv.apply {
            setupHorizontalList(this)
            // The click listener gets the same list instance as the adapter, so the positions it
            // receives index into the items that are on screen.
            val courses = courseRecommend?.getListWithMore() ?: arrayListOf()
            adapter = GoodCourseAdapter(
                courses, this, position,
                GoodCourseClickListener(courses, this@ChannelArticleListNewAdapter, courseRecommend, position)
            )
            // The click is tracked with the row's 1-based position (bindChannelItem passes
            // position + 1) and a null child item.
            more.setOnClickListener {
                switchToSaveTab()
                courseRecommend?.trackClick(position, null)
            }
            more.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a subtitle such as "<pv text> · title subTitle". The view count is formatted into
     * pvStringId only when pv is positive; otherwise null is passed in its place. Title and
     * subtitle are joined with a single space before being joined to the count.
     */
    private fun buildPvSubtitle(pv: Int, @StringRes pvStringId: Int, title: String?, subTitle: String?): String {
        return StringUtil.appendStringWithPoint(
            if (pv > 0) context.getString(pvStringId, DSUtils.intCount2Str(pv)) else null,
            StringUtil.appendStringWithJoiner(" ", title, subTitle)
        )
    }

    /**
     * Shows or hides a column's round logo and name as a pair. When they are shown, a tap on
     * either one goes to the same target as routeFeedTarget.
     */
    private fun bindColumnInfo(
        visible: Boolean, logoView: ImageView, nameView: TextView,
        bean: FeedBean
    ) {
        // Visibility is reset on every bind. A recycled holder therefore never keeps the previous
        // row's column header when this row has none.
        logoView.isShow = visible
        nameView.isShow = visible
        // Images, text and listeners are only refreshed when the header is visible. While hidden,
        // the views keep stale content, but they cannot be seen.
        if (visible) {
            ImageLoaderUtil.getInstance().loadCircleImage(
                bean.columnLogo,
                logoView,
                R.drawable.news_pic_default,
                R.dimen.home_feed_item_column_header_size
            )
            nameView.text = bean.columnTitle
            logoView.setOnClickListener { routeFeedTarget(bean) }
            nameView.setOnClickListener { routeFeedTarget(bean) }
        }
    }

    /**
     * Picks the cover for single-image cards. If the multi-image list is non-empty, its first
     * entry is used; otherwise minpicUrl is used, which may itself be null.
     */
    private fun getCoverUrl(bean: FeedBean): String? {
        //多图，取第一张
        return if (bean.multipleMinpicUrl?.size ?: 0 > 0) {
            bean.multipleMinpicUrl?.get(0)
        } else { //单封面
            bean.minpicUrl
        }
    }

    /**
     * Accessing the value triggers the lazy creation described at the field.
     */
    private fun getInteractionManager(): InteractionManager {
        return interactionManagerLazy.value
    }

    /**
     * 根据标签类型id获取标签名
     */
    private fun getTagText(tagId: Int?): String? {
        // getTagStr returns a string resource id, or a negative value when the tag has no text. A
        // null tagId is looked up as 0. Only ids of 0 or more are resolved to text, and every
        // other case yields null, which callers use to hide the tag view.
        return ArticleListHelper.INSTANCE.getTagStr(tagId ?: 0).let {
            if (it > -1) context.getString(it) else null
        }
    }

    /**
     * Shows a column-type badge: an icon plus a label. The flag parameter hides both views when it
     * is true, whatever its name suggests. bindBriefItem passes the negation of its column-shown
     * flag, and bindFeedInfo passes isBrief.
     */
    private fun bindColumnType(
        typeNameView: TextView, typeIcon: ImageView, data: ColumnTypeData?, isColumnShow: Boolean = false
    ) {
        // Both views are hidden when there is no type data or the caller asks for them to be
        // hidden, so a recycled holder never shows an old badge.
        if (data == null || isColumnShow) {
            typeIcon.isShow = false
            typeNameView.isShow = false
        } else {
            val imgUrl = data.img
            // The icon is shown only for a non-empty image URL.
            val iconEmpty = imgUrl == null || imgUrl.isEmpty()
            if (iconEmpty) {
                typeIcon.isShow = false
            } else {
                typeIcon.isShow = true
                ImageLoaderUtil.getInstance().loadImage(imgUrl, typeIcon)
            }
            // The label is hidden only when both the icon and the text are missing. When the icon
            // exists but the value is empty, the label stays visible with that empty value.
            if (iconEmpty && data.value.isNullOrEmpty()) {
                typeNameView.isShow = false
            } else {
                typeNameView.isShow = true
                typeNameView.text = data.value
            }
        }
    }

    /**
     * Holder creation runs once per holder and bindData runs once per bind. Setup that must not
     * repeat therefore goes here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListVH {
        return super.onCreateViewHolder(parent, viewType).apply {
            // Only the carousel row gets a horizontal, paging RecyclerView.
            if (viewType == ITEM_TYPE_LOOP) {
                val rv = retrieveView<RecyclerView>(R.id.rvLoop)
                // A RecyclerView accepts only one fling listener, and attaching a second snap
                // helper throws. Doing this at creation keeps it to exactly one per holder.
                GravityPageSnapHelper().attachToRecyclerView(rv)
                rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
                // White 8dp gaps between carousel images. The callback skips children whose
                // adapter position is -1 (NO_POSITION), such as views that are being removed.
                rv.addItemDecoration(
                    MyLinearDividerDecoration.Builder(rv.context)
                        .setColor(R.color.white).setHeightOrWidth(8.dp)
                        .setListener { parentView, child -> parentView.getChildAdapterPosition(child) != -1 }
                        .builder()
                )
            }
        }
    }

    /**
     * Applies a column follow or unfollow event to every bean whose article belongs to topicId,
     * and rebinds only the rows whose state actually changes.
     */
    private fun updateTopicFocus(adapter: ChannelArticleListNewAdapter, topicId: Long, newFocus: Int) {
        (0 until adapter.beans.size).forEach { idx ->
            adapter.beans[idx].run {
                // A bean without an article or topicId is skipped through the labelled return, as
                // is any bean with a different topic.
                if ((article?.topicId ?: return@forEach) != topicId) return@forEach
                // Only newFocus == 1 means followed. Every other value, for example 0, means not
                // followed.
                val wantedNewFocus = newFocus == 1
                // Rows already in the wanted state are left alone, so repeated events do not cause
                // redundant rebinds.
                if (article?.isFocusTopic != wantedNewFocus) {
                    // Only beans that show the related-topic header are changed. Others keep their
                    // old flag values.
                    if (showRelativeTopic()) {
                        // Example: newFocus 1 with isFocusTopic false sets isFocusTopic to true
                        // and isShowFocus to true, then notifies index idx so the row redraws.
                        article?.isFocusTopic = wantedNewFocus
                        article?.isShowFocus = true
                        adapter.notifyItemChanged(idx)
                    }
                }

            }
        }
    }

    /**
     * Finds the bean by equals in the current list and rebinds that row. A bean that is no longer
     * in the list (index -1) is ignored.
     */
    private fun notifyBeanChanged(adapter: ChannelArticleListNewAdapter, beanInList: FeedBean) {
        // indexOf returns the first match, so when equal beans appear twice, only the first row is
        // refreshed.
        val index = adapter.beans.indexOf(beanInList)
        if (index > -1) {
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * 通知某个bean已更新，刷新对应位置
     */
    fun notifyItemChanged(beanInList: FeedBean?) {
        // A null bean returns at once, before any lookup.
        beanInList ?: return
        // catchRun wraps the lookup and notify, so an error raised while notifying does not reach
        // the caller.
        CommonHelper.catchRun({ notifyBeanChanged(this@ChannelArticleListNewAdapter, beanInList) })
    }

    /**
     * 更新关注的状态
     */
    fun notifyColumnAttention(event: ColumnFocusChangeEvent) {
        // Only the topic id and the new focus value are read from the event.
        val topicId = event.topicId
        val newFocus = event.newFocus
        // Wrapped like notifyItemChanged, so a failure while updating rows stays inside catchRun.
        CommonHelper.catchRun({ updateTopicFocus(this@ChannelArticleListNewAdapter, topicId, newFocus) })
    }

    /**
     * Called from bindTitle for type-3 beans, with the adapter's channelType passed as the channel
     * id.
     */
    interface OnArticleLoadListener {
        fun getAricleContent(itemData: FeedBean, channelId: Int)
    }

    /**
     * Reports a tap in a nested list by the outer feed position and the inner item position.
     */
    interface OnChildRecycleItemClick {
        fun onChildRecycleItemClick(parentPosition: Int, childPosition: Int)
    }

    /**
     * Callbacks for the stand and vote cards that InteractionManager binds. Each receives the row
     * position and its bean, and the option callbacks also receive the chosen option.
     */
    interface OnSelectInteractionOptionListener {
        fun onClickVote(position: Int, bean: FeedBean)

        fun onClickVoteAgain(position: Int, bean: FeedBean)

        fun onSelectStandOption(position: Int, bean: FeedBean, option: OptionListBean)

        fun onSelectVoteOption(position: Int, bean: FeedBean, option: OptionListBean)

        fun onVoteOptionGapClick(position: Int, bean: FeedBean)
    }

    /**
     * 自定义interface, 传递多个监听接口
     */
    interface OnCommonListener : BaseListAdapterKT.BaseListItemClickListener,
        BaseListAdapterKT.BaseListChildItemClickListener, OnArticleLoadListener,
        OnChildRecycleItemClick, OnSelectInteractionOptionListener {

    }

    /**
     * 点击切换到保存tab
     */
    fun switchToSaveTab() {
        // 3 is the course (save) tab of the Flutter home
        (context as? MainActivity)?.selectHomeTab(3)
    }

    /**
     * 切换到直播tab
     */
    fun switchToLiveTab() {
        // 2 is the live tab of the Flutter home
        (context as? MainActivity)?.selectHomeTab(2)
    }

    /**
     * Picks the header's route target. A UGC article uses its article's creator-center URL, a UGC
     * video uses the video's creator-center URL, and any other bean uses article.topicRouteUrl.
     * The first matching flag wins.
     */
    private fun routeFeedTarget(bean: FeedBean) {
        if (bean.isUgcArticle) { // 如果是ugc 文章
            RouterJump.routerJump(bean.article?.ugcCreateCenterRouteUrl)
        } else if (bean.isUgcVideo) { // 如果是ugc视频
            RouterJump.routerJump(bean.ugcVideo?.ugcCreateCenterRouteUrl)
        } else { // 普通文章的routeUrl是topicRouteUrl
            RouterJump.routerJump(bean.article?.topicRouteUrl)
        }
    }

    /**
     * 滚动曝光上报
     */
    private fun reportLoopScroll(datas: ArrayList<RecordListBean>, list: RecyclerView, bean: FeedBean, index: Int) {
        // The looper's index keeps growing while it scrolls, so it is wrapped by the record count.
        // With 3 records, index 7 maps to record 1. The listener is only installed when there are
        // more than one record, so the divisor is never zero.
        val item = datas[index % datas.size]
        // isReport is stored on the record itself, so each record is reported at most once while
        // that bean instance lives, however many times it scrolls past.
        if (!item.isReport) {
            AdAnalytics.trackArticleSrcoll(
                list.context, "曝光", item.typeId ?: 0L, item.title,
                bean.typeId, bean.title
            )
            item.isReport = true
        }
    }


    /**
     * Runs on every bind. Both reporters check their own flags on the bean, so rebinding a row
     * does not report it again.
     */
    private fun trackExposure(type: Int, bean: FeedBean, typeId: Long, position: Int) {
        trackRecommendShow(typeId, type, bean, position)
        trackAdExposure(bean)
    }

    /**
     * 广告位置曝光埋点
     */
    private fun trackAdExposure(itemData: FeedBean) {
        // A bean without adverts is looked up with -1. Only a positive label counts as an ad slot.
        var resLabel = AdAnalytics.getHomeFeedLabel(itemData.adverts?.advertsFeedType ?: -1)
        // isAdShowExposed makes this a one-time report per bean.
        if (resLabel > 0 && !itemData.isAdShowExposed) {
            // The flag is set before the content-type check. A slot whose type is excluded below
            // is therefore still marked and is never checked again.
            itemData.isAdShowExposed = true
            // The content type comes from the bean's type code, with -1 for null, and is sent as
            // the ad's content type.
            var type =
                AdAnalytics.getHomeFeedContentType(itemData.type ?: -1)
            //以下运营位不曝光
            if (AdAnalytics.isUntrackContentType(type)) {
                return
            }
            // Sends the advert id (0 when missing), the bean's title, the content type, the slot
            // label, the channel name and the advert's num.
            AdAnalytics.trackAdExposure(
                itemData.adverts?.id ?: 0L, itemData.title, type,
                resLabel, channelName, itemData.adverts?.num
            )
        }
    }

    /**
     * Feed流曝光
     */
    private fun trackFeedShow(itemData: FeedBean, typeId: Long, position: Int) {
        // Converts the bean's type code to the analytics content type; a null type is passed as
        // -1.
        val type = AdAnalytics.getContentType(itemData.type ?: -1)
        // The position arrives 1-based from trackRecommendShow. The interaction type defaults to
        // "无" when the bean has no interaction component.
        AdAnalytics.feedShow(
            FeedShowBean(
                type, typeId, itemData.title, position,
                channelName, "首页", itemData.contentLocation,
                channelId, itemData.recommendedSource,
                itemData.article?.interactionComponent?.type ?: "无", itemData.isShowBrief,
                itemData.isInfoCenterArticle
            ), itemData
        )

    }


    /**
     * Reports a recommendation impression at most once per bean.
     */
    private fun trackRecommendShow(typeId: Long, type: Int, itemData: FeedBean, position: Int) {
        // When isReadChange is set, this bind consumes the flag and reports nothing. The next bind
        // of the same bean is then handled normally.
        if (itemData.isReadChange) {
            itemData.isReadChange = false
            return
        }
        // Beans already reported stop here, which keeps repeated binds from counting twice.
        if (itemData.isRecommendShowed) {
            return
        }
        // The flag is set before reporting, so an exception from the analytics calls does not lead
        // to a retry on the next bind.
        itemData.isRecommendShowed = true
        // The article impression goes only to type-3 beans. The parameters carry the current
        // channel name and the channels the article was filed under.
        if (type == 3) {
            AnalyticsManager.showFeedArticle(
                context,
                ArticleDetailParams(itemData.typeId, itemData.from4, itemData.title).apply {
                    channelShow.add(channelName)
                    itemData.article?.categoryNameList?.let {
                        channelList.addAll(it)// 文章选择的频道
                    }
                }, itemData.pushType ?: -1
            )
        }

        // 有推荐来源时上报feed曝光
        if ((itemData.recommendedSource ?: 0) > 0) {
            // Positions are converted to 1-based, so the first row is reported as position 1.
            trackFeedShow(itemData, typeId, position + 1)
        }
    }

    /**
     * Binds the brief card: title, small cover, brief text, an optional column header with its
     * type badge next to it, the shared footer and a personality label.
     */
    private fun bindBriefItem(holder: BaseListVH, itemData: FeedBean) {
        val tvArticleTitle = holder.retrieveView<TextView>(R.id.tvTitle)
        bindTitle(tvArticleTitle, itemData)
        ImageLoaderUtil.getInstance().loadRoundImage(
            getCoverUrl(itemData),
            holder.retrieveView(R.id.ivCover), UIUtil.dip2px(2), R.dimen.article_home_list_item_cover_width,
            R.dimen.article_home_list_item_cover_height
        )

        // When the related-topic header is shown, the brief loses a line to make room for it: 2
        // lines instead of 3.
        val isColumnShow = itemData.showRelativeTopic()
        val briefView = holder.retrieveView<TextView>(R.id.tvBrief)
        briefView.text = itemData.brief
        // maxLines is set on every bind, so a recycled holder does not keep the previous row's
        // limit.
        briefView.maxLines = if (isColumnShow) 2 else 3
        bindColumnInfo(isColumnShow, holder.retrieveView(R.id.ivColumnLogo1), holder.retrieveView(R.id.tvColumnTitle1), itemData)

        // isBrief true makes bindFeedInfo hide its own column header and type badge. For brief
        // cards those appear only in the upper block that uses the views with suffix 1.
        bindFeedInfo(holder, itemData, isBrief = true)
        val ivColumnType = holder.retrieveView<ImageView>(R.id.ivColumnType1)
        val tvColumnType = holder.retrieveView<TextView>(R.id.tvColumnType1)
        // The badge in the brief block is hidden when no column header is shown, and shown when
        // the header is visible.
        bindColumnType(tvColumnType, ivColumnType, itemData.columnType, !isColumnShow)

        val personalityTag = holder.retrieveView<TextView>(R.id.tvPersonalityLabel)
        personalityTag.text = itemData.showLabel
        personalityTag.isShow = !itemData.showLabel.isNullOrEmpty()
    }

    /**
     * Binds a channel row: a horizontal list of the category's articles without dividers, plus a
     * "more" button that opens the row's routeUrl. This branch receives the raw 0-based position.
     */
    private fun bindChannel(list: RecyclerView, more: View, itemData: FeedBean, position: Int) {
        list.let {
            setupHorizontalList(it, isItemDecoration = false)
            // The articles are copied into a new list, so adding the extra entry does not change
            // the bean's own list.
            val articles = arrayListOf<CategoryArticleBean>().apply {
                addAll(itemData.category?.articleList ?: arrayListOf())
                // An extra CategoryArticleBean with id -1 is added after the real articles, only
                // when there is at least one. An empty category stays empty.
                if (isNotEmpty()) {
                    add(CategoryArticleBean(-1, null, "", ""))
                }
            }
            // ChannelItemClickListener gets the row position and this adapter, so taps on child
            // items can be reported against the outer row.
            it.adapter = ArticleMainListChannelItemAdapter(
                it.context,
                articles,
                ChannelItemClickListener(position, this@ChannelArticleListNewAdapter)
            )
            // The "more" button is always visible for this type, even when the article list is
            // empty.
            more.setOnClickListener { RouterJump.routerJump(itemData.routeUrl) }
            more.visibility = View.VISIBLE
        }
    }

    /**
     * Binds a horizontal list of chosen channels, copied from selectedCategory, with no dividers
     * and no "more" button.
     */
    private fun bindChannelChosen(rv: RecyclerView, more: View, bean: FeedBean, position: Int) {
        val chosenRecommend = bean.selectedCategory

        rv.apply {
            setupHorizontalList(this, isItemDecoration = false)
            val categories = arrayListOf<FeedChannelChosen>().apply {
                addAll(chosenRecommend?.categoryList ?: arrayListOf())
            }
            adapter = ChannelChosenAdapter(
                categories,
                position,
                ChannelChosenClickListener(categories, position)
            )
        }
        // The "more" view is shared by all horizontal-list types, so it is hidden here explicitly,
        // after other types may have shown it on a recycled holder.
        more.visibility = View.GONE
    }

    /**
     * Binds a horizontal list of chosen live sessions. Its "more" button switches to home tab 2
     * and records a click at the row's 1-based position.
     */
    private fun bindChosenLive(rv: RecyclerView, more: View, bean: FeedBean, position: Int) {
        val subjectRecommend = bean.selectedSubject

        rv.apply {
            setupHorizontalList(this)
            val lives = subjectRecommend?.getListWithMore() ?: arrayListOf()
            val adapter = ChosenLiveAdapter(
                lives, position,
                ChosenLiveClickListener(lives, this@ChannelArticleListNewAdapter, subjectRecommend, position)
            )
            this.adapter = adapter
            more.setOnClickListener {
                switchToLiveTab()
                subjectRecommend?.trackClick(position, null)
            }
            more.visibility = View.VISIBLE
        }
    }

    /**
     * Binds a horizontal list of chosen columns without dividers. Its "more" button opens
     * ColumnReadingActivity and records a click at the row's 1-based position.
     */
    private fun bindColumnChosen(rv: RecyclerView, more: View, bean: FeedBean, position: Int) {
        val topicRecommend = bean.selectedTopic

        rv.apply {
            setupHorizontalList(this, isItemDecoration = false)
            val columns = topicRecommend?.getListWithMore() ?: arrayListOf()
            adapter = ColumnChosenAdapter(columns, position, ColumnChosenClickListener(columns, topicRecommend, position))
        }
        more.setOnClickListener {
            ColumnReadingActivity.start()
            topicRecommend?.trackClick(position, null)
        }
        more.visibility = View.VISIBLE
    }

    /**
     * Prepares a recycled horizontal RecyclerView for a new bind: a fresh horizontal layout
     * manager, and at most one transparent 8dp divider.
     */
    private fun setupHorizontalList(it: RecyclerView, isItemDecoration: Boolean = true) {
        it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
        // The decoration at index 0 is removed before an optional one is added. Since this method
        // adds at most one, repeated binds never stack spacing.
        if (it.itemDecorationCount > 0) it.removeItemDecorationAt(0)
        // Some rows pass false, so that after the removal above they end up with no divider at
        // all.
        if (isItemDecoration) {
            it.addItemDecoration(
                MyLinearDividerDecoration.Builder(it.context)
                    .setHeightOrWidth(8.dp).setColor(R.color.transparent).builder()
            )
        }
    }

    /**
     * Sets the title, with an optional label tag whose text and style come from the bean. Every
     * row type that shows a title goes through this method.
     */
    private fun bindTitle(tvArticleTitle: TextView, bean: FeedBean) {
        HomeFeedTagHelper.setTitleWithTag(tvArticleTitle, bean.title, bean.titleLabelText, bean.titleLabelStyle)

        // 文章类型需要加载文章内容
        if (bean.type == 3) {
            // This runs on every bind of a type-3 row, including rebinds from notifyItemChanged,
            // so the listener may receive the same bean more than once.
            commonListener.getAricleContent(bean, channelType)
        }
    }

    /**
     * Binds one of the four topic thumbnails. index is the thumbnail slot and is compared with the
     * adapter-wide currentTopicIndex to mark the selected one.
     */
    private fun bindTopicItem(bean: TopicListBean?, imageView: ImageView, position: Int, downIconView: ImageView) {
        if (bean != null) {
            imageView.isShow = true
            // Selection is taken from the shared index, so after a rebind the highlighted
            // thumbnail matches the page the pager last reported.
            imageView.isSelected = position == currentTopicIndex
            // The arrow's start and end constraints are pinned to the selected thumbnail, which
            // centres the arrow under it. Re-assigning layoutParams makes the view request a new
            // layout.
            if (imageView.isSelected) {
                (downIconView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.startToStart = imageView.id
                    it.endToEnd = imageView.id
                    downIconView.layoutParams = it
                } ?: Unit
            }
            // The thumbnail is the topic's head image, rounded with an 8dp radius.
            val url = bean.topicInfo?.headUrl
            ImageLoaderUtil.getInstance().loadRoundImage(
                url, imageView, UIUtil.dip2px(8), R.dimen.home_feed_topic_img_size, R.dimen.home_feed_topic_img_size
            )
            // A tap routes to the topic and records a topic click with its slot index.
            imageView.setOnClickListener {
                RouterJump.routerJump(bean.topicInfo?.routeUrl)
                AdAnalytics.topicFeedStatistics(
                    context, 1, position, bean
                )
            }
        } else {
            // Missing topics use INVISIBLE rather than GONE, so the empty slot keeps its space and
            // the remaining thumbnails do not shift.
            imageView.visibility = View.INVISIBLE
        }
    }


    /**
     * Loads the index-th image into one of the three slots. When the list has fewer than index + 1
     * entries, an empty string is passed instead of a URL.
     */
    private fun loadThreeImage(imageView: ImageView, imgList: List<String>?, index: Int) {
        imageView.run {
            // The size check guards the non-null assertion: it only runs when imgList is non-null
            // and has an entry at index.
            val url = if ((imgList?.size ?: 0) > index) {
                imgList!![index]
            } else {
                ""
            }
            ImageLoaderUtil.getInstance().loadRoundImage(
                url,
                this, 4.dp, R.dimen.home_feed_item_three_img_cover_width,
                R.dimen.home_feed_item_three_img_cover_height
            )
        }
    }

    /**
     * Binds the video-preview card: title, big cover and footer. A tap on the cover opens the
     * bean's routeUrl.
     */
    private fun bindVideoItem(holder: BaseListVH, itemData: FeedBean) {
        val tvArticleTitle = holder.retrieveView<TextView>(R.id.tvTitle)
        bindTitle(tvArticleTitle, itemData)
        holder.retrieveView<ImageView>(R.id.ivCover).run {
            val url = itemData.minpicUrl
            // The cover uses the big 16:9 pixel size computed at construction, with a 5dp corner
            // radius.
            load(url, null, 0, 0, bigImageWidth, bigImageHeight, 5.dp)
            setOnClickListener {
                RouterJump.routerJump(itemData.routeUrl)
            }
        }
        // Passing isBrief as false lets the footer show its own column header when the bean has
        // one.
        bindFeedInfo(holder, itemData, false)
    }

    /**
     * 绑定底部信息
     */
    private fun bindFeedInfo(holder: BaseListVH, itemData: FeedBean, isBrief: Boolean = false) {
        // Fills the shared footer, taking exactly one of three paths: an "unpass" notice that
        // hides every other footer view, the subject-style line for type 7, or the normal counts,
        // time, tag and column info.
        val tvShare = holder.retrieveView<TextView>(R.id.tvShare)
        val tvTime = holder.retrieveView<TextView>(R.id.tvTime)
        val tvTop = holder.retrieveView<TextView>(R.id.tvTop)
        val ivColumnLogo = holder.retrieveView<ImageView>(R.id.ivColumnLogo)
        val tvColumnName = holder.retrieveView<TextView>(R.id.tvColumnTitle)
        val ivColumnType = holder.retrieveView<ImageView>(R.id.ivColumnType)
        val tvColumnType = holder.retrieveView<TextView>(R.id.tvColumnType)
        val tvComment = holder.retrieveView<TextView>(R.id.tvComment)
        val unpassText = holder.retrieveView<TextView>(R.id.tvUnpass)

        // Any non-empty unpassText takes priority over all other footer content.
        val unpass = itemData.unpassText
        val hasText = !unpass.isNullOrEmpty()
        unpassText.isShow = hasText
        // All other footer views are hidden before returning, so a recycled holder does not show
        // stale counts next to the notice.
        if (hasText) {
            unpassText.text = unpass
            tvShare.isShow = false
            tvTime.isShow = false
            tvTop.isShow = false
            ivColumnLogo.isShow = false
            tvColumnName.isShow = false
            ivColumnType.isShow = false
            tvColumnType.isShow = false
            tvComment.isShow = false
            return
        }

        // Type 7 turns the time view into a subject line. The other footer views are hidden, and
        // the time view is stretched across the row.
        if (itemData.type == 7) {
            tvShare.isShow = false
            tvTime.isShow = true
            tvTop.isShow = false
            ivColumnLogo.isShow = false
            tvColumnName.isShow = false
            ivColumnType.isShow = false
            tvColumnType.isShow = false
            tvComment.isShow = false
            tvTime.setTextColor(DSUtils.getColor(R.color.color99))
            (tvTime.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // Width 0 is match-constraint in ConstraintLayout, so the view fills the space
                // between the constraints set below and ellipsizes at the end.
                it.width = 0
            }
            tvTime.maxLines = 1
            tvTime.ellipsize = TextUtils.TruncateAt.END
            (holder.retrieveView<ConstraintLayout>(R.id.clRoot)).apply {
                // The root's constraints are cloned, edited and applied back. The time view then
                // spans from the parent's start edge to the title's end edge.
                val set = ConstraintSet()
                set.clone(this)
                set.connect(tvTime.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                set.connect(tvTime.id, ConstraintSet.END, R.id.tvTitle, ConstraintSet.END)
                set.applyTo(this)
            }
            // The view count is the subject's page views, 0 when there is no subject.
            // buildPvSubtitle then drops the count when it is not positive.
            val browseCount = (itemData.subject?.subjectPv ?: 0)
            tvTime.setFeedSubjectTag(
                buildPvSubtitle(
                    browseCount, R.string.home_format_feed_item_subject_pv,
                    itemData.subject?.proName, itemData.subject?.proTitle
                ),
                getTagText(itemData.label)
            )
            return
        }
        (itemData.shareNum ?: 0).also {
            // A null or zero share count hides the view. The text is still set to the number.
            tvShare.isShow = it > 0
            tvShare.text = it.toString()
        }


        itemData.time.also {
            // Time is shown only when it is positive, the bean allows it and the adapter's channel
            // is the recommend channel. Other channels never show it.
            val showTime = it > 0 && itemData.isShowTime && CommonHelper.isRecommendChannel(channelId.toInt())
            tvTime.isShow = showTime
            if (showTime) {
                tvTime.setTextColor(DSUtils.getColor(R.color.c_c8c8c8))
                tvTime.text = TimeHelper.basePrettyTime(DSApplication.mCtx, it)
            }
        }

        // getTagText returns null for tags without text, which hides the view.
        getTagText(itemData.label).also {
            tvTop.isShow = it != null
            tvTop.text = it
        }
        (itemData.commNum ?: 0).also {
            tvComment.isShow = it > 0
            tvComment.text = it.toString()
        }
        // Pinned rows show no column logo, name or type badge, and they skip the column logic
        // below.
        if (itemData.isTop == true) {
            ivColumnLogo.isShow = false
            tvColumnName.isShow = false
            tvColumnType.isShow = false
            ivColumnType.isShow = false
            return
        }
        // Brief cards pass isBrief as true, which hides this badge, because their badge is drawn
        // in the upper block instead.
        bindColumnType(tvColumnType, ivColumnType, itemData.columnType, isBrief)

        // Outside brief cards, the column header shows when the bean has a related topic.
        var isTopicOrUgcShow = when {
            !isBrief && itemData.showRelativeTopic() -> true
            else -> false
        }
        // UGC 作者区域
        if (!isBrief && itemData.isUgc) {
            // UGC beans also get the header. routeFeedTarget sends taps to the creator-center URL
            // for them.
            isTopicOrUgcShow = true
        }
        // This call either hides or fully rebinds the header, so the footer always leaves it in a
        // state that matches the bean.
        bindColumnInfo(isTopicOrUgcShow, ivColumnLogo, tvColumnName, itemData)
    }

    /**
     * Binds a live card: cover, price and popularity over a shadow, title, organisation, host
     * line, live status with an icon, time, and an optional related or sign-up button.
     */
    private fun bindLiveItem(holder: BaseListVH, itemData: FeedBean) {
        ImageLoaderUtil.getInstance().loadRoundImage(
            itemData.minpicUrl,
            holder.retrieveView(R.id.ivCover), DSUtils.getDimenInt(R.dimen.home_feed_live_cover_radius),
            R.dimen.search_result_subject_item_cover_width, R.dimen.search_result_subject_item_cover_height
        )
        val subject = itemData.subject
        val fee = subject?.fee ?: 0
        // Fee and popularity default to 0 when there is no subject. Only positive values are
        // shown.
        val hasFee = fee > 0

        val popularity = subject?.subjectPv ?: 0
        val hasPopularity = popularity > 0

        val coverBg = holder.retrieveView<View>(R.id.ivShadow)
        // The shadow behind the cover text is shown when either the price or the popularity label
        // is visible.
        coverBg.isShow = hasFee || hasPopularity

        val tvPrice = holder.retrieveView<TextView>(R.id.tvPrice)
        tvPrice.isShow = hasFee
        if (hasFee) {
            tvPrice.text = StringUtil.getStringFormat(R.string.fares_cost, StringUtil.getNum(fee))
        }

        val tvHot = holder.retrieveView<TextView>(R.id.tvHot)
        tvHot.isShow = hasPopularity
        if (hasPopularity) {
            tvHot.text = DSUtils.intCount2Str(popularity)
        }

        holder.setText(R.id.tvTitle, itemData.title)

        val tvHospital = holder.retrieveView<TextView>(R.id.tvHospital)
        val hospitalName = subject?.proOrgName
        val hasHospitalName = !hospitalName.isNullOrEmpty()
        tvHospital.isShow = hasHospitalName
        if (hasHospitalName) {
            tvHospital.text = hospitalName
        }

        val tvMaster = holder.retrieveView<TextView>(R.id.tvMaster)
        val masterInfo = StringUtil.appendStringWithPoint(subject?.proName, subject?.proTitle)
        val hasMasterInfo = !masterInfo.isNullOrEmpty()
        tvMaster.isShow = hasMasterInfo
        if (hasMasterInfo) {
            tvMaster.text = masterInfo
        }

        val status = subject?.liveStatus
        val tvLiveTime = holder.retrieveView<TextView>(R.id.tvTime)
        val lsvgaLiveTime = holder.retrieveView<LifeSvgaImageView>(R.id.lsvgaTime)
        // Status 0 shows a static drawable in orange, status 1 plays an SVGA animation in red, and
        // any other status, including null, hides the icon and uses grey text.
        val liveTimeColor = when (status) {
            0 -> {
                lsvgaLiveTime.setRes(R.drawable.home_ic_feed_live_item_prepare, null)
                lsvgaLiveTime.isShow = true
                R.color.c_f58c23
            }
            1 -> {
                lsvgaLiveTime.setRes(null, "svga/home_feed_living.svga")
                lsvgaLiveTime.isShow = true
                R.color.c_d93639
            }
            else -> {
                lsvgaLiveTime.isShow = false
                R.color.color99
            }
        }
        // The time text is built from the status and the subject's start time, so the same start
        // time can read differently depending on the status.
        tvLiveTime.text = TimeHelper.feedLiveItemTime(status, subject?.startTime)
        tvLiveTime.setTextColor(DSUtils.getColor(liveTimeColor))

        val tvSignup = holder.retrieveView<TextView>(R.id.tvSignup)
        // "Related" takes priority over "sign up". 0 marks the case where neither applies and the
        // button is hidden.
        val relativeTextId = when {
            subject?.isShowRelative == true -> R.string.home_related_live
            subject?.isShowSignUp == true -> R.string.sign_up
            else -> 0
        }
        // The child click listener is only attached when the button is visible. commonListener
        // receives the click.
        val hasRelated = relativeTextId != 0
        tvSignup.isShow = hasRelated
        if (hasRelated) {
            tvSignup.setText(relativeTextId)
            holder.setChildClickListener(tvSignup, commonListener)
        }
    }

    /**
     * Binds one row. It reads the bean at position, chooses a branch by the delegate's view type
     * and then reports exposure for every row, whatever its type.
     */
    override fun bindData(holder: BaseListVH, bindingPosition: Int, position: Int) {
        val itemData = beans[position]
        val type = itemData.type
        // The switch uses the resolved view type, not the raw bean type. The branches for
        // NARROW_IMG, COURSE, LIVE and UGC_VIDEO_PREVIEW run only for beans the delegate maps to
        // those view types.
        when (getItemViewType(position)) {
            ITEM_TYPE_NO_IMG -> {
                val tvArticleTitle = holder.retrieveView<TextView>(R.id.tvTitle)
                bindTitle(tvArticleTitle, itemData)
                bindFeedInfo(holder, itemData, false)
            }
            ITEM_TYPE_SMALL_IMG -> {
                // The cover is a 90 × 67dp image with a 2dp radius. getCoverUrl prefers the first
                // multi-image URL.
                val tvArticleTitle = holder.retrieveView<TextView>(R.id.tvTitle)
                bindTitle(tvArticleTitle, itemData)
                holder.retrieveView<ImageView>(R.id.ivCover).run {
                    loadUrl(
                        getCoverUrl(itemData),
                        90.dp, 67.dp, 0, 2.dp
                    )
                }
                // The play icon shows for course type codes, or when the bean asks for it. GONE
                // collapses its space otherwise.
                holder.setVisibility(
                    R.id.ivPlay,
                    if (ArticleListHelper.INSTANCE.isCourse(type ?: 0) || itemData.isShowPlayIcon) View.VISIBLE
                    else View.GONE
                )
                bindFeedInfo(holder, itemData, false)
                holder.retrieveView<TextView>(R.id.tvPersonalityLabel).let { view ->
                    view.text = itemData.showLabel
                    view.isShow = !itemData.showLabel.isNullOrEmpty()
                }
            }
            // The big cover is loaded at the precomputed pixel size with a 5dp radius, and the
            // layout's play icon follows the course check only.
            ITEM_TYPE_BIG_IMG -> {
                val ivCover = holder.retrieveView<ImageView>(R.id.ivBigCover)
                ImageLoaderUtil.getInstance().loadRoundImageWithPixel(
                    itemData.minpicUrl,
                    ivCover,
                    UIUtil.dip2px(5),
                    bigImageWidth,
                    bigImageHeight
                )
                val tvArticleTitle = holder.retrieveView<TextView>(R.id.tvTitle)
                bindTitle(tvArticleTitle, itemData)
                holder.setVisibility(
                    R.id.ivPlay,
                    if (ArticleListHelper.INSTANCE.isCourse(type ?: 0)) View.VISIBLE else View.GONE
                )
                bindFeedInfo(holder, itemData, false)
            }
            // Narrow rows show only the cover strip at 14:69 and set no title or footer.
            ITEM_TYPE_NARROW_IMG -> {
                val ivCover = holder.retrieveView<ImageView>(R.id.ivNarrowCover)
                ImageLoaderUtil.getInstance().loadRoundImageWithPixel(
                    itemData.minpicUrl,
                    ivCover, UIUtil.dip2px(4), narrowImageWidth, narrowImageHeight
                )
            }
            // Binds the vertical slide row: a narrow cover, plus a vertically scrolling list of
            // topic records when there are any.
            ITEM_TYPE_VERHICAL_LOOP -> {
                val ivCover = holder.retrieveView<ImageView>(R.id.iv)
                ImageLoaderUtil.getInstance().loadRoundImageWithPixel(
                    itemData.minpicUrl,
                    ivCover, 4.dp, narrowImageWidth, narrowImageHeight
                )
                val recordList = itemData.topic?.recordList
                // The record container is hidden whenever the list is null or empty, so no blank
                // band is left.
                if (recordList.isNullOrEmpty()) {
                    holder.retrieveView<LinearLayout>(R.id.rl).visibility = View.GONE
                } else {
                    holder.retrieveView<LinearLayout>(R.id.rl).visibility = View.VISIBLE
                }
                val listShow = holder.retrieveView<RecyclerView>(R.id.rv)
                if (recordList.isNullOrEmpty()) {
                    listShow.adapter = null
                    listShow.visibility = View.GONE
                } else {
                    listShow.visibility = View.VISIBLE
                    // The shared looper is only used when there is something to cycle through.
                    // With one record, the list stays static.
                    if (recordList.size > 1) {
                        // Each qualifying bind attaches the looper to this row's list, replacing
                        // whatever row it served before.
                        loop?.setRecyleView(listShow.context, listShow)
                        // The callback captures this bean's records, so exposure reports use the
                        // list that is on screen.
                        loop?.listener = { index -> reportLoopScroll(recordList, listShow, itemData, index) }
                    }
                    // A new adapter is set on each bind, so a recycled holder shows the current
                    // item's records and click listener.
                    val adapter = RecordListLoopAdapter(recordList).apply {
                        setListener(RecordClickListener(recordList, listShow, itemData))
                    }
                    listShow.layoutManager = LinearLayoutManager(listShow.context, RecyclerView.VERTICAL, false)
                    listShow.adapter = adapter
                }
            }
            // Binds the left-image row: host avatar, title, a type label, organisation, host line
            // and a study count.
            ITEM_TYPE_LEFT_IMG -> {
                ImageLoaderUtil.getInstance().loadRoundImage(
                    itemData.subject?.proHeadUrl,
                    holder.retrieveView(R.id.sdv_user), UIUtil.dip2px(5),
                    R.dimen.article_home_list_left_item_avatar_width,
                    R.dimen.article_home_list_left_item_avatar_height
                )

                val tvTitle = holder.retrieveView<TextView>(R.id.tv_title)
                bindTitle(tvTitle, itemData)

                // showType 7 picks the studio label; any other value picks the charge-course
                // label.
                val isStudio = itemData.subject?.showType == 7
                val typeName = context.getString(if (isStudio) R.string.studio else R.string.charge_course)
                holder.setText(R.id.tv_video_type, typeName)

                holder.setText(R.id.tv_master_hospital, itemData.subject?.proOrgName)

                val usrDesc = StringUtil.appendStringWithPoint(itemData.subject?.proName, itemData.subject?.proTitle)
                holder.setText(R.id.tv_master_info, usrDesc)

                // The count uses the subject's page views when the bean type is 7 and pvNum
                // otherwise. A missing count is passed as 0.
                val browseFormatString = String.format(
                    context.getString(R.string.num_study),
                    DSUtils.intCount2Str(if (type == 7) (itemData.subject?.subjectPv ?: 0) else itemData.pvNum ?: 0)
                )
                holder.setText(R.id.tv_look_num, browseFormatString)
            }
            ITEM_TYPE_LIVE -> bindLiveItem(holder, itemData)
            // Binds the three-image row. An optional brief and column block sit above the three
            // covers and the shared footer.
            ITEM_TYPE_THREE_IMG -> {
                val tvArticleTitle = holder.retrieveView<TextView>(R.id.tvTitle)
                bindTitle(tvArticleTitle, itemData)
                val isShowBrief = itemData.isShowBrief
                holder.retrieveView<TextView>(R.id.tvBrief).let {
                    it.text = itemData.brief
                    it.visibility = if (isShowBrief) View.VISIBLE else View.GONE
                }
                // The upper column header appears only when the bean has a related topic and its
                // brief is shown. The same condition feeds the badge and the footer below.
                bindColumnInfo(
                    itemData.showRelativeTopic() && isShowBrief, holder.retrieveView(R.id.ivColumnLogo1),
                    holder.retrieveView(R.id.tvColumnTitle1), itemData
                )
                val ivColumnType = holder.retrieveView<ImageView>(R.id.ivColumnType1)
                val tvColumnType = holder.retrieveView<TextView>(R.id.tvColumnType1)
                bindColumnType(
                    tvColumnType,
                    ivColumnType,
                    itemData.columnType,
                    !(itemData.showRelativeTopic() && isShowBrief)
                )
                // The three slots take images 0, 1 and 2. Slots beyond the list's length get an
                // empty URL from loadThreeImage.
                loadThreeImage(
                    holder.retrieveView(R.id.ivCover1), itemData.multipleMinpicUrl, 0
                )
                loadThreeImage(
                    holder.retrieveView(R.id.ivCover2), itemData.multipleMinpicUrl, 1
                )
                loadThreeImage(
                    holder.retrieveView(R.id.ivCover3), itemData.multipleMinpicUrl, 2
                )
                // When the upper header is shown, isBrief is true, so the footer hides its own
                // header and badge and nothing is drawn twice.
                bindFeedInfo(holder, itemData, itemData.showRelativeTopic() && isShowBrief)
                holder.retrieveView<ImageView>(R.id.ivPlay).isShow = itemData.isShowPlayIcon
            }
            // Binds the carousel: title, footer and a horizontal image list that snaps, set up in
            // onCreateViewHolder.
            ITEM_TYPE_LOOP -> { //轮播
                val tvArticleTitle = holder.retrieveView<TextView>(R.id.tvTitle)
                bindTitle(tvArticleTitle, itemData)
                bindFeedInfo(holder, itemData)
                val rvLoop = holder.retrieveView<RecyclerView>(R.id.rvLoop)
                val urls = itemData.multipleMinpicUrl
                // Without images, the carousel's adapter is dropped and the list is hidden.
                if (urls.isNullOrEmpty()) {
                    rvLoop.adapter = null
                    rvLoop.visibility = View.GONE
                } else if (rvLoop.adapter == null || (rvLoop.adapter as? FeedLoopItemAdapter)?.beans != urls) {
                    rvLoop.visibility = View.VISIBLE
                    // Image taps are reported as taps on the whole feed row, through the base
                    // listener.
                    rvLoop.adapter = FeedLoopItemAdapter(urls, object : BaseListAdapterKT.BaseListItemClickListener {
                        override fun onItemClickListener(index: Int) {
                            // 点击轮播图时按整条feed的位置回调
                            listener?.onItemClickListener(holder.bindingAdapterPosition)
                        }
                    })
                    // size is at least 1 here, because the empty case was handled above.
                    val size = urls.size
                    // Jumps to the first multiple of size above 100, so the position modulo size
                    // is 0. With 3 images, 3 + 100 - 1 = 102 = 34 × 3; with 5 images it is 105.
                    rvLoop.layoutManager?.scrollToPosition(size + 100 - 100 % size)
                }
            }
            // Binds a guide: title, authors with an optional tag, and a formatted publish date.
            ITEM_TYPE_GUIDE -> {  //指南
                val tvArticleTitle = holder.retrieveView<TextView>(R.id.tvTitle) //标题
                bindTitle(tvArticleTitle, itemData)
                HomeFeedTagHelper.setDesWithTag(
                    holder.retrieveView(R.id.tvAuthor),
                    itemData.guide?.authors ?: " ",
                    getTagText(itemData.label)
                )
                // A missing publish time is formatted as 0.
                holder.setText(R.id.tvDate, TimeHelper.formatYMD3(itemData.guide?.publishTime ?: 0L))
            }

            ITEM_TYPE_DRUG -> { //药品
                val title = holder.retrieveView<TextView>(R.id.tvTitle)
                bindTitle(title, itemData)
                HomeFeedTagHelper.setDesWithTag(
                    holder.retrieveView(R.id.tvComment),
                    itemData.brief ?: " ",
                    getTagText(itemData.label)
                )
            }
            // Binds a course: title, a view count and host subtitle with an optional tag, and a
            // big cover.
            ITEM_TYPE_COURSE -> { //视频课程
                val tvArticleTitle = holder.retrieveView<TextView>(R.id.tvTitle)
                bindTitle(tvArticleTitle, itemData)
                val browseCount = (itemData.pvNum ?: 0)
                HomeFeedTagHelper.setDesWithTag(
                    holder.retrieveView<TextView>(R.id.tvComment),
                    buildPvSubtitle(
                        browseCount,
                        R.string.home_format_feed_item_course_pv,
                        itemData.video?.proName, itemData.video?.proTitle
                    ),
                    getTagText(itemData.label)
                )
                ImageLoaderUtil.getInstance().loadRoundImageWithPixel(
                    itemData.minpicUrl,
                    holder.retrieveView(R.id.ivCover),
                    4.dp,
                    bigImageWidth, bigImageHeight
                )
                // The play icon shows only when the bean reports a usable preview URL.
                holder.retrieveView<ImageView>(R.id.ivPlay).isShow = itemData.isPreviewUrlOk
            }
            // Binds a subject: title, a view count and host subtitle with tag, a big cover, an
            // optional reservation button and a live-status label.
            ITEM_TYPE_SUBJECT -> { //专题
                val tvArticleTitle = holder.retrieveView<TextView>(R.id.tvTitle)
                bindTitle(tvArticleTitle, itemData)

                val browseCount = (itemData.subject?.subjectPv ?: 0)
                val itemTitle = buildPvSubtitle(
                    browseCount, R.string.home_format_feed_item_subject_pv,
                    itemData.subject?.proName, itemData.subject?.proTitle
                )
                val tagCount = getTagText(itemData.label)
                val tvComment = holder.retrieveView<TextView>(R.id.tvComment)
                tvComment.setFeedSubjectTag(itemTitle, tagCount)
                ImageLoaderUtil.getInstance().loadRoundImageWithPixel(
                    itemData.minpicUrl, holder.retrieveView(R.id.ivCover),
                    4.dp, bigImageWidth, bigImageHeight
                )
                // startTime is compared in seconds, against currentTimeMillis divided by 1000, and
                // the value is true only while the start lies in the future. For example, a start
                // 1000 seconds ahead gives true.
                val serverTime = (itemData.subject?.startTime ?: 0L) > (System.currentTimeMillis() / 1000)
                val liveStatus = itemData.subject?.liveStatus
                val tvReservation = holder.retrieveView<TextView>(R.id.tvReservation)
                // Reservation is offered only for status 0, a future start and signup that is
                // explicitly false. A null signup hides the button.
                if (liveStatus == 0 && serverTime && itemData.subject?.signup == false) {
                    tvReservation.visibility = View.VISIBLE
                    holder.setChildClickListener(tvReservation, object : BaseListAdapterKT.BaseListChildItemClickListener {
                        override fun onItemChildClickListener(v: View, childPosition: Int) {
                            commonListener.onItemChildClickListener(v, childPosition)
                        }
                    })
                } else {
                    tvReservation.visibility = View.GONE
                }
                val tvSubjectLiveStatus = holder.retrieveView<TextView>(R.id.tv2Start)
                // Status 0 before the start shows nothing, and status 0 once the start has passed
                // shows "about to start". Status 1 shows an icon plus "in progress", and any other
                // status hides the label.
                when (liveStatus) {
                    0 -> {
                        if (serverTime) {
                            tvSubjectLiveStatus.isShow = false
                        } else {
                            tvSubjectLiveStatus.isShow = true
                            tvSubjectLiveStatus.setText(R.string.subject_is_about_to_start)
                        }
                    }
                    1 -> {
                        tvSubjectLiveStatus.isShow = true
                        // The placeholder character "1" is covered entirely by an image span, so
                        // only the living icon is drawn in its place, followed by a space and the
                        // text.
                        val spannableString = SpannableStringBuilder()
                        spannableString.append("1")
                        spannableString.setSpan(
                            CenterVerticalImageSpan(
                                tvSubjectLiveStatus.context,
                                R.drawable.home_ic_feed_subject_living
                            ), 0, spannableString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.append(" ").append(tvSubjectLiveStatus.context.getString(R.string.living_progress))
                        tvSubjectLiveStatus.text = spannableString
                    }
                    else -> {
                        tvSubjectLiveStatus.isShow = false
                    }
                }
            }
            // Binds the topic carousel. Up to four topic thumbnails act as the indicator, above a
            // ViewPager of each topic's articles that pages by itself.
            ITEM_TYPE_TOPIC -> {  //专题推荐
                val topicList = itemData.recommendedTopic?.topicList ?: arrayListOf()
                val topicArticle = arrayListOf<List<ArticleListBean>>()
                holder.setText(R.id.tvTitle, itemData.title)
                val ivFeedTopicDownArrow = holder.retrieveView<ImageView>(R.id.ivFeedTopicDownArrow)
                val tvFeedToicMore = holder.retrieveView<TextView>(R.id.tvFeedToicMore)
                tvFeedToicMore.setOnClickListener {
                    ColumnReadingActivity.start()
                }
                val adapter = holder.retrieveView<HorizontalTopicNestViewPager>(R.id.hnvpTopic)
                // Four thumbnail slots exist in the layout, ivFeedTopic1 to ivFeedTopic4. Topics
                // beyond the fourth are ignored.
                val maxQueryCount = 4
                (0 until maxQueryCount).forEach { index ->
                    val topicBean = if (index in 0 until topicList.size) {
                        // Article lists are only added for topics that exist, so the pages stay in
                        // step with the filled thumbnails.
                        val temp = topicList[index]
                        topicArticle.add(temp.articleList ?: arrayListOf())
                        temp
                    } else null
                    bindTopicItem(
                        topicBean,
                        holder.retrieveView<ImageView>(context.getId("ivFeedTopic${index + 1}")),
                        index, ivFeedTopicDownArrow
                    )
                }
                // Equals the number of topics shown: topicList.size, capped at 4. For example, 2
                // topics give 2 pages.
                val itemCount = topicArticle.size
                // currentIndex and currentBean are updated by the page listener below and read by
                // the article click callback, so clicks are attributed to the page currently
                // shown.
                var currentIndex = 0
                var currentBean: TopicListBean? = null
                // A tap on an article reports the current page index, the current topic and the
                // tapped article.
                val articleItemClick: (ArticleListBean) -> Unit = {
                    //专题栏文章点击
                    AdAnalytics.topicFeedArticleClick(
                        adapter.context,
                        currentIndex,
                        currentBean,
                        it
                    )
                }
                // A new pager adapter is set on every bind, so a recycled holder shows this bean's
                // topics.
                adapter.adapter = FeedTopicPagerAdapter(topicArticle, articleItemClick)
                // The previous auto-pager is stopped before the field is replaced, so the old one
                // does not keep turning a ViewPager that now shows other data.
                topicAutoPager?.stop()

                // The auto-pager receives the ViewPager, the page count and 4000 as its interval
                // argument.
                topicAutoPager = AutoPageAndItemClick(adapter, itemCount, 4000)
                // Touching the pager pauses the current auto-pager, and releasing it resumes that
                // pager.
                adapter.touchCallback = { touchPause ->
                    if (touchPause) {
                        topicPageAndItemClick?.stop()
                    } else {
                        topicPageAndItemClick?.start()
                    }
                }
                // 延迟开启自动翻页
                adapter.post {
                    // Posted to the view's queue, so the start runs after the current bind returns
                    // and uses whichever auto-pager is current by then.
                    startTopicAutoPlay(this@ChannelArticleListNewAdapter)
                }
                // Old listeners are cleared first. Each bind then adds exactly one, and stale
                // closures over earlier beans cannot fire.
                adapter.clearOnPageChangeListeners()
                adapter.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    // Each page change moves the indicator and arrow, records the current topic
                    // and reports its exposure the first time it is shown.
                    override fun onPageSelected(position: Int) {
                        updateIndicator(
                            position, holder, ivFeedTopicDownArrow, "ivFeedTopic", itemCount
                        )
                        // Pager positions are wrapped by the topic count. With 2 topics, position
                        // 5 maps to topic 1.
                        currentIndex = position % itemCount
                        currentBean = topicList[currentIndex]
                        // isShow on the topic bean limits both exposure reports to once per topic
                        // while that bean lives.
                        currentBean?.also {
                            if (it.isShow.not()) {
                                it.isShow = true
                                AdAnalytics.topicFeedExposure(adapter.context, currentIndex, currentBean)
                                AdAnalytics.topicFeedArticleExposure(adapter.context, currentIndex, currentBean)
                            }
                        }
                    }
                })
            }
            // Stand and vote rows delegate all their binding to the shared InteractionManager.
            ITEM_TYPE_INTERATION_STAND -> {
                getInteractionManager().setStandUI(holder, itemData)
            }
            ITEM_TYPE_INTERATION_VOTE -> {
                getInteractionManager().setVoteUI(holder, itemData)
            }
            // Every code that maps to the horizontal-list layout ends up here.
            ITEM_TYPE_HORIZON_LIST -> {
                bindChannelItem(holder, itemData, position)
            }
            ITEM_TYPE_SMALL_IMG_BRIEF -> {
                bindBriefItem(holder, itemData)
            }
            ITEM_TYPE_UGC_VIDEO_PREVIEW -> {
                bindVideoItem(holder, itemData)
            }
        }
        // 上报曝光
        trackExposure(type ?: -1, itemData, itemData.typeId, position)
    }

    /**
     * Binds the shared horizontal-list row. It sets the title, clears the nested list and then
     * calls the binder for the bean's type code.
     */
    private fun bindChannelItem(holder: BaseListAdapterKT<FeedBean>.BaseListVH, itemData: FeedBean, position: Int) {
        holder.setText(R.id.tv_channel_name, itemData.title)
        // Codes 45 to 48 receive a 1-based position, while code 6 receives the raw position.
        val pos = position + 1
        val rlChannel = holder.retrieveView<RecyclerView>(R.id.rv_channel)
        val rlChannelAll = holder.retrieveView<View>(R.id.tv_article_reycle_item_main_list_channel_more)
        // The old nested adapter is dropped first, so a recycled holder never shows the previous
        // row's items. A code with no branch below, such as 31, leaves the list without an
        // adapter.
        rlChannel.adapter = null
        // Each code has its own data field: category for 6, selectedTopic for 45,
        // goodCourseRecommend for 46, selectedCategory for 47 and selectedSubject for 48.
        when (itemData.type) {
            6 -> bindChannel(rlChannel, rlChannelAll, itemData, position)
            45 -> bindColumnChosen(rlChannel, rlChannelAll, itemData, pos)
            46 -> bindGoodCourse(rlChannel, rlChannelAll, itemData, pos)
            47 -> bindChannelChosen(rlChannel, rlChannelAll, itemData, pos)
            48 -> bindChosenLive(rlChannel, rlChannelAll, itemData, pos)
        }
    }

    /**
     * Moves the highlight from the thumbnail at the old shared index to the one at the new index,
     * then centres the arrow under it. Views are found by the resource name namePrefix followed by
     * index + 1.
     */
    private fun updateIndicator(
        position: Int, dataHolder: BaseListVH,
        indicator: ImageView,
        namePrefix: String,
        count: Int
    ) {
        //把老的indicator取消选中
        dataHolder.retrieveView<ImageView>(context.getId("$namePrefix${currentTopicIndex + 1}")).isSelected = false

        // Wrapped by count, so a pager position of 5 with count 4 selects index 1, which is
        // ivFeedTopic2.
        currentTopicIndex = position % count
        //新的indicator选中
        val newSelected = dataHolder.retrieveView<ImageView>(context.getId("$namePrefix${currentTopicIndex + 1}"))
            .apply { isSelected = true }

        // 更新箭头的左右对齐约束中心
        (indicator.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.startToStart = newSelected.id
            it.endToEnd =  newSelected.id
            indicator.layoutParams = it
        }
    }

    /**
     * Returns the Context that was passed to the constructor, which may or may not be a
     * MainActivity.
     */
    fun getContext(): Context {
        return context
    }

    /**
     * View-type values passed between getItemType, registerItemType and bindData. Values 0 to 12
     * overlap the bean codes that the delegate returns unchanged, and the 100-plus values are used
     * only as view types.
     */
    companion object {
        //无图
        const val ITEM_TYPE_NO_IMG = 0
        //单图
        const val ITEM_TYPE_SMALL_IMG = 1
        //大图
        const val ITEM_TYPE_BIG_IMG = 2
        //窄图
        const val ITEM_TYPE_NARROW_IMG = 3
        //左侧图文
        const val ITEM_TYPE_LEFT_IMG = 4
        //工作室
        const val ITEM_TYPE_STUDIO = 5
        //三图
        const val ITEM_TYPE_THREE_IMG = 7
        //轮播
        const val ITEM_TYPE_LOOP = 8
        //课程
        const val ITEM_TYPE_COURSE = 9
        //垂直轮播
        const val ITEM_TYPE_VERHICAL_LOOP = 10
        //用户投稿视频预览
        const val ITEM_TYPE_UGC_VIDEO_PREVIEW = 11
        //直播
        const val ITEM_TYPE_LIVE = 12

        //横向列表（频道、精选专栏等）
        const val ITEM_TYPE_HORIZON_LIST = 108
        //指南
        const val ITEM_TYPE_GUIDE = 102
        //药品
        const val ITEM_TYPE_DRUG = 103
        //专题
        const val ITEM_TYPE_SUBJECT = 104
        //发现->专题
        const val ITEM_TYPE_TOPIC = 105
        //互动-表态
        const val ITEM_TYPE_INTERATION_STAND = 106
        //互动-投票
        const val ITEM_TYPE_INTERATION_VOTE = 107
        //小图/多图-文章卡片
        const val ITEM_TYPE_SMALL_IMG_BRIEF = 109

    }
}
