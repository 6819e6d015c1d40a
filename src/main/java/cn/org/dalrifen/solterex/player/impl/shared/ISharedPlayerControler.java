/*
 * Operations on a shared player, each keyed by a nullable TXCloudVideoView; stopPlay also takes a
 * URL, and isOwnerPage reports whether the given view is the owner.
 */
package cn.org.dalrifen.solterex.player.impl.shared;

import com.tencent.rtmp.ui.TXCloudVideoView;

import org.jetbrains.annotations.Nullable;

public interface ISharedPlayerControler {


    void clear(@Nullable TXCloudVideoView textureView);

    void pause(@Nullable TXCloudVideoView textureView);

    void stopPlay(@Nullable TXCloudVideoView textureView, @Nullable String url);


    boolean isOwnerPage(@Nullable TXCloudVideoView textureView);
}
