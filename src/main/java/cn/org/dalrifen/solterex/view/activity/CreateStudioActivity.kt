/*
 * Flutter-hosted studio screen that supplies its route string and an optional UpdateStudioParam to
 * the base activity. start puts the param into the intent through RouteHelper, and getArgs reads
 * it back.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.live.studio.UpdateStudioParam
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.RouteHelper

@Route(path = "/app/createStudio")
class CreateStudioActivity : BaseFlutterActivity() {

    override fun getRoute(): String {
        return "/app/createStudio"
    }

    override fun getArgs(): UpdateStudioParam? {
        return RouteHelper.getParams(intent, UpdateStudioParam::class.java)
    }

    companion object {
        fun start(context: Context?, param: UpdateStudioParam?) {
            val safeContext = context ?: return
            val intent = Intent(safeContext, CreateStudioActivity::class.java)
            // The param is stored only when it is non-null; otherwise the screen opens with no
            // routed extras.
            if (param != null) {
                RouteHelper.putParcelableParams(intent, param)
            }
            safeContext.startActivity(intent)
        }
    }
}
