/*
 * Both member accessors are nullable, so a tile may hold no member; audio and video are switched
 * separately, each with its own flag.
 */
package member;

import cn.org.dalrifen.solterex.engine.bean.AgoraLivingMember;

import org.jetbrains.annotations.Nullable;

/**
 * One member's video tile in a live room (VideoMemberFragment): which member it shows, its video
 * renderer and its mic/camera state.
 */
public interface MemberView {

    @Nullable
    AgoraLivingMember getMember();

    /** Shows this member in the tile (renders its stream and its name/mic/camera state). */
    void setMember(@Nullable AgoraLivingMember member);

    /** Renders the member's stream again into the tile. */
    void refreshRenderer();

    /** True hides the muted-mic icon (the member's audio is on), false shows it. */
    void setAudioEnabled(boolean enabled);

    /** Shows the video surface when enabled, else the no-video placeholder. */
    void setVideoEnabled(boolean enabled);
}
