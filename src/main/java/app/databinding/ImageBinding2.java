/*
 * View binding for a layout made of a single ImageView; inflate creates the view and bind wraps it
 * without looking up any children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/**
 * 图片内容布局
 */
public final class ImageBinding2 implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public ImageBinding2(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = 2131493006;
        // The parent only supplies layout parameters here. With attachToParent true, a null parent
        // causes a NullPointerException at addView.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageBinding2 bind(@NonNull View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The root itself is the image view, so a root of any other type fails with
        // ClassCastException.
        return new ImageBinding2((ImageView) root);
    }
}
