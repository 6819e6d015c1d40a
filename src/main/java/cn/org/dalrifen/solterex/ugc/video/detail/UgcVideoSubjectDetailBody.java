/*
 * Immutable request body that holds a single long tagId, exposed through getTagId().
 */
package cn.org.dalrifen.solterex.ugc.video.detail;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class UgcVideoSubjectDetailBody implements RequestBodyMarker {
    private final long tagId;

    public UgcVideoSubjectDetailBody(long tagId) {
        this.tagId = tagId;
    }

    public final long getTagId() {
        return this.tagId;
    }
}
