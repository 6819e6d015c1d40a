/*
 * Flutter-hosted list of courses with notes at "/app/noteCourseList", registered on the event bus
 * from onCreate to onDestroy. Note deletions and creations are reduced to their type and typeId
 * and sent to "course.noteCourseInfo" as "del" or "new". A viewed event goes to
 * "course.noteCatalogInfo" with a title built from a fixed label and the last viewed value. Every
 * handler wraps its call in runCatching, so failures are dropped.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.os.Bundle
import app.note.NoteDeleteEvent
import app.note.NoteEditArgs
import app.note.NoteViewedEvent
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.EventBusHelper
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.Subscribe

@Route(path = "/app/noteCourseList")
class NoteCourseListActivity : BaseFlutterActivity() {

    override fun getRoute(): String = "/app/noteCourseList"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onCourseNoteDeleted(event: NoteDeleteEvent) {
        runCatching {
            sendNoteCourseInfo(
                mapOf(
                    "actionType" to "del",
                    "data" to mapOf(
                        "type" to event.getType(),
                        "typeId" to event.getTypeId()
                    )
                )
            )
        }
    }

    @Subscribe
    fun onCourseNoteCreated(event: NoteEditArgs) {
        // Unlike the note list screen, this handler checks no type, so every new note is passed
        // on, with index as type and timeMillis as typeId.
        runCatching {
            sendNoteCourseInfo(
                mapOf(
                    "actionType" to "new",
                    "data" to mapOf(
                        "type" to event.index,
                        "typeId" to event.timeMillis
                    )
                )
            )
        }
    }

    @Subscribe
    fun onNoteViewed(event: NoteViewedEvent) {
        runCatching {
            invokeFlutterMethod(
                "course.noteCatalogInfo",
                mapOf(
                    "type" to event.getType(),
                    "typeId" to event.getTypeId(),
                    "title" to "上次看到：" + event.getLastViewed()
                )
            )
        }
    }

    fun sendNoteCourseInfo(params: Map<String, Any>) {
        invokeFlutterMethod("course.noteCourseInfo", params)
    }
}
