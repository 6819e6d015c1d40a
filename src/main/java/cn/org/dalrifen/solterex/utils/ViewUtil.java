/*
 * Static view helpers that read display metrics and resources from DSApplication.appContext when
 * no context is given. Every size conversion goes through metrics(). The dp aliases dimenToPx,
 * dp2px and dipToPx all land in dpToPx(Context, float), so they all round the same way; only
 * dipToPxLegacy rounds by adding a half and truncating. isDoubleClick keeps one time stamp for the
 * whole app. applyTopMarginByLines waits for layout through post before it reads the line count.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.org.dalrifen.solterex.DSApplication;

/**
 * Size conversions (dp, sp, px), screen and status bar sizes, app resources and a double-click
 * guard, all read from the application context unless a context is passed.
 */
public class ViewUtil {
    /** Two clicks closer together than this count as a double click. */
    public static final long DOUBLE_CLICK_INTERVAL = 500L;
    /**
     * This is shared by every caller of isDoubleClick, so a click on one view can make a click on
     * another view, within the interval, count as a double click.
     */
    private static long lastClickTime;

    public static Context getAppContext() {
        return DSApplication.appContext;
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    private static DisplayMetrics metrics(Context context) {
        // A null context falls back to the application context's metrics.
        return (context != null ? context : getAppContext()).getResources().getDisplayMetrics();
    }

    /** dp to px, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies dp by the density: 10 dp at density 2.75 is 27.5, which
        // Math.round makes 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dpToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dimenToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int dimenToPx(int dp) {
        return dimenToPx((float) dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(null, dp);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int dipToPx(int dp) {
        return dipToPx((float) dp);
    }

    /** dp to px the old way: dp times density plus a half, cut to an int. */
    public static int dipToPxLegacy(float dp) {
        // For negative values this can differ from dpToPx. At density 2.75, -1 dp is -2.75:
        // Math.round gives -3, but here it becomes -2.25, which the cast cuts toward zero to -2.
        return (int) (dp * metrics(null).density + 0.5f);
    }

    public static int dipToPxLegacy(int dp) {
        return dipToPxLegacy((float) dp);
    }

    public static float dp2pxF(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static float dp2pxF(Context context, int dp) {
        return dp2pxF(context, (float) dp);
    }

    /** px to dp, rounded to the nearest dp. */
    public static int pxToDp(Context context, float px) {
        // At density 2.75, 55 px is exactly 20 dp, and 56 px is 20.36, which rounds to 20.
        return Math.round(px / metrics(context).density);
    }

    public static int pxToDp(Context context, int px) {
        return pxToDp(context, (float) px);
    }

    /** sp to px, rounded to the nearest pixel. */
    public static int spToPx(Context context, float sp) {
        // The SP unit also applies the user's font size setting, so the same number can give more
        // pixels than dpToPx does.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)));
    }

    public static int spToPx(Context context, int sp) {
        return spToPx(context, (float) sp);
    }

    public static int spToPx(float sp) {
        return spToPx(null, sp);
    }

    public static int spToPx(int sp) {
        return spToPx((float) sp);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(null);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(null);
    }

    /** The height of the status bar from the system dimension, or 0 when there is none. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // The dimension is looked up by name in the framework's resources. An id of 0 means the
        // name isn't there, and then 0 is returned.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static String getStringRes(int resId) {
        return getAppContext().getString(resId);
    }

    public static String getString3(int resId) {
        return getStringRes(resId);
    }

    public static String getString(int resId) {
        return getStringRes(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getAppContext(), resId);
    }

    public static Drawable getDrawable2(int resId) {
        return ContextCompat.getDrawable(getAppContext(), resId);
    }

    /**
     * True when the previous call came less than {@link #DOUBLE_CLICK_INTERVAL} ago; every call
     * records its time, so only the first of a quick series passes.
     */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime does not jump when the wall clock is changed. Because lastClickTime
        // starts at 0, the first call passes unless the device has been up for less than 500 ms.
        boolean fast = now - lastClickTime < DOUBLE_CLICK_INTERVAL;
        // The time is stored even for a rejected click, so tapping every 400 ms rejects every tap
        // after the first.
        lastClickTime = now;
        return fast;
    }

    /**
     * Sets the top margin of target by how many lines title takes once laid out: multiLineDp when
     * the title wraps to more than one line, singleLineDp otherwise.
     */
    public static void applyTopMarginByLines(final TextView title, final View target,
                                             final int multiLineDp, final int singleLineDp) {
        // post defers the read. Before the title has a layout, getLineCount returns 0, and the
        // single-line margin would always be chosen.
        title.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = target.getLayoutParams();
                // Only margin layout params carry a topMargin. With any other params the target is
                // left unchanged.
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    int dp = title.getLineCount() > 1 ? multiLineDp : singleLineDp;
                    ((ViewGroup.MarginLayoutParams) params).topMargin = dpToPx(title.getContext(), dp);
                    // Setting the params again makes the view request a layout. Changing the field
                    // alone would leave the new margin unapplied.
                    target.setLayoutParams(params);
                }
            }
        });
    }
}
