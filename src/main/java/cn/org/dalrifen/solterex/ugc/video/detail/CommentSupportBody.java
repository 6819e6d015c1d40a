/*
 * Immutable request body carrying a comment id and an int like flag.
 */
package cn.org.dalrifen.solterex.ugc.video.detail;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class CommentSupportBody implements RequestBodyMarker {
    private final long cid;
    /**
     * An int rather than a boolean, read through isLike(); the code does not fix which values mean
     * like or unlike.
     */
    private final int isLike;

    public CommentSupportBody(long cid, int isLike) {
        this.cid = cid;
        this.isLike = isLike;
    }

    public final long getCid() {
        return this.cid;
    }

    public final int isLike() {
        return this.isLike;
    }
}
