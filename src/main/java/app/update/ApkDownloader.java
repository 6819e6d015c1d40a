/*
 * Downloads an APK through the system DownloadManager into the app's external files directory and
 * keeps the queued download's id in private shared preferences. enqueueDownload first checks that
 * the downloads provider package is enabled. It then derives a file name with getFileName, sets
 * the destination with setDestination, enqueues the request and saves the returned id. Each
 * failure shows a message through showMessage and yields -1. The static helpers read, compare and
 * remove the saved id.
 */
package app.update;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.utils.AppTextUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.Md5Utils;
import cn.org.dalrifen.solterex.utils.SnackbarUtil;

import java.io.File;
import java.util.List;

import cn.org.dalrifen.solterex.utils.ToastHelper;

public class ApkDownloader {

  public static final String PREFS_NAME = "download_apk";

  public static final String KEY_DOWNLOAD_ID = "download_id";

  public final Context         context;

  @Nullable public final View anchorView;

  public static SharedPreferences getPrefs(Context context) {
    return context.getApplicationContext()
                  .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public static void saveDownloadId(Context context, long id) {
    getPrefs(context).edit()
                     .putLong(KEY_DOWNLOAD_ID, id)
                     .apply();
  }

  public static boolean isCurrentDownload(Context context, long id) {
    // A missing key reads as -1, so when nothing is saved only an id of -1 matches.
    long savedId = getPrefs(context).getLong(KEY_DOWNLOAD_ID, -1L);
    return savedId == id;
  }

  public static void clearDownloadId(Context context) {
    getPrefs(context).edit()
                     .remove(KEY_DOWNLOAD_ID)
                     .apply();
  }

  public ApkDownloader(Context context, @Nullable View anchorView) {
    this.context = context;
    this.anchorView = anchorView;
  }

  public final boolean isDownloadManagerEnabled() {
    try {
      PackageManager packageManager = context.getPackageManager();
      String downloadPackage = "com.android.providers.downloads";
      int setting = packageManager.getApplicationEnabledSetting(downloadPackage);
      // Any of the three disabled states opens the provider's app details screen and returns
      // false. If that screen is missing, the general app list is opened instead. If that second
      // start also throws, the outer catch returns false.
      if (setting==PackageManager.COMPONENT_ENABLED_STATE_DISABLED
          || setting==PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
          || setting==PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
        try {
          Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
          Uri uri = Uri.parse("package:" + downloadPackage);
          intent.setData(uri);
          context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          e.printStackTrace();

          Intent manageAppsIntent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
          context.startActivity(manageAppsIntent);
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

  public long enqueueDownload(String downloadUrl,
                              @Nullable String title,
                              @Nullable String description) {
    // This check runs before the URL check, so a disabled provider can open a settings screen even
    // when the URL is empty.
    if (!isDownloadManagerEnabled()) {
      showMessage("请先开启下载管理器");
      return -1;
    }
    if (TextUtils.isEmpty(downloadUrl)) {
      showMessage("下载地址为空");
      return -1;
    }
    Uri downloadUri = Uri.parse(downloadUrl);

    DownloadManager.Request request = new DownloadManager.Request(downloadUri);
    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                                   | DownloadManager.Request.NETWORK_MOBILE);
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
    String fileName = getFileName(downloadUri);
    if (!setDestination(request, fileName)) {
      showMessage("设置本地路径失败");
      return -1;
    }
    // Only a null title falls back to the derived file name; an empty title is kept as given.
    if (title==null) {
      title = fileName;
    }
    request.setTitle(title);
    request.setDescription(description);
    request.setMimeType("application/vnd.android.package-archive");
    request.allowScanningByMediaScanner();
    request.setVisibleInDownloadsUi(true);

    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    // The id stays -1 if enqueue throws, and it is saved to preferences only after enqueue
    // succeeds.
    long id = -1;
    try {
      id = downloadManager.enqueue(request);
      saveDownloadId(context, id);
      showMessage("下载中...");
    } catch (Exception e) {
      showMessage("下载安装包失败");
    }

    return id;
  }


  public long downloadLatest(String url) {
    // The title is a string resource looked up by its numeric id, and the description is a fixed
    // text.
    return enqueueDownload(url, AppTextUtils.getStringById(2131755214),
                                "最新安装包下载中");
  }

  public static String getFileName(Uri downloadUri) {
    String name = null;
    // For a URI whose last path segment is app.apk, that segment is used as is. A last segment
    // without the .apk suffix, or no path at all, is replaced by the MD5 of the whole URI string.
    List<String> pathSegments = downloadUri.getPathSegments();
    if (!pathSegments.isEmpty()) {
      name = pathSegments.get(pathSegments.size() - 1);
    }
    if (name==null || !name.endsWith(".apk")) {
      try {
        // If hashing throws, name keeps the non-APK segment or stays null. A null or empty name
        // then falls through to the fixed default below.
        name = Md5Utils.getStringMd5(downloadUri.toString());
      } catch (Exception e) {
        LogUtils.logException(e);
      }
    }
    if (TextUtils.isEmpty(name)) {
      name = "ysz.apk";
    }
    return name;
  }

  public final boolean setDestination(DownloadManager.Request request, String fileName) {
    try {
      // Each precondition failure is logged and returns false before the request is touched. The
      // checks run in order: storage is mounted, the app's external files directory exists or can
      // be created.
      if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
        LogUtils.logDefault("未挂载sd卡");
        return false;
      }
      File externalDir = context.getExternalFilesDir(null);
      if (externalDir==null) {
        LogUtils.logDefault("未获取到目标");
        return false;
      }
      if (!externalDir.exists()) {
        if (!externalDir.mkdirs()) {
          LogUtils.logDefault("创建目标目录失败");
          return false;
        }
      }
      // Any exception while setting the destination is logged and turned into a false result.
      request.setDestinationInExternalFilesDir(context, null, fileName);
    } catch (Exception e) {
      LogUtils.logException(e);
      return false;
    }
    return true;
  }

  public final void showMessage(String message) {
    // With an anchor view the message is shown as a snackbar on it; otherwise it is shown as a
    // toast.
    if (anchorView!=null) {
      SnackbarUtil.showSnackbar(anchorView, message);
    } else {
      ToastHelper.show(message);
    }
  }
}
