/*
 * Hosts the Flutter note list for one course item and relays note changes from the event bus into
 * it. It registers for events once its view exists and unregisters before the view is torn down.
 * Each handler wraps a change as an actionType plus data map and sends it through the channel's
 * syncNote. New notes are forwarded only when their type and typeId match this page's params,
 * while edits and deletions are forwarded unconditionally.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.app.Activity
import app.note.NoteDeleteEvent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.utils.EventUitl
import io.flutter.embedding.engine.dart.DartExecutor
import org.greenrobot.eventbus.Subscribe

class CourseNoteListFragment : BaseFlutterFragment<CourseNoteListChannel>() {
    /**
     * Read from the same params argument the channel uses, but only set in onViewCreated.
     */
    private var courseNoteParam: CourseNoteListParam? = null

    @Subscribe
    fun deleteNote(event: NoteDeleteEvent) {
        // runCatching swallows any failure from the channel call, so it does not escape into the
        // event dispatch.
        runCatching {
            channel?.syncNote(
                mapOf(
                    "actionType" to "del",
                    "data" to mapOf(
                        "nodeId" to event.id
                    )
                )
            )
        }
    }

    @Subscribe
    fun editNote(event: EditCourseNoteEvent) {
        runCatching {
            val c = event.c
            channel?.syncNote(
                mapOf(
                    "actionType" to "update",
                    "data" to mapOf(
                        "id" to c.id,
                        "contentFormat" to c.contentFormat,
                        "imgInfo" to c.imgInfo,
                        "updateTime" to c.updateTime,
                    )
                )
            )
        }
    }

    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): CourseNoteListChannel {
        return CourseNoteListChannel(
            activity,
            dartExecutor,
            arguments
        )
    }

    @Subscribe
    fun newNote(event: NewCourseNoteEvent) {
        // Example: with params type 1 and typeId 42, an event with type 1 and typeId 7 is dropped.
        if (event.type == courseNoteParam?.type && event.typeId == courseNoteParam?.typeId) {
            runCatching {
                val c = event.c
                channel?.syncNote(
                    mapOf(
                        "actionType" to "new",
                        "data" to mapOf(
                            "id" to c.id,
                            "contentFormat" to c.contentFormat,
                            "imgInfo" to c.imgInfo,
                            "updateTime" to c.updateTime,
                        )
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        EventUitl.unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        courseNoteParam = arguments?.getParcelable<Parcelable>("params") as? CourseNoteListParam
        // Registration follows the params assignment, so newNote's filter already has them.
        EventUitl.register(this)
    }
}
