/*
 * Binds a layout whose only view is a TextView, exposing it under two field names; both inflate
 * overloads end in bind, which does no child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose layout is a single TextView; getRoot() returns primaryText, and secondaryText is
 * that same view.
 */
public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Both arguments are stored as given; bind passes the same view for each.
     */
    public SimpleTextBinding(@NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return primaryText;
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(2131493417, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        // The only check bind makes, so a null view fails with the message rootView instead of at
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here, since no lookup precedes
        // the cast.
        TextView secondaryText = (TextView) rootView;

        return new SimpleTextBinding((TextView) rootView, secondaryText);
    }
}
