/*
 * Sends a ui.refresh message to Flutter for each download event whose action is 1; events with
 * other actions are ignored.
 */
package cn.org.dalrifen.solterex.view.activity

import app.flutter.BaseFlutterFragment
import event.DownloadProgressEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RefreshEventBridge : BaseFlutterFragment() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: DownloadProgressEvent) {
        if (event.action == 1) {
            this.sendToFlutter("ui.refresh")
        }
    }
}
