/*
 * Binds a layout made of a single FrameLayout, so root and contentFrame are the same view and bind
 * performs no child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class EmptyFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * The same object as root, since bind passes the cast rootView for both.
     */
    @NonNull
    public final FrameLayout contentFrame;

    public EmptyFrameBinding(@NonNull FrameLayout root, @NonNull FrameLayout contentFrame) {
        this.root = root;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(2131493171, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyFrameBinding bind(@NonNull View rootView) {
        // This is the only check bind makes; a null view fails here with the message rootView,
        // while a non-FrameLayout view throws ClassCastException at the next cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout contentFrame = (FrameLayout) rootView;

        return new EmptyFrameBinding((FrameLayout) rootView, contentFrame);
    }
}
