/*
 * Opens a Flutter-backed tab page and passes channel commands to it. The factory builds the page
 * from a route URL that carries an optional channel id, and the two overrides turn native calls
 * into named messages sent to the Flutter side.
 */
package cn.org.dalrifen.solterex.live.home

import cn.org.dalrifen.solterex.course.home.IRouterSelectedChannel
import app.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.flutter.handler.IFlutterHandlerSync
import cn.org.dalrifen.solterex.route.RouterJump

class LiveTabFragment : BaseFlutterFragment(), IFlutterHandlerSync, IRouterSelectedChannel {

    companion object {
        /**
         * A null channelId is still put into the route parameter map; how RouterJump.getRouteUrl
         * encodes it is decided there.
         */
        fun newFragment(channelId: Long? = null): LiveTabFragment {
            return FlutterHelper.newFragment(
                LiveTabFragment::class.java,
                RouterJump.getRouteUrl(
                    "/app/liveTab", mapOf("channelId" to channelId)
                )
            )
        }
    }

    override fun closeChannelDirectDialog() {
        sendToFlutter("ui.closeChannelDirectDialog")
    }

    override fun setRouterSelectedChannel(channelId: Long) {
        // Sends the channel id together with a fixed tab value of 1L in the same message.
        sendToFlutter("ui.selectedChannel", mapOf("channelId" to channelId, "tab" to 1L))
    }
}
