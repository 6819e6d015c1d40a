/*
 * Binds a ConstraintLayout-rooted layout with an image, a RecyclerView, a text and a plain View.
 * inflate passes the new root to bind, which looks the four children up by ID in order and
 * constructs the binding only when all are present; the first missing one ends the search and is
 * named in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerHeaderBinding implements ViewBinding {
    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView;

    public RecyclerHeaderBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull TextView textView, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the root rather than parent; adding happens
        // below only on request and needs a non-null parent.
        View root = inflater.inflate(2131492967, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerHeaderBinding bind(@NonNull View rootView) {
        // Starts at the image's ID, the first lookup, covering the case where the image itself is
        // missing.
        int id2 = 2131296952;
        ImageView imageView =
                (ImageView) ViewBindings.findChildViewById(rootView, 2131296952);
        if (imageView != null) {
            RecyclerView recyclerView = (RecyclerView)
                    ViewBindings.findChildViewById(rootView, 2131297478);
            if (recyclerView != null) {
                TextView textView =
                        (TextView) ViewBindings.findChildViewById(rootView, 2131298083);
                if (textView != null) {
                    View divider = ViewBindings.findChildViewById(rootView, 2131298432);
                    if (divider != null) {
                        return new RecyclerHeaderBinding((ConstraintLayout) rootView,
                                imageView, recyclerView, textView, divider);
                    }
                    // Image, list and text found, divider missing; each outer else sets the ID
                    // that failed at its level.
                    id2 = 2131298432;
                } else {
                    id2 = 2131298083;
                }
            } else {
                id2 = 2131297478;
            }
        }
        // E.g. a missing RecyclerView leaves id2 at its ID, so the message gives that resource's
        // name.
        String resourceName = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
