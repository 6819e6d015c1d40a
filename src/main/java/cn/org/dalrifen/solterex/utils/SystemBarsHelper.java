/*
 * Hides, shows and queries the system bars through the AndroidX insets APIs, and switches a screen
 * between landscape and portrait. Each method takes a nullable Activity and does nothing, or
 * returns null, when the activity, its window or the insets are unavailable.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 通用系统栏隐藏/显示
 * (1) 隐藏系统栏：SystemBarsHelper.setSystemBarsVisible(activity, false)
 * (2) 显示系统栏：SystemBarsHelper.setSystemBarsVisible(activity, true)
 */
public final class SystemBarsHelper {

    @NotNull
    public static final SystemBarsHelper instance = new SystemBarsHelper();

    @JvmStatic
    @Nullable
    public static final Boolean isSystemBarsVisible(@Nullable Activity activity) {
        Window window;
        // The Boolean result has three states: null when there is no activity or window, or when
        // the decor view has no root insets yet, as happens before it is attached.
        if (activity == null || (window = activity.getWindow()) == null) {
            return null;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(window.getDecorView());
        if (insets == null) {
            return null;
        }
        return insets.isVisible(WindowInsetsCompat.Type.systemBars());
    }

    @JvmStatic
    public static final void setLandscape(@Nullable Activity activity, boolean landscape) {
        if (activity != null) {
            // 0 and 1 are the platform orientation values for landscape and portrait.
            activity.setRequestedOrientation(landscape ? 0 : 1);
        }
    }

    @JvmStatic
    public static final void setSystemBarsVisible(@Nullable Activity activity, boolean show) {
        WindowInsetsControllerCompat windowInsetsControllerCompat;
        Window window;
        if (activity == null || (window = activity.getWindow()) == null || (windowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.getDecorView())) == null) {
            return;
        }
        if (show) {
            windowInsetsControllerCompat.show(WindowInsetsCompat.Type.systemBars());
        } else {
            // Behavior 2 lets a swipe bring the hidden bars back briefly without ending the hidden
            // state.
            windowInsetsControllerCompat.setSystemBarsBehavior(2);
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
        }
    }
}
