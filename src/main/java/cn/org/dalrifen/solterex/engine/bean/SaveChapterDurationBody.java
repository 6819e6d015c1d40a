/*
 * Immutable request body, passed as a RequestBody2, that reports a play duration for one item
 * identified by vdoType and typeId, with an optional classifyId. All four values are set once in
 * the constructor and read only through getters.
 */
package cn.org.dalrifen.solterex.engine.bean;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

import org.jetbrains.annotations.Nullable;

public final class SaveChapterDurationBody implements RequestBody2 {

    private final int vdoType;


    private final long typeId;

    /**
     * Boxed Long so it can be null when no classification applies; the other three fields are
     * primitives and always hold a value.
     */
    @Nullable
    private final Long classifyId;

    private final int playDuration;


    public final int getVdoType() {
        return this.vdoType;
    }


    public final long getTypeId() {
        return this.typeId;
    }


    @Nullable
    public final Long getClassifyId() {
        return this.classifyId;
    }


    public final int getPlayDuration() {
        return this.playDuration;
    }

    public SaveChapterDurationBody(int vdoType, long typeId, @Nullable Long classifyId, int playDuration) {
        this.vdoType = vdoType;

        this.typeId = typeId;

        this.classifyId = classifyId;

        this.playDuration = playDuration;
    }
}
