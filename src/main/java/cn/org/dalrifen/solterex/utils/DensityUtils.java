/*
 * The int and float dp2px forms and dp all land in ViewUtil.dpToPx, so they return the same pixels
 * for the same size; getString reads a string resource.
 */
package cn.org.dalrifen.solterex.utils;

/**
 * dp sizes and strings under the names some screens use; each one runs the matching
 * {@link ViewUtil} call.
 */
public class DensityUtils {
    public static int dp2px(float dp) {
        return ViewUtil.dpToPx(dp);
    }

    public static int dp2px(int dp) {
        return ViewUtil.dpToPx(dp);
    }

    public static int dp(int dp) {
        return ViewUtil.dpToPx(dp);
    }

    public static String getString(int resId) {
        return ViewUtil.getStringRes(resId);
    }
}
