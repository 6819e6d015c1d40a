/*
 * Connects a Flutter download page to native download code. Flutter method calls are routed by
 * name to handlers in DownloadChannelBridge. Download progress events from EventBus are turned
 * into messages sent to Flutter, with the messages chosen by the event's action code.
 */
package cn.org.dalrifen.solterex.view.activity

import app.flutter.BaseFlutterFragment
import app.flutter.EventNames
import app.flutter.guide.DownloadChannelBridge
import event.DownloadProgressEvent
import io.flutter.plugin.common.MethodChannel
import java.sql.SQLException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadEventBridge : BaseFlutterFragment() {

    /** The download page's calls: its list, the task actions and series deletion. */
    override fun handleFlutterMethod(method: String, args: Map<String, Any?>?, result: MethodChannel.Result): Boolean {
        // Unknown method names return false, leaving the call for other handling; known ones are
        // always reported as handled.
        val handler = when (method) {
            EventNames.DOWNLOAD_LOAD_MAIN -> DownloadChannelBridge.infoHandler
            EventNames.DOWNLOAD_OPERATE -> DownloadChannelBridge.actionHandler
            EventNames.DOWNLOAD_DELETE_SERIES -> DownloadChannelBridge.deleteSeriesHandler
            else -> return false
        }
        handler.handle(args, result)
        return true
    }

    /**
     * EventBus delivers these events on the main thread before they are passed to Flutter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(
        SQLException::class
    )
    fun onDownloadEvent(event: DownloadProgressEvent) {
        // Action 2 with data sends details built from that event; every other event sends a
        // progress snapshot built without it.
        if (event.action == 2 && event.data != null) {
            this.sendToFlutter("download.progress", DownloadChannelBridge.buildEventInfo(event))
        } else {
            this.sendToFlutter("download.progress", DownloadChannelBridge.buildProgressInfo())
        }
        // Actions 0 and 1 also send the count of unfinished tasks.
        if (event.action == 0 ||
            event.action == 1
        ) {
            sendToFlutter(
                "download.num",
                mapOf("downloadCount" to DownloadChannelBridge.countUnfinishedTasks())
            )
        }
        if (event.action == 1) {
            this.sendToFlutter("ui.refresh")
        }
        // Action 6 also sends a progress message built with its third argument set to true.
        if (event.action == 6) {
            this.sendToFlutter(
                "download.progress",
                DownloadChannelBridge.buildProgressInfo(null, null, true)
            )
        }
    }
}
