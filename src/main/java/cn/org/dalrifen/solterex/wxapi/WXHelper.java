/*
 * Starts WeChat's LauncherUI activity directly by component, with the scanner-shortcut extra. If
 * it cannot be started, because the app is missing or the activity refuses the caller, the same
 * toast is shown.
 */
package cn.org.dalrifen.solterex.wxapi;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.org.dalrifen.solterex.utils.ToastUtil;

/**
 * Opens WeChat's QR-code scanner, used to follow the WeChat notice account. Without WeChat
 * installed the user gets a toast.
 */
public class WXHelper {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static void openScanQRCode(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, WECHAT_PACKAGE + ".ui.LauncherUI"));
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        // NEW_TASK lets this run from a non-activity context, such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            ToastUtil.show(context, "请先安装微信");
        }
    }
}
