/*
 * Static helpers for emulator detection from Build fields, clearing an image cache directory,
 * resource lookups through the application context, and text formatting of counts with
 * ten-thousand units, category names, gender and title codes. Each resource helper goes through
 * getResources, which reads DSApplication.appContext, so that context must be set before they are
 * called. formatTenThousand, formatWithDivisor and formatTenThousandWithUnit all delegate to
 * formatWithDivisorAndUnit.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;

import java.io.File;
import java.util.Locale;

import prefs.PreferenceUtils;

public class CommonUtils {
    public static final int TEN_THOUSAND = 10000;

    /**
     * A null Build field cannot throw here, because equals is called on the literal.
     */
    public static boolean isEmulator(){
        // Compares string content; any emulator marker means an emulator.
        return "unknown".equals(Build.BOARD)
                || "unknown".equals(Build.BOOTLOADER)
                || "generic".equals(Build.BRAND)
                || "generic".equals(Build.DEVICE)
                || "sdk".equals(Build.MODEL)
                || "sdk".equals(Build.PRODUCT)
                || "goldfish".equals(Build.HARDWARE);
    }

    public static void deleteCacheFile(Context context) {
        // The same debug suffix is appended to the cache directory name and to the preference key,
        // so the directory deletion and the preference reset stay paired.
        String debugFileSuffix = TestTypeHelper.getDebugSuffix();
        File imgCacheFile = new File(context.getExternalCacheDir(), context.getString(R.string.img_cache_dir)+debugFileSuffix);
        if (imgCacheFile.exists()) {
            StorageUtils.deleteRecursively(imgCacheFile);
        }
        // 将对应的偏好值重置为0
        String knowledge_news = ViewUtil.getString3(R.string.key_knowledge_news) + debugFileSuffix;
        PreferenceUtils.putInt(knowledge_news, 0);
    }

    /**
     * Replaces every character found in AppEngine.chars with a space. A null buffer leaves
     * the string unchanged.
     */
    public static String replaceSpecialChars(String str) {
        // Characters are replaced one at a time, so each listed character becomes a space wherever
        // it occurs; when chars is non-empty, a null str throws NullPointerException.
        if (AppEngine.chars != null) {
            for (int index=0; index < AppEngine.chars.length; index++) {
                char ch = AppEngine.chars[index];
                str = str.replace(ch, ' ');
            }
        }
        return str;
    }

    @ColorInt
    public static int getColorById(@ColorRes int colorId) {
        return getResources().getColor(colorId);
    }

    public static float getDimensionById(@DimenRes int itemSizeId) {
        return getResources().getDimension(itemSizeId);
    }

    public static int getDimensionPixelById(@DimenRes int itemSizeId) {
        return getResources().getDimensionPixelOffset(itemSizeId);
    }

    public static String getCategoryName(int bizCategory) {
        Context context = AppEngine.getInstance().getApplication();
        // Codes 1 to 7 map to category title strings; any other code, including 0 or negatives,
        // returns an empty string.
        if (bizCategory == 1) {
            return context.getString(R.string.title_treatment_plan);
        } else if (bizCategory == 2) {
            return context.getString(R.string.title_result_of_examination);
        } else if (bizCategory == 3) {
            return context.getString(R.string.title_medication_order);
        } else if (bizCategory == 4) {
            return context.getString(R.string.title_anesthesia);
        } else if (bizCategory == 5) {
            return context.getString(R.string.title_Surgical_Notes);
        } else if (bizCategory == 6) {
            return context.getString(R.string.title_registration);
        } else if (bizCategory == 7){
            return context.getString(R.string.title_patient_medical);
        } else {
            return "";
        }
    }
    public static int getIntegerById(@IntegerRes int intRes) {
        return getResources().getInteger(intRes);
    }

    public static String formatCountWithUnit(int count, @Nullable String unitText) {
        String dest = String.valueOf(count);
        // Below ten thousand the count prints as a plain integer; from there it is divided by
        // 10000 with two decimals, e.g. 12000 gives "1.20" and then "1.2" after trimming.
        if (count >= TEN_THOUSAND) {
            dest = String.format(Locale.CHINA, "%.2f", 1.0 * count / TEN_THOUSAND);
            int length = 3;
            int index = 0;
            // 最多截掉3个0或小数点
            while (index < length) {
                if (dest.endsWith("0") || dest.endsWith(".")) {
                    dest = dest.substring(0, dest.length()-1);
                } else {
                    break;
                }
                index++;
            }
            // The 万 unit is put in front of any supplied unit, so 12000 with unit 次 returns "1.2
            // 万次", and with no unit "1.2 万".
            unitText = unitText == null ? "万": "万"+unitText;
        }

        // A null or empty unit prints the number alone, without the separating space.
        if (TextUtils.isEmpty(unitText)) {
            return String.format(Locale.CHINA, "%s", dest);
        } else {
            return String.format(Locale.CHINA, "%s %s", dest, unitText);
        }
    }

    public static Resources getResources() {
        return DSApplication.appContext.getResources();
    }

    public static int genderToInt(String gender) {
        // Only the exact string 女 maps to 1; null, empty or any other value maps to 0.
        if (!TextUtils.isEmpty(gender) && gender.equals("女")) {
            return 1;
        } else
            return 0;
    }

    public static int titleToLevel(String title) {
        // Unlisted titles map to level 1; a switch on a null String throws NullPointerException.
        switch (title) {
            case "其他":
                return 6;
            case "医技":
                return 7;
            case "护士":
                return 4;
            case "药师":
                return 3;
            case "行政":
                return 2;
            case "医学生":
                return 5;
            default:
                return 1;
        }
    }

    public static String formatTenThousand(int count) {
        return formatWithDivisor(count, TEN_THOUSAND);
    }

    public static String formatWithDivisor(int count, int divisor) {
        return formatWithDivisorAndUnit(count, divisor, "万");
    }

    public static String formatWithDivisorAndUnit(int count, int divisor, @Nullable String unit) {
        // 小数计算保留1位小数
        if (divisor == 0 || count < divisor) {
            return String.valueOf(count);
        } else {
            // dump为按divisor/10截断后的值
            int temp = divisor/10;
            // Truncates rather than rounds: 15678 with divisor 10000 gives temp 1000, dump 15000
            // and "1.5万", where rounding would give "1.6万".
            int dump = count - count % temp;
            double fractionPart = dump * 1.0 / divisor;
            return new StringBuilder()
                    .append(String.format(Locale.CHINA, "%.1f", fractionPart))
                    .append(unit)
                    .toString();
        }
    }

    public static String formatTenThousandWithUnit(int count, @Nullable String unit) {
        return formatWithDivisorAndUnit(count, TEN_THOUSAND, unit);
    }

    public static boolean isUrl(String url) {
        // Checks only a case-sensitive prefix of http or www, with no other validation; a null url
        // throws NullPointerException.
        if (!url.equals("")) {
            if (url.startsWith("http") || url.startsWith("https")
                    || url.startsWith("www")) {
                return true;
            }
        }
        return false;
    }
}
