/*
 * Immutable request body that holds a single long id, exposed through getId().
 */
package cn.org.dalrifen.solterex.ugc.video.detail;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final
class DeleteUgcBody implements RequestBodyMarker {
    /**
     * Set once in the constructor; there is no setter.
     */
    private final long id;

    public DeleteUgcBody(long id) {
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }
}
