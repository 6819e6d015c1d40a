/*
 * Flutter-hosted subject editing screen that relays EventBus events, on the main thread, to named
 * Flutter methods. Fee, info and channel events are forwarded only when their typeId equals the
 * subjectId of the EditLiveParam cached by getArgs. Master and member events are always forwarded.
 * Until getArgs has run, the filter compares typeId against null. The activity is recorded with
 * LogUtils2 on create and removed on destroy.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Bundle
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.live.create.EditLiveParam
import cn.org.dalrifen.solterex.utils.LogUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.route.RouteHelper

@Route(path = "/app/createSubject")
class CreateSubjectActivity : BaseFlutterActivity() {

    /**
     * Set only in getArgs; its subjectId decides which filtered events reach Flutter.
     */
    private var liveParam: EditLiveParam? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncFee(param: LiveSelectFeeModeParam) {
        sendIfSameSubject("live.syncFee", param)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditInfo(param: EditLiveInfoParam) {
        sendIfSameSubject("live.syncInfo", param)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncSelectMaster(param: SyncSelectMasterEvent) {
        // There is no subject check here, so every master and member sync is sent to Flutter.
        invokeFlutterMethod("live.syncSelectMaster", param)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncMember(param: SyncLiveMemberEvent) {
        invokeFlutterMethod("live.syncMember", param)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectChannel(param: LiveSelectChannelParam) {
        sendIfSameSubject("live.syncChannelList", param)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils2.INSTANCE.recordIfAbsent(this)
    }

    override fun onDestroy() {
        // Pairs with recordIfAbsent in onCreate, so LogUtils2 drops this instance once it is
        // destroyed.
        LogUtils2.INSTANCE.removeIfPresent(this)
        super.onDestroy()
    }

    override fun getRoute(): String {
        return "/app/createSubject"
    }

    override fun getArgs(): EditLiveParam? {
        val intent = intent
        val params: EditLiveParam? = RouteHelper.getParams(intent, EditLiveParam::class.java) as? EditLiveParam
        // Caching the param here is what gives sendIfSameSubject its subjectId.
        liveParam = params
        return liveParam
    }

    // 只转发属于当前专题的事件
    private fun sendIfSameSubject(method: String, obj: LiveInfoId) {
        val subId = obj.typeId
        // For example, with subjectId 7, an event with typeId 7 is forwarded and one with typeId 8
        // is silently dropped.
        if (subId != liveParam?.subjectId) {
            return
        }
        invokeFlutterMethod(method, obj)
    }
}
