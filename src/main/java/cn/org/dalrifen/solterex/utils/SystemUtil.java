/*
 * Gives the share, push and notice code the names they call and passes every call on to
 * SystemUtils. Some wrappers drop the Context they are given.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;

import cn.org.dalrifen.solterex.view.activity.BaseActivity;

/**
 * System helpers under the names the share, push and notice code use; each one runs the matching
 * {@link SystemUtils} call.
 */
public class SystemUtil {
    /**
     * The context is not used; SystemUtils checks the package by name alone.
     */
    public static boolean isPkgInstalled(Context context, String pkgName) {
        return SystemUtils.isPackageInstalled(pkgName);
    }

    public static boolean copy(Context context, String text) {
        // The result is whatever SystemUtils reports for the clipboard copy.
        return SystemUtils.copyToClipboard(context, text);
    }

    public static boolean copyAndToast(Context context, String text) {
        return SystemUtils.copyWithToast(context, text);
    }

    public static void checkUpdate(BaseActivity activity) {
        SystemUtils.checkUpdate(activity);
    }

    /** Whether the app may show notifications. */
    public static boolean isOpenNotice(Context context) {
        return SystemUtils.areNotificationsEnabled(context);
    }

    /** Opens the system notification settings of the app; actionType tells where it came from. */
    public static void toNotificationSettingV8(Context context, int actionType) {
        // actionType is passed through unchanged.
        SystemUtils.openNotificationSettings(context, actionType);
    }

    public static boolean isRunningForeground(Context context) {
        // The result is SystemUtils's own foreground test.
        return SystemUtils.isAppInForeground(context);
    }
}
