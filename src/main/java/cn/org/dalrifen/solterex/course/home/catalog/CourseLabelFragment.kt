/*
 * Forwards each EventBus CourseLabelEvent to Flutter as "course.label" with its typeId, except
 * events whose hashCode equals this fragment's own hash code.
 */
package cn.org.dalrifen.solterex.course.home.catalog

import app.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.net.event.CourseLabelEvent

import org.greenrobot.eventbus.Subscribe

open class CourseLabelFragment : BaseFlutterFragment() {

    @Subscribe
    fun syncCourseLabel(event: CourseLabelEvent) {
        //是自己发出的消息，不接受
        if(event.hashCode==this.hashCode()){
            return
        }
        sendToFlutter("course.label", mapOf("typId" to event.typeId))
    }

}
