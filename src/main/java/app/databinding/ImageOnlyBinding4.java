/*
 * Holds a layout whose root is a single ImageView: inflate loads it, optionally adds it to a
 * parent, and bind casts and keeps the root for getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding4 implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public ImageOnlyBinding4(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageOnlyBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageOnlyBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so it returns the new view, not the parent; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(2131493298, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageOnlyBinding4 bind(@NonNull View rootView) {
        if (rootView != null) {
            // A root of any other type makes this cast throw ClassCastException.
            return new ImageOnlyBinding4((ImageView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
