/*
 * Single callback that links a TXCloudVideoView to its container view, both non-null.
 */
package cn.org.dalrifen.solterex.engine.video;

import android.view.View;

import com.tencent.rtmp.ui.TXCloudVideoView;

import org.jetbrains.annotations.NotNull;

public interface IVideoViewUIRelation {
    void uiRelation(@NotNull TXCloudVideoView videoView, @NotNull View containerView);
}
