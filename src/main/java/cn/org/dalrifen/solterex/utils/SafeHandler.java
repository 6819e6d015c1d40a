/*
 * Wraps Handler posting and removal so that a null Handler or a null Runnable makes the call do
 * nothing; callers share one INSTANCE.
 */
package cn.org.dalrifen.solterex.utils;

import android.os.Handler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 安全操作Handler，
 */
public final class SafeHandler {
    @NotNull
    public static final SafeHandler INSTANCE = new SafeHandler();

    public final void postDelayedSafely(@Nullable Handler handler, @Nullable Runnable runnable, long delay) {
        if (runnable != null && handler != null) {
            // delay goes straight to postDelayed, in milliseconds.
            handler.postDelayed(runnable, delay);
        }
    }

    public final void removeCallbacksSafely(@Nullable Handler handler, @Nullable Runnable runnable) {
        if (runnable != null && handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
