/*
 * Returns a string resource by id through ViewUtil's application-context lookup.
 */
package cn.org.dalrifen.solterex.utils;

/**
 * Resources of the app read from the application context.
 */
public class ResourceUtils {
    public static String getString(int resId) {
        return ViewUtil.getStringRes(resId);
    }
}
