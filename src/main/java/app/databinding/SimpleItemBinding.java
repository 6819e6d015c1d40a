/*
 * Binds a LinearLayout item to an ImageView and two DSTextViews. inflate creates it detached,
 * attaches it on request and calls bind, which casts the root, then resolves the icon, primary and
 * secondary text in that order, throwing a NullPointerException that names the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class SimpleItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * bind passes the cast root for both this and rootLayout, so the two fields refer to the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final DSTextView primaryText;

    @NonNull
    public final DSTextView secondaryText;

    public SimpleItemBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout containerLayout,
            @NonNull ImageView iconImage, @NonNull DSTextView primaryText,
            @NonNull DSTextView secondaryText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the item root, while a non-null parent still lets
        // its layout params be built; if attachToParent is true, parent must be non-null.
        View view = inflater.inflate(R.layout.simple_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SimpleItemBinding bind(@NonNull View view) {
        // Casting before the lookups means a root that is not a LinearLayout fails with
        // ClassCastException before any missing child is reported.
        LinearLayout containerLayout = (LinearLayout) view;
        int id = 0;
        // icon_image is the same id ImageOnlyBinding looks up; each binding searches only its own
        // root, so the shared id does not clash.
        View iconImageView = ViewBindings.findChildViewById(view, R.id.icon_image);
        if (iconImageView == null) {
            id = R.id.icon_image;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        ImageView iconImage = (ImageView) iconImageView;

        DSTextView primaryText = (DSTextView) ViewBindings.findChildViewById(view, R.id.primary_text);
        if (primaryText == null) {
            id = R.id.primary_text;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        DSTextView secondaryText = (DSTextView) ViewBindings.findChildViewById(view, R.id.secondary_text);
        if (secondaryText == null) {
            id = R.id.secondary_text;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        return new SimpleItemBinding(containerLayout, containerLayout, iconImage, primaryText, secondaryText);
    }
}
