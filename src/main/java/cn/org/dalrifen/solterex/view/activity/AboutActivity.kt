/*
 * Hosts a Flutter page on route /app/aboutYsz and passes it the AboutYszParams read from the
 * launching intent, or null when no such parameter was put.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.IntentExtras.getParcelableParam
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.IntentExtras

@Route(path = "/app/aboutYsz")
class AboutActivity : BaseFlutterActivity() {
    override fun getRoute(): String = "/app/aboutYsz"

    override fun getArgs(): AboutYszParams? {
        return intent.getParcelableParam<AboutYszParams>()
    }
}
