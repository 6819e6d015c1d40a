/*
 * Null-safe text setter that leaves the cursor after the new text.
 */
package cn.org.dalrifen.solterex.utils;

import android.widget.EditText;

/**
 * Sets a field's text and puts the cursor after it.
 */
public class EditTextUtils {
    public static void setText(EditText editText, CharSequence text) {
        if (editText == null) return;
        editText.setText(text);
        // The length is read back after setText, so the cursor matches the text the field actually
        // holds.
        editText.setSelection(editText.getText().length());
    }
}
