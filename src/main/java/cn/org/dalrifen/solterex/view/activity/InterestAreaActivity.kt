/*
 * Routed Flutter screen for picking interest areas.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import android.content.Intent
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.jvm.JvmStatic

@Route(path = "/app/interestArea")
class InterestAreaActivity: BaseFlutterActivity() {
    companion object {
        @JvmStatic
        fun start(context: Activity, requestCode: Int) {
            // Started for a result, so the caller gets the outcome in onActivityResult under
            // requestCode.
            context.startActivityForResult(
                Intent(context, InterestAreaActivity::class.java), requestCode
            )
        }
    }

    override fun getRoute(): String = "/app/interestArea"
}
