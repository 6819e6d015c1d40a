/*
 * Sets the status bar color and icon style for an activity window. Most public helpers return
 * early on a null activity or window, set the color through Window, and set icons through
 * WindowInsetsControllerCompat or system UI visibility flags. setStatusBarDarkMode chooses a path
 * by RomUtils.getRomType: two paths set window flags by reflection and report success, and the
 * third sets a system UI flag. Several methods overwrite the decor view's whole visibility value,
 * so the order of calls decides which flags survive.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏颜色及深色模式辅助类。
 *
 */

public class StatusBarDarkModeUtil {


    /**
     * 设置状态栏为透明色，状态栏文字颜色为深色；
     *
     * @param activity 应用窗口；
     */
    public static void setLightStatusBarTransparent(@Nullable Activity activity) {
        setTransparentStatusBar(activity, false);
    }

    /**
     * 设置状态栏为透明色，状态栏文字颜色为浅色；
     *
     * @param activity 应用窗口；
     */
    public static void setDarkStatusBarTransparent(@Nullable Activity activity) {
        setTransparentStatusBar(activity, true);
    }

    /**
     * 设置状态栏为透明色，并同时设置状态栏图标颜色；
     *
     * @param activity  应用窗口；
     * @param darkTheme 状态栏是否显示暗色风格；
     */
    public static void setTransparentStatusBar(@Nullable Activity activity, boolean darkTheme) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // Clear it from FLAG_TRANSLUCENT_STATUS if it is
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // System bar backgrounds must be drawn for setStatusBarColor to take effect, and with the
        // translucent flag left on, the transparent color would not show.
        final int uiVisibility = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        window.addFlags(uiVisibility);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // This assignment replaces any visibility flags set earlier. The two layout flags let
        // content draw beneath the status bar while keeping the insets stable.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (!darkTheme) {
            // When darkTheme is false, the light-status-bar flag is added, which gives dark icons
            // on the transparent bar.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // 内容视图不再适配系统窗口，并重新分发 insets
        ViewGroup parentView = window.findViewById(android.R.id.content);
        View contentView = parentView.getChildAt(0);
        if (contentView != null) {
            // The first content child then extends under the status bar instead of being padded
            // below it.
            contentView.setFitsSystemWindows(false);
            ViewCompat.requestApplyInsets(contentView);
        }
    }


    /**
     * 设置状态栏颜色。
     */
    public static void setStatusBarColor(@Nullable Activity activity, @ColorInt int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        window.setStatusBarColor(color);
    }

    /**
     * 设置状态栏颜色。状态栏图标颜色。
     *
     * @param activity      activity
     * @param color         要设置的颜色
     * @param showLightIcon 状态栏图标是否深色
     */
    public static void setStatusBarColorWithIcons(@Nullable Activity activity, @ColorInt int color, boolean showLightIcon) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        final View decor = window.getDecorView();
        window.setStatusBarColor(color);
        // showLightIcon true selects a light status bar appearance, which draws dark icons; false
        // draws light icons.
        new WindowInsetsControllerCompat(window, decor).setAppearanceLightStatusBars(showLightIcon);
    }

    /**
     * 设置状态栏颜色。
     */
    public static void setStatusBarColorRes(@Nullable Activity activity, @ColorRes int colorRes) {
        setStatusBarColor(activity, CommonUtils.getColorById(colorRes));
    }

    /**
     * 设置状态栏文字是否为浅色；
     *
     * @param activity   应用窗口；
     * @param whiteIcons 是否显示 icon 为浅色；
     */
    public static void setStatusBarIconsWhite(@Nullable Activity activity, boolean whiteIcons) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // The flag is inverted because white icons mean a non-light appearance. setBlackStatusBar
        // therefore pairs a black bar with white icons, and setWhiteStatusBar pairs a white bar
        // with dark icons.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(!whiteIcons);
    }

    /**
     * 将状态栏设置为黑色背景浅色文字；
     */
    public static void setBlackStatusBar(@Nullable Activity activity) {
        setStatusBarColor(activity, Color.BLACK);
        setStatusBarIconsWhite(activity, true);
    }

    /**
     * 将状态栏设置为白色背景深色文字；
     */
    public static void setWhiteStatusBar(@Nullable Activity activity) {
        setStatusBarColor(activity, Color.WHITE);
        setStatusBarIconsWhite(activity, false);
    }

    /**
     * 改变 miui 的状态栏和字体颜色模式
     */
    public static boolean setMiuiStatusBarDark(Activity activity, boolean darkmode) {
        Window window = activity.getWindow();
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                // The LayoutParams class and its static flag are looked up by reflection. If
                // either is missing, the exception is caught and the method returns false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field fld = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = fld.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    // setExtraFlags takes a value and a mask. Passing the flag as both sets the
                    // bit, while 0 with the flag as mask clears it, and other extra flags are left
                    // alone.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;

                // When RomUtils.needsExtraDarkMode is true, the system UI flag is set as well, and
                // result is already true at that point.
                if (RomUtils.needsExtraDarkMode()) {
                    setStatusBarLightIcons(activity, darkmode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 通过系统 UI 标志设置状态栏深色字体
     */
    public static void setStatusBarLightIcons(Activity activity, boolean alightMode) {
        View decor = activity.getWindow().getDecorView();
        if (alightMode) {
            // Each branch assigns one flag as the whole visibility value, so flags such as the
            // fullscreen layout set by setTransparentStatusBar are dropped.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    public static void setStatusBarDarkMode(Activity activity, boolean darkMode) {
        // Type 1 takes the setMiuiStatusBarDark path, 2 the setMeizuStatusBarDark path, 3 the
        // system UI flag, and any other value changes nothing. The boolean results of the
        // reflection paths are ignored here.
        switch (RomUtils.getRomType()) {
            case 1:
                setMiuiStatusBarDark(activity, darkMode);
                break;
            case 2:
                setMeizuStatusBarDark(activity, darkMode);
                break;
            case 3:
                setStatusBarLightIcons(activity, darkMode);
                break;
            default:
                break;
        }
    }


    public static boolean setMeizuStatusBarDark(Activity activity, boolean dark) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag is a static field, hence the null receiver, while meizuFlags is read
                // from this window's attributes. For example, value 0b0100 with bit 0b0010 becomes
                // 0b0110 when dark and stays 0b0100 otherwise.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);

                // The changed attributes take effect only after they are written back with
                // setAttributes.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


}
