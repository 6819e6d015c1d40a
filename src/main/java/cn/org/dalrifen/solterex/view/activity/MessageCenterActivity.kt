/*
 * Hosts the message center as a Flutter screen at route "/app/message". start packs
 * MessageCenterParams into the intent extras, and getArgs reads them back through RouteHelper for
 * the Flutter side. Leaving the screen refreshes the badge counts.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import app.route.RouteHelper
import cn.org.dalrifen.solterex.component.badge.MessageNumHelper
import cn.org.dalrifen.solterex.engine.bean.MessageCenterParams
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.jvm.JvmStatic
import route.IntentParams

@Route(path = "/app/message")
class MessageCenterActivity : BaseFlutterActivity() {


    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_UNREAD = 1

        @JvmStatic
        fun start(context: Context?, params: MessageCenterParams) {
            // A null context makes start do nothing.
            if (context != null) {
                val i = Intent(context, MessageCenterActivity::class.java)
                IntentParams.setIntentParams(i, params)
                context.startActivity(i)
            }
        }
    }

    override fun getRoute(): String {
        return "/app/message"
    }

    override fun getArgs(): MessageCenterParams? = RouteHelper.parseRouteParams<MessageCenterParams>(intent)

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so badge counts are fetched again each time this screen is
        // destroyed.
        MessageNumHelper.getInstance().fetchBadgeCounts()
    }
}
