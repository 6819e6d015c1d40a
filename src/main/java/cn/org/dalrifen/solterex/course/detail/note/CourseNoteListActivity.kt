/*
 * Flutter-hosted note list for one course target, reached through the "/app/courseNoteList" route.
 * getArgs resolves the CourseNoteListParam and keeps it in param. Between onCreate and onDestroy
 * the activity listens on the event bus and turns note deletions, edits and new notes into maps
 * with an actionType of "del", "update" or "new". sendNoteInfo hands these maps to the Flutter
 * method "course.noteInfo".
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.os.Bundle
import android.os.Parcelable
import app.note.NoteCourseHolder
import app.note.NoteDeleteEvent
import app.note.NoteEditArgs
import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.Subscribe

@Route(path = "/app/courseNoteList")
class CourseNoteListActivity : BaseFlutterActivity() {
    override fun getRoute(): String = "/app/courseNoteList"

    @JvmField
    var param: CourseNoteListParam? = null
    /**
     * JSON route params win. If they are missing, empty or fail to parse (the error is printed),
     * the "params" parcelable extra is used instead, and an extra of the wrong type yields null.
     */
    override fun getArgs(): CourseNoteListParam? {
        // Params arrive either as a JSON string or as a parcelable extra
        val json = RouteHelper.getJsonParams(intent)
        val fromJson: CourseNoteListParam? = if (json.isNullOrEmpty()) {
            null
        } else {
            try {
                JsonUtils.getGson().fromJson(json, CourseNoteListParam::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        param = fromJson ?: (intent.getParcelableExtra<Parcelable>("params") as? CourseNoteListParam)
        return param
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onNoteDeleted(event: NoteDeleteEvent) {
        // runCatching drops any failure, including one from the Flutter call, so event bus
        // delivery never sees an exception from these handlers.
        runCatching {
            sendNoteInfo(
                mapOf(
                    "actionType" to "del",
                    "data" to mapOf(
                        "nodeId" to event.getNodeId()
                    )
                )
            )
        }
    }

    @Subscribe
    fun onNoteUpdated(event: NoteCourseHolder) {
        runCatching {
            val data = event.courseData
            sendNoteInfo(
                mapOf(
                    "actionType" to "update",
                    "data" to mapOf(
                        "id" to data.id,
                        "contentFormat" to data.contentFormat,
                        "imgInfo" to data.imgInfo,
                        "updateTime" to data.updateTime
                    )
                )
            )
        }
    }

    @Subscribe
    fun onNoteCreated(event: NoteEditArgs) {
        // Only new notes whose index and timeMillis equal this list's type and typeId are
        // forwarded, so notes made for other targets do not appear; deletions and updates are sent
        // without this check.
        if (param?.type == event.index && param?.typeId == event.timeMillis) {
            runCatching {
                val data = event.courseData
                sendNoteInfo(
                    mapOf(
                        "actionType" to "new",
                        "data" to mapOf(
                            "id" to data.id,
                            "contentFormat" to data.contentFormat,
                            "imgInfo" to data.imgInfo,
                            "updateTime" to data.updateTime
                        )
                    )
                )
            }
        }
    }

    fun sendNoteInfo(params: Map<String, Any?>) {
        invokeFlutterMethod("course.noteInfo", params)
    }
}
