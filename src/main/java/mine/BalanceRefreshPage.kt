/*
 * Refreshes the Flutter page when a balance change event arrives on the main thread.
 */
package mine

import cn.org.dalrifen.solterex.mine.UserBalanceChangeEvent
import app.flutter.BaseFlutterFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 用户余额
class BalanceRefreshPage : BaseFlutterFragment() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserBalanceChanged(e: UserBalanceChangeEvent) {
        // Skips events whose senderId is this instance's hashCode, so a change sent from here does
        // not refresh this page.
        if (e.senderId == hashCode().toString()) return

        sendToFlutter("ui.refresh")
    }
}
