/*
 * Carries an article's reward ("admire") information and derives the values shown for it: the list
 * of recent givers, the label text, the formatted giver count and the left icon. The label and
 * icon depend on whether the viewer is the author.
 */
package cn.org.dalrifen.solterex.article.detail.admire

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.DSUtils

/**
 * 赞赏信息
 */
@Keep
class ArticleAdmireInfoData(
        val authorHeadUrl: String?,
        val authorName: String?,
        val freePoints: Int,
        val isAuthor: Boolean,
        val isShowNotice: Boolean,
        private var statGiveRewardCount: Int,
        val statGiveRewardTotalPoints: Long,
        private var statLastGiveRewardUser: MutableList<AdmirerData>?,
        val userPoints: Int
) {

        val list: List<AdmirerData>
                get() {
                        // Replaces a null backing list with an empty one on first read, so callers
                        // always get a non-null list and the later `!!` cannot fail.
                        if (statLastGiveRewardUser == null) {
                                statLastGiveRewardUser = ArrayList()
                        }

                        return statLastGiveRewardUser!!
                }

        val admireText: String
                get() = when {
                        // Authors see the total points received. Everyone else sees a fixed prompt
                        // string.
                        isAuthor -> AppTextUtils.getFormattedString(R.string.article_admire_num, statGiveRewardTotalPoints)!!
                        else -> AppTextUtils.getStringById(R.string.doc_station_article_admire)!!
                }

        val numText: String
                get() = DSUtils.intCount2Str(statGiveRewardCount, "w+")

        fun getDrawableLeft() = when {
                // Authors get 0 instead of a drawable resource id.
                isAuthor -> 0
                else -> R.drawable.ic_writer_seek_money
        }
}
