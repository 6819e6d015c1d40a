/*
 * Hosts the article channel Flutter page on route /app/channel, handing it the
 * ArticleChannelParams from the intent, or null if absent.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.IntentExtras.getParcelableParam
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.IntentExtras

@Route(path = "/app/channel")
class ArticleChannelActivity : BaseFlutterActivity() {
    override fun getRoute(): String {
        return "/app/channel"
    }

    override fun getArgs(): ArticleChannelParams? {
        return intent.getParcelableParam<ArticleChannelParams>()
    }
}
