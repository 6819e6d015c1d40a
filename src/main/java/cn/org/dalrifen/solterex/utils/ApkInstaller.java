/*
 * Installs an APK saved under a fixed file name in the app's external files directory.
 * startInstall checks the path and then asks createInstallIntent for a view intent. That intent
 * exposes the file through a FileProvider content URI with read permission. The installer is then
 * started on the main thread.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import cn.org.dalrifen.solterex.engine.AppEngine;

import thread.ThreadUtils;

import java.io.File;

public class ApkInstaller {

    public static void installDownloadedApk() {
        startInstall(AppEngine.getInstance().getApplication(), getApkPath());
    }

    public static String getApkFileName() {
        return "ysz.apk";
    }

    public static String getApkPath() {
        return AppEngine.getInstance().getApplication().getExternalFilesDir(null).getAbsolutePath()+ File.separator+getApkFileName();
    }

    public static String getMimeType(File apkFile) {
        String filePath = apkFile.getAbsolutePath();
        String type = "application/vnd.android.package-archive";
        // Takes the text after the last dot, so "/d/ysz.apk" gives "apk". A path with no dot makes
        // lastIndexOf return -1, substring(0) then returns the whole path, and the wildcard type
        // is used.
        String string = filePath.substring(apkFile.getAbsolutePath().lastIndexOf(".") + 1);
        if(!"apk".equals(string)){
            type = "*/*";
        }
        return type;
    }

    @Nullable
    public static Intent createInstallIntent(Context context, File installFile) {
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The new-task flag is required because installDownloadedApk passes the application
            // context, and a non-activity context cannot start an activity without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String data = getMimeType(installFile);
            Uri fileUri;
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The authority must match a FileProvider declared for the app. A file outside its
            // configured paths makes getUriForFile throw, which is caught below and gives a null
            // return.
            fileUri = FileProvider.getUriForFile(context, AppEngine.APP_NAME, installFile);

            intent.setDataAndType(fileUri, data);
            return intent;
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        }
    }

    public static void startInstall(Context context, final String apkPath) {
        LogUtils.logMessage("安装包路径："+apkPath);
        // Checks run in this order: empty path, no .apk suffix, missing file, null intent. Any
        // failure logs a message and returns without starting anything.
        if (TextUtils.isEmpty(apkPath)) {
            LogUtils.logDefault("安装包路径为空");
            return;
        }

        if (!apkPath.endsWith(".apk")) {
            LogUtils.logDefault("安装包路径不是apk文件");
            return;
        }

        final File file = new File(apkPath);
        if (!file.exists()) {
            LogUtils.logDefault("未找到安装文件");
            return;
        }

        final Intent intent = createInstallIntent(context, file);
        if (null == intent) {
            LogUtils.logDefault("安装文件的intent为null");
            return;
        }

        ThreadUtils.postToMain(() -> context.startActivity(intent));
    }
}
