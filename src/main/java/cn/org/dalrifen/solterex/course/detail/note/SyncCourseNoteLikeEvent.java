/*
 * Immutable value carrying a note id, a like flag and an int host hash code, set once by the
 * constructor and read back only through getters.
 */
package cn.org.dalrifen.solterex.course.detail.note;

public final class SyncCourseNoteLikeEvent {
    private final long id;
    private final boolean like;
    private final int hostHashCode;

    public SyncCourseNoteLikeEvent(long id, boolean like, int hostHashCode) {
        this.id = id;
        this.like = like;
        this.hostHashCode = hostHashCode;
    }


    public final int getHostHashCode() {
        return this.hostHashCode;
    }

    public final long getId() {
        return this.id;
    }

    public final boolean isLike() {
        return this.like;
    }
}
