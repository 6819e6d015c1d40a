/*
 * Backs the "/app/subSelectChannels" Flutter page, resolving a LiveSelectChannelParam from route
 * JSON or the parcelable "params" extra.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/subSelectChannels")
class SelectChannelActivity : BaseFlutterActivity() {


    override fun getRoute(): String {
        return "/app/subSelectChannels"
    }

    /**
     * A non-empty, parseable route extra takes precedence; a blank extra or a Gson exception falls
     * through to the intent's parcelable, and the result is null if that is absent or of another
     * type.
     */
    override fun getArgs(): LiveSelectChannelParam? {
        return (RouteHelper.getRouteExtra(intent)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    JsonUtils.gson.fromJson(it, LiveSelectChannelParam::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
                ?: intent.getParcelableExtra("params") as? LiveSelectChannelParam)
    }
}
