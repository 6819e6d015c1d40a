/*
 * getSaveFileName writes a version into a skin file name and getLocalSkinVersion reads it back, so
 * needDownloadSkin can compare the two.
 */
package cn.org.solterex.android_skin_lib.utils;

import android.content.Context;

import cn.org.solterex.android_skin_lib.constant.SkinConfig;

/**
 * 描述：字符串相关的工具类
 */

public class SkinStringUtils {

	public static int getLocalSkinVersion(Context context) {
		String skinName = SkinConfig.getCustomSkinName(context);
		if (SkinConfig.DEFAULT_SKIN.equals(skinName)) {
			return 0;
		} else {
			// Takes the text between the last '_' and the last '.': "dark_5.zip" gives "5". A name
			// without a '.' throws here, outside the try.
			String versionStr = skinName.substring(skinName.lastIndexOf("_") + 1, skinName.lastIndexOf("."));
			try {
				return Integer.valueOf(versionStr);
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	public static boolean needDownloadSkin(Context context, int skinVersion) {
		int localVersion = getLocalSkinVersion(context);
		return localVersion < skinVersion;
	}

	public static String getSaveFileName(String skinUrl, int version) {
		String deleteHeadName = skinUrl.substring(skinUrl.lastIndexOf("/") + 1, skinUrl.length());
		StringBuilder sb = new StringBuilder(deleteHeadName);
		int position = deleteHeadName.lastIndexOf(".");
		// Inserts the version before the last dot: "a/b/dark.zip" with version 5 becomes
		// "dark_5.zip".
		sb.insert(position, "_" + version);
		return sb.toString();
	}
}
