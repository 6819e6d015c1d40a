/*
 * Hosts the studio search Flutter page and relays studio attention changes, carried by FocusEvent2
 * events, into Flutter through invokeFlutterMethod. The activity is recorded with LogUtils2 on
 * creation and removed on destruction.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Bundle
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.LogUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import event.FocusEvent2
import org.greenrobot.eventbus.Subscribe

@Route(path = "/app/searchStudio")
class SearchStudioActivity : BaseFlutterActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils2.INSTANCE.recordIfAbsent(this)
    }

    override fun onDestroy() {
        // Removal runs before super.onDestroy, mirroring onCreate, where recording happens after
        // super.onCreate.
        LogUtils2.INSTANCE.removeIfPresent(this)
        super.onDestroy()
    }

    override fun getRoute(): String {
        return "/app/searchStudio"
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread. Flutter receives typeId
     * and isAttention under the "live.studioFocus" method.
     */
    @Subscribe
    fun onStudioAttentionChanged(focusEvent2: FocusEvent2) {
        invokeFlutterMethod(
            "live.studioFocus", mapOf(
                "typeId" to focusEvent2.typeId,
                "isAttention" to focusEvent2.isAttention
            )
        )
    }

}
