/*
 * Binds one comment row of a RecyclerView list and handles every tap on it: avatar, nickname,
 * text, attached picture, replies, like and the more menu. bindData fills the row on each bind,
 * writing text into one shared SpannableStringBuilder, and bindReplies rebuilds the inline reply
 * rows. onClick and the long-press listener map a view id to an action. Each action reads the
 * current bean through Callback.getBean with the holder's adapter position at click time. Network
 * actions (delete, report, like) send a request body through ApiManager, and on success they show
 * a toast and report back through Callback.
 */
package cn.org.dalrifen.solterex.engine.holder

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.CommentInputHelper
import cn.org.dalrifen.solterex.article.comment.CommentTagManager
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs
import cn.org.dalrifen.solterex.engine.bean.ImageInfo
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.expansion.setGone
import cn.org.dalrifen.solterex.expansion.setInVisibility
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.module.photoview.PreviewActivity
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.body.DelCommentBody
import cn.org.dalrifen.solterex.network.body.OpCommentBody
import cn.org.dalrifen.solterex.network.body.PraiseCommentBody
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterActivity
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterParams
import cn.org.dalrifen.solterex.user.operation.UserOperateConstants
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.SystemUtil
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.ArticleCommentMoreDialog
import cn.org.dalrifen.solterex.view.activity.CommentItemDetailActivity
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.customview.TextViewFixTouchConsume
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils
import java.io.File

/**
 * @desc 评论列表条目的数据绑定与点击处理
 */
