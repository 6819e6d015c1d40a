/*
 * Wraps back navigation and status bar styling as static calls on an Activity, each forwarding to
 * StatusBarUtils or StatusBarDarkModeUtil without keeping any state of its own. applyStatusBar and
 * setStatusBar give the same result, and resetStatusBar chains a white bar with the usual light
 * style.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;

import androidx.annotation.ColorInt;

/**
 * Back navigation and the status bar styles that screens and the H5 bridge ask for; each status
 * bar call runs the matching {@link StatusBarDarkModeUtil} or {@link StatusBarUtils} call.
 */
public class ActivityNavigator {
    /** Leaves the screen. */
    public static void goBack(Activity activity) {
        // A null or already finishing activity is left alone, so repeated back presses call finish
        // once.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** The app's usual status bar: light, with dark icons. */
    public static void setStatusBar(Activity activity) {
        StatusBarUtils.setLightMode(activity);
    }

    public static void applyStatusBar(Activity activity) {
        setStatusBar(activity);
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        StatusBarDarkModeUtil.setStatusBarColor(activity, color);
    }

    /** Dark icons when darkMode is true. */
    public static void setStatusBarDarkMode(Activity activity, boolean darkMode) {
        if (activity == null) return;
        StatusBarDarkModeUtil.setStatusBarDarkMode(activity, darkMode);
    }

    /** Content drawn under a transparent status bar, with dark icons. */
    public static void setStatusBarTransparent(Activity activity) {
        StatusBarDarkModeUtil.setTransparentStatusBar(activity, false);
    }

    /** Back to the usual status bar after a transparent one. */
    public static void resetStatusBar(Activity activity) {
        StatusBarDarkModeUtil.setWhiteStatusBar(activity);
        // setLightMode runs after setWhiteStatusBar, so where both touch the same window state the
        // light style is what stays.
        setStatusBar(activity);
    }
}
