/*
 * Binds one comment row in a RecyclerView: bind fills avatar, name, badges, tagged content,
 * picture, a reply preview, time and praise count from a CommentNewBean, while the init block
 * wires the row's tappable children to onClick. Clicks look up the holder's current adapter
 * position and ask the CommentActions listener for the bean at that position, and that listener
 * also receives praise and removal results. Network actions go through ApiClient bound to the
 * BaseView and report back by toast and listener callback. replyBuilder is shared scratch space,
 * cleared before each use in bind and for each reply row.
 */
package app.comment.item

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter2.BaseListAdapter
import app.agreement.LoginChecker
import api.ApiClient
import app.base.BaseView
import app.color.setGone
import app.color.setInvisible
import app.color.setVisibleOrGone
import app.device.ApiResponse
import app.gallery.ScreenUtils
import image.ImageLoader
import app.network.body.CommentRefBody
import app.network.body.DelCommentBody
import app.network.body.PraiseCommentBody
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.CommentDialogController
import cn.org.dalrifen.solterex.article.comment.CommentTagHelper
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs
import cn.org.dalrifen.solterex.engine.bean.ImageInfo
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.module.photoview.PreviewActivity
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.BottomSheetListFragment
import cn.org.dalrifen.solterex.view.activity.CommentItemDetailActivity
import cn.org.dalrifen.solterex.view.customview.TextViewFixTouchConsume

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.io.File

/**
 * position is used only when building the detail-screen arguments in openDetail; click handlers
 * use the holder's live adapter position instead.
 */
