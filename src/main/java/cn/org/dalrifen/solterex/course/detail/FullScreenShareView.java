/*
 * Contract for a view that can show a share popup over full-screen video: it exposes the video
 * view, full-screen state, control visibility and a share toggle, and returns the PopupWindow it
 * shows, or null. The nested DefaultImpls bridge lets Kotlin callers leave out the last callback.
 */
package cn.org.dalrifen.solterex.course.detail;

import cn.org.dalrifen.solterex.engine.view.IBaseView;
import android.widget.PopupWindow;

import cn.org.dalrifen.solterex.engine.bean.ShareIconBean;
import cn.org.dalrifen.solterex.engine.video.VideoWrappView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FullScreenShareView extends IBaseView {
    @NotNull
    VideoWrappView getVideoView();

    boolean isFullScreen();

    void setControlsVisible(boolean visible);

    void setShareEnabled(boolean enabled);

    @Nullable
    PopupWindow showFullScreenShare(@Nullable ArrayList<ShareIconBean> arrayList, int x, int y, @Nullable Function0<Unit> function0, @Nullable Function1<? super Integer, Unit> function1);

    /* Default-argument bridge for Kotlin callers. */
    final class DefaultImpls {
        public static PopupWindow showFullScreenShare$default(FullScreenShareView view, ArrayList arrayList, int x, int y, Function0 function0, Function1 function1, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showFullScreenShare");
            }
            // Mask bit 0x10 is the fifth parameter, function1; only this bit is checked, so only
            // that callback can fall back to null before the call.
            if ((mask & 0x10) != 0) {
                function1 = null;
            }
            return view.showFullScreenShare(arrayList, x, y, function0, function1);
        }
    }
}
