/*
 * Minimal contract for objects that carry a nullable, settable playback URL.
 */
package cn.org.dalrifen.solterex.home.player;

import org.jetbrains.annotations.Nullable;

public interface PlayUrlEntity {

    @Nullable
    String getPlayUrl();

    void setPlayUrl(@Nullable String playUrl);

}
