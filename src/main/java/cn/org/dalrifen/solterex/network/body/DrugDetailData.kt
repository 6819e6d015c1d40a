/*
 * Serializable drug detail record: read-only fields that default to null or zero, with catalog
 * holding its DrugDetailMenuData entries.
 */
package cn.org.dalrifen.solterex.network.body

import java.io.Serializable

class DrugDetailData : Serializable {
    val catalog: List<DrugDetailMenuData>? = null
    val collected: Int = 0 //是否收藏，1 是，0否
    val companyName: String? = null //企业名称
    val content: String? = null //详情内容
    val drugPageFlag: Int = 0
    val enName: String? = null //标准通用名称英文（只对西药）
    val name: String? = null //标准通用名称中文名称
    val preId: Long? = null //上一篇id
    val shareBrief: String? = null //分享: 简介
    val shareTitle: String? = null //分享: 分享标题
    val shareUrl: String? = null //分享: 分享链接
    val standardDose: String? = null
    val timestamp: Long = 0

    companion object Companion{
        /**
         * A fixed serialVersionUID keeps serialized instances loadable after compatible changes to
         * the class.
         */
        private const val serialVersionUID = -55L
    }
}
