package cn.org.dalrifen.solterex.course.detail.note;

import org.jetbrains.annotations.NotNull;

/**
 * An existing note was edited; c is the note as the H5 editor saved it, matched by its id.
 */
public final class EditCourseNoteEvent {
    @NotNull
    private final H5EditCourseData c;

    public EditCourseNoteEvent(@NotNull H5EditCourseData c) {
        this.c = c;
    }

    @NotNull
    public final H5EditCourseData getC() {
        return this.c;
    }
}
