/*
 * Shows a list of comments on one video, each with its like count, optional image and a few inline
 * replies, and sends like, delete and report requests for them. Row clicks go through one shared
 * listener to reply, menu, like or preview actions. Replies typed into the shared
 * CommentDialogController come back through its callback, which edits `list` in place and notifies
 * both the adapter and `callback`. `topLevel` picks the mode: false keeps replies nested under
 * their parent row, true puts every reply in its own row at the end and posts events so another
 * screen can mirror the change.
 */
package app.comment

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import app.adapter2.BaseListAdapter
import app.agreement.LoginChecker
import api.ApiClient
import app.base.BaseView
import ext.gone
import app.color.setVisibleOrGone
import app.color.visible
import app.comment.item.CommentItemHolder
import app.device.ApiResponse
import image.ImageLoader
import app.network.body.CommentRefBody
import app.network.body.DelCommentBody
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.CommentDialogController
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.module.photoview.PreviewActivity
import cn.org.dalrifen.solterex.ugc.video.detail.CommentData
import cn.org.dalrifen.solterex.ugc.video.detail.CommentSupportBody
import cn.org.dalrifen.solterex.ugc.video.detail.CommentTarget
import cn.org.dalrifen.solterex.ugc.video.detail.IdTriple
import cn.org.dalrifen.solterex.ugc.video.detail.comment.UgcReplyCommentParam
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.BottomSheetListFragment
import cn.org.dalrifen.solterex.view.customview.TextViewFixTouchConsume
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * `list` is the backing data that every insert and remove edits, so it must be the same list the
 * base adapter reads as `data`; otherwise positions would stop matching.
 */
