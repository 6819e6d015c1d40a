/*
 * Stateless helpers for video screens that switch the activity between portrait and landscape and
 * show or hide the status bar. They use the AndroidX insets controller. A null activity, window or
 * controller makes a call return without effect.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoUtil {
    @NotNull
    public static final VideoUtil INSTANCE = new VideoUtil();

    private VideoUtil() {
    }

    @JvmStatic
    public static final void setFullScreen(@Nullable Activity activity, boolean fullScreen) {
        if (activity != null) {
            // 1 = portrait, 0 = landscape
            byte orientation = (byte)(!fullScreen ? 1 : 0);
            activity.setRequestedOrientation(orientation);
        }
    }

    @JvmStatic
    public static final void setStatusBarShow(@Nullable Activity activity, boolean show) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        // The controller is looked up from the window's decor view on every call and is not
        // cached.
        WindowInsetsControllerCompat windowInsetsControllerCompat =
                WindowCompat.getInsetsController(window, window.getDecorView());
        if (windowInsetsControllerCompat == null){
            return;
        }
        if (show){
            windowInsetsControllerCompat.show(WindowInsetsCompat.Type.statusBars());
        }else {
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.statusBars());
        }
    }

}
