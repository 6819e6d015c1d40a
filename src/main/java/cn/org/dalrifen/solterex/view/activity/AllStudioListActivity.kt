/*
 * Hosts the all-studio Flutter page on route /app/allStudioList with StudioParams taken from the
 * intent. It registers itself with LogUtils2 while alive. It relays studio focus changes from
 * EventBus into Flutter as a method call. The start helper writes the params with IntentExtras,
 * and getArgs reads them back.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.IntentExtras.getParcelableParam
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.flutter.page.studio.StudioParams
import cn.org.dalrifen.solterex.utils.LogUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import event.FocusEvent2
import org.greenrobot.eventbus.Subscribe
import app.route.IntentExtras

@Route(path = "/app/allStudioList")
class AllStudioListActivity : BaseFlutterActivity() {
    override fun getPageName(): String? = AllStudioListActivity::class.java.simpleName

    override fun getTitleText(): String = getString(R.string.activity_all_studio)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recording happens after super.onCreate, and onDestroy removes the entry before
        // super.onDestroy, so the LogUtils2 entry lasts only as long as the activity is alive.
        super.onCreate(savedInstanceState)
        LogUtils2.INSTANCE.recordIfAbsent(this)
    }

    override fun onDestroy() {
        LogUtils2.INSTANCE.removeIfPresent(this)
        super.onDestroy()
    }

    override fun getRoute(): String {
        return "/app/allStudioList"
    }

    override fun getArgs(): StudioParams? {
        return intent.getParcelableParam<StudioParams>()
    }

    /**
     * When EventBus delivers a FocusEvent2 here, its typeId and isAttention are sent to Flutter as
     * live.studioFocus, keeping the page's follow state in step with changes made elsewhere.
     */
    @Subscribe
    fun onStudioFocusChanged(event: FocusEvent2) {
        invokeFlutterMethod("live.studioFocus", mapOf("typeId" to event.typeId, "isAttention" to event.isAttention))
    }

    companion object {
        /**
         * A null context is silently ignored. The param is stored with putParcelableParams, the
         * counterpart of the getParcelableParam call in getArgs.
         */
        fun start(context: Context?, param: StudioParams) {
            if (context != null) {
                context.startActivity(Intent(context, AllStudioListActivity::class.java).apply {
                    with(IntentExtras) { this@apply.putParcelableParams(param) }
                })
            }
        }
    }
}
