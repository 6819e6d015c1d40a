/*
 * Builds the mixed list shown under an article: comment rows, section titles, a sort bar, fold
 * markers and related-news cards, each picked by the item's own type number. The constructor maps
 * every type number to a layout through ArticleCommentTypeMapper. createHolder wires click routing
 * once per holder, and convert fills the views on every bind. Comment rows are handed to a
 * CommentItemHolder that is created in createHolder and kept in the holder's tag. Other clicks go
 * out through the two listeners passed in. The expanded flag and channelList are read at bind
 * time, so changes to them show only after rows are rebound.
 */
package app.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.adapter2.BaseListAdapter
import app.adapter2.BaseListAdapter.OnItemChildClickListener
import app.adapter2.BaseListAdapter.OnItemClickListener
import app.adapter2.MultiTypeDelegate
import ext.dpToPxInt
import ext.getColor
import app.color.setCompoundDrawables
import app.color.setVisibleOrGone
import app.base.BaseView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.ArticleAnalytics
import app.comment.item.CommentItemHolder
import cn.org.dalrifen.solterex.article.comment.CommentDialogController
import cn.org.dalrifen.solterex.article.comment.bean.CommentFoldItem
import cn.org.dalrifen.solterex.article.comment.bean.CommentItem
import cn.org.dalrifen.solterex.article.comment.bean.CommentSortItem
import cn.org.dalrifen.solterex.article.comment.bean.CommentTitleItem
import cn.org.dalrifen.solterex.engine.bean.ChannelData
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.NewsRelativeBean
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.loadUrl
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView

class ArticleCommentAdapter : BaseListAdapter<CommentItem> {
    /**
     * Read by convert for type 11 rows to show or hide the media-publish block; after changing it,
     * rows must be rebound for the change to show.
     */
    var expanded: Boolean = false
    private val hostView: BaseView
    private val targetId: Long
    private val commentInputHelper: CommentDialogController
    private val commentCallback: CommentItemHolder.CommentActions?
    private val otherItemClick: OnItemClickListener
    private val otherItemChildClick: OnItemChildClickListener

    /**
     * Sent with every related-news exposure event in bindNewsRelative; it stays empty until the
     * owner assigns a list.
     */
    var channelList: List<ChannelData> = emptyList()

    constructor(
        expanded: Boolean,
        view: BaseView,
        list: MutableList<CommentItem>,
        targetId: Long,
        commentInputHelper: CommentDialogController,
        commentCallback: CommentItemHolder.CommentActions?,
        otherItemClick: OnItemClickListener,
        otherItemChildClick: OnItemChildClickListener
    ) : super(list) {
        this.expanded = expanded
        this.hostView = view
        this.targetId = targetId
        this.commentInputHelper = commentInputHelper
        this.commentCallback = commentCallback
        this.otherItemClick = otherItemClick
        this.otherItemChildClick = otherItemChildClick
        // viewType 即 CommentItem.getType()
        val typeDelegate = ArticleCommentTypeMapper()
        // Types 9 and 12 share one layout and one binder, bindNewsPv. Types 6 and 7 are registered
        // with plain integer layout ids and get no extra setup or binding in this class.
        typeDelegate.registerSingle(1, R.layout.item_comment_title)
        typeDelegate.registerSingle(2, R.layout.item_comment_news)
        typeDelegate.registerSingle(9, R.layout.item_related_news_pv)
        typeDelegate.registerSingle(12, R.layout.item_related_news_pv)
        typeDelegate.registerSingle(10, R.layout.item_related_news_publish)
        typeDelegate.registerSingle(0, R.layout.item_comment_center)
        typeDelegate.registerSingle(3, R.layout.item_related_professor)
        typeDelegate.registerSingle(4, R.layout.item_comment_sort)
        typeDelegate.registerSingle(5, R.layout.item_comment_elite)
        typeDelegate.registerSingle(6, 2131493002)
        typeDelegate.registerSingle(7, 2131493011)
        typeDelegate.registerSingle(8, R.layout.item_comment_fold)
        typeDelegate.registerSingle(11, R.layout.item_comment_fold_actions)
        setMultiTypeDelegate(typeDelegate)
    }

