/*
 * Picks the one way this device should switch status bar icons dark, using only the Build fields.
 * getRomType returns the first match in a fixed order, and needsExtraDarkMode tells callers on the
 * first type whether to add the system flag as well.
 */
package cn.org.dalrifen.solterex.utils;

import android.os.Build;

/**
 * Which way this ROM sets dark status bar icons (see StatusBarDarkModeUtil.setStatusBarDarkMode):
 * 1 MIUI (the window's extra flags), 2 Flyme (the window attributes' Meizu flag), 3 the system
 * light-status-bar flag (Android 6.0 and later), 0 none of these.
 */
public final class RomUtils {
    public static final int ROM_OTHER = 0;
    public static final int ROM_MIUI = 1;
    public static final int ROM_FLYME = 2;
    public static final int ROM_SYSTEM = 3;

    private RomUtils() {
    }

    /**
     * The manufacturer checks run before the API level check. A matching manufacturer on Android
     * 6.0 or later therefore returns 1, not 3.
     */
    public static int getRomType() {
        if (isMiui()) {
            return ROM_MIUI;
        }
        if (isFlyme()) {
            return ROM_FLYME;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ROM_SYSTEM;
        }
        return ROM_OTHER;
    }

    /**
     * MIUI on Android 6.0 and later also needs the system light-status-bar flag besides its own
     * extra flag.
     */
    public static boolean needsExtraDarkMode() {
        // Only the API level is checked here, so callers should ask only when getRomType returned
        // ROM_MIUI.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isMiui() {
        // Decides on the manufacturer string alone, ignoring case.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyme() {
        // Build.DISPLAY can be null, so it is checked before lower-casing; either test alone is
        // enough to return true.
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER)
                || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme"));
    }
}
