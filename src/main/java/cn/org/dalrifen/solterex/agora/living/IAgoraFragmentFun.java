/*
 * Contract for a fragment that shows one live member: it stores that member, builds its video view
 * and reacts to audio and video being enabled or disabled.
 */
package cn.org.dalrifen.solterex.agora.living;

import cn.org.dalrifen.solterex.engine.bean.AgoraLivingMember;

import org.jetbrains.annotations.Nullable;

public interface IAgoraFragmentFun {

    void setAgoraData(@Nullable AgoraLivingMember data);

    @Nullable
    AgoraLivingMember getAgoraData();

    //视频窗口
    void setVideo();

    //音频是否可用
    void onAudioEnable(boolean isAudioEnable);

    //视频是否可用
    void onVideoEnable(boolean isVideoEnable);


}
