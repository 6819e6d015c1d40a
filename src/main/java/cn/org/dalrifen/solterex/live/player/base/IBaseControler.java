/*
 * Basic playback controller contract: play, pause, resume, stop, mute, an int play state, and a
 * nullable video view.
 */
package cn.org.dalrifen.solterex.live.player.base;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface IBaseControler {

    void pause();

    void resume();

    int getPlayState();

    void play();

    void stopPlay();

    void setPlayState(int playState);

    void setMute(boolean mute);

    @Nullable
    View getVideoView();
}