class CommentItemHolder(
    private val position: Int,
    private val view: BaseView,
    private val holder: RecyclerView.ViewHolder,
    private val inputHelper: CommentDialogController,
    private val source: Int,
    private val currentUserId: Long,
    private val listener: CommentActions?,
    private val isHotMode: Boolean = false,
) : View.OnClickListener {
    companion object {
        /**
         * Widest a comment picture may be drawn: screen width minus ViewUtil.dimenToPx(42) and the
         * avatar size, computed once when the companion object is first used.
         */
        private val maxImageWidth = ScreenUtils.getScreenWidth(DSApplication.instance) - (ViewUtil.dimenToPx(42) + DSApplication.instance.resources.getDimensionPixelOffset(R.dimen.common_avatar_size))
        /**
         * Fades the row background from startColor to itemBgDefault over one second, with
         * ArgbEvaluator so the colour channels blend rather than the packed int being
         * interpolated.
         */
        private fun animateBackground(itemView: View, startColor: Int, context: Context) {
            val colorAnim = ObjectAnimator.ofArgb(itemView, "backgroundColor", startColor, ContextCompat.getColor(context, R.color.itemBgDefault))
            colorAnim.duration = 1000L
            colorAnim.setEvaluator(ArgbEvaluator())
            colorAnim.start()
        }

        /**
         * Flashes the row in redLightNull, holds it for one second, then starts the one-second
         * fade back to the default background.
         */
        fun highlight(itemView: View?) {
            itemView ?: return
            val context = itemView.context ?: return
            val color = ContextCompat.getColor(context, R.color.redLightNull)
            itemView.setBackgroundColor(color)
            itemView.postDelayed({ animateBackground(itemView, color, context) }, 1000L)
        }

        /**
         * Shrinks pictures wider than maxImageWidth while keeping their aspect ratio, and leaves
         * narrower ones unchanged. With maxImageWidth 600, a 1200x800 picture becomes 600x400 and
         * a 500x900 one stays 500x900.
         */
        fun scaleImageSize(picWidth: Int, picHeight: Int): Pair<Int, Int> {
            if (picWidth > maxImageWidth) {
                return Pair(maxImageWidth, (maxImageWidth.toDouble() * (picHeight * 1.0 / picWidth)).toInt())
            }
            return Pair(picWidth, picHeight)
        }
    }

    /**
     * Convenience constructor that passes 0 as position, so openDetail sends 0 in
     * HotCommentDetailArgs.
     */
    constructor(
        view: BaseView,
        holder: RecyclerView.ViewHolder,
        inputHelper: CommentDialogController,
        source: Int,
        currentUserId: Long,
        listener: CommentActions?,
        isHotMode: Boolean = false,
    ) : this(0, view, holder, inputHelper, source, currentUserId, listener, isHotMode)

    private val context = inputHelper.context
    private val fragmentManager = inputHelper.fragmentManager
    private val fallbackId = inputHelper.articleId
    /**
     * Read once from inputHelper when the holder is built and later passed to the detail screen.
     */
    private var canReply = inputHelper.sending
    /**
     * One LayoutParams instance is given to every reply row and the "more replies" row, each with
     * a 6-unit bottom margin from dimenToPx.
     */
    private val replyLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { bottomMargin = ViewUtil.dimenToPx(6) }
    private val itemView = holder.itemView
    /**
     * Reused for the main content in bind and for each reply in bindReplies; each use clears it
     * first.
     */
    private var replyBuilder = SpannableStringBuilder()
    private val moreBuilder: SpannableStringBuilder = SpannableStringBuilder()
    private var avatar: ImageView? = itemView.findViewById(R.id.avatar)
    private var nickname: TextView? = itemView.findViewById(R.id.nickname)
    private var wonderTag: TextView? = itemView.findViewById(R.id.wonder_tag)
    private var picture: ImageView? = itemView.findViewById(R.id.picture)
    private var replyButton: TextView? = itemView.findViewById(R.id.reply)
    private var contentView: TextView? = itemView.findViewById(R.id.content)
    /**
     * Colours the nickname at the start of the long-press/more menu header.
     */
    private var nameSpan: ForegroundColorSpan? = ForegroundColorSpan(context.resources.getColor(R.color.color_438CCE))

    init {
        avatar?.setOnClickListener(this)
        nickname?.setOnClickListener(this)
        // In hot mode the more button is made invisible, so it keeps its space, and it gets no
        // click listener.
        itemView.findViewById<ImageView>(R.id.more).apply {
            if (isHotMode) {
                setInvisible(this)
            } else {
                setOnClickListener(this@CommentItemHolder)
            }
        }
        contentView?.setOnClickListener(this)
        picture?.setOnClickListener(this)
        itemView.findViewById<LinearLayout>(R.id.reply_layout).setOnClickListener(this)
        replyButton?.setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.praise).setOnClickListener(this)
        // Long-pressing the content opens the same menu as the more button but passes 4 as the
        // type. It always returns true, so the long press is consumed, even when the holder has no
        // adapter position.
        contentView?.setOnLongClickListener {
            val position = holder.getAdapterPosition()
            if (position == RecyclerView.NO_POSITION) {
                return@setOnLongClickListener true
            }
            onMoreClicked(position, 4)
            return@setOnLongClickListener true
        }
    }

    /**
     * Appends text to builder. When tags exist, CommentTagHelper builds tag spans into builder,
     * and the TextView gets a link movement method plus a touch listener. Without tags the text is
     * only appended and the view is left untouched.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindTextWithTags(view: TextView?, builder: SpannableStringBuilder, text: String?, tags: List<CommentTagData>?) {
        val text = text ?: ""
        val tags = tags
        if (tags.isNullOrEmpty()) {
            builder.append(text)
            return
        }
        CommentTagHelper.buildSpannable(text, tags, builder, true)
        view?.movementMethod = LinkMovementMethod.getInstance()
        // Only consume touches that land on a clickable tag span
        view?.setOnTouchListener { v, event ->
            v as TextView
            val text = v.text
            val spanned = if (text is Spannable) {
                text
            } else {
                null
            }
            val action = event.action
            if (spanned != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)) {
                var x = event.x.toInt()
                var y = event.y.toInt()
                x -= v.totalPaddingLeft
                y -= v.totalPaddingTop
                x += v.scrollX
                y += v.scrollY

                val layout = v.layout
                val line = layout.getLineForVertical(y)
                val offset = layout.getOffsetForHorizontal(line, x.toFloat())

                val link = spanned.getSpans(offset, offset, ClickableSpan::class.java)
                // Returning true on ACTION_DOWN over a span keeps the gesture for the ACTION_UP
                // that fires the first span's onClick. Touches elsewhere return false so the
                // view's own click and long-click still run.
                if (link.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(v)
                    }
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Shows a bottom sheet whose rows are: 0 a header of nickname plus content (with an image
     * variant when the comment has a remote or local picture), 1 reply, 2 copy, 3 either delete
     * for the signed-in user's own comment or report for anyone else's. It does nothing when bean
     * is null or localHasReply is false.
     */
    fun showMoreMenu(itemPosition: Int, bean: CommentNewBean?, type: Int) {
        bean ?: return
        if (!bean.localHasReply) return
        val moreFragment = BottomSheetListFragment()
        moreBuilder.clear()
        moreBuilder.append(context.getString(
            if (AppTextUtils.isHttpUrl(bean.pic?.url) || !TextUtils.isEmpty(bean.pic?.localUrl)) {
                R.string.reply_detail_format_image
            } else {
                R.string.reply_detail_format
            },
            bean.nickName,
            bean.content
        ))
        val items = mutableListOf<CharSequence>()
        // Colours the first nickName.length characters, which cover the name only because the
        // format string begins with the nickname.
        moreBuilder.setSpan(nameSpan, 0, bean.nickName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        items.add(moreBuilder)
        items.add(context.getString(R.string.reply_reply))
        items.add(context.getString(R.string.reply_copy))
        if (bean.uid == DSApplication.userInfo.uid) {
            items.add(context.getString(R.string.msg_delete_hint))
        } else {
            items.add(context.getString(R.string.report))
        }
        moreFragment
            .setItems(items)
            .setClickListener(object : BaseListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Tapping the header row returns without dismissing the sheet. Rows 1 to 3 act
                    // and then dismiss it.
                    when (position) {
                        1 -> {
                            if (isActionBlocked()) return
                            inputHelper.openCommentDialog(itemPosition, bean.uid, bean.commentId, bean.nickName, type, UserSessionHelper.isCurrentUser(currentUserId))
                        }
                        2 -> {
                            SystemUtils.copyWithToast(context, bean.content)
                        }
                        3 -> {
                            // Row 3 is told apart by its label: the report text reports the
                            // comment, and any other label (the delete entry) goes to sendPraise.
                            if (items[position] == context.getString(R.string.report)) {
                                reportComment(bean.commentId)
                            } else {
                                sendPraise(bean.commentId, itemPosition)
                            }
                        }
                        else -> return
                    }
                    moreFragment.dismiss()
                }
            })
        moreFragment.show(fragmentManager, "commentMoreDialog")
    }

    /**
     * Sends the opposite of bean.isPraise as support. bean itself is not changed here:
     * PraiseCallback shows a toast and forwards the new state through notifyPraiseChanged on
     * success. When the bean has no type id for the current commentType, the article id from
     * inputHelper is used.
     */
    fun togglePraise(bean: CommentNewBean?, position: Int) {
        bean ?: return
        if (isActionBlocked()) return
        val praise = !bean.isPraise
        val commentType = inputHelper.commentType
        val body = PraiseCommentBody(
            bean.resolveCommentType(commentType),
            bean.getTypeId(commentType) ?: fallbackId,
            commentId = bean.commentId,
            uid = bean.uid,
            type = source
        )
        body.support = praise
        view.bind(ApiClient.getInstance().getContentService().praiseContent(body)).subscribe(PraiseCallback(praise, this, bean, position, view))
    }

    /**
     * Looks the comment up again by position to get its id before telling the listener. Nothing
     * happens without a listener.
     */
    fun notifyPraiseChanged(position: Int, praise: Boolean) {
        listener?.getComment(position)?.let {
            listener.onPraiseChanged(position, it.commentId, praise)
        }
    }

    /**
     * Fills reply_layout with at most five preview rows: up to 3 from myReplyList, then up to 2
     * from replyList, in that order. A "more replies" row follows when needed. The layout is
     * hidden when localHasReply is false, or when there are no previews and num is not positive.
     */
    private fun bindReplies(bean: CommentNewBean) {
        val linearLayout = itemView.findViewById<LinearLayout>(R.id.reply_layout)
        if (!bean.localHasReply) {
            linearLayout.setGone()
            return
        }
        val replies = mutableListOf<ReplyComment>()
        val myReplySize = bean.myReplyList?.size ?: 0
        if (myReplySize > 3) {
            replies.addAll(bean.myReplyList.subList(0, 3))
        } else if (myReplySize > 0) {
            replies.addAll(bean.myReplyList)
        }
        val replyListSize = bean.replyList?.size ?: 0
        if (replyListSize > 2) {
            replies.addAll(bean.replyList.subList(0, 2))
        } else if (replyListSize > 0) {
            replies.addAll(bean.replyList)
        }
        val num = bean.num
        // With num > 0 but no preview entries, the layout is shown and only the "more replies" row
        // is added below.
        if (replies.isNotEmpty() || num > 0) {
            linearLayout.removeAllViews()
            linearLayout.visibility = View.VISIBLE
        } else {
            linearLayout.visibility = View.GONE
            return
        }
        replies.forEach {
            val textView = TextViewFixTouchConsume(itemView.context)
            textView.setTextColor(itemView.resources.getColor(R.color.blackB2))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            replyBuilder.clear()

            val keywords: Array<String>
            // A reply gets the "A replied to B" format, with both names highlighted, only when it
            // targets a user, that user is not its own author, and it answers another reply rather
            // than the parent comment. Otherwise only the author's name is shown and highlighted.
            if (it.replyUid != 0L
                && it.replyUid != it.uid
                && it.replyedCommentId != bean.commentId
            ) {
                replyBuilder.append(DSApplication.instance.resources.getString(R.string.format_reply_reply_pic, it.nickName, it.replyNickName))
                bindTextWithTags(textView, replyBuilder, it.content, it.tagList)
                keywords = arrayOf(it.nickName, it.replyNickName)
            } else {
                replyBuilder.append(DSApplication.instance.resources.getString(R.string.format_reply_pic, it.nickName))
                bindTextWithTags(textView, replyBuilder, it.content, it.tagList)
                keywords = arrayOf(it.nickName)
            }
            val localPicUrl = it.pic?.localUrl
            val picUrl = it.pic?.url
            // Replies carrying a picture get a clickable "view picture" link. Its click previews
            // that reply's picture, and previewImage falls back to the row comment's picture when
            // the reply's is null.
            if (AppTextUtils.isHttpUrl(picUrl) || !localPicUrl.isNullOrEmpty()) {
                // 能够点击
                textView.movementMethod = TextViewFixTouchConsume.MovementMethodFactory.create()
                itemView.isFocusable = true
                AppTextUtils.appendViewPicLink(replyBuilder) { v ->
                    previewImage(it.pic, holder.getAdapterPosition())
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            AppTextUtils.applyHighlightSpans(replyBuilder, * keywords)
            textView.text = replyBuilder
            linearLayout.addView(textView, replyLayoutParams)
        }
        // Adds the "N replies" row when there are previews and num exceeds 2, or when fewer
        // previews are shown than num. For example, 2 previews with num 2 add nothing, while 1
        // preview with num 2 adds the row.
        if ((replies.isNotEmpty() && num > 2) || replies.size < num) {
            val moreTextView = TextViewFixTouchConsume(itemView.context)
            moreTextView.setTextColor(itemView.resources.getColor(R.color.commentReply))
            moreTextView.text = DSApplication.instance.getString(R.string.comment_item_replies, num)
            moreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            linearLayout.addView(moreTextView, replyLayoutParams)
        }
    }

    fun bind(bean: CommentNewBean) {
        replyButton?.setVisibleOrGone(bean.localHasReply)
        val membership = itemView.findViewById<ImageView>(R.id.membership)
        val points = itemView.findViewById<TextView>(R.id.points)
        val time = itemView.findViewById<TextView>(R.id.time)
        val praise = itemView.findViewById<TextView>(R.id.praise)
        val authorTag = itemView.findViewById<TextView>(R.id.author_tag)
        val hospital = itemView.findViewById<TextView>(R.id.hospital)
        val vipIcon = itemView.findViewById<ImageView>(R.id.vip_icon)

        // 头像
        avatar?.let { ImageLoader.getInstance().displayImage(bean.headUrl, it, R.drawable.default_headphoto, R.dimen.common_avatar_size) }
        // 昵称
        nickname?.text = bean.nickName
        // The author tag shows only when the comment's uid equals currentUserId and that id is
        // positive.
        authorTag.setVisibleOrGone(bean.uid == currentUserId && currentUserId > 0)

        hospital.setVisibleOrGone(bean.hospital.orEmpty().isNotEmpty())
        hospital.text = bean.hospital
        wonderTag?.visibility = if (bean.wonder == 1) View.VISIBLE else View.GONE
        // 会员标识
        membership.visibility = if (AppTextUtils.isHttpUrl(bean.medalPic)) {
            ImageLoader.getInstance().displayImageSized(bean.medalPic, membership, R.dimen.default_membership_failed_icon, R.dimen.default_membership_icon)
            View.VISIBLE
        } else View.GONE
        // 积分
        points.visibility = if ((bean.points)>0) {
            points.text = DSApplication.instance.resources.getString(R.string.comment_points_format, bean.points)
            View.VISIBLE
        } else View.GONE
        // 评论体
        replyBuilder.clear()
        // A positive replyUid marks this comment as a reply, so the "reply to" prefix is built and
        // the content view is shown even when the content is empty.
        if (bean.replyUid > 0) {
            replyBuilder.append(DSApplication.instance.resources.getString(R.string.comment_format_reply, bean.replyNickName))
            bindTextWithTags(contentView, replyBuilder, bean.content, bean.tagList)
            val keywords = arrayOf(bean.replyNickName)
            AppTextUtils.applyHighlightSpans(replyBuilder, * keywords)
            contentView?.text = replyBuilder
            contentView?.visibility = View.VISIBLE
        } else {
            val content = bean.content
            contentView?.visibility = if (!content.isNullOrEmpty()) {
                bindTextWithTags(contentView, replyBuilder, content, bean.tagList)
                contentView?.text = replyBuilder
                View.VISIBLE
            } else View.GONE
        }
        // 评论图片
        val picUrl = bean.pic?.url
        val localPicUrl = bean.pic?.localUrl

        // Prefers the local file over the remote URL. The view's layout params are resized to the
        // scaled size and then set again so the new size is laid out.
        picture?.visibility = if (AppTextUtils.isHttpUrl(picUrl) || !localPicUrl.isNullOrEmpty()) {
            val scale = scaleImageSize(bean.pic.width, bean.pic.height)
            val uri = if (!localPicUrl.isNullOrEmpty()) {
                Uri.fromFile(File(localPicUrl))
            } else Uri.parse(picUrl)
            (picture?.layoutParams)?.apply {
                width = scale.first
                height = scale.second
            }
            picture?.layoutParams = picture?.layoutParams
            picture.loadImage(
                uri,
                imageWidth = scale.first,
                imageHeight = scale.second,
                placeDrawable = R.drawable.comment_upload_pic_bg
            )
            View.VISIBLE
        } else View.GONE
        // 回复
        bindReplies(bean)
        // 时间
        val commentTime = DateUtil.formatRelativeDay(bean.commentTime * 1000)
        time.text = commentTime
        time.setVisibleOrGone(!commentTime.isNullOrEmpty())

        praise.isSelected = bean.isPraise
        val praiseCount = bean.praise
        // A praise count of 0 shows empty text instead of "0".
        praise.text = if (praiseCount == 0) "" else praiseCount.toString()

        highlightIfNeeded(bean)
        UserSessionHelper.showMemberIcon(vipIcon, bean.membership)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val position = holder.getAdapterPosition()
        if (position == RecyclerView.NO_POSITION) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        when (v?.id) {
            R.id.avatar, R.id.nickname -> {
            }
            R.id.more -> onMoreClicked(position, 2)
            R.id.content -> replyTo(
                position,
                1,
                UserSessionHelper.isCurrentUser(currentUserId)
            )
            R.id.reply -> replyTo(
                position,
                5,
                UserSessionHelper.isCurrentUser(currentUserId)
            )
            R.id.picture -> previewFromPosition(position)
            R.id.reply_layout -> openDetail(position)
            R.id.praise -> onPraiseClicked(position)
            else -> {
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Clears showHighlight on the bean before flashing, so rebinding the same bean does not flash
     * the row again.
     */
    private fun highlightIfNeeded(bean: CommentNewBean) {
        if (!bean.showHighlight) {
            return
        }
        bean.showHighlight = false
        CommentItemHolder.highlight(holder.itemView)
    }

    /**
     * Sends a delete request for the comment. On success it tells the listener through onPraised
     * with the same position and id, and shows the deletion toast.
     */
    private fun sendPraise(commentId: Long, position: Int) {
        view.bind(ApiClient.getInstance().getContentService().deleteComment(DelCommentBody(commentId, inputHelper.commentType)))
            .subscribe(object : ApiCallback<ApiResponse>(9, view) {
                override fun onSuccess(response: ApiResponse) {
                    listener?.onPraised(position, commentId)
                    this@CommentItemHolder.view.showToastRes(R.string.comment_delete_success)
                }
            })
    }

    /**
     * Without a listener, actions are never blocked.
     */
    private fun isActionBlocked(): Boolean {
        return listener?.isBlocked() ?: false
    }

    /**
     * Opens the detail screen for the comment at the given adapter position. It passes the
     * constructor's position field, not this parameter, along with the reply count and hot-mode
     * flag taken from this holder.
     */
    private fun openDetail(position: Int) {
        listener?.getComment(position)?.let {
            if (isActionBlocked()) return
            val commentType = inputHelper.commentType
            CommentItemDetailActivity.start(context, HotCommentDetailArgs(
                this.position,
                canReply,
                it.resolveCommentType(commentType),
                it.getTypeId(commentType) ?: fallbackId,
                it.commentId,
                it.uid,
                it.nickName,
                inputHelper.replyCount,
                currentUserId,
                isHotMode
            ))
        }
    }

    /**
     * Previews only the remote URL of the comment's picture, even when bind displayed a local
     * file.
     */
    private fun previewFromPosition(position: Int) {
        listener?.getComment(position)?.let {
            it.pic?.let { pic ->
                PreviewActivity.launch(context, listOf(pic.url))
            }
        }
    }

    private fun onMoreClicked(position: Int, what: Int) {
        showMoreMenu(position, listener?.getComment(position), what)
    }

    /**
     * Opens the reply dialog only for a logged-in user, when actions are not blocked and the
     * comment allows replies (localHasReply). It passes the comment's resolved type and type id
     * for the current commentType.
     */
    private fun replyTo(position: Int, from: Int, authorTag: Boolean = false) {
        if (!LoginChecker.checkLogin()) {
            return
        }
        if (isActionBlocked()) return
        listener?.getComment(position)?.let {
            if (!it.localHasReply) {
                return
            }
            val commentType = inputHelper.commentType
            inputHelper.openCommentDialog(position, it.uid, it.commentId, it.nickName, from, authorTag, type = it.resolveCommentType(commentType), typeId = it.getTypeId(commentType))
        }
    }

    /**
     * An explicit image wins; otherwise the picture of the comment at itemPos is used, and nothing
     * opens when both are missing.
     */
    private fun previewImage(image: ImageInfo?, itemPos: Int) {
        val info = image
            ?: listener?.getComment(itemPos)?.pic
            ?: return
        PreviewActivity.launch(context, listOf(info.url))
    }

    private fun onPraiseClicked(position: Int) {
        if (!LoginChecker.checkLogin()) {
            return
        }
        togglePraise(listener?.getComment(position), position)
    }

    /**
     * Requires login and then posts a report for the id under the current commentType. Success
     * only shows a toast, and the listener is not told.
     */
    fun reportComment(commentId: Long) {
        if (!LoginChecker.checkLogin()) {
            return
        }
        view.bind(ApiClient.getInstance().getContentService().reportComment(CommentRefBody(commentId, inputHelper.commentType)))
            .subscribe(object : ApiCallback<ApiResponse>(9, view) {
                override fun onSuccess(response: ApiResponse) {
                    this@CommentItemHolder.view.showToastRes(R.string.comment_report_success)
                }
            })
    }

    /**
     * Supplies row data by adapter position and receives praise and removal results. isBlocked
     * defaults to false, which lets every action through.
     */
    interface CommentActions {
        fun getComment(commentPosition: Int): CommentNewBean

        fun isBlocked(): Boolean {
            return false
        }

        fun onPraiseChanged(position: Int, commentId: Long, isPraise: Boolean)

        fun onPraised(position: Int, commentId: Long)
    }
    /**
     * On success it toasts one of three messages. Adding praise to a comment whose uid is the
     * signed-in user's uses the "self" message, any other added praise uses the general one, and
     * removing praise uses the cancel message. It then reports the new state through the host.
     */
    private class PraiseCallback(private val praise: Boolean,private val host:CommentItemHolder, private val bean: CommentNewBean, private val position: Int, view: BaseView): ApiCallback<ApiResponse>(9, view){
        override fun onSuccess(response: ApiResponse) {
            if (praise) {
                host.view.showToast(
                        DSApplication.instance.resources.getString(if (bean.uid == DSApplication.userInfo.uid)
                            R.string.comment_user_self_praised else R.string.comment_user_praised)
                )
            } else {
                host.view.showToast(DSApplication.instance.resources.getString(R.string.comment_user_cancel_praise))
            }
            host.notifyPraiseChanged(position, praise)
        }
    }
}
