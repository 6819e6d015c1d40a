/*
 * Keeps older method names working by mapping several aliases onto one ViewUtil call each: dp2px,
 * dpToPx and dip2px all reach dpToPx, and the int forms cast to float and call the float form.
 * Only generateViewId skips ViewUtil and uses the platform View call. No state is kept here.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Size, screen and resource helpers under the names the legacy chat and profile screens use;
 * each one runs the matching {@link ViewUtil} call.
 */
public class DimenUtils {
    public static int dp2px(float dp) {
        return ViewUtil.dpToPx(dp);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dpToPx(float dp) {
        return ViewUtil.dpToPx(dp);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dip2px(float dp) {
        return ViewUtil.dpToPx(dp);
    }

    public static int dip2px(int dp) {
        return dip2px((float) dp);
    }

    /**
     * Passes the caller's context on to ViewUtil; the context-free forms leave the choice of
     * context to ViewUtil.
     */
    public static int dip2px(Context context, float dp) {
        return ViewUtil.dpToPx(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return dip2px(context, (float) dp);
    }

    public static int sp2px(float sp) {
        return ViewUtil.spToPx(sp);
    }

    public static int sp2px(int sp) {
        return sp2px((float) sp);
    }

    /**
     * The context form and the context-free form are separate ViewUtil calls.
     */
    public static int getScreenWidth(Context context) {
        return ViewUtil.getScreenWidth(context);
    }

    public static int getScreenWidth() {
        return ViewUtil.getScreenWidth();
    }

    public static int getScreenHeight(Context context) {
        return ViewUtil.getScreenHeight(context);
    }

    public static int getScreenHeight() {
        return ViewUtil.getScreenHeight();
    }

    public static int getStatusBarHeight() {
        return ViewUtil.getStatusBarHeight();
    }

    public static int getColor(int resId) {
        return ViewUtil.getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        // Forwards to getDrawable2, not a method named getDrawable.
        return ViewUtil.getDrawable2(resId);
    }

    public static String getString(int resId) {
        return ViewUtil.getStringRes(resId);
    }

    public static Context getContext() {
        return ViewUtil.getAppContext();
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * isFastClick and isFastDoubleClick both call ViewUtil.isDoubleClick and so behave
     * identically.
     */
    public static boolean isFastClick() {
        return ViewUtil.isDoubleClick();
    }

    public static boolean isFastDoubleClick() {
        return ViewUtil.isDoubleClick();
    }
}
