/*
 * Collects app-wide helpers that are unrelated to each other. They cover emulator detection from
 * build fields, resource lookups through DSApplication.mCtx, and conversion between identity type
 * numbers and their labels. They also cover sensitive-character filtering, count formatting with
 * the 万 unit, a one-time guide overlay and a profile completeness check. Several helpers read
 * global state (AppEngine.chars, DSApplication.userInfo and the config SharedPreferences), so
 * their results depend on what was loaded earlier.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;

import java.io.File;
import java.util.Locale;

/**
 * @description 通用工具类
 */
public class DSUtils {

    /**
     * One 万 is 10,000; counts at or above this value switch to that unit.
     */
    private static final int WAN_THRESHOLD = 10000;

    /**
     * 判断程序运行的设备是否是真机
     */
    public static boolean checkIsTrueDevices() {
        String board = Build.BOARD;
        String bootloader = Build.BOOTLOADER;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String hardware = Build.HARDWARE;
        String model = Build.MODEL;
        String product = Build.PRODUCT;

        // A single field matching a common emulator value (unknown, generic, sdk or goldfish) is
        // enough for the device to count as not real.
        return !"unknown".equals(board) &&
                !"unknown".equals(bootloader) &&
                !"generic".equals(brand) &&
                !"generic".equals(device) &&
                !"sdk".equals(model) &&
                !"sdk".equals(product) &&
                !"goldfish".equals(hardware);

    }


    /**
     * True when the app runs on an emulator, the opposite of checkIsTrueDevices.
     */
    public static boolean checkIsEmulator() {
        return !checkIsTrueDevices();
    }

    /**
     * The file name and the preference key both end with the same boot image extra. As a result,
     * only the cache for the current version is deleted, and that version's stored counter is
     * reset to 0.
     */
    public static void clearBootAnimationCache(Context context) {
        String version = TestHelper.getBootImgExtra();
        File animationFile = new File(context.getExternalCacheDir()
                , context.getString(R.string.key_animation_file_name) + version);
        if (animationFile.exists()) {
            animationFile.delete();
        }
        SharedPreferencesCache.putIntConfigKey(UIUtil.getString(R.string.key_boot_version) + version, 0);
    }

    /**
     * 过滤敏感词
     */
    public static String filterKeywords(String data) {
        // Each character in AppEngine.chars is replaced by a space, so the string keeps its
        // length; when the list is not loaded, the text is returned unchanged.
        if (AppEngine.chars != null) {
            for (int i = 0; i < AppEngine.chars.length; i++) {
                data = data.replace(AppEngine.chars[i], ' ');
            }
        }
        return data;
    }

    @ColorInt
    public static int getColor(@ColorRes int colorRes) {
        return getResource().getColor(colorRes);
    }

    public static float getDimen(@DimenRes int dimenRes) {
        return getResource().getDimension(dimenRes);
    }

    public static int getDimenInt(@DimenRes int intRes) {
        return getResource().getDimensionPixelOffset(intRes);
    }

    /**
     * The GUID saved by AppEngine.setGuid in the "config" preferences, or null when none is saved
     * yet.
     */
    @Nullable
    public static String getGuidFromLocal() {
        return SharedPreferencesCache.getStringConfigKey("config",
                DSApplication.appContext.getString(R.string.key_guid), null);
    }

    /**
     * Types 1 to 7 map to their label strings; any other type gives an empty string.
     */
    public static String getIdentityByType(int type) {
        String identity = "";
        Context context = AppEngine.getInstance().getApplicationContext();
        if (type == 1) {
            identity = context.getString(R.string.base_doctor);
        } else if (type == 2) {
            identity = context.getString(R.string.base_administration);
        } else if (type == 3) {
            identity = context.getString(R.string.base_pharmacist);
        } else if (type == 4) {
            identity = context.getString(R.string.base_nurse);
        } else if (type == 5) {
            identity = context.getString(R.string.base_student);
        } else if (type == 6) {
            identity = context.getString(R.string.base_other_medical_practitioners);
        } else if (type == 7) {
            identity = context.getString(R.string.base_medical_technician);
        }
        return identity;
    }


    public static int getInt(@IntegerRes int identifier) {
        return getResource().getInteger(identifier);
    }

    /**
     * 直播学习浏览量获取
     */
    public static String getLiveLearnPv(int count, @Nullable String unit) {
        // From 10,000 up, the count is shown in 万 with two decimals, then trailing zeros and a
        // dangling dot are removed: 10000 becomes 1, 15000 becomes 1.5, and 12345 rounds to 1.23.
        // Below that, the raw number is kept and the unit is used as given.
        String liveLearnPv = String.valueOf(count);
        if (count >= WAN_THRESHOLD) {
            liveLearnPv = String.format(Locale.CHINA, "%.2f", count * 1.0 / WAN_THRESHOLD);
            for (int i = 0; i < 3; i++) {
                if (liveLearnPv.endsWith("0") || liveLearnPv.endsWith(".")) {
                    liveLearnPv = liveLearnPv.substring(0, liveLearnPv.length() - 1);
                } else {
                    break;
                }
            }
            // The 万 prefix is put in front of a given unit, so a unit u becomes 万u.
            unit = unit != null ? "万" + unit : "万";
        }

        // The number and unit are separated by a space, as in "1.5 万"; an empty unit leaves only
        // the number.
        return TextUtils.isEmpty(unit) ? String.format(Locale.CHINA, "%s", liveLearnPv) : String.format(Locale.CHINA, "%s %s", liveLearnPv, unit);
    }

