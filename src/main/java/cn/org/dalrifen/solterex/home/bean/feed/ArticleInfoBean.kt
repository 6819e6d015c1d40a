/*
 * Parcelable article metadata for feed items, with optional topic, interaction, column and UGC
 * fields. The private UGC flags are read only through derived members. These members treat a null
 * flag as false and show the reject reason only to the author.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ArticleInfoBean(
    var interactionComponent: InteractionComponentBean? = null,
    var interactionComponentComments: ArrayList<InteractionComponentCommentsBean>? = null,
    var isFocusTopic: Boolean? = null,
    var isReward: Boolean? = null,
    var isShowFocus: Boolean? = null,
    var time: Long? = null,
    var topicHeadUrl: String? = null,
    var topicId: Long? = null,
    var topicName: String? = null,
    var topicUrl: String? = null,
    var categoryNameList: ArrayList<String>? = null,
    var topicRouteUrl: String? = null,
    var columnAttribute: ColumnTypeData? = null,
    var isBusiness: Boolean? = null,
    private var isUgc: Boolean? = null, // UGC类型
    private var ugcAuditStatus: Int? = null, //UGC审核状态
    private var ugcRejectReason: String? = null, //拒绝原因
    private var isAuthor: Boolean? = null, //是否是作者
    val ugcAuthorName: String? = null, //作者昵称
    var ugcAuthorHeadUrl: String? = null, //头像
    var ugcGiveRewardPointsStr: String? = null, //给予云币
    var ugcCreateCenterRouteUrl: String? = null, //跳转创作者中心页面
    val isInfoCenter: Boolean? = null, //是否是资讯中心内容
    val source: String? = null,
) : Parcelable {

    /**
     * Audit status 3 is the unpassed state. A null status, or any other value, gives false.
     */
    private val isUnpassUgc: Boolean
        get() = ugcAuditStatus == 3

    /**
     * This is non-null only for the UGC author of an unpassed item. For example, isUgc true,
     * isAuthor true and status 3 return ugcRejectReason.
     */
    val unpassText : String?
        get() {
            return if (isUgcAuthor() && isUnpassUgc) ugcRejectReason else null
        }

    fun isUgc() = isUgc?:false

    /**
     * Elvis binds tighter than &&, so this reads as isUgc() && (isAuthor ?: false). A null
     * isAuthor therefore gives false.
     */
    fun isUgcAuthor() = isUgc() && isAuthor?:false
}
