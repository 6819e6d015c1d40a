/*
 * Immutable request payload pairing a long id with an int status, both read-only after
 * construction and kept from shrinking by @Keep.
 */
package cn.org.dalrifen.solterex.course.detail.note;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class LikeCourseNoteBody implements RequestBodyMarker {
    private final long id;
    private final int status;

    public LikeCourseNoteBody(long id, int status) {
        this.id = id;
        this.status = status;
    }

    public final long getId() {
        return id;
    }

    public final int getStatus() {
        return status;
    }
}
