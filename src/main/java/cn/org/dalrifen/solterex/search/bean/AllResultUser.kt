/*
 * Extends the fans/attention bean with search fields so a user can appear in a search result list
 * as item type 12. It builds a short description from the follow and creation counts and reports
 * exposure once.
 */
package cn.org.dalrifen.solterex.search.bean

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ugc.mine.FansAttentionBean
import cn.org.dalrifen.solterex.utils.StringUtil

class AllResultUser : FansAttentionBean(), IAllResultData {

    override var itemType: Int = 12
    override var target: String? = null

    var imgUrl: String? = null

    var hNickname: String? = null

    var focusNum: Int? = null

    var createNum: Int? = null

    private var isExposure: Boolean = false

    /**
     * Null counts become zero, and a count of zero or less is passed as null instead of being
     * formatted; for example, focusNum 3 with createNum null formats only the attention text.
     */
    fun getDes(): String {
        val attentionNum: Int = focusNum ?: 0
        val shareNum: Int = createNum ?: 0
        var des = StringUtil.appendStringWithJoiner(
                "  ",
                if (attentionNum > 0) StringUtil.getStringFormat(R.string.format_column_list_attention_num, attentionNum) else null,
                if (shareNum > 0) StringUtil.getStringFormat(R.string.format_search_item_ugc_video_create, shareNum) else null
        )
        return des
    }

    override fun getTrackType(): Int {
        return 13
    }

    override fun show(callback: (Long, String?, Int) -> Unit) {
        if (isExposure) {
            return
        }
        isExposure = true
        // The id and name come from the inherited getUid and getNickname, not from fields declared
        // here; the track type is 13.
        callback(getUid(), getNickname(), getTrackType());
    }

}
