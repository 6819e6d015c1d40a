/*
 * Reads pixel sizes from the context's current display metrics and system resources.
 */
package cn.org.dalrifen.solterex.view.customview.wximgpicker.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸相关的工具方法（像素）。
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 当前屏幕的 DisplayMetrics，widthPixels/heightPixels 即屏幕宽高。
     */
    public static DisplayMetrics getScreenSize(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context).heightPixels;
    }

    /**
     * dp 转像素（四舍五入）。
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.75 is 27.5, then 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 状态栏高度，取系统的 status_bar_height；没有时为 0。
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is not found, giving 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
