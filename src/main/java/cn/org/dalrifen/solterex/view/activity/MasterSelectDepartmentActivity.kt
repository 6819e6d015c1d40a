/*
 * Flutter screen for picking a master's department. It reads a typeId argument, keeps it in
 * selectedParam, and closes itself when a department sync event with the same typeId arrives on
 * the default event bus.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import android.os.Bundle
import android.os.Parcelable
import app.route.IntentExtras
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

@Route(path = "/app/selectDepartmentMaster")
class MasterSelectDepartmentActivity : BaseFlutterActivity() {
    @JvmField
    var selectedParam: MasterSelectDepartmentParam? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers directly on the default EventBus. It is unregistered in onDestroy before
        // super, so no event reaches a destroyed screen.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getRoute(): String {
        return "/app/selectDepartmentMaster"
    }

    override fun getArgs(): MasterSelectDepartmentParam? {
        val intent = intent

        selectedParam = RouteHelper.getRouteExtra(intent)?.takeIf { it.isNotEmpty() }?.let {
            try {
                JsonUtils.gson.fromJson(it, MasterSelectDepartmentParam::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: intent.getParcelableExtra<Parcelable>("params") as? MasterSelectDepartmentParam

        return selectedParam
    }

    /**
     * 同步专家科室
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncMasterDepartment(event: SyncMasterDepartmentEvent) {
        // If selectedParam has typeId 3, an event with typeId 3 finishes the screen and any other
        // value returns. If getArgs has not run or gave null, only a null event typeId matches.
        if (event.typeId != selectedParam?.typeId) return

        finish()
    }
}
