/*
 * Binds a RelativeLayout root that holds an ImageView and a DSTextView label. The inflate
 * overloads inflate the layout and delegate to bind, which looks the two children up by ID and
 * throws if either is absent. The container field is not a separate child: bind fills it with the
 * root view itself, so root and container refer to the same RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ImageTextItemBinding4 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final DSTextView label;

    public ImageTextItemBinding4(@NonNull RelativeLayout root, @NonNull ImageView icon,
            @NonNull RelativeLayout container, @NonNull DSTextView label) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextItemBinding4 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextItemBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493371, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding4 bind(@NonNull View rootView) {
        // Leaving the block early keeps the ID of the view that was not found.
        int id;
        missingId: {
            // id is set before each lookup so the thrown message names the ID that failed. An
            // absent icon stops the method before the label is searched.
            id = 2131296898;
            ImageView icon = ViewFinder.findChildViewById(rootView, 2131296898);
            if (icon == null) {
                break missingId;
            }

            // The cast sits between the two lookups. A root that is not a RelativeLayout throws
            // ClassCastException after the icon is found and before the label lookup.
            RelativeLayout container = (RelativeLayout) rootView;

            id = 2131298194;
            DSTextView label = ViewFinder.findChildViewById(rootView, 2131298194);
            if (label == null) {
                break missingId;
            }

            return new ImageTextItemBinding4((RelativeLayout) rootView, icon, container, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
