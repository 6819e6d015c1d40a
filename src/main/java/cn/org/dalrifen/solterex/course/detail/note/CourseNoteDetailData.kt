/*
 * Adds course cover, title, view count and prices to the base note item and turns them into
 * display text: a free label, formatted prices and a learner-count line.
 */
package cn.org.dalrifen.solterex.course.detail.note

import androidx.annotation.Keep
import ext.getString4
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.UserMemberIconData
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.CommonUtils

@Keep
class CourseNoteDetailData(
        type: Int,
        id: Long,
        val courseCoverUrl: String?,
        val courseTitle: String?,
        val pv: Int,
        val salePrice: Int,
        val costPrice: Int,
        val routerUrl: String?,
        content: String?,
        authorName: String?,
        authorAvatar: String?,
        createTime: Long,
        summary: String?,
        isLiked: Boolean,
        likeCount: Int,
        commentCount: Int,
        updateTime: Long,
        pictureUrl: String?,
        shareUrl: String?,
        memberIcon: UserMemberIconData?
        ) : CourseNoteItemData(type, id, content, authorName, authorAvatar, createTime, summary, isLiked, likeCount, commentCount, updateTime, pictureUrl, shareUrl, memberIcon) {

    /**
     * A zero or negative sale price counts as free, for example salePrice 0 or -1.
     */
    fun isFree() = salePrice <= 0

    /**
     * Empty when the course is free or the cost price is not positive; for example, salePrice 990
     * with costPrice 0 gives "".
     */
    fun getCostPriceText() = if (isFree() || costPrice <= 0)
        ""
    else
        AppTextUtils.formatPriceValue(costPrice)

    fun getSalePriceText() = if (isFree())
        getString4(R.string.course_detail_info_free)
    else
        AppTextUtils.formatPriceValue(salePrice)

    /**
     * Empty for a zero or negative count; otherwise the formatTenThousand result fills the
     * study-people format string.
     */
    fun getLearnNum() = if (pv <= 0) "" else String.format(getString4(R.string.course_detail_info_study_people), CommonUtils.formatTenThousand(pv))

}
