package cn.org.dalrifen.solterex.course.detail.note;

import org.jetbrains.annotations.NotNull;

/**
 * A note was created for the course (type, typeId); c is the note as the H5 editor saved it. Note
 * lists insert it only when type and typeId match their own course.
 */
public final class NewCourseNoteEvent {
    private final int type;
    private final long typeId;
    @NotNull
    private final H5EditCourseData c;

    public NewCourseNoteEvent(int type, long typeId, @NotNull H5EditCourseData c) {
        this.type = type;
        this.typeId = typeId;
        this.c = c;
    }

    public final int getType() {
        return this.type;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    @NotNull
    public final H5EditCourseData getC() {
        return this.c;
    }
}
