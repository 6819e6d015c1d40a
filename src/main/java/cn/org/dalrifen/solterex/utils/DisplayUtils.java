/*
 * Reads screen width through ViewUtil and density from the display metrics of ViewUtil's
 * Resources.
 */
package cn.org.dalrifen.solterex.utils;

/**
 * Screen width and density of the app's display.
 */
public class DisplayUtils {
    public static int getScreenWidth() {
        return ViewUtil.getScreenWidth();
    }

    public static float getScreenDensity() {
        return ViewUtil.getResources().getDisplayMetrics().density;
    }
}
