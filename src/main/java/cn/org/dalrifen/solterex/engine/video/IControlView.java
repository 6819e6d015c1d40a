/*
 * Contract for a player control layer bound to a TXCloudVideoView: it receives the player view, an
 * optional touch view, progress updates and a release call.
 */
package cn.org.dalrifen.solterex.engine.video;

import android.view.View;

import com.tencent.rtmp.ui.TXCloudVideoView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IControlView {

    void setPlayerView(@NotNull TXCloudVideoView playerView);

    void setTouchAndClickListener(@Nullable View touchView);

    void toProgress(int progress);

    final class DefaultImpls {
        public static void toProgress(@NotNull IControlView self, int progress) {
        }
    }

    void release();

}
