/*
 * Holds one requested channel id and hands it to the callback, keeping it pending until the
 * callback accepts it.
 */
package cn.org.dalrifen.solterex.course.home

class HomeRouterChannel(private val handleCallback: (channelId: Long) -> Boolean) :
    IRouterSelectedChannel {


    private var pendingChannelId: Long? = null


    fun setRouterChannel() {
        val channelId = pendingChannelId
        if (channelId != null) {
            // A false return keeps the id, so a later setRouterChannel call retries it, and a
            // newer id overwrites it.
            if (handleCallback(channelId)) {
                pendingChannelId = null
            }
        }
    }


    override fun setRouterSelectedChannel(channelId: Long) {
        pendingChannelId = channelId
        setRouterChannel()
    }

}
