/*
 * Wraps postDelayed and removeCallbacks so a null handler or runnable is skipped silently; callers
 * get no sign that nothing was posted or removed.
 */
package cn.org.dalrifen.solterex.utils;

import android.os.Handler;

/**
 * Handler calls that accept a null handler or runnable and then do nothing.
 */
public class HandlerUtils {
    public static void postDelayed(Handler handler, Runnable runnable, long delayMillis) {
        if (handler != null && runnable != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public static void removeCallbacks(Handler handler, Runnable runnable) {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
