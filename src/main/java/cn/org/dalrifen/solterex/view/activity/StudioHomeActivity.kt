/*
 * Hosts a Flutter screen for a studio home page, reached through the route "/app/roomHomePage".
 * Callers build the launch intent with createIntent or start, which wrap the id in a
 * StudioHomeParam. onCreate rebuilds that parameter from the intent into param before
 * super.onCreate runs, and getArgs and getTitleText both read it. Event bus subscribers pass
 * focus, live info and studio update events on to Flutter through invokeFlutterMethod. The
 * activity is recorded with LogUtils2 on creation and removed again on destruction.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.route.RouteHelper
import app.route.Router
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.live.studio.UpdateStudioParam
import cn.org.dalrifen.solterex.mine.studio.StudioHomeParam
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import event.FocusEvent2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/roomHomePage")
class StudioHomeActivity : BaseFlutterActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, id: Long, intent: Intent? = null): Intent {
            return Router.ParamsFactory.build(
                context,
                StudioHomeActivity::class.java,
                StudioHomeParam(id), intent
            )
        }

        @JvmStatic
        fun start(context: Context?, id: Long) {
            // A null context makes this a silent no-op, with no intent built.
            if (context == null) return
            context.startActivity(createIntent(context, id))
        }
    }

    @Subscribe
    fun onFocusEvent(event: FocusEvent2) {
        // No thread mode is given, so EventBus calls this on the posting thread, unlike the two
        // MAIN subscribers below. Every focus event is forwarded, without the typeId check that
        // onUpdateStudio applies.
        invokeFlutterMethod("live.studioFocus", mapOf(
            "typeId" to event.typeId,
            "isAttention" to event.isAttention)
        )
    }

    override fun getTagName(): String? = StudioHomeActivity::class.java.simpleName

    /**
     * A null param counts as not own, so the "other studio" title is shown.
     */
    override fun getTitleText(): String = getString(if (param?.isOwnStudio() == true) R.string.title_my_studio else R.string.title_other_studio)

    override fun getRoute(): String = "/app/roomHomePage"

    /**
     * Stays null until onCreate, and stays null afterwards if neither intent extra yields a
     * StudioHomeParam.
     */
    var param: StudioHomeParam? = null

    override fun getArgs(): StudioHomeParam? = param

    override fun onCreate(savedInstanceState: Bundle?) {
        // Route parameters come either as a JSON extra or as a parcelable "params" extra
        param = intent?.let {
            // The JSON route extra wins. The parcelable "params" extra is read only when the JSON
            // is missing, empty or unparsable.
            val json = RouteHelper.getRouteExtra(it)
            (if (json.isNullOrEmpty()) {
                null
            } else {
                try {
                    JsonUtils.gson.fromJson(json, StudioHomeParam::class.java)
                } catch (ex: Exception) {
                    // A parse failure is only logged and becomes null, so the parcelable fallback
                    // is still tried.
                    ex.printStackTrace()
                    null
                }
            }) ?: it.getParcelableExtra<Parcelable>("params") as? StudioHomeParam
        }
        super.onCreate(savedInstanceState)
        LogUtils2.INSTANCE.recordIfAbsent(this)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy, which mirrors the recordIfAbsent call in onCreate.
        LogUtils2.INSTANCE.removeIfPresent(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveInfoSync(event: SyncLiveDataEvent) {
        invokeFlutterMethod("live.info", event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateStudio(usp: UpdateStudioParam) {
        val p = param
        // Only updates for the studio on screen reach Flutter. With param.typeId 5, an update for
        // typeId 7 is dropped, as is any update that arrives while param is null.
        if (p != null && p.typeId == usp.typeId) {
            invokeFlutterMethod("live.studioInfo", mapOf(
                "typeId" to usp.typeId,
                "title" to usp.title,
                "introduction" to usp.introduction,
                "icon" to usp.icon
            ))
        }
    }
}
