/*
 * Binds a FrameLayout to three ImageViews found by id. inflate inflates detached, optionally
 * attaches to the parent, and calls bind; bind casts the root first, then looks up image_one,
 * image_two and image_three in that order and throws a NullPointerException naming the first id
 * not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ThreeImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * When built by bind, this and rootLayout are the same cast root, so both fields refer to one
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    public ThreeImageBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout containerLayout,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ThreeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not built; a container that adds it
        // later applies its defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.three_image_layout, parent, false);
        // attachToParent true with a null parent calls addView on null and throws, so pass a
        // parent whenever attaching.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ThreeImageBinding bind(@NonNull View view) {
        FrameLayout containerLayout = (FrameLayout) view;
        int id = 0;
        // Each cast requires an ImageView or subclass under that id; a different type raises
        // ClassCastException rather than the missing-view error.
        ImageView imageOne = (ImageView) ViewBindings.findChildViewById(view, R.id.image_one);
        if (imageOne == null) {
            id = R.id.image_one;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(view, R.id.image_two);
        if (imageTwo == null) {
            id = R.id.image_two;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        ImageView imageThree = (ImageView) ViewBindings.findChildViewById(view, R.id.image_three);
        if (imageThree == null) {
            id = R.id.image_three;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        return new ThreeImageBinding(containerLayout, containerLayout, imageOne, imageTwo, imageThree);
    }
}
