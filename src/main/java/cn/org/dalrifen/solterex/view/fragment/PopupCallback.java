package cn.org.dalrifen.solterex.view.fragment;

import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

/**
 * validate checks the text in the view, and dismiss closes the popup.
 */
public interface PopupCallback {
    boolean validate(@NotNull TextView textView);

    void dismiss();
}
