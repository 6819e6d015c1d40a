/*
 * Locates the plugin folder under the app's private files directory, creating it when asked for
 * its path, and deletes a named file inside it.
 */
package app.skin2;

import android.content.Context;

import java.io.File;

/**
 * 说明：插件文件管理
 */

public class PluginFiles {

    /**删除本地插件文件*/
    public static void deletePluginFile(Context context, String pluginApkName) {
        File file = new File(context.getFilesDir().getAbsoluteFile()+"/plugin");
        if(file.exists()) {
            File f = new File(file, pluginApkName);
            // A missing folder or file is skipped, and the boolean from delete is ignored, so the
            // caller gets no report of whether deletion happened.
            if (f.exists()) f.delete();
        }
    }


    /**本地存储插件的路径*/
    public static String getPluginDir(Context context) {
        File pluginDir = new File(context.getFilesDir().getAbsoluteFile()+"/plugin");
        // mkdirs also creates missing parents; its result is not checked, so the path is returned
        // even if creation failed.
        if(!pluginDir.exists())
            pluginDir.mkdirs();
        return pluginDir.getAbsolutePath();
    }

}
