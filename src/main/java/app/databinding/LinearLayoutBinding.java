/*
 * Binds a layout rooted at a LinearLayout; bind passes that root as both rootLayout and
 * contentLayout, so a binding from bind exposes one view under two names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout rootLayout;

    public LinearLayoutBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is given only for LayoutParams; attaching is done by hand below so bind sees the
        // inflated LinearLayout, and it needs a non-null parent.
        View root = inflater.inflate(2131493351, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            LinearLayout contentLayout = (LinearLayout) rootView;
            return new LinearLayoutBinding(contentLayout, contentLayout);
        }
        throw new NullPointerException("rootView");
    }
}
