/*
 * Shows Material snackbars and hides the soft keyboard before each one. The plain showSnackbar
 * overloads skip a null view or message, post to the main thread, and show a short snackbar whose
 * "got it" action only records the click for analytics. The other methods build through
 * makeSnackbar, set an action, and may attach a callback through setCallback.
 */
package cn.org.dalrifen.solterex.utils;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import cn.org.dalrifen.solterex.R;

import thread.ThreadUtils;

import app.color.ViewExtensionsKt;

@SuppressLint("Range")
public class SnackbarUtil {


    public static void setCallback(Snackbar snackbar, @Nullable final BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        if (callback == null) {
            return;
        }
        // Wrapping lets the listener remove itself after the first dismissal while the caller's
        // callback object stays unchanged.
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                callback.onDismissed(transientBottomBar, event);
                // 回调只触发一次，消失后移除
                transientBottomBar.removeCallback(this);
            }

            @Override
            public void onShown(Snackbar transientBottomBar) {
                callback.onShown(transientBottomBar);
            }
        });
    }

    public static Snackbar makeSnackbar(@NonNull View view, @StringRes int messageRes, int duration) {
        ViewExtensionsKt.hideKeyboard(view);
        return Snackbar.make(view, messageRes, duration);
    }

    public static void showSnackbar(@Nullable View view, @StringRes int messageRes) {
        if (view == null || view.getContext() == null) {
            return;
        }
        // The string is resolved on the calling thread, and only the display is posted to the main
        // thread by the CharSequence overload.
        showSnackbar(view, view.getContext().getString(messageRes));
    }

    public static void showSnackbar(@Nullable View view, @Nullable CharSequence message) {
        if (view == null || message == null) {
            return;
        }

        ThreadUtils.runOnMain(()->{
            ViewExtensionsKt.hideKeyboard(view);
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.got_it, v -> SensorsDataAutoTrackHelper.trackViewOnClick(v)
            ).show();
            // The lambda returns null because the function runOnMain takes must produce a value.
            return null;
        });


    }

    public static void showSnackbarWithCallback(@NonNull View view, @StringRes int messageRes, @Nullable BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        showSnackbarWithActionAndCallback(view, messageRes, R.string.got_it, Snackbar.LENGTH_SHORT, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, callback);
    }

    public static void showSnackbarWithAction(@NonNull View view, @StringRes int messageRes, @NonNull View.OnClickListener listener) {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or its action is tapped,
        // and tapping a Snackbar action also dismisses it.
        makeSnackbar(view, messageRes, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.got_it, listener)
                .show();
    }

    public static void showSnackbarWithActionAndCallback(@NonNull View view, @StringRes int messageRes, @StringRes int actionRes, int duration,
                                                          @Nullable View.OnClickListener listener, @Nullable BaseTransientBottomBar.BaseCallback<Snackbar> callback) {

        Snackbar snackbar = makeSnackbar(view, messageRes, duration)
                .setAction(actionRes, listener);
        // The callback is attached before show so that the onShown event is not missed.
        setCallback(snackbar, callback);
        snackbar.show();
    }

}
