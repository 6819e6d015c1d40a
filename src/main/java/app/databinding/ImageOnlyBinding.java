/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding one required ImageView, giving
 * typed access to both. Both inflate overloads inflate the layout detached and then call bind,
 * which looks up the image by id and throws a NullPointerException naming the id if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ImageOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    public ImageOnlyBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the new root rather than the parent, which
        // bind needs. When attachToParent is true, parent must not be null, or addView throws.
        View view = inflater.inflate(R.layout.image_only_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View view) {
        int id = 0;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_image);
        if (iconImage == null) {
            id = R.id.icon_image;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root passed in must itself be a ConstraintLayout, or this cast throws
        // ClassCastException.
        return new ImageOnlyBinding((ConstraintLayout) view, iconImage);
    }
}
