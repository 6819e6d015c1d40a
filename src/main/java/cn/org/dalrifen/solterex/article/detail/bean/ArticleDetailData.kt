/*
 * Aggregates an article's content, reward, permission, column-topic and UGC-author parts into one
 * detail model that screens read through derived properties and change through small setters. Each
 * getter falls back to a fixed default when its part is null, so callers never handle the nullable
 * parts directly. An article counts as UGC when its contribution id is positive and as a column
 * article when its topic id is positive. Where both are true, the UGC branch is checked first and
 * wins. Only the five constructor parts travel through a Parcel, each behind a 0/1 presence flag,
 * so the mutable extras reset to their defaults after a round trip.
 */
package cn.org.dalrifen.solterex.article.detail.bean

import kotlinx.parcelize.parcelableCreator
import article.ArticleAuthorizable
import android.os.Parcel
import android.os.Parcelable
import cn.org.dalrifen.solterex.R
import bean.FooterInfo
import app.network.report.AuthPromptConfig
import cn.org.dalrifen.solterex.engine.bean.ChannelData
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.CommonUtils

class ArticleDetailData(
     val article: ArticleContentData?,
     val awardInfo: ArticleAwardData?,
     val authInfo: ArticleLimitData?,
     val topicInfo: ArticleDetailTopicData?,
     val ugcTopicInfo: ArticleDetailUgcTopicData?,
) : Parcelable, ArticleAuthorizable {

    val authComment: Boolean
        get() = authInfo?.authComment ?: false

    /**
     * Defaults to true when no permission data exists, unlike authComment, which defaults to
     * false.
     */
    val commentFlag: Boolean
        get() = authInfo?.commentFlag ?: true

    /**
     * A missing topic reads as id 0, so only a strictly positive topic id marks a column article.
     */
    val isColumnArticle: Boolean
        get() = (topicInfo?.topicId ?: 0L) > 0L

    /**
     * Depends only on isColumnArticle, not on isUgcArticle, so it can be non-null for an article
     * that is also UGC.
     */
    val columnLogo: String?
        get() = if (isColumnArticle) topicInfo?.columnAttribute?.img else null

    val channelList: List<ChannelData>
        get() = article?.categoryList ?: emptyList()

    val commentNum: Int
        get() = article?.commNum ?: 0

    /**
     * Adds gap to the stored comment count in place; a negative gap lowers it, e.g. 3 with gap -1
     * gives 2. Does nothing when the article part is null.
     */
    fun changeCommentNum(gap: Int) {
        article?.let {
            it.commNum = it.commNum + gap
        }
    }


    val editUgcUrl: String?
        get() = article?.ugcEditRouterUrl

    // Content count and formatted view count of the UGC author or the column
    val focusDes: String?
        get() = if (isUgcArticle) {
            // UGC is checked before column, so an article with both ids positive shows the UGC
            // author's counts; missing counts format as 0.
            AppTextUtils.getFormattedString(
                R.string.fmt_focus_content_num,
                ugcTopicInfo?.contentNum ?: 0,
                CommonUtils.formatTenThousand(ugcTopicInfo?.pvNum ?: 0)
            )
        } else if (isColumnArticle) {
            AppTextUtils.getFormattedString(
                R.string.fmt_focus_content_num,
                topicInfo?.topicTotal ?: 0,
                CommonUtils.formatTenThousand(topicInfo?.topicPvNum ?: 0)
            )
        } else null


    /**
     * Id of whatever the follow action targets: the author uid for UGC, the topic id for columns,
     * otherwise 0. setTopicFocus(focus, topicId) matches against these same ids.
     */
    val focusId: Long
        get() = when {
            isUgcArticle -> {
                ugcTopicInfo?.authorUid ?: 0
            }

            isColumnArticle -> {
                topicInfo?.topicId ?: 0
            }

            else -> 0
        }

    val focusImg: String?
        get() = when {
            isUgcArticle -> {
                ugcTopicInfo?.authorHeadUrl
            }

            isColumnArticle -> {
                topicInfo?.topUrl
            }

            else -> null
        }

    val focusState: Int
        get() = if (isFocus) 1 else 0

    val focusTitle: String?
        get() = when {
            isUgcArticle -> {
                ugcTopicInfo?.ugcAuthorName
            }

            isColumnArticle -> {
                topicInfo?.topicName
            }

            else -> null
        }


    val html: String
        get() = article?.content ?: ""

    val reward: Int
        get() = awardInfo?.reward ?: 0

    val shareBrief: String?
        get() = article?.brief

    /**
     * Not written to the Parcel, so an instance rebuilt by CREATOR starts with null here; the same
     * holds for businessAuthorizationInfo, footerInfo, taskId, isShowAdmireTip and isInfoCenter.
     */
    var shareInfo: ShareBean? = null
        private set

    val shareState: Boolean
        get() = authInfo?.disableShare ?: false

    val supportedNum: Int
        get() = article?.supportNum ?: 0

    val topicUrl: String?
        get() = topicInfo?.linkUrl

    val ugcAuthorId: Long
        get() = ugcTopicInfo?.authorUid ?: 0

    val url: String?
        get() = article?.srcUrl

    val isCollected: Boolean
        get() = article?.collected ?: false

    /**
     * Unlike the other focus getters, anything that is not UGC reads the topic flag, even when the
     * topic id is not positive.
     */
    val isFocus: Boolean
        get() = if (isUgcArticle) {
            ugcTopicInfo?.focused ?: false
        } else {
            topicInfo?.topicFocus ?: false
        }

    /**
     * Missing article data counts as passed.
     */
    val isPassed: Boolean
        get() = article?.isPassed() ?: true

    /**
     * Missing reward data reads as already rewarded.
     */
    val isReward: Boolean
        get() = awardInfo?.isReward ?: true

    val isSupported: Boolean
        get() = article?.supported ?: false

    /**
     * A positive contribution id marks UGC; this check gates every UGC-first branch in the class.
     */
    val isUgcArticle: Boolean
        get() = ugcId() > 0

    val isUgcAuthor: Boolean
        get() = article?.isAuthor ?: false

    var businessAuthorizationInfo: AuthPromptConfig? = null
        private set

    var footerInfo: FooterInfo? = null
        private set

    var taskId = 0L

    var isShowAdmireTip: Boolean = false

    var isInfoCenter: Boolean = false

    /**
     * No effect when the permission part is null.
     */
    fun setAuthComment(authComment: Boolean) {
        authInfo?.authComment = authComment
    }

    fun setRewarded() {
        awardInfo?.isReward = true
    }

    /**
     * Writes only the part that the current article type selects, checking UGC first; when neither
     * type applies, the call does nothing.
     */
    fun setTopicFocus(focus: Boolean) {
        when {
            isUgcArticle -> {
                ugcTopicInfo?.focused = focus
            }

            isColumnArticle -> {
                topicInfo?.topicFocus = focus
            }

        }
    }

    /**
     * Changes focus only when the given id matches this article's focus target and the state
     * actually differs, returning true just then so callers can tell whether this item changed.
     * Example: UGC author uid 42 with focused false; calling with (true, 42) sets it and returns
     * true, and a second identical call returns false.
     */
    fun setTopicFocus(focus: Boolean, topicId: Long): Boolean {
        when {
            isUgcArticle -> {
                ugcTopicInfo?.let {
                    if (it.authorUid == topicId) {
                        if (it.focused != focus) {
                            setTopicFocus(focus)
                            return true
                        }
                    }
                }
            }

            isColumnArticle -> {
                topicInfo?.let {
                    if (it.topicId == topicId) {
                        if (it.topicFocus != focus) {
                            setTopicFocus(focus)
                            return true
                        }
                    }
                }

            }

        }
        return false
    }

    fun showUgcReward(): Boolean {
        return article?.showUgcGiveReward ?: false
    }

    fun toggleCollected() {
        article?.let {
            it.collected = !it.collected
        }
    }

    /**
     * Flips the supported flag and moves supportNum by one in the same direction, so toggling
     * twice restores both values.
     */
    fun toggleSupported() {
        article?.let {
            it.supported = !it.supported
            if (it.supported) {
                ++it.supportNum
            } else {
                --it.supportNum
            }
        }
    }

    fun ugcId(): Long {
        return article?.contributionId ?: 0L
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArticleDetailData> {
            // Reads the parts in the exact order, and with the same 0/1 presence flag, that
            // writeToParcel uses; changing one side alone misaligns every later read.
            override fun createFromParcel(parcel: Parcel): ArticleDetailData {
                val article =
                    if (parcel.readInt() == 0) null else parcelableCreator<ArticleContentData>().createFromParcel(
                        parcel
                    )
                val awardInfo =
                    if (parcel.readInt() == 0) null else parcelableCreator<ArticleAwardData>().createFromParcel(
                        parcel
                    )
                val authInfo =
                    if (parcel.readInt() == 0) null else parcelableCreator<ArticleLimitData>().createFromParcel(
                        parcel
                    )
                val topicInfo =
                    if (parcel.readInt() == 0) null else ArticleDetailTopicData.CREATOR.createFromParcel(
                        parcel
                    )
                val ugcTopicInfo =
                    if (parcel.readInt() == 0) null else ArticleDetailUgcTopicData.CREATOR.createFromParcel(
                        parcel
                    )
                return ArticleDetailData(
                    article = article,
                    awardInfo = awardInfo,
                    authInfo = authInfo,
                    topicInfo = topicInfo,
                    ugcTopicInfo = ugcTopicInfo
                )
            }

            override fun newArray(size: Int): Array<ArticleDetailData?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * For each part, writes 1 followed by its own payload, or a lone 0 when it is null; the order
     * is article, award, permission, topic, UGC topic.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        article.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        awardInfo.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        authInfo.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        topicInfo.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        ugcTopicInfo.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
}
