/*
 * Immutable request body holding one nullable uid, tagged with RequestBodyMarker like
 * UgcFocusBody; @Keep guards it from shrinking.
 */
package cn.org.dalrifen.solterex.network.body;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

import org.jetbrains.annotations.Nullable;

@Keep
public final class UserCenterBody implements RequestBodyMarker {
    @Nullable
    private final Long uid;

    public UserCenterBody(@Nullable Long uid) {
        this.uid = uid;
    }

    @Nullable
    public final Long getUid() {
        return uid;
    }
}
