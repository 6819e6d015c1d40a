/*
 * Asks the InputMethodManager of the view's context to hide the keyboard attached to the view's
 * window token, with no flags.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Closes the soft keyboard.
 */
public class KeyboardUtil {
    /** Closes the keyboard held by the view's window; a null view does nothing. */
    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing service is skipped.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
