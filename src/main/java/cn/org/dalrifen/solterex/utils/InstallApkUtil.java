/*
 * Locates the downloaded update package in the app's external files folder and launches the system
 * installer for an APK path. installApk checks the path, then getPendingIntent builds a view
 * intent whose URI and MIME type come from getMIMEType.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import cn.org.dalrifen.solterex.common.CommonHelper;
import cn.org.dalrifen.solterex.engine.AppEngine;

import java.io.File;

/**
 * 安装apk相关接口
 */
public class InstallApkUtil {

    /**
     * 升级安装包名称
     */
    public static String getDownloadApkName() {
        return "ysz.apk";
    }

    /**
     * Always the same file name under getExternalFilesDir(null), so deleteUpdateApkFile removes
     * whatever this path points to.
     */
    public static String getDownloadApkPath() {
        return AppEngine.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath()+ File.separator + getDownloadApkName();
    }

    public static void deleteUpdateApkFile() {
        FileUtil.deleteFile(getDownloadApkPath());
    }

    /**
     * 获取文件类型
     */
    public static String getMIMEType(File f) {
        String end = f.getAbsolutePath().substring(f.getAbsolutePath().lastIndexOf(".") + 1);
        String type = "";
        if (end.equals("apk")) {
            type = "application/vnd.android.package-archive";
        } else {
            type = "*/*";
        }
        return type;
    }

    @Nullable
    public static Intent getPendingIntent(Context context, File file) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 安装包的文件类型
            String type = getMIMEType(file);
            Uri data;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                data = FileProvider.getUriForFile(context, AppEngine.FILE_PROVIDER_AUTHORITIES, file);
            } else {
                data = Uri.fromFile(file);

            }
            intent.setDataAndType(data, type);
            return intent;
        }catch (Exception e){
            LogUtils.e(e);
            return null;
        }

    }

    /**
     * 根据路径安装应用程序。
     */
    public static void installApk(Context context, String filepath) {
        LogUtils.log("安装包路径：" + filepath);
        if (TextUtils.isEmpty(filepath)) {
            LogUtils.e("安装包路径为空");
            return;
        }

        if (!filepath.endsWith(".apk")) {
            LogUtils.e("安装包路径不是apk文件");
            return;
        }
        File file = new File(filepath);
        if (!file.exists()) {
            LogUtils.e("未找到安装文件");
            return;
        }
        Intent intent=getPendingIntent(context,file);
        if(intent==null){
            LogUtils.e("安装文件的intent为null");
            return;
        }
        // The lambda returns null because catchRun takes a value-returning block.
        CommonHelper.catchRun(()->{
            context.startActivity(intent);
            return null;
        });
    }
}
