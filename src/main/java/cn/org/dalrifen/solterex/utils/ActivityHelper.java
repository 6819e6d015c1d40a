/*
 * Holds a static check for whether an Activity can still be used.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述：Activity的Helper
 */
public final class ActivityHelper {

    @NotNull
    public static final ActivityHelper INSTANCE = new ActivityHelper();

    private ActivityHelper() {}

    /**
     * True only when the activity is non-null, not destroyed and not finishing; a null returns
     * false before any method is called on it.
     */
    public static boolean isReady(@Nullable Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }
}
