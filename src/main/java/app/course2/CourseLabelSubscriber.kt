/*
 * Forwards each CourseLabelEvent from EventBus to Flutter as a "course.label" message with the
 * event's typeId, skipping events whose hashCode field equals this instance's hashCode.
 */
package app.course2

import app.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.net.event.CourseLabelEvent
import org.greenrobot.eventbus.Subscribe

open class CourseLabelSubscriber : BaseFlutterFragment() {

    @Subscribe
    fun onCourseLabelEvent(event: CourseLabelEvent) {
        // Ignore events posted by this same instance
        if (event.hashCode == hashCode()) return
        sendToFlutter("course.label", mapOf("typId" to event.typeId))
    }
}
