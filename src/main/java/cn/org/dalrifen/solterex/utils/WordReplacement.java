/*
 * Masks a view's displayed text by wrapping it in PasswordCharSequence, while the underlying text
 * stays unchanged. Focus changes are ignored, so the masking never changes on focus.
 */
package cn.org.dalrifen.solterex.utils;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WordReplacement implements TransformationMethod {
    @Override
    @NotNull
    public CharSequence getTransformation(@Nullable CharSequence charSequence, @Nullable View view) {
        return new PasswordCharSequence(charSequence);
    }

    @Override
    public void onFocusChanged(@Nullable View view, @Nullable CharSequence charSequence, boolean focused, int i, @Nullable Rect rect) {
    }
}
