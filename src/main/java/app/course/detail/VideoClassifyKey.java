/*
 * Immutable set of five values, a type, typeId, classifyId, videoType and videoTypeId, that
 * implements RequestBodyMarker without overriding anything from it. All five are fixed in the
 * constructor, and only getters follow.
 */
package app.course.detail;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public final class VideoClassifyKey implements RequestBodyMarker {
    private final long classifyId;
    private final int type;
    private final long typeId;
    private final int videoType;
    private final long videoTypeId;

    /**
     * Parameter order is type, typeId, classifyId, videoType, videoTypeId. The adjacent typeId and
     * classifyId are both long, so swapping them compiles without error.
     */
    public VideoClassifyKey(int type, long typeId, long classifyId, int videoType, long videoTypeId) {
        this.type = type;
        this.typeId = typeId;
        this.classifyId = classifyId;
        this.videoType = videoType;
        this.videoTypeId = videoTypeId;
    }

    public final long getClassifyId() {
        return this.classifyId;
    }

    public final int getType() {
        return this.type;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public final int getVideoType() {
        return this.videoType;
    }

    public final long getVideoTypeId() {
        return this.videoTypeId;
    }
}
