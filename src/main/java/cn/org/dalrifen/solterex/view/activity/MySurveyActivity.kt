/*
 * Hosts the survey list as a Flutter screen at "/app/myInvestigation", with a localized title. The
 * activity stays registered on the event bus from onCreate to onDestroy. Every posted
 * ActivityConstants event asks the Flutter page to refresh.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.EventBusHelper
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/myInvestigation")
class MySurveyActivity : BaseFlutterActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            if (context != null) {
                context.startActivity(Intent(context, MySurveyActivity::class.java))
            }
        }
    }

    override fun getRoute(): String {
        return "/app/myInvestigation"
    }

    override fun getTitleText(): String {
        return getString(R.string.title_my_survey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, which runs before super.onDestroy; without it
        // the bus would keep a reference to the finished activity.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread because Flutter method channels must be called from the
     * platform thread; the event's contents are ignored, and any ActivityConstants event sends
     * "ui.refresh".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageRefresh(params: ActivityConstants) {
        invokeFlutterMethod("ui.refresh")
    }


}
