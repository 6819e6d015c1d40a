/*
 * Pushes updates for the list of courses with notes to Flutter over the sync channel, sending
 * catalog changes and note changes under two separate method names.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.app.Activity
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import io.flutter.embedding.engine.dart.DartExecutor

class NoteCourseListChannel(
    activity: Activity,
    dartExecutor: DartExecutor
) : BaseFlutterChannel(activity, dartExecutor) {

    fun syncCourseCatalog(event: SyncNoteCourseCatalogEvent) {
        // The title gets a fixed prefix meaning "last seen:", so Flutter receives ready-to-show
        // text.
        callFlutter(
            syncData.channel, "sync_note_course_catalog",
            mapOf(
                "type" to event.type,
                "typeId" to event.typeId,
                "title" to "上次看到：${event.title}"
            )
        )
    }

    fun updateNote(map: Map<String, Any?>) {
        callFlutter(syncData.channel, "sync_note_course_info", map)
    }
}
