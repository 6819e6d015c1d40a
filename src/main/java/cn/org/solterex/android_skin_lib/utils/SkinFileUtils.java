/*
 * Both methods work on the plugin folder under the app's files directory, where skin files are
 * kept by name.
 */
package cn.org.solterex.android_skin_lib.utils;

import android.content.Context;

import java.io.File;

/**
 * 描述：文件存取工具类
 */

public class SkinFileUtils {

	public static void clear(Context context, String skinName) {
		File file = new File(context.getFilesDir().getAbsoluteFile() + "/plugin");
		if(file.exists()) {
			File skinFile = new File(file,skinName);
			if (skinFile.exists()) {
				skinFile.delete();
			}
		}
	}

	public static String getSkinDir(Context context) {
		File file = new File(context.getFilesDir().getAbsoluteFile() + "/plugin");
		if(!file.exists()) {
			// Created on first use so that the returned path exists for callers writing skin
			// files.
			file.mkdirs();
		}
		return file.getAbsolutePath();
	}
}
