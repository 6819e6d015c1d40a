/*
 * Feed-list item model that holds the server fields of one entry (article, video, UGC video,
 * series, subject, topic, adverts and more) and derives display values from them. Most computed
 * properties branch on type, showStyle or label and read only the nested bean that matches. When
 * that bean is absent they fall back to -1, 0, false or null. It also serves as a CacheStateHolder
 * by routing cacheState to articleDetailCacheState, and as a PlayableFeedItem by exposing
 * previewVideoUrl as playUrl.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.Keep
import app.cache.CacheStateHolder
import app.video.PlayableFeedItem
import ext.getColor
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class FeedBean(
    var adverts: AdvertInfoBean? = null,
    var article: ArticleInfoBean? = null,
    var previewVideoStatus: Int? = null,
    var previewVideoUrl: String? = null,
    var authSwitch: Boolean? = null,
    var brief: String? = null,
    var commNum: Int? = null,
    var contentLocation: Int = -100,
    var exposureId: String? = null,
    var feedLabel: String? = null,
    var guide: GuideBean? = null,
    var isAdverts: Boolean? = null,
    var isTop: Boolean? = null,
    var label: Int? = null,
    var link: LinkInfoBean? = null,
    var minpicUrl: String? = null,
    var minpicUrl2: String? = null,
    var multipleMinpicUrl: ArrayList<String>? = null,
    var pushType: Int? = null,
    var pvNum: Int? = null,
    var recommendedSource: Int? = null,
    var recommendedTopic: RecommendedTopicBean? = null,
    var routeUrl: String? = null,
    var series: SeriesBean? = null,
    var shareNum: Int? = null,
    var showStyle: Int? = null,
    var studio: StudioBean? = null,
    var subject: SubjectBean? = null,
    var title: String? = null,
    var topic: TopicBean? = null,
    var type: Int? = null,
    var typeId: Long = -1L,
    var video: VideoBean? = null,
    var wx: WXBean? = null,
    var youzan: LinkInfoBean? = null,
    var zanNum: Int? = null,

    var category: CategoryBean? = null,

    var showLabel: String? = null,

    var selectedTopic: FeedColumnChosenList? = null,
    var goodCourseRecommend: FeedGoodCourseList? = null,
    var selectedCategory: FeedChannelChosenList? = null,
    var selectedSubject: FeedChosenLiveList? = null,

    var ugcVideo: FeedUgcVideoData? = null,
    var articleDetailCacheState: Int = 0,
    var isAdShowExposed: Boolean = false,
    var isRead: Boolean = false,
    var isReadChange: Boolean = false,
    var isRecommendShowed: Boolean = false,
    // operating-slot option of a type-20 feed (51 vertical loop, 76 topic recommendation)
    var eventOption: Int? = null
) : CacheStateHolder, PlayableFeedItem, Parcelable {

    companion object {
        /**
         * Values of label: from4 maps them to an integer code, and isRecommend counts any label
         * above 0 (LABEL_TOP or LABEL_PROMOTE) as recommended.
         */
        const val LABEL_NO = 0
        const val LABEL_TOP = 1
        const val LABEL_PROMOTE = 2
    }

    //是否是关联话题图文
    private fun isRelativeTopicSpecifyStyle(): Boolean {
        // An interaction component of type STAND_IN_LINE or VOTE rules out the related-topic style
        // whatever showStyle is; a null or different component type falls through to the style
        // check.
        if (article?.interactionComponent != null) {
            when (article?.interactionComponent?.type) {
                "STAND_IN_LINE", "VOTE" -> {
                    return false
                }
            }
        }
        // Only showStyle 0, 1, 2 or 7 qualifies, and a null showStyle gives false.
        return showStyle == 0 ||
                showStyle == 1 ||
                showStyle == 2 ||
                showStyle == 7
    }

    //图文、视频 是否show赞赏 字样
    private fun isShowAdmireNum(): Boolean {
        // orEmpty turns null into an empty string, so a source counts only when it has non-empty
        // text; the result is true when either the article or the UGC video carries reward-points
        // text.
        if (article?.ugcGiveRewardPointsStr.orEmpty()
                .isNullOrEmpty() && ugcVideo?.ugcGiveRewardPointsStr.orEmpty()
                .isNullOrEmpty()
        ) {
            //如果两个都是空 才是空
            return false
        } else {
            return true
        }
    }

    fun showRelativeTopic(): Boolean {
        // A missing topicId maps to -1, so the result is false for pinned items, missing or
        // non-positive topic ids, and styles that don't qualify; for example isTop null, topicId 5
        // and showStyle 1 give true.
        if (isTop == true || (article?.topicId ?: -1) <= 0L || !isRelativeTopicSpecifyStyle()) {
            return false
        }
        return true
    }

    val columnLogo: String?
        get() {
            // UGC items take the author avatar from the article first and then from the UGC video;
            // other items use the article's topic head image.
            if (isUgc) {
                return article?.ugcAuthorHeadUrl ?: ugcVideo?.ugcAuthorHeadUrl
            } else {
                return article?.topicHeadUrl
            }
        }

    val columnTitle: String?
        get() {
            if (isUgc) {
                // Uses the same article-then-UGC-video order as columnLogo, and the name is
                // shortened through AppTextUtils.
                return AppTextUtils.truncateWithEllipsis(
                    article?.ugcAuthorName
                        ?: ugcVideo?.ugcAuthorName
                )
            } else {
                return AppTextUtils.truncateWithEllipsis(
                    article?.topicName
                )
            }
        }

    val columnType: ColumnTypeData?
        get() {
            return article?.columnAttribute
        }

    /**
     * 是否是课程视频
     */
    val courseVideo: Boolean
        get() {
            // Type 7 reads the subject and type 2 reads the video; any other type is never a
            // course video.
            if (type == 7) {
                return subject?.isCourseVideo ?: false
            } else if (type == 2) {
                return video?.isCourseVideo ?: false
            }
            return false
        }

    val from4: Int
        get() {
            // A null label or LABEL_NO falls to the else branch and yields 1110014.
            return when (label) {
                LABEL_PROMOTE -> 1110016
                LABEL_TOP -> 1110015
                else -> 1110014
            }
        }

    val lecturerAndHospital: SpannableStringBuilder?
        get() {

            // type picks the bean that supplies name, title and organisation; types other than 2,
            // 7 and 13 return null at once.
            val (name: String?, lecture: String?, hospital: String?) =
                when (type) {
                    2 -> {
                        Triple(
                            video?.proName,
                            video?.proTitle,
                            video?.proOrgName
                        )
                    }

                    7 -> {
                        Triple(
                            subject?.proName,
                            subject?.proTitle,
                            subject?.proOrgName
                        )
                    }

                    13 -> {
                        Triple(
                            series?.proName,
                            series?.proTitle,
                            series?.proOrgName
                        )
                    }

                    else -> {
                        return null
                    }
                }
            val authorName = AppTextUtils.joinWithDot(name, lecture)
            val isAuthorEmpty = authorName.isNullOrEmpty()
            val isHosEmpty = hospital.isNullOrEmpty()
            // Returns null only when the joined name/title and the hospital are both empty; if
            // either has text, a spannable is built.
            if (isAuthorEmpty && isHosEmpty) {
                //如果都为空 就直接不显示
                return null
            }
            val authorAndHos = SpannableStringBuilder()
            if (!isAuthorEmpty) authorAndHos.append(authorName)
            // The separator is added only when both parts exist, so a lone hospital has no leading
            // bar. For example, a 5-character author gives a separator span over 5..10, and the
            // hospital is coloured from 10 to the end.
            if (authorAndHos.isNotEmpty() && isHosEmpty.not()) {
                val startLength = authorAndHos.length
                authorAndHos.append("  |  ")
                val span = ForegroundColorSpan(getColor(R.color.color_d2d7e2))
                authorAndHos.setSpan(
                    span,
                    startLength, authorAndHos.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (isHosEmpty.not()) {
                val startLength = authorAndHos.length
                authorAndHos.append(hospital)
                val span = ForegroundColorSpan(getColor(R.color.color_717b9c))
                authorAndHos.setSpan(
                    span,
                    startLength, authorAndHos.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return authorAndHos

        }

    // The setter ignores every assignment, so playUrl always reflects previewVideoUrl.
    override var playUrl: String?
        get() = previewVideoUrl
        set(value) {}

    val time: Long
        get() {
            // UGC videos (type 49) use the UGC video's publishTime and everything else uses the
            // article time, with -1 when the source is missing.
            return if (isUgcVideo) {
                ugcVideo?.publishTime ?: -1
            } else {
                article?.time ?: -1
            }
        }

    val titleLabelStyle: Int
        get() {
            // Style 2 wins whenever reward text exists or the item is a course video; otherwise
            // the raw type is used, or 0 when type is null. For example, type 3 with article
            // reward text gives 2.
            return if (isShowAdmireNum() || courseVideo) 2 else type ?: 0
        }

    val titleLabelText: String?
        get() {
            // Order of precedence: article reward text, then UGC video reward text, then the
            // localized course string for course videos, else feedLabel.
            return article?.ugcGiveRewardPointsStr ?: ugcVideo?.ugcGiveRewardPointsStr
            ?: if (courseVideo) {
                DSApplication.appContext.getString(R.string.course)
            } else {
                feedLabel
            }
        }

    val topicId: Pair<Long, String>
        get() {
            val topicId: Long
            val topicUrl: String
            // Type 3 takes the id and url from the article (0 and an empty string when absent);
            // other types use typeId, which defaults to -1, and the topic link url.
            if (this.type == 3) {
                topicId = article?.topicId ?: 0L
                topicUrl = article?.topicUrl.orEmpty()
            } else {
                topicId = typeId
                topicUrl = topic?.linkUrl.orEmpty()
            }
            return topicId to topicUrl
        }

    val unpassText: String?
        get() {

            return article?.unpassText
                ?: ugcVideo?.unpassText
        }

    val isInfoCenterArticle: Boolean?
        get() {
            return article?.isInfoCenter
        }

    val isPreviewUrlOk: Boolean
        get() {
            // Style 9 also needs previewVideoStatus 2, while style 11 needs only an http url.
            return (showStyle == 9
                    && previewVideoStatus == 2
                    && AppTextUtils.isHttpUrl(previewVideoUrl))
                    || (showStyle == 11 &&
                    (AppTextUtils.isHttpUrl(previewVideoUrl)))
        }


    val isRecommend: Boolean
        get() {
            // A null label becomes -1, so it is not a recommendation.
            return (label ?: -1) > 0
        }



    val isShowBrief: Boolean
        get() {
            // Needs all three: type 3, a non-empty brief, and showStyle 1 or 7.
            return ((type == 3 && !brief.isNullOrEmpty()
                    && (showStyle == 1 || showStyle == 7)
                    ))
        }

    /**
     * 视频样式 check
     */
    val isShowPlayIcon: Boolean
        get() {
            return type == 49
        }

    val isShowTime: Boolean
        get() {
            // Shown for type 3 with style 1 or 7, and for any UGC article or UGC video.
            if ((showStyle == 1 || showStyle == 7) && type == 3) {//关联话题图文
                return true
            }

            if (isUgc) {
                return true
            }

            return false
        }

    /**
     * feed show 关注按钮
     */
    val isShowTopicFocusBtn: Boolean
        get() {
            return article?.isFocusTopic == true || article?.isShowFocus == true
        }

    val isUgc: Boolean
        get() {
            // An item is UGC when the article says so or when type is 49, so UGC videos count even
            // without an article.
            return isUgcArticle || isUgcVideo
        }

    /**
     * 是否是ugc文章的作者
     */
    val isUgcAritcleAuthor: Boolean
        get() {
            return article?.isUgcAuthor() ?: false
        }

    val isUgcArticle: Boolean
        get() {
            return article?.isUgc() ?: false
        }

    val isUgcVideo: Boolean
        get() {
            return type == 49
        }


    // Backed by the constructor property articleDetailCacheState, so the cache state is written
    // into the Parcel along with the rest of the item.
    override var cacheState: Int
        get() = articleDetailCacheState
        set(value) {
            articleDetailCacheState = value
        }
}
