/*
 * Binds the image_text_9 layout, a ConstraintLayout root with an icon image and a text label.
 * inflate creates the view detached, attaches it only when asked, and passes it to bind, which
 * finds both children by id or throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.org.dalrifen.solterex.R;

public final class ImageTextBinding9 implements ViewBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageTextBinding9(@NonNull final ConstraintLayout rootLayout, @NonNull final ImageView icon,
        @NonNull final TextView label) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static ImageTextBinding9 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
        final boolean attachToParent) {
        // parent only supplies layout params here; attaching is a separate step and needs a
        // non-null parent.
        final View root = inflater.inflate(R.layout.image_text_9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding9 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding9 bind(@NonNull final View rootView) {
        int id;
        // A null lookup breaks out of this block, skipping the return; id still holds the id that
        // failed.
        missingId: {
            id = R.id.icon;
            final ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            final TextView label = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root of another type
            // throws ClassCastException here.
            return new ImageTextBinding9((ConstraintLayout)rootView, icon, label);
        }
        // If the label is missing, the icon lookup succeeds, id stays at R.id.label, and the
        // message ends in id/label.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
