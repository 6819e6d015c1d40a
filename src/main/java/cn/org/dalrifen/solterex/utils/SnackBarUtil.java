package cn.org.dalrifen.solterex.utils;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Short Snackbars on a view; each call runs the matching {@link SnackbarUtil} call.
 */
public class SnackBarUtil {
    public static void show(@Nullable View view, @Nullable CharSequence message) {
        SnackbarUtil.showSnackbar(view, message);
    }

    public static void show(@Nullable View view, @StringRes int messageRes) {
        SnackbarUtil.showSnackbar(view, messageRes);
    }
}
