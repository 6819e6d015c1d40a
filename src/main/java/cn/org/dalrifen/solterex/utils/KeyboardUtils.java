/*
 * Shows, hides or toggles the soft keyboard through InputMethodManager. Each method does nothing
 * when the view, context or manager is null.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static InputMethodManager getInputMethodManager(Context context) {
        if (context != null) {
            Object inputObj = context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // A null is returned when the service object is not an InputMethodManager, so every
            // caller checks before use.
            if (inputObj instanceof InputMethodManager) {
                return (InputMethodManager) inputObj;
            }
        }
        return null;
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = getInputMethodManager(view.getContext());
            if (imm != null) {
                // The token of the view's application window is used, so any view attached to that
                // window can close the keyboard.
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = getInputMethodManager(view.getContext());
            if (imm != null) {
                // Focus is requested first because showSoftInput acts on the view that holds input
                // focus.
                view.requestFocus();
                imm.showSoftInput(view, 0);
            }
        }
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = getInputMethodManager(context);
        if (imm != null) {
            imm.toggleSoftInput(0, 2);
        }
    }
}
