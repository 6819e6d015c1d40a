/*
 * Payload pairing an integer collected flag with a list of GuideCollectListBean items.
 */
package cn.org.dalrifen.solterex.network.body

data class GuideCollectBody(
    val collected: Int,
    val list: List<GuideCollectListBean>
)
