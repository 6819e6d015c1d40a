/*
 * Handles Flutter method calls for this fragment: a "common.closePage" call carrying a non-empty
 * targetRouteName posts through EventBusHelper, and every call, matched or not, returns false.
 */
package cn.org.dalrifen.solterex.view.activity

import io.flutter.plugin.common.MethodChannel
import cn.org.dalrifen.solterex.utils.EventBusHelper
import app.flutter.BaseFlutterFragment
import maps.getString

class CommonMethodHandler : BaseFlutterFragment() {

    override fun handleFlutterMethod(
        method: String,
        args: Map<String, Any?>?,
        result: MethodChannel.Result,
    ): Boolean {
        if (method == "common.closePage") {
            val routeName = args?.getString("targetRouteName")
            if (!routeName.isNullOrEmpty()) {
                EventBusHelper.post {
                }

            }
        }



        return false
    }
}