    public override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The base class inflates the layout registered for viewType; the branches below add
        // per-type wiring once, when the holder is made, rather than on each bind.
        val holder = super.createHolder(parent, viewType)
        when (viewType) {
            0 -> {
                // Comment rows own a CommentItemHolder stored as the holder's tag. convert
                // retrieves it with a cast, so type 0 must always go through this branch.
                holder.tag = CommentItemHolder(hostView, holder, commentInputHelper, 2, targetId, commentCallback)
            }

            2, 8, 9, 10, 12 -> {
                // The position is read when the click happens, not at creation, because a recycled
                // holder moves between rows; a negative value drops the click instead of passing
                // it to the listener.
                holder.itemView.setOnClickListener {
                    val position = holder.getAdapterPosition()
                    if (position > -1) {
                        otherItemClick.onItemClick(position)
                    }
                }
            }

            // Professor cards route clicks exactly like the news rows above, through
            // otherItemClick with the live adapter position.
            3 -> {
                holder.itemView.setOnClickListener {
                    val position = holder.getAdapterPosition()
                    if (position > -1) {
                        otherItemClick.onItemClick(position)
                    }
                }
            }

            5 -> {
                // Elite rows get a white background and an 8dp bottom gap once, at creation;
                // convert has no type 5 branch.
                holder.itemView.setBackgroundColor(getColor(R.color.white))
                holder.itemView.setPadding(0, 0, 0, dpToPxInt(8))
            }

            11 -> {
                // All five fold-action children report to the same child listener, which has to
                // tell them apart by view id.
                holder.setOnChildClickListener(R.id.tv_fold, otherItemChildClick)
                holder.setOnChildClickListener(R.id.tv_unfold, otherItemChildClick)
                holder.setOnChildClickListener(R.id.tv_collapse, otherItemChildClick)
                holder.setOnChildClickListener(R.id.tv_unfold_next, otherItemChildClick)
                holder.setOnChildClickListener(R.id.ll_media_publish, otherItemChildClick)
            }
        }
        return holder
    }

    public override fun convert(holder: BaseViewHolder, layoutPosition: Int, position: Int) {
        // Dispatch uses item.getType(), the same value the type mapper returns, so the branch
        // taken always matches the layout inflated for this holder.
        val item = data[position]
        val context = holder.itemView.getContext()
        when (item.getType()) {
            0 -> {
                // A type 0 item that is not a CommentNewBean is left unbound and keeps whatever
                // the recycled views last showed.
                if (item is CommentNewBean) {
                    val commentItemHelper = holder.tag as CommentItemHolder
                    commentItemHelper.bind(item)
                }
            }

            2 -> bindNewsRelative(item, holder, position)

            9, 12 -> bindNewsPv(
                item, holder
            )

            10 -> bindNewsPublishTime(item, holder)
            4 -> {
                val llSort = holder.findView<View>(R.id.ll_sort)
                val leftBtn = holder.findView<RoundTextView>(R.id.tv_left_btn)
                val rightBtn = holder.findView<RoundTextView>(R.id.tv_right_btn)
                if (item is CommentSortItem) {
                    // Without sort support, the whole bar and both buttons are hidden. With it,
                    // the buttons' clicks go to the child listener, and their style reflects the
                    // current sort.
                    if (item.isHasSort()) {
                        setVisibleOrGone(llSort, true)
                        setVisibleOrGone(leftBtn, true)
                        setVisibleOrGone(rightBtn, true)
                        holder.bindChildClickListener(leftBtn, otherItemChildClick)
                        holder.bindChildClickListener(rightBtn, otherItemChildClick)
                        // Sort value 2 highlights the left button and 0 the right; any other
                        // value, such as 1, draws both buttons unselected.
                        val sortType: Int = item.getSort()
                        bindToggleStyle(leftBtn, sortType == 2)
                        bindToggleStyle(rightBtn, sortType == 0)
                    } else {
                        setVisibleOrGone(llSort, false)
                        setVisibleOrGone(leftBtn, false)
                        setVisibleOrGone(rightBtn, false)
                    }
                }
            }

            1 -> if (item is CommentTitleItem) {
                // getTitle yields a string resource id, which is resolved here against the row's
                // context.
                holder.setText(R.id.tv_comment_title, context.getString(item.getTitle()))
            }

            8 -> if (item is CommentFoldItem) {
                // The fold item's count fills the comment_hide_num template; a fold item with num
                // 5 shows that template with 5.
                val hiddenCountText = context.getString(R.string.comment_hide_num, item.getNum())
                holder.setText(R.id.tv_hide_num, hiddenCountText)
            }

            // The publish block in the fold-actions row follows the adapter-wide expanded flag,
            // not any field of the item.
            11 -> setVisibleOrGone(holder.findView<View>(R.id.ll_media_publish), expanded)
        }
    }

    private fun bindNewsRelative(
        item: CommentItem?,
        holder: BaseViewHolder,
        position: Int
    ) {
        // Items of any other class that report type 2 are skipped without binding.
        if (item !is NewsRelativeBean) {
            return
        }
        val bean = item
        val newsTitle = bean.title
        holder.setText(R.id.tv_title, newsTitle)
        // The thumbnail uses the same loadUrl call as bindNewsPv, with zeros for the three middle
        // arguments and 2dp as the last.
        loadUrl(
            holder.findView<ImageView>(R.id.iv_image),
            bean.minpicUrl,
            0,
            0,
            0,
            dpToPxInt(2)
        )
        val tvComment = holder.findView<TextView>(R.id.tv_comment)
        val commentNum = bean.commNum
        // Counts of zero or less hide the label, but its text is still set, so a hidden view holds
        // for example "0".
        setVisibleOrGone(tvComment, commentNum > 0)
        tvComment.setText(commentNum.toString())
        val tvShare = holder.findView<TextView>(R.id.tv_share)
        val shareNum = bean.shareNum
        setVisibleOrGone(tvShare, shareNum > 0)
        tvShare.setText(shareNum.toString())


        //相关推荐埋点
        ArticleAnalytics.exposureRelaArticle(
            holder.itemView.context,
            bean.typeId,
            newsTitle,
            position,
            bean.recommendedSource,
            bean.channelListRelated,
            channelList
        )
    }


    /**
     * 相关资讯：标题图标、缩略图、浏览量、作者
     */
    private fun bindNewsPv(item: CommentItem?, holder: BaseViewHolder) {
        if (item !is NewsRelativeBean) {
            return
        }

        //标题左侧图标
        val tvTitle = holder.findView<TextView>(R.id.tv_title)
        // The two leading spaces give the icon a slot: the ImageSpan covers only index 0, and the
        // second space separates the icon from the text. For the title "Foo", the builder holds "
        // Foo", and the first character is drawn as the icon.
        val spanLabel: SpannableStringBuilder = SpannableStringBuilder()
        val title = item.title
        spanLabel.append("  $title")
        // Type 2 marks a video, which selects the video icon here and the templated view-count
        // text below.
        val isVideo = item.type == 2
        val resId = if (isVideo) R.drawable.icon_artilce_video else R.drawable.icon_artilce_image
        val imageSpan = ImageSpan(tvTitle.getContext(), resId, ImageSpan.ALIGN_CENTER)
        spanLabel.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTitle.setText(spanLabel)

        //缩略图
        loadUrl(
            holder.findView<ImageView>(R.id.iv_image),
            item.minpicUrl,
            0,
            0,
            0,
            dpToPxInt(2)
        )

        //pv
        val pvNum = item.pvNum
        val tvPv = holder.findView<TextView>(R.id.tv_pv)
        // View counts of zero or less hide the label.
        setVisibleOrGone(tvPv, pvNum > 0)
        var pvText: String? = null
        // Videos put the formatted count into the pv_text template. Other items show the bare
        // formatted count next to the ic_feed_pv drawable, set with a 1dp argument.
        if (isVideo) {
            pvText =
                holder.itemView.getContext().getResources().getString(
                    R.string.pv_text,
                    CommonUtils.formatTenThousand(pvNum)
                )
        } else {
            tvPv.setCompoundDrawables(dpToPxInt(1), R.drawable.ic_feed_pv)
            pvText = CommonUtils.formatTenThousand(pvNum)
        }
        tvPv.setText(pvText)

        val professorName = item.professorName
        // Name and title are concatenated with no separator between them.
        holder.findView<TextView>(R.id.tv_professor_type)
            .setText(professorName + item.professorTitle)
    }

    //发布时间
    private fun bindNewsPublishTime(
        item: CommentItem?,
        holder: BaseViewHolder
    ) {
        if (item !is NewsRelativeBean) {
            return
        }

        val bean = item
        val title = bean.title
        holder.setText(R.id.tv_title, title)


        val publishTime = bean.publishTime
        val dataTime = DateUtil.formatDateFromSecondsAlt(publishTime)
        holder.setText(R.id.tv_data, dataTime)
    }

    /**
     * A selected button gets the sort-selected colour on white in bold, and an unselected one gets
     * grey text on a light grey background in normal weight. Both branches set all three
     * properties, so a recycled button never keeps the other state's style.
     */
    private fun bindToggleStyle(btn: RoundTextView, selected: Boolean) {
        var typeface: Typeface?
        if (selected) {
            btn.setTextColor(CommonUtils.getColorById(R.color.color_sort_selected))
            btn.setBackgroundColor(CommonUtils.getColorById(R.color.white))
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            btn.setTextColor(CommonUtils.getColorById(R.color.color_666666))
            btn.setBackgroundColor(CommonUtils.getColorById(R.color.color_FAFAFA))
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
        btn.setTypeface(typeface)
    }

    private class ArticleCommentTypeMapper : MultiTypeDelegate<CommentItem>() {
        /**
         * Returns the item's own type number unchanged and ignores the position, so the numbers
         * registered in the constructor must match what CommentItem.getType() yields.
         */
        public override fun getItemType(t: CommentItem, i: Int): Int {
            return t.getType()
        }
    }
}
