/*
 * Flutter screen for choosing a master. It reads its arguments the same way as the detail screen
 * and keeps them in selectedParam. While registered on the event bus between onCreate and
 * onDestroy, it passes on only the detail sync events whose studio id matches.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import android.os.Bundle
import android.os.Parcelable
import app.route.IntentExtras
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/selectMaster")
class MasterListActivity : BaseFlutterActivity() {
    /**
     * Set by getArgs and read by onSyncMasterDetail; it stays null until getArgs runs, so the
     * filter depends on that call coming first.
     */
    @JvmField
    var selectedParam: SelectMasterParam? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    override fun getRoute(): String {
        return "/app/selectMaster"
    }

    override fun getArgs(): SelectMasterParam? {
        val intent = intent

        selectedParam = RouteHelper.getRouteExtra(intent)?.takeIf { it.isNotEmpty() }?.let {
            try {
                JsonUtils.gson.fromJson(it, SelectMasterParam::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: intent.getParcelableExtra<Parcelable>("params") as? SelectMasterParam

        return selectedParam
    }

    /**
     * 同步专家详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncMasterDetail(event: SyncMasterDetailEvent) {
        // This is a null-safe comparison. A studioId of 5 against an event with studioId 7 returns
        // early. A null selectedParam and an event with no detail or no studio id both give null,
        // so that event is still passed on.
        if (selectedParam?.studioId != event.detail?.studioId) return

        invokeFlutterMethod("live.syncMasterDetail", event)
    }
}
