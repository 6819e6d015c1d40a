/*
 * Immutable value holding an int type, a long type id and a nullable title, fixed in the
 * constructor and exposed by getters; getTitle may return null.
 */
package cn.org.dalrifen.solterex.course.detail.note;

import org.jetbrains.annotations.Nullable;

public final class SyncNoteCourseCatalogEvent {
    private final int type;
    private final long typeId;
    @Nullable
    private final String title;


    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public SyncNoteCourseCatalogEvent(int type, long typeId, @Nullable String title) {
        this.type = type;
        this.typeId = typeId;
        this.title = title;
    }
}
