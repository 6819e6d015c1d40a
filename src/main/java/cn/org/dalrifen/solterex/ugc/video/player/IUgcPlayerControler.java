/*
 * Lets a controller be handed a TXCloudVideoView, or null, to work with.
 */
package cn.org.dalrifen.solterex.ugc.video.player;

import com.tencent.rtmp.ui.TXCloudVideoView;

import org.jetbrains.annotations.Nullable;

public interface IUgcPlayerControler {

	void setVideoView(@Nullable TXCloudVideoView video);
}
