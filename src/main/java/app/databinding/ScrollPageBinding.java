/*
 * Binds a layout whose root is a NestedScrollView holding an image, a ConstraintLayout container
 * and a DSTextView. bind looks the three up by ID in order and builds the binding only if each is
 * found; otherwise the first missing one's resource name goes into a NullPointerException. getRoot
 * returns the scroll view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ScrollPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final DSTextView textView;

    public ScrollPageBinding(@NonNull NestedScrollView scrollView, @NonNull ImageView imageView,
            @NonNull ConstraintLayout container, @NonNull DSTextView textView) {
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.container = container;
        this.textView = textView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.scrollView;
    }

    @NonNull
    public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater, so bind gets the NestedScrollView itself; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(2131493350, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollPageBinding bind(@NonNull View rootView) {
        // Initialised to the image's ID so that a missing image, the first lookup, reaches the
        // throw with the right ID.
        int id2 = 2131297088;
        ImageView imageView =
                (ImageView) ViewBindings.findChildViewById(rootView, 2131297088);
        if (imageView != null) {
            ConstraintLayout container = (ConstraintLayout)
                    ViewBindings.findChildViewById(rootView, 2131297189);
            if (container != null) {
                DSTextView textView =
                        (DSTextView) ViewBindings.findChildViewById(rootView, 2131298194);
                if (textView != null) {
                    // The root is cast to NestedScrollView; a layout with another root type throws
                    // ClassCastException here.
                    return new ScrollPageBinding((NestedScrollView) rootView,
                            imageView, container, textView);
                }
                // Image and container found but not the text view; a missing container is handled
                // by the else below.
                id2 = 2131298194;
            } else {
                id2 = 2131297189;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
