/*
 * Gives the course and live code the size, screen, resource and click helpers they call by
 * forwarding each one to ViewUtil. The int overloads only widen to float, so int and float
 * arguments give the same result.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Size, screen and resource helpers under the names the course and live code use; each one runs
 * the matching {@link ViewUtil} call.
 */
public class UIUtil {
    public static int dip2px(float dp) {
        // Takes no Context, so ViewUtil converts with a context of its own.
        return ViewUtil.dpToPx(dp);
    }

    public static int dip2px(int dp) {
        // The int is widened to float, so dip2px(2) equals dip2px(2f).
        return dip2px((float) dp);
    }

    public static float dp2pxF(Context context, float dp) {
        return ViewUtil.dp2pxF(context, dp);
    }

    public static float dp2pxF(Context context, int dp) {
        return dp2pxF(context, (float) dp);
    }

    public static int sp2px(Context context, float sp) {
        return ViewUtil.spToPx(context, sp);
    }

    public static int sp2px(Context context, int sp) {
        return sp2px(context, (float) sp);
    }

    public static int getScreenWidth(Context context) {
        return ViewUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ViewUtil.getScreenHeight(context);
    }

    public static int getStatusBarHeight() {
        // Takes no Context, unlike StatusBarUtil.getStatusBarHeight, and returns whatever ViewUtil
        // computes.
        return ViewUtil.getStatusBarHeight();
    }

    public static String getString(int resId) {
        return ViewUtil.getStringRes(resId);
    }

    public static Context getContext() {
        return ViewUtil.getAppContext();
    }

    public static boolean isFastClick() {
        // The answer depends on ViewUtil's timing of earlier calls, so every call also counts as a
        // click.
        return ViewUtil.isDoubleClick();
    }

    public static void changeMarginTopFromLine(TextView title, View target, int multiLineDp, int singleLineDp) {
        // The arguments go through in the same order, dp values included.
        ViewUtil.applyTopMarginByLines(title, target, multiLineDp, singleLineDp);
    }
}
