/*
 * Keeps the chosen skin's file name and its online and end times through SkinPreferencesUtils, and
 * answers whether that skin is the default, online or expired. isExpire also writes: on expiry it
 * resets to the default skin and deletes the old file.
 */
package cn.org.solterex.android_skin_lib.constant;

import android.content.Context;
import android.util.Log;

import cn.org.solterex.android_skin_lib.utils.SkinFileUtils;
import cn.org.solterex.android_skin_lib.utils.SkinPreferencesUtils;

/**
 * 描述：静态类，获取SharedPreferences里面的值以及一些常量
 */

public class SkinConfig {

	public static final String TAG = "SkinTag";
	public static final String ATTR_SKIN_ENABLE = "enable";
	public static final String NAMESPACE = "http://schemas.android.com/android/skin";

	public static final int SKIN_CHANGE_STATUS_SUCCESS = 0; //换肤成功
	public static final int SKIN_CHANGE_STATUS_FAIL = 1; //换肤失败
	public static final int SKIN_CHANGE_STATUS_RESTORE = 2; //恢复换肤

	public static final String PREF_CUSTOM_SKIN_PATH = "skin_custom_path";

	public static final String PREF_CUSTOM_SKIN_ONLINE_TIME = "skin_custom_online_time";

	public static final String PREF_CUSTOM_SKIN_END_TIME = "skin_custom_end_time";
	public static final String DEFAULT_SKIN = "skin_default";

	/**
	 * An unset name reads as DEFAULT_SKIN, so this returns true until another skin is saved.
	 */
	public static boolean isDefaultSkin(Context context) {
		String name = getCustomSkinName(context);
		return DEFAULT_SKIN.equals(name);
	}

	//获取Skin文件保存的名字
	public static String getCustomSkinName(Context context) {
		return SkinPreferencesUtils.getString(context, PREF_CUSTOM_SKIN_PATH, DEFAULT_SKIN);
	}

	//保存皮肤文件的名称
	public static void saveSkinName(Context context, String skinName) {
		SkinPreferencesUtils.putString(context, PREF_CUSTOM_SKIN_PATH, skinName);
	}

	//保存皮肤文件切换时间戳
	public static void saveSkinInfo(Context context, String skinName, long onlineTime, long endTime) {
		SkinPreferencesUtils.putString(context, PREF_CUSTOM_SKIN_PATH, skinName);
		SkinPreferencesUtils.putLong(context, PREF_CUSTOM_SKIN_ONLINE_TIME, onlineTime);
		SkinPreferencesUtils.putLong(context, PREF_CUSTOM_SKIN_END_TIME, endTime);
	}

	//判断是否可以进行资源的替换
	public static boolean isOnline(Context context, long currentTime) {
		// With no stored online time the default Integer.MAX_VALUE is read, so any currentTime
		// below 2147483647 gives false.
		long onlineTime = SkinPreferencesUtils.getLong(context, SkinConfig.PREF_CUSTOM_SKIN_ONLINE_TIME, Integer.MAX_VALUE);
		return currentTime >= onlineTime;
	}

	//判断是否已经过期
	public static boolean isExpire(Context context, long currentTime) {
		// With nothing stored the default -1 is read, so any currentTime of 0 or more counts as
		// expired and takes the branch below.
		long endTime = SkinPreferencesUtils.getLong(context, SkinConfig.PREF_CUSTOM_SKIN_END_TIME, -1);
		//结束时间为0表示不过期
		if (endTime == 0) {
			return false;
		} else if (currentTime > endTime) { //超过了使用时间

			String skinName = getCustomSkinName(context);
			// Saving these defaults means later isOnline checks read Integer.MAX_VALUE and stay
			// false for smaller times.
			saveSkinInfo(context, DEFAULT_SKIN,Integer.MAX_VALUE, -1);
			if (!skinName.equals(DEFAULT_SKIN)) {
				Log.i(TAG, "isExpire: delete");
			}
			SkinFileUtils.clear(context,skinName);
			return true;
		}
		return false;
	}

}
