/*
 * Static wrappers over Android SharedPreferences, each reaching the file through
 * DSApplication.mCtx in MODE_PRIVATE. For every type, the form without spName passes
 * SP_NAME_CONFIG to the form that takes spName; the course-label pair fixes both the file and the
 * key. Setters call commit(), so they block until the write finishes and return its success flag.
 * SP_NAME_* constants name files and SP_KEY_* constants name keys inside them; a key only matters
 * in the file it was written to.
 */
package cn.org.dalrifen.solterex.engine.cache;

import android.content.Context;

import cn.org.dalrifen.solterex.DSApplication;

/**
 * Each call opens the file its spName names; calls without one use the config file.
 */
public class SharedPreferencesCache {

    /**
     * Default file for every method without an spName argument, including remove.
     */
    public static final String SP_NAME_CONFIG = "config";
    public static final String SP_KEY_SMALL_PLAY = "smallPlay";
    //意觅AI提问引导
    public static final String SP_KEY_YIMI_AI_ASK_GUIDE = "yimiAiAskGuide";
    //评论条数
    public static final String SP_KEY_COMMENT_TIMES = "comment_times";
    // 首页是否弹出绑定手机号框
    public static final String SP_KEY_HOME_SHOWED_BIND_PHONE_DIALOG = "home_showed_bind_phone_dialog";
    public static final String SP_KEY_IS_FIRST_LOGIN = "is_first_login";
    public static final String SP_KEY_IS_FIRST_SURVEY = "is_first_survey";
    public static final String SP_KEY_CLICK_BACK_HOME = "clickBackHome";
    public static final String SP_KEY_COURSE_ENTRANCE_CLOSE_NUM = "courseEntranceCloseNum";
    public static final String SP_KEY_PUSH_SWITCHER = "push_switcher";//推送开关
    public static final String SP_KEY_SHOW_BIND_TIPS = "show_bind_tips";

    public static final String SP_KEY_INSTURCTION_SIZE = "spKeyInsturctionSize";//说明书的字体大小


    /**
     * A file name, not a key; pass it as spName to the three-argument methods.
     */
    public static final String SP_NAME_COMPLIANCE = "spCompliance";//保存合规性相关的key

    //系统通知是否显示过详情描述
    public static final String SP_KEY_IS_SHOW_NOTICE_DES = "SP_KEY_IS_SHOW_NOTICE_DES";

    //H5相关的sp文件
    public static final String SP_NAME_H5 = "sp_h5";

    // 第一次进会议详情
    public static final String SP_KEY_IS_FIRSE_TO_MEDICINE_MEETING_DETAIL = "SP_KEY_IS_FIRSE_TO_MEDICINE_MEETING_DETAIL";



    /**
     * A file and the key inside it; getStringCourseLabelKey and putStringCourseLabelKey always use
     * this pair.
     */
    public static final String SP_NAME_COURSE_LABEL = "spCourseLabel";
    public static final String SP_KEY_COURSE_LABEL = "spKeyCourseLabel";

    public static final String SP_NAME_COURSE_ADDITIONAL_QUESTION = "spCourseAddQue";//课程的追问
    public static final String SP_STATISTIC_KEY = "spStatistic";

    /**
     * 功能：获取boolean类型的值
     */
    public static boolean getBooleanConfigKey(String key, boolean defValue) {
        // Returns defValue when the config file has no such key.
        return getBooleanConfigKey(SP_NAME_CONFIG, key, defValue);
    }

