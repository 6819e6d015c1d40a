/*
 * Hosts a Flutter screen and turns several EventBus events into a "task.refreshTaskCenterYimi"
 * message to the Dart side, carrying an integer type. It registers once its view is created and
 * unregisters when the view is destroyed. Events therefore reach it only while its view exists,
 * and always on the main thread.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Bundle
import android.view.View
import app.flutter.BaseFlutterFragment
import app.model.YiMiRefreshEvent
import cn.org.dalrifen.solterex.mine.UserBalanceChangeEvent
import cn.org.dalrifen.solterex.net.event.MissionCenterCompleteEvent
import cn.org.dalrifen.solterex.net.event.TaskCenterSyncEvent
import cn.org.dalrifen.solterex.utils.EventBusHelper
import event.BalanceRefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskCenterFragment : BaseFlutterFragment() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYiMiRefresh(event: YiMiRefreshEvent) {
        // YiMi refreshes and finished missions send type 1. Both balance events send type 0.
        refreshTaskCenter(1)
    }

    /** A finished mission (or a Dart page's task.refreshTaskCenterYimi) changes the points too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMissionComplete(event: MissionCenterCompleteEvent) {
        refreshTaskCenter(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBalanceRefresh(event: BalanceRefreshEvent) {
        refreshTaskCenter(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserBalanceChange(event: UserBalanceChangeEvent) {
        refreshTaskCenter(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskCenterSync(event: TaskCenterSyncEvent) {
        // Passes the event's own type through unchanged, so it may be a value other than 0 or 1.
        refreshTaskCenter(event.getType())
    }

    fun refreshTaskCenter(type: Int) {
        // The payload is a map with the single key "type".
        sendToFlutter("task.refreshTaskCenterYimi",
            mapOf("type" to type))
    }

    override fun onDestroyView() {
        // Unregisters before super runs, so no event is handled while the view is being torn down.
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusHelper.register(this)
    }
}
