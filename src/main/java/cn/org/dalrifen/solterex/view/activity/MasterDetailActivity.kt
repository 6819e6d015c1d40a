/*
 * Flutter screen for creating or editing a master. It takes its arguments from a JSON route extra
 * or a parcelable fallback, and passes department and hospital sync events through to the Flutter
 * side unfiltered.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import android.os.Bundle
import android.os.Parcelable
import app.route.IntentExtras
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/createEditMaster")
class MasterDetailActivity : BaseFlutterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Undone by removeIfPresent in onDestroy, which runs before super.onDestroy; keep the two
        // calls paired.
        LogUtils2.INSTANCE.recordIfAbsent(this)
    }

    override fun onDestroy() {
        LogUtils2.INSTANCE.removeIfPresent(this)
        super.onDestroy()
    }

    override fun getRoute(): String {
        return "/app/createEditMaster"
    }

    /**
     * A non-empty route extra is parsed with Gson first. If Gson throws, or the extra is missing
     * or empty, the "params" parcelable is used instead, and a parcelable of another type gives
     * null.
     */
    override fun getArgs(): MasterDetailParam? {
        val intent = intent

        val args = RouteHelper.getRouteExtra(intent)?.takeIf { it.isNotEmpty() }?.let {
            try {
                JsonUtils.gson.fromJson(it, MasterDetailParam::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: intent.getParcelableExtra<Parcelable>("params") as? MasterDetailParam

        return args
    }

    /**
     * Runs on the main thread and sends the whole event under live.syncMasterDepartment, with no
     * id check, unlike the list screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncMasterDepartment(event: SyncMasterDepartmentEvent) {
        invokeFlutterMethod("live.syncMasterDepartment", event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncMasterHospital(event: SyncMasterHospitalEvent) {
        invokeFlutterMethod("live.syncMasterHospital", event)
    }
}
