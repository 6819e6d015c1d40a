/*
 * Holds a layout whose root is one TextView; inflate loads the resource, may attach it to a
 * parent, and hands the root to bind, which casts and stores it for getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CaptionTextBinding2 implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public CaptionTextBinding2(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CaptionTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptionTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches here, because attaching makes the inflater return the parent instead of
        // the new view; attachToParent true needs a non-null parent for addView below.
        View root = inflater.inflate(2131493240, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptionTextBinding2 bind(@NonNull View rootView) {
        if (rootView != null) {
            // Throws ClassCastException if the layout's root is not a TextView.
            return new CaptionTextBinding2((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
