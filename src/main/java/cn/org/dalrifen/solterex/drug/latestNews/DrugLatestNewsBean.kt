/*
 * Holds one news entry returned by getDrugLatestNews; @Keep preserves its field names, and every
 * field is nullable except showStyle.
 */
package cn.org.dalrifen.solterex.drug.latestNews

import androidx.annotation.Keep

@Keep
class DrugLatestNewsBean {
    var isVideo: Int? = null

    var newsLabel: String? = null

    var id: Long? = null

    var title: String? = null

    var type: Int? = null

    var publishTime: Long? = null

    var status: Int? = null

    var statPv: Int? = null

    var statGiveRewardTotalPoints: String? = null

    var commNum: Int? = null

    var shareNum: Int? = null

    var routerUrl: String? = null

    var coverPicUrl: List<String>? = null

    /**
     * Defaults to item_type_no_image, which is 0. The other two named styles are 1 and 7.
     */
    var showStyle: Int = item_type_no_image

    companion object {
        const val item_type_no_image = 0
        const val item_type_right_image = 1
        const val item_type_three_image = 7
    }
}
