/*
 * Helpers wrapping Android services: saving an image to the media store, an update check with a
 * dialog, clipboard copy, intent and package checks, foreground detection, status bar color and a
 * notification-settings launcher with fallbacks. Several checks catch exceptions and return false
 * or null instead of throwing. Some helpers use AppEngine's application context rather than a
 * passed one.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import api.ApiClient;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;

import app.device.ApiResponse2;
import app.device.EmptyRequest;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import app.model.AppConfig;

import app.presenter.ErrorToastApiObserver;

import app.constants2.ActionStatsReporter;

import app.update.UpdateTipDialog;

public class SystemUtils {
    public static String saveImageToGallery(Context context, String imagePath, String name) {
        try {
            // Returns the URI string of the new media store entry, or null when the file at
            // imagePath is not found.
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void checkUpdate(BaseActivity activity) {
        // The request is tied to the activity's lifecycle through bindLifecycle; only onSuccess is
        // overridden, so failures are left to ErrorToastApiObserver.
        activity.bindLifecycle(ApiClient.getInstance().getApiService().checkUpdate(new EmptyRequest()))
                .subscribe(new ErrorToastApiObserver<ApiResponse2<AppConfig.UpdateInfo>>(activity) {
                    @Override
                    public void onSuccess(@NonNull ApiResponse2<AppConfig.UpdateInfo> value) {
                        String url = value.body.url;
                        ArrayList<String> tipList = value.body.tipList;
                        int type = value.body.updateType;
                        // updateType 0 shows an up-to-date toast, 1 shows the update dialog, 2
                        // shows it built with the extra true argument; any other value does
                        // nothing.
                        if (type == 0) {
                            activity.showToast("当前为最新版本！");
                        } else if (type == 1) {
                            new UpdateTipDialog(url).createDialog(activity, tipList);
                        } else if (type == 2) {
                            new UpdateTipDialog(url, true).createDialog(activity, tipList);
                        }
                    }
                });
    }

    public static boolean copyToClipboard(@Nullable Context context, @Nullable String text) {
        boolean hasCopy = false;
        try {
            // Returns true only when context is non-null, text is non-empty and the clipboard
            // service is a ClipboardManager; any exception is logged and gives false.
            if (null != context && !TextUtils.isEmpty(text)) {
                ClipboardManager cm = null;
                final Object service = context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (service instanceof ClipboardManager) {
                    cm = (ClipboardManager) service;
                    final ClipData mClipData = ClipData.newPlainText("text", text);
                    cm.setPrimaryClip(mClipData);
                    hasCopy = true;
                }
            }
        } catch (Exception e) {
            LogUtils.d(e);
        }
        return hasCopy;
    }

    public static boolean copyWithToast(@Nullable Context context, @Nullable String text) {
        boolean hasCopy = false;
        // The copy toast appears only after a successful copy, and the copy result is returned
        // unchanged.
        if (copyToClipboard(context, text)) {
            ToastUtils.showResToastAt(context, R.string.copy, Toast.LENGTH_SHORT, Gravity.CENTER);
            hasCopy = true;
        }
        return hasCopy;
    }

    public static boolean canResolveIntent(Intent intent) {
        // MATCH_DEFAULT_ONLY limits results to activities in the default category, the ones an
        // implicit startActivity can reach.
        List<ResolveInfo> list = AppEngine.getInstance().getApplication().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !list.isEmpty();
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isPackageInstalled(String pkgName) {
        boolean installed = false;
        try {
            // Any exception, not only a missing package, is treated as not installed.
            AppEngine.getInstance().getApplication().getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (Exception e) {
        }
        return installed;
    }

    /**
     * 判断某个APP是否安装
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageInfo packageInfo = null;
        // Same lookup as isPackageInstalled but with the given context and no flags; here only a
        // missing package is caught.
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(uri, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断App是否在栈顶
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the top activity of the most recent task and compares its package with this app's;
        // an empty task list makes get(0) throw.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        ComponentName componentInfo = tasks.get(0).topActivity;
        String currentPackageName = componentInfo.getPackageName();
        if (TextUtils.isEmpty(currentPackageName) || !currentPackageName.equals(context.getPackageName())) {
            return false;
        }
        return true;
    }

    public static boolean isXiaomiDevice() {
        String xiaomi = "Xiaomi".toLowerCase(); // 小米
        String redmi = "Redmi".toLowerCase(); // 红米
        String brand = Build.BRAND;
        try {
            PackageManager pm = AppEngine.getInstance().getApplication().getPackageManager();
            // Needs both a brand match, compared in lowercase against two names, and a specific
            // system package being present; any Throwable, such as a null brand, gives false.
            if ((android.text.TextUtils.equals(xiaomi, brand.toLowerCase())
                    || android.text.TextUtils.equals(redmi, brand.toLowerCase()))
                    && pm.getPackageInfo("com.xiaomi.xmsf", PackageManager.GET_SERVICES) != null) {
                return true;
            }
        } catch (final Throwable t) {
        }
        return false;
    }

    public static void setStatusBarColor2(int color, Activity activity) {
        Window win = activity.getWindow();
        win.setStatusBarColor(color);
    }

    public static void openNotificationSettings(Context context, int actionType) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // From API 26 the app notification settings screen opens with the package extra; older
            // versions get the package and uid under plain string keys.
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0有所不同
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            } else {
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 出现异常则跳转到应用设置界面
            try {
                Intent intent = new Intent();
                //下面这种方案是直接跳转到当前应用的设置界面。
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
                // If both launches fail, an Activity context shows a dialog pointing to settings,
                // and any other context gets a toast, since AlertDialog needs an Activity window.
                if (context instanceof Activity) {
                    new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                            .setTitle(R.string.tip_go_settings)
                            .setMessage(R.string.msg_go_settings).setPositiveButton(R.string.ok, null)
                            .show();
                } else {
                    ToastUtils.showResToastOnContext(context, R.string.tip_go_settings);
                }
            }
        }
        // actionType > 0 才需要上报
        if (actionType > 0) {
            ActionStatsReporter.reportActionType(actionType, context.getString(R.string.isWeb_no));
        }
    }

}