    /**
     * 功能：获取boolean类型的值
     */
    public static boolean getBooleanConfigKey(String spName, String key, boolean defValue) {
        // getBoolean does not convert between types: if the same key was stored as an int, this
        // throws ClassCastException instead of returning defValue.
        return DSApplication.mCtx.getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * 功能：获取float类型值
     */
    public static float getFloatConfigKey(String key, float defValue) {
        return getFloatConfigKey(SP_NAME_CONFIG, key, defValue);
    }

    /**
     * 功能：获取float类型值
     */
    public static float getFloatConfigKey(String spName, String key, float defValue) {
        return DSApplication.mCtx.getSharedPreferences(spName, Context.MODE_PRIVATE).getFloat(key, defValue);
    }

    /**
     * 功能：获取int类型的值
     */
    public static int getIntConfigKey(String key, int defValue) {
        return getIntConfigKey(SP_NAME_CONFIG, key, defValue);
    }

    /**
     * 功能：获取int类型的值
     */
    public static int getIntConfigKey(String spName, String key, int defValue) {
        // A value stored with putLongConfigKey under this key makes getInt throw
        // ClassCastException; it is not narrowed.
        return DSApplication.mCtx.getSharedPreferences(spName, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    /**
     * 功能：获取long类型的值
     */
    public static long getLongConfigKey(String key, long defValue) {
        return getLongConfigKey(SP_NAME_CONFIG, key, defValue);

    }

    /**
     * 功能：获取long类型的值
     */
    public static long getLongConfigKey(String spName, String key, long defValue) {
        // Ints and longs are stored as different types, so read a key with the same width that was
        // used to write it.
        return DSApplication.mCtx.getSharedPreferences(spName, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    /**
     * 功能：获取String类型的值
     */
    public static String getStringConfigKey(String key, String defValue) {
        return getStringConfigKey(SP_NAME_CONFIG, key, defValue);
    }

    /**
     * 功能：获取String类型的值
     */
    public static String getStringConfigKey(String spName, String key, String defValue) {
        // defValue may be null. A stored empty string is returned as it is, not replaced by
        // defValue.
        return DSApplication.mCtx.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * 功能：获取String类型的值
     */
    public static String getStringCourseLabelKey() {
        // Returns an empty string, never null from the default, when no label has been saved yet.
        return getStringConfigKey(SP_NAME_COURSE_LABEL, SP_KEY_COURSE_LABEL, "");
    }

    /**
     * 功能：存boolean类型的值
     */
    public static boolean putBooleanConfigKey(String key, boolean value) {
        return putBooleanConfigKey(SP_NAME_CONFIG, key, value);
    }

    /**
     * 功能：存boolean类型的值
     */
    public static boolean putBooleanConfigKey(String spName, String key, boolean value) {
        // commit() writes before returning, and the false it gives on a failed write reaches the
        // caller unchanged.
        return DSApplication.mCtx.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /**
     * 功能：存float类型的值
     */
    public static boolean putFloatConfigKey(String key, float value) {
        return putFloatConfigKey(SP_NAME_CONFIG, key, value);
    }

    /**
     * 功能：存float类型的值
     */
    public static boolean putFloatConfigKey(String spName, String key, float value) {
        // Floats are stored in 32 bits, so a value read back may differ slightly from a double
        // computed elsewhere.
        return DSApplication.mCtx.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putFloat(key, value).commit();
    }

    /**
     * 功能：存int类型的值
     */
    public static boolean putIntConfigKey(String key, int value) {
        return putIntConfigKey(SP_NAME_CONFIG, key, value);
    }

    /**
     * 功能：存int类型的值
     */
    public static boolean putIntConfigKey(String spName, String key, int value) {
        return DSApplication.mCtx.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    /**
     * 功能：存long类型的值
     */
    public static boolean putLongConfigKey(String key, long value) {
        return putLongConfigKey(SP_NAME_CONFIG, key, value);
    }

    /**
     * 功能：存long类型的值
     */
    public static boolean putLongConfigKey(String spName, String key, long value) {
        return DSApplication.mCtx.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    /**
     * 功能：存String类型的值
     */
    public static boolean putStringConfigKey(String key, String value) {
        return putStringConfigKey(SP_NAME_CONFIG, key, value);
    }

    /**
     * 功能：存String类型的值
     */
    public static boolean putStringConfigKey(String spName, String key, String value) {
        // A null value removes the key, because SharedPreferences treats putString with null as
        // remove.
        return DSApplication.mCtx.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * 功能：存String类型的值
     */
    public static boolean putStringCourseLabelKey(String value) {
        // Writes to the separate course-label file, so the config-file getters never see this
        // value.
        return putStringConfigKey(SP_NAME_COURSE_LABEL, SP_KEY_COURSE_LABEL, value);
    }

    /**
     * Unlike the setters, removal uses apply(), so it is asynchronous and reports no result; it
     * removes from the config file.
     */
    public static void remove(String key) {
        // Keys in other files such as SP_NAME_H5 or SP_NAME_COMPLIANCE cannot be cleared through
        // this method.
        DSApplication.mCtx.getSharedPreferences(SP_NAME_CONFIG, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
