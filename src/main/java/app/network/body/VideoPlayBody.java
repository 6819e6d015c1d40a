/*
 * Immutable request body holding video type, type id, classify id and play duration, fixed at
 * construction and read through getters.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

/**
 *     desc   : 上传的视频播放时长
 */
public final class VideoPlayBody implements RequestBodyMarker {


    private final int vdoType;
    private final long typeId;
    private final long classifyId;
    private final long playDuration;

    public final long getClassifyId() {
        return this.classifyId;
    }

    public final long getPlayDuration() {
        return this.playDuration;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public final int getVdoType() {
        return this.vdoType;
    }

    /**
     * The parameter order is vdoType, typeId, classifyId, playDuration, which differs from the
     * getter order. The three trailing longs can be swapped without a compile error, so their
     * order must be kept.
     */
    public VideoPlayBody(int vdoType, long typeId, long classifyId, long playDuration) {
        this.vdoType = vdoType;
        this.typeId = typeId;
        this.classifyId = classifyId;
        this.playDuration = playDuration;
    }
}
