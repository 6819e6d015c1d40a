/*
 * Binds a layout whose root is a LinearLayout; bind stores that one view in both fields, so a
 * binding made by bind has innerLayout and rootLayout referring to the same object, which getRoot
 * returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DualLinearLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout innerLayout;
    @NonNull
    public final LinearLayout rootLayout;

    public DualLinearLayoutBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout innerLayout) {
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DualLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes are not turned into LayoutParams until
        // some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualLinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent only so LayoutParams can be built and never attaches, so bind receives the
        // inflated view rather than the parent; with attachToParent true, parent must not be null.
        View root = inflater.inflate(2131493069, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualLinearLayoutBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            LinearLayout innerLayout = (LinearLayout) rootView;
            return new DualLinearLayoutBinding(innerLayout, innerLayout);
        }
        throw new NullPointerException("rootView");
    }
}
