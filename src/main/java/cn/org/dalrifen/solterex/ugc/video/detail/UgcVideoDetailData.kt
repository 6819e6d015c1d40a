/*
 * Holds one user video's detail record, which is parcelable for passing between screens and serves
 * as a playable feed item. Display strings such as the counts, tag line and view count are
 * computed on each read from the mutable fields, so updating a field changes the next text shown.
 * The equality check compares only typeId, which makes it safe to refresh other fields in place
 * through copy() while the object stays in hashed collections. getTitle assembles a span-styled
 * title with two nested ClickableSpan types: one for tags and one for the title text.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.DSUtils
import android.os.Parcelable
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import kotlinx.parcelize.Parcelize
import app.route.Router
import app.video.PlayableFeedItem

@Keep
@Parcelize
class UgcVideoDetailData(
    var typeId: Long = 0,
    var id: Long = 0,
    var uid: Long = 0,
    var ugcAuditStatus: Int = 0,
    var nickName: String? = null,
    var headUrl: String? = null,
    var title: String? = null,
    var videoUrl: String? = null,
    var contentCoverImgUrl: String? = null,
    var screenType: Boolean = true,
    var publishTime: Long = 0,
    var isFocus: Int = 0,
    var praiseCount: Int = 0,
    var isPraise: Int = 0,
    var commentCount: Int = 0,
    var statShare: Int = 0,
    var statGiveRewardTotalPoints: Int = 0,
    var shareUrl: String? = null,
    var brief: String? = null,
    var isGetFreePoints: Boolean = true,
    var isUserTopic: Boolean = false,
    var subjectTagId: Long? = null,
    var subjectTagName: String? = null,
    var subjectTagPv: Int? = null,
    var tagRouteUrl: String? = null,
    var authFlag: Int = 0,
    var duration: Int = 0,
    var contentTagList: List<UgcTagData>? = null,
    var topCommentId: Long? = null,
    var coverImgUrl: String? = null,
    var needLoadData: Boolean = false,
    var isFromCreatorCenter: Boolean = false
) : PlayableFeedItem, Parcelable {
    // Runtime state, not parcelled
    var progress: Int = 0
    var meetingId: Long? = null
    var isSupporting: Boolean = false

    /**
     * A positive count goes through DSUtils.intCount2Str with the "w+" argument. Zero or a
     * negative count falls back to the label resource, so the button reads as a word instead of
     * "0".
     */
    private fun getNum(count: Int, @StringRes stringRes: Int): String = if (count > 0) DSUtils.intCount2Str(
        count, "w+"
    ) else AppTextUtils.getStringById(stringRes)

    val supportText: String
        get() = getNum(praiseCount, R.string.v_praise)

    val commentText: String
        get() = getNum(commentCount, R.string.v_comment)

    /**
     * Reads always return videoUrl, so the playback URL and the detail URL cannot diverge.
     */
    override var playUrl: String?
        get() = videoUrl
        set(value) {

        }

    /**
     * This returns null whenever isShowSubjectPv is false. Otherwise a missing subjectTagPv is
     * treated as 0 before formatting, then wrapped in a " | " prefix and a fixed suffix.
     */
    fun getPvText(needHide: Boolean = false): String? {

        if (!isShowSubjectPv(needHide)) {
            return null
        }
        return " | ${DSUtils.intCount2Str(subjectTagPv ?: 0, "w+")}人次观看"
    }

    /**
     * With needHide, the raw subjectTagName is returned, which may be null or empty. Without it, a
     * null or empty name yields null and any other name gets a fixed prefix.
     */
    fun getTagText(needHide: Boolean = false): String? {
        if (needHide) {
            return subjectTagName
        }
        return if (subjectTagName.isNullOrEmpty()) null else "排行榜：$subjectTagName"
    }

    /**
     * The view count shows only when it is not hidden and exceeds 50. For example, 50 or a null
     * value hides it, and 51 shows it.
     */
    fun isShowSubjectPv(needHide: Boolean = false) = !(needHide || (subjectTagPv ?: 0) <= 50)

    val isAuthor: Boolean
        get() = UserSessionHelper.isCurrentUser(uid)

    /**
     * Viewers other than the author always pass 0, so they see only the label and never the reward
     * total.
     */
    val admireText: String
        get() = getNum(if (isAuthor) statGiveRewardTotalPoints else 0, R.string.v_admire)

    val shareText: String
        get() = getNum(statShare, R.string.v_share)

    /**
     * This returns the focus value to request next: 0 when already following (isFocus == 1) and 1
     * otherwise. It does not change isFocus.
     */
    fun toggleAttention() = if (isAttention) 0 else 1

    val isAttention: Boolean
        get() = isFocus == 1

    /**
     * The early return makes repeated calls idempotent. Starting from isPraise=0 and
     * praiseCount=5, true gives 1 and 6, and a second true changes nothing.
     */
    fun setSupportState(isPraise: Boolean) {
        if ((if (isPraise) 1 else 0) == this.isPraise) return
        this.isPraise = if (isPraise) 1 else 0
        if (isPraise) {
            praiseCount++
        } else {
            praiseCount--
        }
    }

    /**
     * This refreshes fields from a newer copy and does nothing when the argument is null. typeId
     * is not copied, so equals/hashCode stay stable. topCommentId, needLoadData,
     * isFromCreatorCenter, progress and isSupporting keep their current values.
     */
    fun copy(videoDetailData: UgcVideoDetailData?) {
        if (videoDetailData == null) {
            return
        }
        id = videoDetailData.id
        uid = videoDetailData.uid
        ugcAuditStatus = videoDetailData.ugcAuditStatus
        nickName = videoDetailData.nickName
        headUrl = videoDetailData.headUrl
        title = videoDetailData.title
        videoUrl = videoDetailData.videoUrl
        contentCoverImgUrl = videoDetailData.contentCoverImgUrl
        screenType = videoDetailData.screenType
        publishTime = videoDetailData.publishTime
        isFocus = videoDetailData.isFocus
        praiseCount = videoDetailData.praiseCount
        isPraise = videoDetailData.isPraise
        commentCount = videoDetailData.commentCount
        statShare = videoDetailData.statShare
        statGiveRewardTotalPoints = videoDetailData.statGiveRewardTotalPoints
        shareUrl = videoDetailData.shareUrl
        brief = videoDetailData.brief
        isGetFreePoints = videoDetailData.isGetFreePoints
        isUserTopic = videoDetailData.isUserTopic
        subjectTagId = videoDetailData.subjectTagId
        subjectTagName = videoDetailData.subjectTagName
        subjectTagPv = videoDetailData.subjectTagPv
        tagRouteUrl = videoDetailData.tagRouteUrl
        authFlag = videoDetailData.authFlag
        duration = videoDetailData.duration
        contentTagList = videoDetailData.contentTagList
        coverImgUrl = videoDetailData.coverImgUrl
        meetingId = videoDetailData.meetingId

    }

    /**
     * contentCoverImgUrl wins unless it is null or empty, and then coverImgUrl is used.
     */
    val cover: String?
        get() = if (contentCoverImgUrl.isNullOrEmpty()) coverImgUrl else contentCoverImgUrl

    /**
     * A null meetingId counts as 0, so only a positive id marks the item as linked to a meeting.
     */
    val isAssociationInternationalMeeting: Boolean
        get() = (meetingId ?: 0L) > 0

    val isPassed: Boolean
        get() = ugcAuditStatus == 1

    /**
     * A null title becomes an empty string. The other fields pass through as they are, with the
     * cover resolved by the rule above.
     */
    val shareBean: ShareBean
        get() = ShareBean(
            title.orEmpty(),
            brief,
            cover,
            shareUrl
        )

    /**
     * When tapped, this span hands the whole detail record to the click callback. A null colorRes
     * keeps the colour set by the superclass.
     */
    class TitleClickSpan(
        private val click: ((UgcVideoDetailData) -> Unit),
        private val data: UgcVideoDetailData,
        @ColorRes private val colorRes: Int?,
        private val context: Context
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            click.invoke(data)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false // 去除超链接的下划线
            colorRes?.let {
                ds.color = ContextCompat.getColor(context, it)
            }
            ds.clearShadowLayer()
        }

    }

    /**
     * This hashes only typeId to stay consistent with equals, so two records with different ids
     * but the same typeId collide and compare equal.
     */
    override fun hashCode(): Int {
        return typeId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UgcVideoDetailData

        if (typeId != other.typeId) return false

        return true
    }

    /**
     * The method returns null only when context is null. Each tag with a non-empty name is
     * appended as "#name " carrying a bold style and a TagClickSpan. The title follows, for
     * example "#a #b title".
     */
    fun getTitle(
        context: Context?,
        @ColorRes tagSpanColorRes: Int? = null,
        @ColorRes titleSpanColorRes: Int? = null,
        tagClick: (() -> Unit)? = null,
        clickTitle: ((UgcVideoDetailData) -> Unit)? = null
    ): CharSequence? {
        context ?: return null
        val spanStringBuilder = SpannableStringBuilder()
        val list = contentTagList
        list?.forEach {
            val contentTag = it.tagName
            if (!contentTag.isNullOrEmpty()) {
                val start = spanStringBuilder.length
                val contentTagText = "#$contentTag "
                spanStringBuilder.append(contentTagText)
                val end = spanStringBuilder.length
                // SPAN_EXCLUSIVE_EXCLUSIVE stops text appended later from widening this tag's
                // span.
                spanStringBuilder.setSpan(TagClickSpan(it, tagClick, context, tagSpanColorRes), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanStringBuilder.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, end,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        val start = spanStringBuilder.length
        // A null title (the placeholder before the video loads) adds no text.
        spanStringBuilder.append(title.orEmpty())
        // Without clickTitle, the title stays plain text. With an empty title, the span covers
        // zero characters.
        if (clickTitle != null) {
            spanStringBuilder.setSpan(TitleClickSpan(clickTitle, this, titleSpanColorRes, context), start, spanStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanStringBuilder
    }

    class TagClickSpan(
        private val data: UgcTagData,
        private val click: (() -> Unit)?,
        private val context: Context,
        @ColorRes private val colorRes: Int?,
    ) : ClickableSpan() {
        /**
         * Routing to the tag's own tagRouteUrl happens before the optional callback, so callers
         * react after navigation has started.
         */
        override fun onClick(widget: View) {
            Router.navigate(data.tagRouteUrl)
            click?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false // 去除超链接的下划线
            // When no colour is given, the span falls back to R.color.color_FF5ED7C0, so tags are
            // always recoloured, unlike the title span.
            ds.color = ContextCompat.getColor(context, colorRes ?: R.color.color_FF5ED7C0)
            ds.clearShadowLayer()
        }

    }
}
