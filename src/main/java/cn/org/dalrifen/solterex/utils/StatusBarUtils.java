/*
 * Turns status bar icons dark or light by handing the flag to StatusBarDarkModeUtil, which picks
 * the way that works on this device.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;

/**
 * Light status bar (dark icons on a light bar) for the base screens; runs
 * {@link StatusBarDarkModeUtil#setStatusBarDarkMode}, which picks the ROM's way.
 */
public class StatusBarUtils {
    /** Dark status bar icons. */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /** Dark icons when light is true, light icons otherwise. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // A null activity is ignored, so callers may pass one that is already gone.
        if (activity == null) return;
        StatusBarDarkModeUtil.setStatusBarDarkMode(activity, light);
    }
}
