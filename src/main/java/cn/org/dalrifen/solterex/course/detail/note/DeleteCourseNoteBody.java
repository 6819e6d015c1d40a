/*
 * Immutable request payload that carries one long id, readable through getId and kept from removal
 * or renaming by @Keep.
 */
package cn.org.dalrifen.solterex.course.detail.note;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class DeleteCourseNoteBody implements RequestBodyMarker {
    private final long id;

    public DeleteCourseNoteBody(long id) {
        this.id = id;
    }

    public final long getId() {
        return id;
    }
}
