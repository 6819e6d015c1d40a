/*
 * Integer constants that tell normal channels apart from recommend channels.
 */
package cn.org.dalrifen.solterex.home.channel.normal

object ChannelType {
    const val CHANNEL_TYPE_NORMAL = 1
    const val CHANNEL_TYPE_RECOMMEND = 2
}
