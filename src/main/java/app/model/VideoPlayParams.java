/*
 * Immutable request body, marked by RequestBodyMarker, carrying a video type, a type id, an
 * optional classify id and a play duration, all set once by the constructor.
 */
package app.model;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

import org.jetbrains.annotations.Nullable;

public final class VideoPlayParams implements RequestBodyMarker {
    private final int vdoType;
    private final long typeId;
    /**
     * Boxed Long so the classify id can be left out with null, which a primitive long could not
     * express.
     */
    @Nullable
    private final Long classifyId;
    private final int playDuration;

    public VideoPlayParams(int vdoType, long typeId, @Nullable Long classifyId, int playDuration) {
        this.vdoType = vdoType;
        this.typeId = typeId;
        this.classifyId = classifyId;
        this.playDuration = playDuration;
    }

    @Nullable
    public final Long getClassifyId() {
        return classifyId;
    }

    public final int getPlayDuration() {
        return playDuration;
    }

    public final long getTypeId() {
        return typeId;
    }

    public final int getVdoType() {
        return vdoType;
    }
}