class CommentItemHelper(private val sourceType: Int,
                                            internal val baseView: IBaseView,
                                            private val viewHolder: RecyclerView.ViewHolder,
                                            private val commentInputHelper: CommentInputHelper,
                                            private val commentSource: Int,
                                            private val ownerUid:Long,
                                            private val callback: Callback?,
                                            private val hideMore:Boolean = false) : View.OnClickListener {

    /**
     * Secondary constructor for callers without a source type; it forwards 0 as sourceType, which
     * only reaches HotCommentDetailArgs in openCommentDetail.
     */
    constructor(
        baseView: IBaseView,
        viewHolder: RecyclerView.ViewHolder,
        commentInputHelper: CommentInputHelper,
        commentSource: Int,
        ownerUid:Long,
        callback: Callback?,
        hideMore:Boolean = false) : this(0,baseView, viewHolder, commentInputHelper, commentSource,ownerUid,callback, hideMore)

    /**
     * These four values are read from commentInputHelper once, at construction, so later changes
     * to the helper's fields do not reach this row.
     */
    private val context = commentInputHelper.context
    private val fragmentManager = commentInputHelper.fragmentManager
    private val typeId = commentInputHelper.typeId
    private val authComment = commentInputHelper.authComment

    /**
     * Shared by every row: a width limit for comment pictures and the highlight animation, both
     * usable without an instance.
     */
    companion object {
        /**
         * Computed once, when the companion is first used: screen width minus UIUtil.dip2px(42)
         * and the avatar-size dimension, taken from the application context, so it does not follow
         * later screen-size changes.
         */
        private val picMaxWidth = ScreenUtils.getScreenWidth(DSApplication.mCtx) - (UIUtil.dip2px(42) + DSApplication.mCtx.resources.getDimensionPixelOffset(R.dimen.article_detail_comment_item_avator_size))

        /**
         * Flashes a view: the background is set to the light gray color at once, then after a 1000
         * ms delay it fades to white over 1000 ms. ObjectAnimator drives the "backgroundColor"
         * property through setBackgroundColor, and ArgbEvaluator blends the two colors per
         * channel. A null view or context does nothing.
         */
        fun highlightComment(v: View?) {
            v ?: return
            val context = v.context
            context ?: return

            // 背景变化动画
            val colorFrom = ContextCompat.getColor(context, R.color.c_f5f5f5)
            v.setBackgroundColor(colorFrom)
            v.postDelayed({
                val fadeAnimator = ObjectAnimator.ofArgb(v, "backgroundColor", colorFrom, ContextCompat.getColor(context, R.color.white))
                fadeAnimator.setDuration(1000)
                fadeAnimator.setEvaluator(ArgbEvaluator())

                fadeAnimator.start()
            }, 1000)
        }

        /**
         * Shrinks a size to fit picMaxWidth and keeps the aspect ratio; it never enlarges and
         * never caps height. Example with picMaxWidth 900: 1800x1200 gives height 900 * (1200 /
         * 1800) = 600, so the result is 900x600, while 600x400 is returned unchanged.
         */
        fun resizeImg(width: Int, height: Int): Pair<Int, Int> {
            var finalWidth = width
            var finalHeight = height
            if (finalWidth > picMaxWidth) {
                finalHeight = (picMaxWidth * (finalHeight * 1.0 / finalWidth)).toInt()
                finalWidth = picMaxWidth
            }
            return Pair(finalWidth, finalHeight)
        }

    }

    /**
     * Implemented by the owning list: it supplies beans by adapter position and receives the
     * results of delete and like requests so it can update its data.
     */
    interface Callback {
        fun deleteComment(position: Int, commentId: Long)
        fun supportOrUnsupportSuccess(position: Int, commentId: Long, support: Boolean)
        fun getBean(position: Int): CommentNewBean
        /**
         * Offline checks default to false, so reply, detail and like are allowed unless the
         * implementer overrides this.
         */
        fun checkOffline(): Boolean = false  // 默认实现：不限制线下
    }

    /**
     * A single params object is passed with each reply row and "view all" row that bindReplies
     * adds; its 6 dp bottom margin is set in init.
     */
    private val itemLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private val itemView: View = viewHolder.itemView
    private var avatarView:ImageView? = null
    private var nickView:TextView? = null
    private var wonderView: TextView? = null
    private var picView: ImageView? = null
    private var replyView: TextView? = null
    /**
     * Cleared before each use and reused for the main content and for every reply row, so each
     * TextView's text is set before the builder is cleared again.
     */
    private val contentBuilder = SpannableStringBuilder()
    /**
     * Holds the preview header of the more dialog; it is cleared each time the menu opens.
     */
    private val moreBuilder = SpannableStringBuilder()
    /**
     * A single span instance, assigned in init and applied to the nickname part of the dialog
     * header.
     */
    private val grayColorSpan: ForegroundColorSpan

    private var contentView: TextView? = null

    init {
        // Each clickable child registers this class as its listener; onClick tells them apart by
        // view id.
        itemView.findViewById<ImageView>(R.id.ivAvatar).also { avatarView = it }?.setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.tvNick).also { nickView = it }?.setOnClickListener(this)
        wonderView = itemView.findViewById(R.id.tvWonder)

        // 更多按钮
        val more = itemView.findViewById<ImageView>(R.id.ivMore)
        // With hideMore set, the more button is hidden and gets no listener, so the long-press on
        // the text is the only way into the menu.
        if (hideMore) {
            more.setInVisibility()
        } else {
            more.setOnClickListener(this)
        }
        picView = itemView.findViewById<ImageView>(R.id.ivComment).also { it?.setOnClickListener(this) }

        // 评论回复
        itemView.findViewById<LinearLayout>(R.id.llReply).also { it.setOnClickListener(this) }
        replyView = itemView.findViewById<TextView>(R.id.tvReply).also { it?.setOnClickListener(this) }
        itemView.findViewById<TextView>(R.id.tvSupport).also { it.setOnClickListener(this) }

        // 评论文本
        contentView = itemView.findViewById<TextView>(R.id.tvContent).also { it?.setOnClickListener(this) }
        itemLayoutParams.bottomMargin = UIUtil.dip2px(6)

        // A long press on the text opens the more menu with reply type 4. It returns true even
        // when the holder has no adapter position (-1), so the long press is always consumed.
        contentView?.setOnLongClickListener {
            // -1 means the holder is not currently bound to an adapter position.
            if (viewHolder.getAdapterPosition() == -1) true
            else {
                showMoreDialog(viewHolder.getAdapterPosition(), 4)
                true
            }
        }

        grayColorSpan = ForegroundColorSpan(context.resources.getColor(R.color.color99))

    }

    /**
     * Appends a comment's text to the builder. With tags, CommentTagManager writes tagged text and
     * a custom touch listener makes the tag spans clickable; without tags, the plain text is
     * appended.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun appendContent(textView: TextView?, contentBuilder: SpannableStringBuilder, content: String?, infoList:List<CommentTagData>?){
        // A null comment is appended as an empty string.
        val contentText = content ?: ""

        // 如果有标签信息，则交给 CommentTagManager 处理，并处理标签的点击事件；
        // 否则直接追加文本
        if (!infoList.isNullOrEmpty()) {
            CommentTagManager.setCommentTag(
                    contentText, infoList, contentBuilder, true)

            // 处理点击事件
            textView?.movementMethod = LinkMovementMethod.getInstance()
            // Finds a ClickableSpan under the finger by hand. DOWN and UP over a span are
            // consumed, and the span fires only on UP. Touches elsewhere return false, so the
            // view's own click and long-click listeners still run.
            textView?.setOnTouchListener { v, event ->
                val widget = v as TextView
                val text = widget.text
                var stext: Spannable? = null
                if (text is Spannable) {
                    stext = text
                }

                val action = event.action
                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    var x = event.x.toInt()
                    var y = event.y.toInt()

                    // Converts the touch point from view coordinates to text-layout coordinates:
                    // remove the padding, then add the scroll offset.
                    x -= widget.totalPaddingLeft
                    y -= widget.totalPaddingTop

                    x += widget.scrollX
                    y += widget.scrollY

                    val layout = widget.layout
                    val line = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())

                    // Querying the range off..off returns the spans that cover that single
                    // character offset.
                    val link = stext?.getSpans(off, off, ClickableSpan::class.java)

                    if (link != null && link.isNotEmpty()) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget)
                        }
                        return@setOnTouchListener true
                    }
                }

                false
            }

        }else{
            contentBuilder.append(contentText)
        }

    }

    /**
     * Inline reply rows are shown as they are; a picture span in a reply opens a preview.
     */
    private fun setBindReplies(bean: CommentNewBean) {
        // 评论的回复，直接显示，图片可点击预览
        bindReplies(bean)
    }

    /**
     * Rebuilds the reply rows under the comment on every bind. The whole block is hidden when the
     * bean has no local reply flag, or when it has nothing to show and a total count of zero.
     */
    private fun bindReplies(bean: CommentNewBean){
        val replyLayout = itemView.findViewById<LinearLayout>(R.id.llReply)
        if (!bean.localHasReply) {
            replyLayout.setGone()
            return
        }

        // 我的回复至多三条，最新回复至多显示两条
        val finalList = ArrayList<ReplyComment>()
        val myReplyList = bean.myReplyList
        val myReplySize = myReplyList?.size ?: 0
        if (myReplySize > 3) {
            finalList.addAll(myReplyList!!.subList(0, 3))
        }else if(myReplySize > 0){
            finalList.addAll(myReplyList!!)
        }

        val replyList = bean.replyList
        val replySize = replyList?.size ?: 0
        if (replySize > 2) {
            finalList.addAll(replyList!!.subList(0, 2))
        }else if(replySize > 0){
            finalList.addAll(replyList!!)
        }

        val allReplyCount = bean.num
        if (!(finalList.size > 0 || allReplyCount > 0)) {
            replyLayout.visibility = View.GONE
            return
        }

        // The holder is recycled, so rows from the previous bean are removed before new ones are
        // added.
        replyLayout.removeAllViews()
        replyLayout.visibility = View.VISIBLE

        for (reply in finalList) {
            val replyView = TextViewFixTouchConsume(itemView.context)
            replyView.setTextColor(itemView.resources.getColor(R.color.color33))
            replyView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f)
            contentBuilder.clear()

            val replyTexts:Array<String?>
            // One-name format when the reply has no target uid, targets its own author, or answers
            // the top comment directly; otherwise the format names both the replier and the person
            // replied to.
            if (reply.replyUid == 0L ||
                    reply.replyUid == reply.uid ||
                    reply.replyedCommentId == bean.commentId) {
                contentBuilder.append(DSApplication.mCtx.resources.getString(
                        R.string.article_detail_format_comment_item_reply2, reply.nickName))

                // 昵称单独设置颜色，标签存在时处理其点击事件
                appendContent(replyView, contentBuilder, reply.content, reply.tagList)

                replyTexts = arrayOf(reply.nickName)

            } else {
                contentBuilder.append(DSApplication.mCtx.resources.getString(
                        R.string.article_detail_format_comment_item_reply_comment2, reply.nickName, reply.replyNickName))

                // 昵称单独设置颜色
                appendContent(replyView, contentBuilder, reply.content, reply.tagList)

                replyTexts = arrayOf(reply.nickName, reply.replyNickName)
            }

            // The preview span is added only when the reply picture has a valid remote URL or a
            // non-empty local path. Its click reads viewHolder.adapterPosition at click time, not
            // at bind time.
            reply.pic?.apply {
                if (StringUtil.isLegalUrl(url) || !localUrl.isNullOrEmpty()) {
                    replyView.movementMethod = TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance()
                    itemView.isFocusable = true
                    StringUtil.addViewPicSpan(contentBuilder) {
                        previewImage(reply.pic, viewHolder.adapterPosition)
                    }
                }
            }

            // Colors the nickname strings after the whole text, tags and picture span are in the
            // builder.
            StringUtil.addColorSpan(contentBuilder, *replyTexts)

            replyView.text = contentBuilder

            replyLayout.addView(replyView, itemLayoutParams)
        }

        // Adds the "view all N replies" row. Examples: 3 rows with num 3 pass the first test (3 >
        // 2); 0 rows with num 4 pass the second (0 < 4); 2 rows with num 2 show nothing extra.
        if ((finalList.size > 0 && allReplyCount > 2) || finalList.size < allReplyCount) {
            val morReplyView = TextViewFixTouchConsume(itemView.context)
            morReplyView.setTextColor(itemView.resources.getColor(R.color.base_blue_dark_color2))
            morReplyView.text = DSApplication.mCtx.getString(R.string.article_detail_format_comment_item_look_all_reply, allReplyCount)
            morReplyView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f)

            replyLayout.addView(morReplyView, itemLayoutParams)
        }
    }

    /**
     * Called on each bind. Each badge, the content, the picture and the replies set their
     * visibility explicitly here, so state from a recycled holder does not leak into the new bean.
     */
    fun bindData(bean: CommentNewBean) {
        var isVisibility = false
        replyView?.setIsShow(bean.localHasReply)

        val medalPicView = itemView.findViewById<ImageView>(R.id.ivMedal)
        val yimiView = itemView.findViewById<TextView>(R.id.tvYimi)
        val timeView = itemView.findViewById<TextView>(R.id.tvDate)
        val supportView = itemView.findViewById<TextView>(R.id.tvSupport)
        val tvAuthor = itemView.findViewById<TextView>(R.id.tvAuthor)
        val tvHospital = itemView.findViewById<TextView>(R.id.tvHospital)
        val ivMemberLevelView = itemView.findViewById<ImageView>(R.id.ivMemberLevel)

        // 头像
        ImageLoaderUtil.getInstance().loadCircleImage(bean.headUrl, avatarView, R.drawable.icon_default_avatar, R.dimen.article_detail_comment_item_avator_size)
        // 昵称
        nickView?.text = bean.nickName

        val commentAuthUid = bean.uid
        // 是否是作者
        isVisibility = commentAuthUid == ownerUid && ownerUid > 0
        tvAuthor.setIsShow(isVisibility)

        // 医院
        val hospitalName = bean.hospital ?: ""
        // A null hospital becomes an empty string, which hides the label.
        isVisibility = hospitalName.isNullOrEmpty().not()
        tvHospital.setIsShow(isVisibility)
        tvHospital.text = hospitalName

        // 精彩评论标识
        wonderView?.let { it.visibility = if (bean.wonder == 1) View.VISIBLE else View.GONE }

        // 医学类认证标识
        isVisibility = StringUtil.isLegalUrl(bean.medalPic)
        medalPicView.visibility = if (isVisibility) {
            ImageLoaderUtil.getInstance().loadImage(bean.medalPic, medalPicView, R.dimen.article_detail_comment_item_medal_width,
                    R.dimen.article_detail_comment_item_medal_height)
            View.VISIBLE
        } else {
            View.GONE
        }

        // 医米
        isVisibility = bean.points > 0
        yimiView.visibility = if (isVisibility) {
            yimiView.text = DSApplication.mCtx.resources.getString(R.string.article_detail_format_comment_item_yimi,bean.points)
            View.VISIBLE
        } else {
            View.GONE
        }

        contentBuilder.clear()
        // A comment that answers someone starts with the reply-to prefix and stays visible even
        // with empty content. A plain comment with empty content hides the text view.
        if (bean.replyUid > 0) {
            contentBuilder.append(DSApplication.mCtx.resources.getString(R.string.article_comment_detail_format_item_reply,
                    bean.replyNickName))

            appendContent(contentView, contentBuilder, bean.content, bean.tagList)

            StringUtil.addColorSpan(contentBuilder, bean.replyNickName)

            contentView?.text = contentBuilder
            contentView?.visibility = View.VISIBLE
        } else {
            val content = bean.content
            contentView?.let {
                if (content.isNullOrEmpty()) {
                    it.visibility = View.GONE
                } else {
                    appendContent(it, contentBuilder, content, bean.tagList)
                    it.text = contentBuilder

                    it.visibility = View.VISIBLE
                }
            }
        }

        // The bean's picture may be null, so both paths fall back to null, which hides the picture
        // below.
        val imageUrl: String? = if (bean.pic != null) bean.pic.url else null
        val imageLocalUrl: String? = if (bean.pic != null) bean.pic.localUrl else null

        // 评论附带的图片
        picView?.let {
            // A local file path takes priority over the remote URL, so a picture that still exists
            // only on the device shows from disk.
            if (StringUtil.isLegalUrl(imageUrl) || !imageLocalUrl.isNullOrEmpty()) {
                val (width, height) = resizeImg(bean.pic.width, bean.pic.height)
                var imageUri: Uri? = null
                if (!imageLocalUrl.isNullOrEmpty()) {
                    imageUri = Uri.fromFile(File(imageLocalUrl))
                } else {
                    imageUri = Uri.parse(imageUrl)
                }
                // The view is resized to the scaled size before loading, so the row gets its final
                // height before the image arrives.
                val params = it.layoutParams
                params?.width = width
                params?.height = height
                it.layoutParams = params
                it.load(imageUri, width = width, height = height, placeholderRes = R.drawable.cover_default)
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        setBindReplies(bean)

        // 发表评论日期
        val date = TimeHelper.formatPublishTime(bean.commentTime * 1000)
        timeView.text = date

        timeView.setIsShow(!TextUtils.isEmpty(date))

        supportView.isSelected = bean.isPraise
        // A count of 0 shows no number instead of "0"; isSelected reflects whether the current
        // user has liked it.
        supportView.text = if (bean.praise == 0) "" else bean.praise.toString()
        highlightIfNeeded(bean)

        UserUtils.setMemberLevelIcon(ivMemberLevelView, bean.membership)
    }


    /**
     * Runs the highlight once per bean: the flag is cleared on the bean, so rebinding the same
     * bean after scrolling does not flash the row again.
     */
    private fun highlightIfNeeded(bean: CommentNewBean) {
        // 需要高亮时只高亮一次
        if(!bean.showHighlight) return

        val itemView = viewHolder.itemView
        bean.showHighlight = false
        highlightComment(itemView)
    }

    /**
     * A position of -1 means the holder is detached or being changed, so the click is dropped.
     * Reply types differ by entry point: 1 for the text, 5 for the reply button, 2 for the more
     * button and 4 for the long press.
     */
    override fun onClick(v: View?) {
        val position = viewHolder.adapterPosition
        if (position == -1) {
            return
        }
        val type = v?.id
        when (type) {
            R.id.ivAvatar, R.id.tvNick -> {
                openUserCenter(position)
            }
            R.id.ivMore -> {
                showMoreDialog(position, 2)
            }
            R.id.tvContent -> {
                onReply(position, 1, UserUtils.isOwner(ownerUid))
            }
            R.id.tvReply -> {
                onReply(position, 5, UserUtils.isOwner(ownerUid))
            }
            R.id.ivComment -> {
                previewPic(position)
            }
            R.id.llReply -> {
                openCommentDetail(position)
            }
            R.id.tvSupport -> {
                onSupport(position)
            }
        }
    }

    /**
     * Previews only the remote URL of the comment picture; a local-only path is not passed to the
     * preview.
     */
    private fun previewPic(position: Int) {
        val bean = callback?.getBean(position) ?: return
        val pic = bean.pic ?: return
        val list = listOf(pic.url)
        PreviewActivity.launch(context, list)
    }

    private fun isOffline():Boolean {
        return callback?.checkOffline() ?: false
    }

    /**
     * The detail page takes the bean's own comment type and type id, with the helper's typeId as
     * fallback when the bean returns null.
     */
    private fun openCommentDetail(position: Int) {
        val bean = callback?.getBean(position) ?: return
        if(isOffline()) {
            return
        }

        val args = HotCommentDetailArgs(sourceType, authComment,
                bean.resolveCommentType(commentInputHelper.type), bean.getTypeId(commentInputHelper.type) ?: typeId,
                bean.commentId, bean.uid, bean.nickName, commentInputHelper.price, ownerUid, hideMore)
        CommentItemDetailActivity.start(this.context, args)
    }

    /**
     * Opens the user center only when the bean allows it; otherwise the tap on the avatar or
     * nickname does nothing.
     */
    private fun openUserCenter(position: Int) {
        val bean = callback?.getBean(position) ?: return
        val canCreatorCenter = bean.can2CreatorCenter()
        if (!canCreatorCenter) {
            return
        }
        // 进入用户详情页
        val uid = bean.uid
        UgcUserCenterActivity.start(context, UgcUserCenterParams(uid))
    }

    /**
     * Reply picture spans pass their own image; when that is null, the picture of the comment at
     * the position is used.
     */
    private fun previewImage(info: ImageInfo?, position:Int) {
        var info = info
        info = info ?: callback?.getBean(position)?.pic
        info ?: return
        val list = listOf(info.url)
        PreviewActivity.launch(context, list)
    }

    /**
     * Public entry for the like button; the operate check runs before the bean is fetched.
     */
    fun onSupport(position: Int) {
        if (!UserOperateConstants.checkOperate()) {
            return
        }

        val bean = callback?.getBean(position)
        toggleSupport(bean, position)
    }

    /**
     * The gates run in order: operate check, offline check, bean lookup, then the local reply
     * flag. Only when all pass does the input helper open a reply to this comment.
     */
    fun onReply(position: Int, replyType:Int, isOwner:Boolean = false) {
        if (!UserOperateConstants.checkOperate()) {
            return
        }

        if(isOffline()) {
            return
        }

        val bean = callback?.getBean(position)
        bean ?: return

        // 直接显示了回复的列表内容
        val hasReply = bean.localHasReply
        if (!hasReply) {
            return
        }

        commentInputHelper.reply(position, bean.uid, bean.commentId, bean.nickName,
                replyType, isOwner, replyType = bean.resolveCommentType(commentInputHelper.type), replyTypeId = bean.getTypeId(commentInputHelper.type))
    }

    /**
     * Without a callback no bean can be found, so the menu is not shown.
     */
    private fun showMoreDialog(position: Int, replyType: Int) {
        val callback = this.callback ?: return
        val bean = callback.getBean(position)
        showMoreMenu(position, bean, replyType)
    }


    /**
     * Menu items by index: 0 is the preview header, 1 reply, 2 copy, 3 delete for the current
     * user's own comment or report for others. A tap on the header only dismisses the dialog.
     */
    private fun showMoreMenu(position: Int, bean: CommentNewBean?, replyType:Int) {
        bean ?: return

        val hasReply = bean.localHasReply
        if (!hasReply) {
            return
        }

        val moreDialog = ArticleCommentMoreDialog()
        moreBuilder.clear()

        // The picture check matches bindData: a valid remote URL or a non-empty local path picks
        // the "has picture" preview format.
        val hasPic = bean.pic?.let { StringUtil.isLegalUrl(it.url) || !TextUtils.isEmpty(it.localUrl)} ?: false

        val preview = context.getString(if (hasPic) R.string.article_detail_format_comment_more_has_pic else R.string.article_detail_format_comment_more_no_pic,
                bean.nickName, bean.content)

        moreBuilder.append(preview)

        val itemList = mutableListOf<CharSequence>()
        // Grays the first nickName.length characters, which covers the nickname when the chosen
        // format begins with it.
        moreBuilder.setSpan(grayColorSpan, 0, bean.nickName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        itemList.add(moreBuilder)

        itemList.add(context.getString(R.string.base_reply))
        itemList.add(context.getString(R.string.copy))

        if (bean.uid == DSApplication.userInfo.uid) {
            itemList.add(context.getString(R.string.delete))
        } else {
            itemList.add(context.getString(R.string.report1))
        }

        moreDialog.setList(itemList).setOnItemClickListener(object : BaseListAdapterKT.BaseListItemClickListener {
            override fun onItemClickListener(index: Int) {
                when (index) {
                    1 -> {
                        if(isOffline()) {
                            return
                        }
                        commentInputHelper.reply(position, bean.uid, bean.commentId, bean.nickName, replyType, UserUtils.isOwner(ownerUid))
                    }
                    2 -> {
                        SystemUtil.copyAndToast(context, bean.content)
                    }
                    3 -> {
                        // Index 3 is told apart by comparing its label with the report string,
                        // because its text depends on who wrote the comment.
                        if (itemList[index] == context.getString(R.string.report1)) {
                            reportComment(bean.commentId)
                        } else {
                            requestDeleteComment(bean.commentId, position)
                        }
                    }
                }
                moreDialog.dismissAllowingStateLoss()
            }
        })

        moreDialog.show(fragmentManager, "commentMoreDialog")

    }

    /**
     * On success the callback removes the row at the position captured when the menu opened, then
     * a toast confirms.
     */
    private fun requestDeleteComment(commentId: Long, position: Int) {
        val body = DelCommentBody(commentId, commentInputHelper.type)
        val disposable = ApiManager.getInstance().ktServiceV2.delComment(body)
        baseView.autoCompose(disposable).subscribe(object : FlagCallbackWrapper<BaseResult>(9,baseView) {
            override fun onSuccess(t: BaseResult) {
                callback?.deleteComment(position, commentId)
                baseView.showToast(R.string.delete_success)
            }
        })
    }

    /**
     * Public and gated by the same operate check as like and reply; success only shows a toast and
     * leaves the list unchanged.
     */
    fun reportComment(commentId: Long) {
        if (!UserOperateConstants.checkOperate()) {
            return
        }
        val body = OpCommentBody(commentId, commentInputHelper.type)
        val disposable = ApiManager.getInstance().ktServiceV2.reportComment(body)
        baseView.autoCompose(disposable).subscribe(object : FlagCallbackWrapper<BaseResult>(9,baseView) {
            override fun onSuccess(bean: BaseResult) {
                baseView.showToast(R.string.reported_success)
            }
        })
    }

    /**
     * The requested state is the opposite of the bean's current isPraise. The bean is not changed
     * here; on success updateComment tells the callback. Liking one's own comment shows a
     * different toast.
     */
    private fun toggleSupport(bean: CommentNewBean?, position: Int) {
        bean ?: return
        if(isOffline()) {
            return
        }

        val support = !bean.isPraise
        val body = PraiseCommentBody(bean.resolveCommentType(commentInputHelper.type), bean.getTypeId(commentInputHelper.type) ?: typeId, bean.commentId, bean.uid,commentSource)
        body.support = support
        val disposable = ApiManager.getInstance().ktServiceV2.praiseComment(body)
        baseView.autoCompose(disposable).subscribe(object : FlagCallbackWrapper<BaseResult>(9,baseView) {
            override fun onSuccess(t: BaseResult) {
                if (support) {
                    val toast = DSApplication.mCtx.resources.getString(if (bean.uid == DSApplication.userInfo.uid) R.string.feel_greate else R.string.support_success)
                    baseView.showToast(toast)
                } else {
                    baseView.showToast(DSApplication.mCtx.resources.getString(R.string.cancel_supported))
                }
                updateComment(position, support)
            }
        })
    }

    /**
     * Reads the bean at the position again after the request returns and passes its commentId with
     * the new state to the callback.
     */
    fun updateComment(position: Int, op: Boolean) {
        val bean = callback?.getBean(position) ?: return

        callback.supportOrUnsupportSuccess(position, bean.commentId, op)
    }


}
