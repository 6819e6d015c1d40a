/*
 * Three SkinPrefs keys hold the record: saveSkinRecord writes all three, while recordSkinName
 * changes only the name. isUpdateDue compares the current time with the stored start time, and
 * isSkinExpired compares it with the end time. On expiry, isSkinExpired resets the whole record to
 * the default skin and deletes the ended skin's plugin file, so later reads of getSkinName return
 * the default.
 */
package app.skin.file;

import android.content.Context;

import app.skin2.PluginFiles;
import app.skin2.SkinPrefs;

/**
 * The record of the skin in use (its name, the time it may be used from and the time it ends, in
 * seconds), kept in the skin preferences. With nothing recorded the default skin is in use.
 */
public final class SkinFiles {
    public static final String DEFAULT_SKIN = "skin_default";
    private static final String KEY_SKIN_NAME = "skin_custom_path";
    private static final String KEY_ONLINE_TIME = "skin_custom_online_time";
    private static final String KEY_END_TIME = "skin_custom_end_time";

    private SkinFiles() {
    }

    public static String getSkinName(Context context) {
        return SkinPrefs.getStringDefault(context, KEY_SKIN_NAME, DEFAULT_SKIN);
    }

    public static void recordSkinName(Context context, String skinName) {
        SkinPrefs.putString(context, KEY_SKIN_NAME, skinName);
    }

    public static void saveSkinRecord(Context context, String skinName, long onlineTime, long endTime) {
        SkinPrefs.putString(context, KEY_SKIN_NAME, skinName);
        SkinPrefs.putLong(context, KEY_ONLINE_TIME, onlineTime);
        SkinPrefs.putLong(context, KEY_END_TIME, endTime);
    }

    /** True while the default skin is the one recorded. */
    public static boolean isSkinSaved(Context context) {
        return DEFAULT_SKIN.equals(getSkinName(context));
    }

    /** True once the recorded skin's start time has come (never when none is recorded). */
    public static boolean isUpdateDue(Context context, long currentTime) {
        // With no start time stored, the default is Integer.MAX_VALUE, which a time in seconds
        // does not reach. For example, a stored start of 900 and currentTime 1000 give true.
        return currentTime >= SkinPrefs.getLongDefault(context, KEY_ONLINE_TIME, Integer.MAX_VALUE);
    }

    /**
     * True when the recorded skin has ended (an end time of 0 never ends); an ended skin's file is
     * deleted and the default skin recorded again.
     */
    public static boolean isSkinExpired(Context context, long currentTime) {
        long endTime = SkinPrefs.getLongDefault(context, KEY_END_TIME, -1);
        if (endTime == 0) {
            return false;
        }
        if (currentTime > endTime) {
            // The name is read before the record is overwritten, so the file deleted is the ended
            // skin's and not the default's.
            String skinName = getSkinName(context);
            // The reset stores Integer.MAX_VALUE as the start time, so isUpdateDue answers false
            // until a new record is saved.
            saveSkinRecord(context, DEFAULT_SKIN, Integer.MAX_VALUE, -1);
            PluginFiles.deletePluginFile(context, skinName);
            return true;
        }
        return false;
    }
}
