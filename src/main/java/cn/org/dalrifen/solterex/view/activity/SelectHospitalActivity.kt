/*
 * Backs the hospital selection Flutter page. getArgs resolves a SelectHospitalParam from route
 * JSON or the "params" extra and stores it in selectParam. While the activity is registered on the
 * event bus, a SyncMasterHospitalEvent closes the page when the parameter's source is the
 * master-relationship page.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Bundle
import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/selectHospital")
class SelectHospitalActivity : BaseFlutterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate and unregistered before super.onDestroy, so the event
        // handler only runs while the activity is alive.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    override fun getRoute(): String {
        return "/app/selectHospital"
    }

    /**
     * Besides returning the parameter, this assigns selectParam, which onSyncMasterHospital reads;
     * before this runs, selectParam is null and no event finishes the page.
     */
    override fun getArgs(): SelectHospitalParam? {
        return (RouteHelper.getRouteExtra(intent)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    JsonUtils.gson.fromJson(it, SelectHospitalParam::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
                ?: intent.getParcelableExtra("params") as? SelectHospitalParam)
            .also {
                this.selectParam = it
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncMasterHospital(event: SyncMasterHospitalEvent) {
        // Example: route JSON {"fomeType":3} finishes the page on the event, while fomeType 1 or a
        // null param leaves it open.
        if (this.selectParam?.fomeType == SelectHospitalParam.FROM_TYPE_MASTER) {
            this.finish()
        }
    }

    /**
     * Written only by getArgs and read on the main thread by onSyncMasterHospital.
     */
    var selectParam: SelectHospitalParam? = null
}
