/*
 * Queues an APK download with the Android DownloadManager and reports the outcome as a Snackbar on
 * the anchor view or, without one, a toast. Before queuing, it checks that the system downloads
 * provider package is enabled; if it is not, it sends the user to that package's settings page.
 * The file name is the URL's last path segment when that ends in .apk, otherwise the output of
 * MD5Encoder. Callers get back the DownloadManager id, or -1 on any failure.
 */
package cn.org.dalrifen.solterex.engine.update;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.MD5Encoder;
import cn.org.dalrifen.solterex.utils.SnackBarUtil;
import cn.org.dalrifen.solterex.utils.StringUtil;

import java.util.List;

public class DownloadManagerUtil {

    private final Context context;
    @Nullable
    private final View anchorView;

    public DownloadManagerUtil(Context context, @Nullable View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
    }

    /**
     * Returns true only when the downloads provider is not in a disabled state; any exception,
     * including one from the fallback settings launch, ends in false.
     */
    private boolean isDownloadManagerEnabled() {
        try {
            int enable = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (enable == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                    enable == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED ||
                    enable == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + "com.android.providers.downloads"));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    // If the app details screen cannot be opened, falls back to the general list
                    // of applications.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    context.startActivity(intent);
                }
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void showMessage(String message) {
        if (anchorView != null) {
            SnackBarUtil.show(anchorView, message);
        } else {
            ToastManager.getInstance().showToast(message);
        }
    }

    public static String getSaveFileName(Uri uri) {
        List<String> paths = uri.getPathSegments();
        String saveName = null;
        if (!paths.isEmpty()) {
            saveName = paths.get(paths.size() - 1);
        }
        // A name without the .apk suffix, or no path at all, is replaced by the encoded full URL
        // string with no extension added; if encoding throws, the earlier value stays.
        if (saveName == null || !saveName.endsWith(".apk")) {
            try {
                saveName = MD5Encoder.encode(uri.toString());
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        // Last resort when both attempts left null or an empty string. Example: for
        // .../files/app-v2.apk the result is app-v2.apk.
        if (TextUtils.isEmpty(saveName)) {
            saveName = "ysz.apk";
        }
        return saveName;
    }

    /**
     * 返回下载ID。
     */
    public long download(String downloadUrl, @Nullable String title, @Nullable String desc) {
        // 检查下载功能是否开启
        if (!isDownloadManagerEnabled()) {
            showMessage("请先开启下载管理器");
            return -1;
        }
        // An empty or null URL is rejected before Uri.parse, so no request is built for it.
        if (TextUtils.isEmpty(downloadUrl)) {
            showMessage("下载地址为空");
            return -1;
        }
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

        // 下载时，通知栏显示途中
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        // 保存的文件名
        String saveName = getSaveFileName(uri);
        // Saves into the root of this app's external files directory, since the type argument is
        // null.
        request.setDestinationInExternalFilesDir(context, null, saveName);
        // A null title falls back to the file name; a null description is passed through as is.
        if (title == null) {
            title = saveName;
        }
        request.setTitle(title);
        request.setDescription(desc);
        request.setMimeType("application/vnd.android.package-archive");

        // 设置为可被媒体扫描器找到
        request.allowScanningByMediaScanner();

        // 设置为可用于显示在下载中心
        request.setVisibleInDownloadsUi(true);
        // 获取下载管理器
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // 将下载请求加入下载队列
        long downloadId = -1;
        // Enqueue failures are caught and reported, leaving the id at -1, the same value returned
        // by the two earlier refusals.
        try {
            downloadId = downloadManager.enqueue(request);
            showMessage("下载中...");
        } catch (Exception e) {
            showMessage("下载安装包失败");
        }
        return downloadId;
    }

    /**
     * 返回下载ID。
     */
    public long downloadYszApk(String downloadUrl) {
        // Shortcut that titles the download with the app name string resource and a fixed
        // description.
        return download(downloadUrl, StringUtil.getString(R.string.app_name), "最新安装包下载中");
    }
}
