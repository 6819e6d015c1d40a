/*
 * Renders the mixed list below an article: comments, section titles, related articles, courses and
 * guides, sort tabs, folded-comment counts and disclaimers. Each item's type value selects a
 * registered layout. onCreateViewHolder attaches click listeners and per-holder helpers once for
 * each view type. bindData then fills the views for each position. Comment rows are bound by a
 * CommentItemHelper stored on the holder, and sort-tab and disclaimer taps go to the shared
 * child-click listener.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.ArticleAnalytics
import cn.org.dalrifen.solterex.article.comment.CommentInputHelper
import cn.org.dalrifen.solterex.article.comment.bean.ArticleAllCommentTitleBean
import cn.org.dalrifen.solterex.article.comment.bean.ArticleCommentFoldBean
import cn.org.dalrifen.solterex.article.comment.bean.ArticleCommentTitleBean
import cn.org.dalrifen.solterex.article.comment.bean.IArticleComment
import cn.org.dalrifen.solterex.engine.bean.ChannelData
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.NewsRelativeBean
import cn.org.dalrifen.solterex.engine.holder.CommentItemHelper
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.expansion.getResColor
import cn.org.dalrifen.solterex.expansion.setDrawables
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.loadUrl
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * showComplaint and channelList are public vars read at bind time, so changing them only affects
 * rows bound afterwards unless the caller refreshes the list.
 */
