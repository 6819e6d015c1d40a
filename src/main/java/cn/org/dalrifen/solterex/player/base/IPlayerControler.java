/*
 * Player control contract that adds screenshot, duration and progress queries, seeking, a nullable
 * state listener and playback rate to the small-window controller.
 */
package cn.org.dalrifen.solterex.player.base;

import cn.org.dalrifen.solterex.live.player.base.ISmallWindowController;

import org.jetbrains.annotations.Nullable;

/**
 * 播放器的主要控制方法
 */
public interface IPlayerControler extends ISmallWindowController {

    void screenshot();

    long getDuration();

    long getProgress();

    void seek(long value);

    void setListener(@Nullable IPlayerStateListener listener);

    void setRate(float rate);

}
