/*
 * Adds to the basic controller a setSource call that takes PlayerParams and returns a boolean, a
 * clear call, and a setter for a nullable TXCloudVideoView.
 */
package cn.org.dalrifen.solterex.live.player.base;

import cn.org.dalrifen.solterex.player.base.PlayerParams;

import com.tencent.rtmp.ui.TXCloudVideoView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ISmallWindowController extends IBaseControler {

    boolean setSource(@NotNull PlayerParams params);

    void clear();

    void setVideoView(@Nullable TXCloudVideoView videoView);

}
