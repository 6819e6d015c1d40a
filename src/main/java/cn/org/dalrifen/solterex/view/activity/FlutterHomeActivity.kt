/*
 * Each subscriber turns one native EventBus event into a message to the Flutter side through
 * sendToFlutter, on the main thread.
 */
package cn.org.dalrifen.solterex.view.activity

import app.flutter.BaseFlutterFragment
import app.flutter.EventNames
import cn.org.dalrifen.solterex.component.badge.UnreadNumChangeEvent
import cn.org.dalrifen.solterex.net.event.HomeAttentionDotEvent
import event.VideoPublishProgressEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home page's Flutter fragment (MainActivity): tells the home of the native changes it shows,
 * unread messages (it fetches the counts itself), the progress of a video being published and new
 * posts of followed authors.
 */
class FlutterHomeActivity : BaseFlutterFragment() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnreadNumChange(e: UnreadNumChangeEvent) {
        // Sends only a signal; nothing from the event itself is passed on.
        sendToFlutter(EventNames.MSG_UNREAD_NUM)
    }

    /** -1 when the publish failed, 100 when it is done. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishVideoProgress(e: VideoPublishProgressEvent) {
        // The value is sent on unchanged as the map entry "progress", so -1 and 100 reach Flutter
        // as they are.
        sendToFlutter(EventNames.UGC_PUBLISH_VIDEO_PROGRESS, mapOf("progress" to e.progress))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttentionDot(e: HomeAttentionDotEvent) {
        // Like the unread count, this is a bare signal without data.
        sendToFlutter(EventNames.UI_HOME_ATTENTION_DOT)
    }
}
