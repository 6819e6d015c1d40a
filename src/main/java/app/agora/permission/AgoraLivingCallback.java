/*
 * Contract for a live session view: release it, mute video or audio, and hold a nullable current
 * living member.
 */
package app.agora.permission;

import cn.org.dalrifen.solterex.engine.bean.AgoraLivingMember;

import org.jetbrains.annotations.Nullable;

public interface AgoraLivingCallback {

    void release();

    void setVideoMuted(boolean muted);

    void setAudioMuted(boolean mute);

    void setLivingMember(@Nullable AgoraLivingMember member);

    @Nullable
    AgoraLivingMember getLivingMember();
}
