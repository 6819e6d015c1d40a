/*
 * Bridges a course's note list to Flutter: it reads the note list parameters from the fragment
 * arguments, supplies their type and typeId as common arguments, and pushes note changes under the
 * sync_note_info method.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import io.flutter.embedding.engine.dart.DartExecutor

class CourseNoteListChannel(
    activity: Activity,
    dartExecutor: DartExecutor,
    args: Bundle?,
) : BaseFlutterChannel(activity, dartExecutor) {
    private val courseNoteParam = args?.getParcelable<Parcelable>("params") as? CourseNoteListParam

    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        // When params are missing, both keys still go out, as 0 and 0L.
        commonArgMap["type"] = courseNoteParam?.type ?: 0
        commonArgMap["typeId"] = courseNoteParam?.typeId ?: 0L
    }

    fun syncNote(map: Map<String, Any?>) {
        callFlutter(syncData.channel, "sync_note_info", map)
    }
}