    public static Resources getResource() {
        return DSApplication.mCtx.getResources();
    }

    public static int getSexByStr(String sex) {
        // Only the exact string 女 maps to 1; anything else, including null, gives 0.
        return !TextUtils.isEmpty(sex) && sex.equals("女") ? 1 : 0;
    }

    public static int getType(String identity) {
        // Reverse mapping for the labels of types 2 to 7; any other label falls to type 1.
        switch (identity) {
            case "行政":
                return 2;
            case "药师":
                return 3;
            case "护士":
                return 4;
            case "医学生":
                return 5;
            case "其他":
                return 6;
            case "医技":
                return 7;
            default:
                return 1;

        }
    }


    public static boolean isUrl(String str) {
        // Only the prefix is checked: any non-empty text beginning with http or www counts as a
        // URL.
        return !str.equals("") && (str.startsWith("http") || str.startsWith("https") || str.startsWith("www"));
    }


    /**
     * n万，保留一位小数点
     */
    public static String intCount2Str(int value) {
        // For example, 25600 gives 2.5万.
        return intCount2Str(value, WAN_THRESHOLD);
    }


    public static String intCount2Str(int viewCount, int thresholdWan) {
        return intCount2Str(viewCount, thresholdWan, "万");
    }


    public static String intCount2Str(int viewCount, @Nullable String unit) {
        return intCount2Str(viewCount, WAN_THRESHOLD, unit);
    }


    /**
     * A threshold of 0, or a count below the threshold, returns the plain number with no unit.
     * Otherwise the count is cut down to a multiple of one tenth of the threshold before
     * formatting, so it is truncated rather than rounded. With threshold 10000, 12999 becomes
     * 12000 and prints as 1.2 plus the unit, not 1.3.
     */
    public static String intCount2Str(int viewCount, int thresholdWan, @Nullable String unit) {
        String viewCountStr;
        if (thresholdWan == 0 || viewCount < thresholdWan) {
            viewCountStr = String.valueOf(viewCount);
        } else {

            /**限制为保留1位小数*/
            int limitUnit = thresholdWan / 10;
            int keepViewCount = viewCount - viewCount % limitUnit;
            viewCountStr = String.format(Locale.CHINA, "%.1f", keepViewCount * 1.0 / thresholdWan);
            if (!TextUtils.isEmpty(unit)) {
                viewCountStr += unit;
            }
        }

        return viewCountStr;
    }


    /**
     * The first time a screen is used (per key, kept in the "config" preferences) its guide picture
     * is laid over the whole screen; a tap removes it.
     */
    public static void checkIsFirstUse(String key, Activity activity, int guideDrawable) {
        if (activity == null || activity.isFinishing()
                || SharedPreferencesCache.getBooleanConfigKey("config", key, false)) {
            return;
        }
        // The flag is saved before the overlay is added, so the guide appears at most once per key
        // even if it is never tapped.
        SharedPreferencesCache.putBooleanConfigKey("config", key, true);
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final ImageView guide = new ImageView(activity);
        guide.setImageResource(guideDrawable);
        guide.setScaleType(ImageView.ScaleType.FIT_XY);
        // Making the overlay clickable keeps taps from reaching the views beneath it until a tap
        // removes it from the decor view.
        guide.setClickable(true);
        guide.setOnClickListener(v -> decor.removeView(guide));
        decor.addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Whether the current user's profile is complete for the given user type: name, email,
     * education and birth always; type 1 also hospital, department and title; 2, 3 and 6 hospital;
     * 4 hospital and title; 5 major. An unknown type counts as incomplete (the same rule as the
     * complete-profile screen).
     */
    public static boolean checkInfoIsComplete(int userType) {
        UserInfo user = DSApplication.userInfo;
        if (user == null || TextUtils.isEmpty(user.name) || TextUtils.isEmpty(user.email)
                || TextUtils.isEmpty(user.education) || TextUtils.isEmpty(user.birth)) {
            return false;
        }
        switch (userType) {
            case 1:
                return !TextUtils.isEmpty(user.hospital) && !TextUtils.isEmpty(user.department)
                        && !TextUtils.isEmpty(user.title);
            case 2:
            case 3:
            case 6:
                return !TextUtils.isEmpty(user.hospital);
            case 4:
                return !TextUtils.isEmpty(user.hospital) && !TextUtils.isEmpty(user.title);
            case 5:
                return !TextUtils.isEmpty(user.major);
            default:
                return false;
        }
    }
}
