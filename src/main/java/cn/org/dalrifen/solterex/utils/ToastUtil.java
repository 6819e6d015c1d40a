/*
 * Maps the legacy screens' many toast names onto one centred call into ToastUtils, and keeps a
 * single static ProgressDialog for the loading calls. showLoading and dismissLoading are
 * synchronized on the class, so the field is read and replaced by one thread at a time. The other
 * loading names only forward to those two.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts and the one shared loading dialog of the legacy screens. Toasts go through
 * {@link ToastUtils}, so a new one replaces the last; the boolean of the flag forms asks for the
 * long duration.
 */
public class ToastUtil {
    private static ProgressDialog loadingDialog;

    private static void toast(Context context, String msg, int duration) {
        // Every toast is centred; only the duration differs between the wrappers.
        ToastUtils.INSTANCE.showToastCore(context, msg, duration, Gravity.CENTER, true);
    }

    public static void show(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    /** The text of the string resource, as a short toast. */
    public static void showToast(Context context, int resId) {
        // Only this overload falls back to the application context when given null; the String
        // overloads pass null through.
        Context ctx = context != null ? context : ViewUtil.getAppContext();
        toast(ctx, ctx.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showShortToast(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showInfo(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showTip(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLoginTip(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showMessage(Context context, String msg, boolean isLong) {
        toast(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showToastWithFlag(Context context, String msg, boolean isLong) {
        showMessage(context, msg, isLong);
    }

    public static void showWithFlag(Context context, String msg, boolean isLong) {
        showMessage(context, msg, isLong);
    }

    public static void showReLoginTip(Context context, String msg, boolean isLong) {
        showMessage(context, msg, isLong);
    }

    public static void cancel() {
        ToastUtils.INSTANCE.cancelToast();
    }

    public static void cancelToast(Context context) {
        cancel();
    }

    /**
     * Shows the shared loading dialog on the given screen; a dialog already showing is closed
     * first. A finishing activity gets none.
     */
    public static synchronized void showLoading(Context context) {
        // A null context, or an activity that is finishing, gets no dialog, so no window is opened
        // for a screen that is going away.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // The previous dialog is closed first, so at most one is ever referenced.
        dismissLoading();
        loadingDialog = new ProgressDialog(context);
        // Back cancels the dialog but a touch outside does not. A dialog cancelled this way stays
        // in the field until dismissLoading, which then skips dismiss because it is no longer
        // showing.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static synchronized void dismissLoading() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // the window of the screen is already gone
                LogUtils.e(e);
            }
            // The field is cleared even when dismiss threw, so the next showLoading starts fresh.
            loadingDialog = null;
        }
    }

    public static void showLoadingDialog(Context context) {
        showLoading(context);
    }

    public static void showProgress(Context context) {
        showLoading(context);
    }

    public static void dismissLoadingDialog() {
        dismissLoading();
    }

    public static void hideLoading() {
        dismissLoading();
    }

    public static void dismiss() {
        dismissLoading();
    }

    public static void dismissProgress() {
        dismissLoading();
    }
}
