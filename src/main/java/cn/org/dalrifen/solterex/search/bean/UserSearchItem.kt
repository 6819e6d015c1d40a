/*
 * Search result entry for users that extends FansAttentionBean, so uid and nickname come from that
 * base and feed the once-only exposure report. countText builds a display line from the private
 * focus and create counts using string resources.
 */
package cn.org.dalrifen.solterex.search.bean

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ugc.mine.FansAttentionBean
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.StringUtil

/**
 * 用户 search result item
 *
 */
class UserSearchItem : FansAttentionBean(), SearchItem {
    override var itemType: Int = 12
    override val contentType: Int
        get() = 13

    var hNickname: String? = null
    override var target: String? = null
    private var focusNum: Int? = null
    private var createNum: Int? = null

    var imgUrl: String? = null

    /**
     * 关注数量 / 发表数量
     */
    val countText: String
        get() {
            // Null counts become 0, and a count of 0 or below yields null for its part. For
            // example, focusNum 3 and createNum 0 pass only the first formatted string;
            // StringUtil.appendStringWithJoiner decides how the nulls are joined.
            val focusNum: Int = focusNum ?: 0
            val createNum: Int = createNum ?: 0
            val countText: String = StringUtil.appendStringWithJoiner(
                "  ",
                if (focusNum > 0) AppTextUtils.getFormattedString(R.string.x1_x1_home_fans, focusNum) else null,
                if (createNum > 0) AppTextUtils.getFormattedString(R.string.home_create_num, createNum) else null
            )
            return countText
        }

    private var isExposure: Boolean = false

    override fun reportExposure(callback: (contentId: Long, contentTitle: String?, contentType: Int) -> Unit) {
        if (isExposure) {
            return
        }
        isExposure = true
        callback(uid, nickname, contentType)
    }
}
