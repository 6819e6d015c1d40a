/*
 * Hosts the Flutter list of courses that have notes and forwards event bus changes into it through
 * the channel. It registers after the view is created and unregisters before the view is
 * destroyed. Deletions and new notes are sent as an actionType plus type and typeId with no
 * filtering, and catalog events go straight to syncCourseCatalog.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.app.Activity
import app.note.NoteDeleteEvent
import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.utils.EventUitl
import io.flutter.embedding.engine.dart.DartExecutor
import org.greenrobot.eventbus.Subscribe

class NoteCourseListFragment : BaseFlutterFragment<NoteCourseListChannel>() {

    @Subscribe
    fun deleteNote(event: NoteDeleteEvent) {
        // Only the course's type and typeId are sent, not the note id.
        runCatching {
            channel?.updateNote(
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

    override fun initChannel(
        activity: Activity,
        dartExecutor: DartExecutor
    ): NoteCourseListChannel {
        return NoteCourseListChannel(
            activity,
            dartExecutor
        )
    }

    @Subscribe
    fun newNote(event: NewCourseNoteEvent) {
        runCatching {
            channel?.updateNote(
                mapOf(
                    "actionType" to "new",
                    "data" to mapOf(
                        "type" to event.type,
                        "typeId" to event.typeId
                    )
                )
            )
        }
    }

    override fun onDestroyView() {
        EventUitl.unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventUitl.register(this)
    }

    @Subscribe
    fun updateCourseCatalog(event: SyncNoteCourseCatalogEvent) {
        // A null channel skips the call, and any exception from it is swallowed.
        runCatching {
            channel?.syncCourseCatalog(event)
        }
    }
}
