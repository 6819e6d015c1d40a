/*
 * Immutable data for one shown feed item: type, id, title, list position, channel and tab names,
 * and optional fields that default to null.
 */
package cn.org.dalrifen.solterex.analytics.sensor.bean

class FeedShowBean(
    val type: Int,
    val typeId: Long,
    val title: String?,
    val position: Int,
    val channelName: String?,
    val tabName: String?,
    val recommendType: Int? = null,
    val channelId: Long? = null,
    val contentSource: Int? = null,
    val interaction: String? = null,
    val showAbstract : Boolean? = null,
    val isInfoCenter : Boolean? = null
)