class CommentAdapter(
    private val context: Context,
    private val fm: FragmentManager,
    private val baseView: BaseView,
    private val videoId: Long,
    private val sourceType: Int,
    private val list: MutableList<CommentData>,
    private val callback: CommentActionListener,
    private val topLevel: Boolean = false,
    private val currentUid: Long,
) : BaseListAdapter<CommentData>(list, R.layout.item_comment) {

    /**
     * One builder is reused for every reply line and for the menu header, and each use starts by
     * clearing it.
     */
    private val textBuilder by lazy { createTextBuilder() }
    private val layoutParams by lazy { createLayoutParams() }
    /**
     * A single dialog controller serves every row, so each callback is told the position it was
     * opened for rather than holding it itself.
     */
    private val commentView by lazy { createCommentView() }
    private val clickListener by lazy { createClickListener() }
    private val nicknameSpan by lazy { createNicknameSpan() }

    /**
     * Every callback that adds a comment also reports +1 through `callback.onCountChanged`, which
     * keeps the outside total in step with local edits.
     */
    private fun createCommentView(): CommentDialogController = CommentDialogController(context, fm, 6, videoId, false, object : CommentDialogController.CommentDialogCallback {

        override fun onCommentAdded(bean: CommentNewBean) {
            // A new top-level comment starts with zero replies and no children; its image fields
            // come straight from `bean.pic`.
            val data = CommentData(bean.commentId, bean.content, bean.commentTime, bean.headUrl, bean.isPraise, bean.nickName, bean.praise, 0, bean.uid, null, 0, imgUrl = bean.pic.url, imgHeight = bean.pic.height, imgWidth = bean.pic.width)
            data.hospital = bean.hospital
            // New comments go at index 0, so they show at the top and push every other row down by
            // one.
            list.add(0, data)

            notifyItemInserted(0)
            callback.onItemInserted(0)
            callback.onCountChanged(1)
        }

        override fun onReplyAdded(bean: ReplyComment, position: Int) {
            // `position` is the row the dialog was opened from, which is the parent comment being
            // replied to.
            val parent = data[position]

            val reply = CommentData(bean.commentId, bean.content, bean.time, bean.avatar,
                false, bean.nickName, 0, 0, bean.uid, null, 0, imgUrl = bean.pic.url,
                imgHeight = bean.pic.height, imgWidth = bean.pic.width,
                replyNickname = bean.replyNickName, replyUid = bean.replyUid)

            // In nested mode the reply joins its parent's child list and the parent row is
            // redrawn; in flat mode it becomes a new row at the end.
            if (!topLevel) {
                // A comment with no replies yet may have null `children`, so an empty list is made
                // before the first one is added.
                if (parent.children == null) {
                    parent.children = mutableListOf()
                }

                (parent.children as MutableList<CommentData>).add(0, reply)// 本地插入
                notifyItemChanged(position)
                // Raising the parent's reply count here feeds the "all replies" line that
                // `bindChildren` adds when the count exceeds the children shown.
                parent.childrenNum++
            } else {
                list.add(reply)
                // The index of the just-appended reply, e.g. a list of 4 rows gives 4 after the
                // add, which is passed to both notifications.
                val size = list.size - 1
                notifyItemInserted(size)
                callback.onItemInserted(size)
                // Posts the reply with its main comment id so a screen listening for
                // `CommentTarget` can add it too.
                EventBusHelper.post(CommentTarget(videoId,reply,bean.mainCommentId))
            }
            callback.onCountChanged(1)
        }

        override fun onCommentSent(sent: Boolean, position: Int, @StringRes messageRes: Int) {
            ToastUtils.showIconToast(context, AppTextUtils.getStringById(messageRes), true)
        }

        override fun onReplyRemoved(position: Int, childIndex: Int) {
        }

        override fun onRefresh() {
        }

        override fun setSendEnabled(enabled: Boolean) {
        }

    })

    /**
     * Clicks whose view id has no branch below fall through the `when` and do nothing.
     */
    private fun createClickListener(): OnItemChildClickListener = object : OnItemChildClickListener {
        override fun onItemChildClick(view: View, position: Int) {
            val item = data[position]
            when (view.id) {
                R.id.tv_delete -> {
                    showCommentMenu(position, 2)
                    return
                }
                R.id.ll_comment_sub -> {
                    // Opens the full reply sheet with a copy of the row whose `children` is set to
                    // null, so the sheet starts with no nested replies from this row.
                    ReplyBottomSheetFragment.newInstance(
                        UgcReplyCommentParam(
                            videoId,
                            CommentData(
                                cid = item.cid,
                                content = item.content,
                                createTime = item.createTime,
                                headImgUrl = item.headImgUrl,
                                isLike = item.isLike,
                                nickname = item.nickname,
                                statLikeCount = item.statLikeCount,
                                statReplyCount = item.statReplyCount,
                                uid = item.uid,
                                children = null,
                                childrenNum = item.childrenNum,
                                hospital = item.hospital,
                                anonymousStatus = item.anonymousStatus,
                                imgUrl = item.imgUrl,
                                imgHeight = item.imgHeight,
                                imgWidth = item.imgWidth
                            ),
                            dialogHeight = sourceType,
                            authorUid = currentUid
                        )
                    ).show(fm, "replyComment")
                    return
                }
                R.id.ll_comment -> {
                    // Tapping the comment text replies in mode 1; the "more" area below uses mode
                    // 5 for the same action.
                    replyToComment(position, 1)
                    return
                }
                R.id.iv_comment_photo -> {
                    // A null image url is passed on as an empty string rather than skipping the
                    // preview.
                    PreviewActivity.launch(context, listOf(item.imgUrl ?: ""))
                    return
                }
                R.id.rl_more -> {
                    replyToComment(position, 5)
                    return
                }
                R.id.text_comment_up_count -> {
                    toggleSupport(position)
                    return
                }
            }
        }
    }

    /**
     * Removes the row only after the server call succeeds; on failure the list is left as it was.
     */
    fun deleteComment(id: Long, position: Int) {
        baseView.apply {
            val observable = bindLifecycle(ApiClient.getInstance().getContentService().deleteComment(DelCommentBody(id, 6)))
            observable.subscribe(object : ApiCallback<ApiResponse>(9, this@apply) {
                override fun onSuccess(t: ApiResponse) {
                    val removed = list.removeAt(position)
                    notifyItemRemoved(position)
                    showToastRes(R.string.comment_delete_success)
                    // The count drops by the comment plus all of its replies, e.g. a comment with
                    // 3 replies gives -4.
                    val countChanged = -1 - removed.childrenNum
                    callback.onCountChanged(countChanged)
                    if (topLevel) {
                        // The id sent as the new top is the deleted one when row 0 went, otherwise
                        // the cid now at row 0; 0 is used only if the list is empty.
                        val topCid: Long = if (position == 0) {
                            removed.cid
                        } else if (list.isNotEmpty()) {
                            list[0].cid
                        } else {
                            0L
                        }
                        EventBusHelper.post(IdTriple(videoId, id, topCid))
                        // Only deleting the first row tells the listener that the top comment is
                        // gone.
                        if (position == 0) {
                            callback.onTopCommentDeleted()
                        }
                    }
                }
            })
        }
    }


    private fun createNicknameSpan(): ForegroundColorSpan {
        return ForegroundColorSpan(CommonUtils.getColorById(R.color.rense_comment_nickname_blue))
    }

    private fun createTextBuilder(): SpannableStringBuilder {
        return SpannableStringBuilder()
    }

    private fun createLayoutParams(): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Each reply line gets 8 pixels of space below it, as `setMargins` takes pixels.
        params.setMargins(0, 0, 0, 8)
        return params
    }

    /**
     * Used only by the long-click listener set up in `onCreateViewHolder`; it always returns true,
     * so the long press is consumed.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onItemLongClick(holder: BaseViewHolder, child: View): Boolean {
        val position = holder.adapterPosition
        // -1 is RecyclerView's NO_POSITION, the value while the holder is not bound to a row, so
        // the press is ignored.
        if (position == -1) {
            return true
        }
        // A long press opens the same menu as the delete button, only in mode 4.
        showCommentMenu(position, 4)
        return true
    }

    @SensorsDataInstrumented
    private fun openImagePreview(context: Context, url: String?, v: View) {
        // Called only from the picture link, which `bindChildren` adds after checking the url with
        // `isHttpUrl`.
        PreviewActivity.launch(context, listOf(url!!))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Builds one TextView per reply under a comment plus an optional "see all" line; views are
     * recreated on every bind because the holder is reused across rows.
     */
    fun bindChildren(layout: LinearLayout, comment: CommentData) {
        val context = layout.context
        val resources = context.resources
        layout.removeAllViews()
        val children = comment.children
        // With no replies the container is hidden and left empty, so a reused row shows nothing
        // stale.
        if (children.isNullOrEmpty()) {
            layout.gone()
            return
        }
        layout.visible()

        for (child in children) {
            textBuilder.clear()
            val textView = TextViewFixTouchConsume(context)
            textView.setTextColor(resources.getColor(R.color.rense_second_text))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            val nickname = child.nickname ?: ""
            val replyNickname = child.replyNickname ?: ""
            val content = child.content
            // A reply aimed at someone else reads "nickname replies to replyNickname: content"
            // with both names highlighted; a reply whose target uid equals its own uid uses the
            // short format with one name.
            val names = if (child.replyUid == null || child.replyUid != child.uid) {
                textBuilder.append(resources.getString(R.string.comment_reply_comment_format2, nickname, replyNickname, content))
                arrayOf(nickname, replyNickname)
            } else {
                textBuilder.append(resources.getString(R.string.comment_reply_comment_format1, nickname, content))
                arrayOf(nickname)
            }
            AppTextUtils.applyHighlightSpans(textBuilder, *names)
            val imgUrl = child.imgUrl
            // A clickable picture link needs a movement method on the TextView, or the link span
            // would not receive taps.
            if (AppTextUtils.isHttpUrl(imgUrl)) {
                textView.movementMethod = TextViewFixTouchConsume.MovementMethodFactory.create()
                layout.isFocusable = true
                AppTextUtils.appendViewPicLink(textBuilder) { v -> openImagePreview(context, imgUrl, v) }
            }
            // The builder is cleared again for the next reply, so each TextView gets its text set
            // here before that happens.
            textView.setText(textBuilder)
            layout.addView(textView, layoutParams)
        }

        val childrenNum = comment.childrenNum
        // Adds the "all N replies" line only when more replies exist than are shown, e.g. 5
        // replies with 2 loaded shows the line, and 2 with 2 does not.
        if (childrenNum > children.size) {
            val view = TextViewFixTouchConsume(context)
            view.setTextColor(resources.getColor(R.color.rense_theme))
            view.text = resources.getString(R.string.comment_all_comment, childrenNum)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            layout.addView(view, layoutParams)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val itemView = holder.itemView
        // The long-click listener is set once per holder and reads the current position when
        // pressed, so rebinding never needs to reset it.
        itemView.findViewById<View>(R.id.ll_comment).setOnLongClickListener { child -> onItemLongClick(holder, child) }
        return holder
    }

    override fun convert(holder: BaseViewHolder, position: Int, viewType: Int) {
        // Every view is set on each bind, including hidden states, because holders are reused
        // across rows.
        val data = data[position]

        holder.setVisibility2(R.id.tv_reply, View.GONE)
        holder.setVisibility2(R.id.ll_reply, View.GONE)

        // The stored time is multiplied by 1000 before formatting, e.g. 1500 becomes 1500000.
        holder.setText2(R.id.tv_info_auto, DateUtil.formatRelativeDay(data.createTime * 1000L))

        val textTimes = holder.findView(R.id.text_comment_up_count) as TextView
        textTimes.isSelected = data.isLike
        // A count of zero shows no number at all; 12 shows "12".
        textTimes.text = if (data.statLikeCount == 0) "" else data.statLikeCount.toString()

        // The author badge shows only when the viewer uid is positive and equals the comment's
        // uid, so a uid of 0 never matches.
        setVisibleOrGone(holder.findView(R.id.tv_author), currentUid == data.uid && currentUid > 0L)
        val hospitalStr = data.hospital

        val tvHospital = holder.findView(R.id.text_user_desc) as TextView
        setVisibleOrGone(tvHospital, !hospitalStr.isNullOrEmpty())
        tvHospital.text = hospitalStr
        ImageLoader.getInstance().load(data.headImgUrl, holder.findView(R.id.iv_head) as ImageView,
            R.drawable.img_default_avatar, R.dimen.comment_avatar_size)
        holder.setText2(R.id.text_user_name, data.nickname)

        val tvComment = holder.findView(R.id.ll_comment) as TextView
        val content = data.content
        if (content.isNullOrEmpty()) tvComment.visibility = View.GONE else {
            tvComment.text = content
            tvComment.visibility = View.VISIBLE
        }

        val imgUrl = data.imgUrl
        val ivImage = holder.findView(R.id.iv_comment_photo) as ImageView
        if (AppTextUtils.isHttpUrl(imgUrl)) {
            // Missing width or height is passed as 0 to the scaler, whose result pair gives the
            // view's width and height.
            val imgSize = CommentItemHolder.scaleImageSize(data.imgWidth ?: 0, data.imgHeight ?: 0)
            val imgParam = ivImage.layoutParams
            // Layout params can be null before the view is attached, so the sizes are set only
            // when they exist.
            imgParam?.width = imgSize.first
            imgParam?.height = imgSize.second
            ivImage.layoutParams = imgParam
            ivImage.loadImage(imgUrl, imageWidth = imgSize.first, imageHeight = imgSize.second, placeDrawable = R.drawable.icon_loading)
            ivImage.visibility = View.VISIBLE
        } else {
            ivImage.visibility = View.GONE
        }

        val childrenLayout = holder.findView(R.id.ll_comment_sub) as LinearLayout
        bindChildren(childrenLayout, data)

        holder.setOnChildClickListener(R.id.iv_head, clickListener)
        holder.setOnChildClickListener(R.id.text_user_name, clickListener)
        holder.setOnChildClickListener(R.id.tv_delete, clickListener)
        holder.setOnChildClickListener(R.id.ll_comment_sub, clickListener)
        holder.setOnChildClickListener(R.id.rl_more, clickListener)
        holder.setOnChildClickListener(R.id.ll_comment, clickListener)
        holder.bindChildClickListener(ivImage, clickListener)
        holder.setOnChildClickListener(R.id.text_comment_up_count, clickListener)

        val itemView = holder.itemView
        // Called last so the highlight applies to a row that is already fully bound.
        highlightIfNeeded(data, itemView)
    }

    fun highlightIfNeeded(data: CommentData, itemView: View) {
        if (!data.showHighlight) return
        // The flag is cleared before highlighting, so later rebinds of the same row do not flash
        // again.
        data.showHighlight = false
        CommentItemHolder.highlight(itemView)
    }

    /**
     * `mode` is only passed on to `openCommentDialog` when the reply item is chosen: 2 from the
     * delete button, 4 from a long press.
     */
    private fun showCommentMenu(position: Int, mode: Int) {
        val comment = data[position]
        val menuDialog = BottomSheetListFragment()

        textBuilder.clear()
        // Item 0 is a header built from the nickname and content; its color span covers as many
        // leading characters as the nickname has, or none when the nickname is null.
        textBuilder.append(AppTextUtils.getFormattedString(R.string.comment_copy_format, comment.nickname, comment.content))
        val items = mutableListOf<CharSequence>()
        textBuilder.setSpan(nicknameSpan, 0, comment.nickname?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        items.add(textBuilder)
        items.add(AppTextUtils.getStringById(R.string.comment_menu_reply))
        items.add(AppTextUtils.getStringById(R.string.comment_menu_copy))
        // The last item is delete for the signed-in user's own comments and report for anyone
        // else's, which item 3 later tells apart by its text.
        if (comment.uid == DSApplication.userInfo.uid) {
            items.add(AppTextUtils.getStringById(R.string.comment_menu_delete))
        } else {
            items.add(AppTextUtils.getStringById(R.string.comment_menu_report))
        }

        menuDialog.setItems(items)
            .setClickListener(object : OnItemClickListener {
                override fun onItemClick(index: Int) {
                    when (index) {

                        1 -> {
                            commentView.openCommentDialog(
                                position, comment.uid, comment.cid, comment.nickname, mode,
                                UserSessionHelper.isCurrentUser(currentUid))
                        }
                        2 -> {
                            SystemUtils.copyWithToast(DSApplication.appContext, comment.content)
                        }
                        3 -> {
                            // Checks which label was placed at index 3 instead of checking the uid
                            // again.
                            if (items[index] == AppTextUtils.getStringById(R.string.comment_menu_report)) {
                                reportComment(comment.cid)//举报
                            } else {
                                deleteComment(comment.cid, position)//删除
                            }
                        }
                        else -> return
                    }
                    menuDialog.dismiss()
                }
            })
        menuDialog.show(fm, "commentMoreDialog")
    }

    /**
     * Updates the shared dialog's `sending` flag from whether `currentUid` is the session user.
     */
    fun refreshCommentView() {
        commentView.sending = UserSessionHelper.isCurrentUser(currentUid)
    }

    /**
     * Requires a login first; without one nothing opens.
     */
    fun replyToComment(position: Int, mode: Int) {
        if (!LoginChecker.check()) return
        val comment = data[position]
        val cid = comment.cid
        // The top id is the first row's cid, or the comment's own cid when it is the first row.
        val top = if (position > 0) data[0].cid else cid
        commentView.openCommentDialog(position, comment.uid, comment.cid, comment.nickname, mode, UserSessionHelper.isCurrentUser(currentUid), top)
    }

    fun toggleSupport(position: Int) {
        if (!LoginChecker.check()) return
        val comment = data[position]
        // `isSupporting` blocks a second request while one is in flight, so fast double taps send
        // only one.
        if (comment.isSupporting) return

        comment.isSupporting = true
        baseView.apply {
            // The body carries the state the like should switch to, and the local state is flipped
            // only after the server agrees.
            val observable = bindLifecycle(ApiClient.getInstance().getContentService().saveCommentLike(CommentSupportBody(comment.cid, comment.getToggleSupport())))
            observable.subscribe(object : ApiCallback<ApiResponse>(8, this@apply) {
                override fun onFailure(msg: String, code: Int) {
                    // Clearing the flag on failure lets the user try again; the like state itself
                    // is left unchanged.
                    comment.isSupporting = false
                    super.onFailure(msg, code)
                }

                override fun onSuccess(t: ApiResponse) {
                    comment.toggleSupport()
                    comment.isSupporting = false
                    // `isLike` is read after the toggle, so it tells whether this tap added or
                    // removed the like.
                    if (comment.isLike) {
                        showToastRes(if (UserSessionHelper.isCurrentUser(comment.uid)) R.string.comment_support1 else R.string.comment_support2)
                    } else {
                        showToastRes(R.string.comment_support3)
                    }
                    // Redraws the row so the selected state and count show the new values.
                    notifyItemChanged(position)
                }
            })
        }
    }

    /**
     * Requires a login; success shows a toast and changes no local data.
     */
    fun reportComment(id: Long) {
        if (!LoginChecker.check()) return
        baseView.apply {
            val observable = bindLifecycle(ApiClient.getInstance().getContentService().reportComment(CommentRefBody(id, 6)))
            observable.subscribe(object : ApiCallback<ApiResponse>(9, this@apply) {
                override fun onSuccess(t: ApiResponse) {
                    showToastRes(R.string.comment_report_success)
                }
            })
        }
    }
}
