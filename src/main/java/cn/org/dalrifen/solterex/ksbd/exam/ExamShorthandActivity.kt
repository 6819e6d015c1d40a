/*
 * Exam page under its own route that listens on the event bus while it is alive, registering after
 * creation and unregistering on destroy. Events of type 1 pass their extras to Flutter through the
 * ksbd.questionRouter method, and all other types are ignored.
 */
package cn.org.dalrifen.solterex.ksbd.exam

import android.os.Bundle
import cn.org.dalrifen.solterex.utils.EventBusHelper
import com.alibaba.android.arouter.facade.annotation.Route
import event.ExtraEvent
import org.greenrobot.eventbus.Subscribe

@Route(path = "/app/ksbdexamShorthand")
class ExamShorthandActivity : ExamPageActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun getRoute(): String {
        return "/app/ksbdexamShorthand"
    }

    @Subscribe
    fun onSubjectEvent(e: ExtraEvent) {
        when (e.type) {
            1 -> {
                invokeFlutterMethod("ksbd.questionRouter", e.extras)
            }
            else -> {
            }
        }
    }
}
