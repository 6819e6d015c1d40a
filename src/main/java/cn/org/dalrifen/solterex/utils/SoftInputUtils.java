/*
 * Shows, hides or toggles the on-screen keyboard through the system InputMethodManager, which one
 * private lookup fetches from a context. Every public method does nothing when its view or context
 * is null or no manager is found.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtils {
    /**
     * Returns null rather than throwing for a null context or a service of another type, so each
     * caller needs only one null check.
     */
    private static InputMethodManager getInputMethodManager(Context context) {
        if (context == null) {
            return null;
        }

        Object service = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (service instanceof InputMethodManager) {
            return (InputMethodManager) service;
        }

        return null;
    }

    /**
     * 隐藏键盘
     *
     * @param view 用于获取 window token 的 View
     */
    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = getInputMethodManager(view.getContext());
        if (imm != null) {
            // Hides by the token of the top-level window the view is attached to, with no flags.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 弹起键盘
     *
     * @param view 获取焦点并接收输入的 View
     */
    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = getInputMethodManager(view.getContext());
        if (imm != null) {
            // The view takes focus first, since the input method serves the focused view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 弹起/隐藏键盘
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = getInputMethodManager(context);
        if (imm != null) {
            // HIDE_NOT_ALWAYS lets a later toggle hide a keyboard that was opened implicitly.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
