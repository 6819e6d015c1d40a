/*
 * A fragment hosting Flutter content for the live tab. It forwards channel selection and
 * dialog-close requests to the Flutter side as named messages. Instances come from Launcher.open,
 * which builds the route with an optional channel id.
 */
package live

import app.flutter.BaseFlutterFragment
import app.flutter.FlutterBridge
import listener.LiveTabListener
import app.course.ResultCallback
import app.route.Router

/**
 * 直播 Tab（Flutter Fragment 容器）。
 */
class LiveTabRouter: BaseFlutterFragment(), LiveTabListener, ResultCallback {

    override fun selectChannel(channelId: Long) {
        // The tab value is always sent as 1, alongside the chosen channel id.
        sendToFlutter("ui.selectedChannel", mapOf("channelId" to channelId, "tab" to 1L))
    }

    override fun closeChannelDirectDialog() {
        sendToFlutter("ui.closeChannelDirectDialog")
    }

    companion object Launcher {
        fun open(channelId: Long? = null): LiveTabRouter {
            return FlutterBridge.openFragment(
                LiveTabRouter::class.java,
                Router.build("/app/liveTab", mapOf("channelId" to channelId))
            )
        }
    }
}