class ArticleCommentAdapter(
    var showComplaint: Boolean,
    private val view: IBaseView,
    list: MutableList<IArticleComment>,
    private val articleId: Long,
    private val commentInputHelper: CommentInputHelper,
    private val callback: CommentItemHelper.Callback?,
    private val otherItemClick: BaseListAdapterKT.BaseListItemClickListener,
    private val otherItemChildClick: BaseListAdapterKT.BaseListChildItemClickListener,
) : BaseListAdapterKT<IArticleComment>(list) {

    init {
        // The view type is the bean's own type value, so every type a bean can report needs a
        // layout registered below.
        setMultiTypeDelegate(object : MultiTypeDelegate<IArticleComment>() {
            override fun getItemType(data: IArticleComment, position: Int): Int {
                return data.type
            }
        }.apply {
            registerItemType(
                1,
                R.layout.item_relation_bar
            )
            registerItemType(
                2,
                R.layout.article_recycle_item_detail_relative_article
            )
            // Types 9 and 12 share one layout, and bindData sends both to bindRelativeCourse.
            registerItemType(
                9,
                R.layout.article_recycle_item_detail_relative_course
            )
            registerItemType(
                12,
                R.layout.article_recycle_item_detail_relative_course
            )
            registerItemType(
                10,
                R.layout.article_recycle_item_detail_relative_guide
            )
            registerItemType(
                0,
                R.layout.item_article_comment
            )
            registerItemType(
                3,
                R.layout.article_recycle_item_more_hot_comment
            )
            registerItemType(
                4,
                R.layout.article_recycle_item_all_comment_title
            )
            registerItemType(
                5,
                R.layout.article_comment_item_no_data
            )
            registerItemType(
                6,
                R.layout.article_recycle_item_empty_comment
            )

            registerItemType(
                7,
                R.layout.article_recycle_item_unable_comment
            )
            registerItemType(
                8,
                R.layout.article_recycle_item_fold_comment
            )
            registerItemType(
                11,
                R.layout.article_recycle_item_disclaimers
            )
        })
    }

    /**
     * Dispatches on data.type rather than viewType; the two match because the delegate returns
     * data.type. Types with no branch here, such as 3, 5, 6 and 7, show their layout unchanged.
     */
    override fun bindData(holder: BaseListVH, viewType: Int, position: Int) {
        val data = beans[position]
        val context = holder.itemView.context
        when (data.type) {
            // comment
            0 -> {
                // A comment-typed item that is not a CommentNewBean is skipped, so the row keeps
                // whatever the recycled holder last showed.
                if (data !is CommentNewBean) return
                // The cast relies on onCreateViewHolder having called setObj for view type 0.
                val obj = holder.getObj() as CommentItemHelper
                obj.bindData(data)
            }

            // section title
            1 -> {
                if (data is ArticleCommentTitleBean) {
                    holder.setText(R.id.tvCommentTitle, context.getString(data.title))
                }
            }

            // related article
            2 -> {
                bindRelativeArticle(data, holder, position)
            }

            // related course / live
            9,
            12 -> {
                bindRelativeCourse(data, holder)
            }

            // related guide
            10 -> {
                bindRelativeGuide(data, holder)
            }

            // all comments title with sort tabs
            4 -> {
                val bg = holder.retrieveView<View>(R.id.rllBg)
                val rtvHot = holder.retrieveView<RoundTextView>(R.id.rtvHot)
                val rtvLatest = holder.retrieveView<RoundTextView>(R.id.rtvLatest)

                // Views are looked up before this check, so a mismatched bean leaves them in their
                // recycled visibility.
                if (data !is ArticleAllCommentTitleBean) return
                if (data.hasSort) {
                    bg.setIsShow(true)
                    rtvHot.setIsShow(true)
                    rtvLatest.setIsShow(true)
                    holder.setChildClickListener(rtvHot, otherItemChildClick)
                    holder.setChildClickListener(rtvLatest, otherItemChildClick)
                    // Sort value 2 highlights the hot tab and 0 highlights the latest tab. Any
                    // other value, such as 1, leaves both tabs in the unselected style.
                    val sort = data.sort
                    setSortTabStyle(rtvHot, sort == 2)
                    setSortTabStyle(rtvLatest, sort == 0)
                } else {
                    bg.setIsShow(false)
                    rtvHot.setIsShow(false)
                    rtvLatest.setIsShow(false)
                }
            }

            // folded comments
            8 -> {
                if (data is ArticleCommentFoldBean) {
                    holder.setText(
                        R.id.tvFoldComment, context.getString(
                            R.string.article_format_detail_fold_comment, data.num
                        )
                    )
                }
            }

            // disclaimers
            11 -> {
                // The complaint entry follows showComplaint each time this row binds.
                holder.retrieveView<TextView>(R.id.tvComplaint).setIsShow(showComplaint)
            }
        }
    }

    /**
     * Runs once per created holder, so listeners set here survive recycling and read the position
     * at click time instead of capturing it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListVH {
        val holder = super.onCreateViewHolder(parent, viewType)
        when (viewType) {

            // The no-data row gets a white background and 8 dp of bottom padding.
            5 -> {
                holder.itemView.setBackgroundColor(getResColor(R.color.white))
                holder.itemView.setPadding(0, 0, 0, 8.dp)
            }

            0 -> {
                // Each comment holder owns one helper, and bindData reuses it for every comment
                // bound into that holder.
                holder.setObj(
                    CommentItemHelper(view, holder, commentInputHelper, 2, articleId, callback))
            }

            // Whole-row taps for these types go to otherItemClick with the current adapter
            // position.
            2, 3, 8, 9, 10, 12 -> {
                holder.itemView.setOnClickListener { view ->
                    val position = holder.bindingAdapterPosition
                    // bindingAdapterPosition is -1 (NO_POSITION) while the holder is not bound, so
                    // the callback is skipped, but the click is still tracked below.
                    if (position > -1) {
                        otherItemClick.onItemClickListener(position)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }

            11 -> {
                // All five disclaimer links route to the same child-click listener, which must
                // tell them apart by view id.
                holder.setChildClickListener(R.id.tv_copyright, otherItemChildClick)
                holder.setChildClickListener(R.id.tv_post, otherItemChildClick)
                holder.setChildClickListener(R.id.tvCopyright1, otherItemChildClick)
                holder.setChildClickListener(R.id.tvGlossary, otherItemChildClick)
                holder.setChildClickListener(R.id.tvComplaint, otherItemChildClick)
            }
        }
        return holder
    }

    /**
     * Shows the title and cover, hides the comment and share counters when they are zero or below,
     * and reports an exposure event.
     */
    private fun bindRelativeArticle(data: IArticleComment, holder: BaseListVH, position: Int) {
        if (data !is NewsRelativeBean) return
        val title = data.title
        holder.setText(R.id.tvTitle, title)
        val retrieveView = holder.retrieveView<ImageView>(R.id.ivCover)
        retrieveView.loadUrl(data.minpicUrl, cornerRadius = 2.dp)
        val comment = data.commNum
        holder.retrieveView<TextView>(R.id.tvComment).apply {
            setIsShow(comment > 0)
            text = comment.toString()
        }
        val share = data.shareNum
        holder.retrieveView<TextView>(R.id.tvShare).apply {
            setIsShow(share > 0)
            text = share.toString()
        }
        // The exposure event fires on every bind, including rebinds after scrolling, and passes
        // the adapter's current channelList.
        ArticleAnalytics.exposureRelaArticle(
            holder.itemView.context,
            data.typeId,
            title,
            position,
            data.recommendedSource,
            data.channelListRelated,
            channelList
        )
    }

    /**
     * Prefixes the title with an icon, then shows the cover, the viewer count and the professor
     * line.
     */
    private fun bindRelativeCourse(data: IArticleComment, holder: BaseListVH) {
        if (data !is NewsRelativeBean) return
        holder.retrieveView<TextView>(R.id.tvTitle).apply {
            val span = SpannableStringBuilder().apply {
                // The two leading spaces hold the icon. The ImageSpan covers index 0 to 1 and
                // replaces only the first space, so the second stays as a gap before the title.
                append("  " + data.title)//icon占位
                setSpan(
                    ImageSpan(
                        context,
                        if (data.type == 2)
                            R.drawable.ic_couser else R.drawable.ic_live, ImageSpan.ALIGN_CENTER
                    ), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            text = span
        }

        val imgCover = holder.retrieveView<ImageView>(R.id.ivCover)
        imgCover.loadUrl(data.minpicUrl, cornerRadius = 2.dp)

        val tvLearnNum = holder.retrieveView<TextView>(R.id.tvLearnNum)
        val user = data.pvNum
        tvLearnNum.setIsShow(user > 0)
        // For type 2 the count goes into the people-learned string. Otherwise a live icon is set
        // on the view and only the bare count is shown.
        val text = if (data.type == 2) {
            // 课程
            holder.itemView.context.resources.getString(R.string.format_people_learned, DSUtils.intCount2Str(user))
        } else {
            // 直播
            tvLearnNum.setDrawables(1.dp,R.drawable.ic_live_pv)
            DSUtils.intCount2Str(user)
        }
        tvLearnNum.text = text
        // Name and title are joined with no separator.
        holder.retrieveView<TextView>(R.id.tvProfession).text =
            data.professorName + data.professorTitle
    }

    private fun bindRelativeGuide(data: IArticleComment, holder: BaseListVH) {
        if (data !is NewsRelativeBean) return
        holder.setText(R.id.tvTitle, data.title)
        holder.setText(R.id.tvTime, TimeHelper.formatYMD3(data.publishTime))
    }

    /**
     * Assigned by the owner of the adapter. Until then an empty list is sent with related-article
     * exposure events.
     */
    var channelList: List<ChannelData> = emptyList()

    /**
     * 排序tab 样式
     */
    private fun setSortTabStyle(view: RoundTextView, check: Boolean) {
        // A checked tab gets dark bold text on white, and an unchecked tab gets grey normal text
        // on a transparent background. Both states are set in full each time, so a recycled tab
        // never keeps its old style.
        var typeface: Typeface
        if (check) {
            view.setTextColor(DSUtils.getColor(R.color.color33))
            view.setBackgroundColor(DSUtils.getColor(R.color.white))
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            view.setTextColor(DSUtils.getColor(R.color.color99))
            view.setBackgroundColor(DSUtils.getColor(R.color.transparent))
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
        view.typeface = typeface
    }
}
