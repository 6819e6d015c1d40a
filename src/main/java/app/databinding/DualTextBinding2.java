/*
 * Binds the dual text layout, whose root is itself a single text view, exposing that view both as
 * the root and as tv1. inflate inflates the layout and optionally attaches it, then bind wraps the
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class DualTextBinding2 implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tv1;

    public DualTextBinding2(@NonNull TextView rootView, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DualTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dual_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualTextBinding2 bind(@NonNull View rootView) {
        // With no child lookups, this check is the only guard against null, since casting null
        // would succeed and yield a binding of nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is also the text view.
        TextView view = (TextView) rootView;
        // Both fields refer to the same object, so a change made through tv1 shows on rootView.
        return new DualTextBinding2(view, view);
    }
}
