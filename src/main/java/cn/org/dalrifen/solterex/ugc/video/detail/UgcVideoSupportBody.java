/*
 * Immutable request body that pairs a boolean support flag with a long typeId.
 */
package cn.org.dalrifen.solterex.ugc.video.detail;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class UgcVideoSupportBody implements RequestBodyMarker {
    private final boolean isSup;
    private final long typeId;

    /**
     * Takes the flag first and the id second; swapping them fails to compile because boolean and
     * long do not convert into each other.
     */
    public UgcVideoSupportBody(boolean isSup, long typeId) {
        this.isSup = isSup;
        this.typeId = typeId;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public final boolean isSup() {
        return this.isSup;
    }
}
