/*
 * Binds a row layout with a ConstraintLayout root to its icon, divider, title, subtitle and value
 * views. inflate builds the layout detached, optionally adds it to the parent, and hands the root
 * to bind. bind looks up the five children in a fixed order and stops at the first missing one
 * with a NullPointerException naming that id, so it never returns a partly filled binding.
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

public final class InfoRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * Kept as a plain View, so bind accepts any view type under divider_view without a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    public InfoRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull View dividerView, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params from the root's XML attributes; a
        // container that adds the row later supplies its default params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.info_row_layout, parent, false);
        // attachToParent true with a null parent calls addView on null and throws, so pass a
        // parent whenever attaching.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static InfoRowBinding bind(@NonNull View view) {
        // id is written only just before a throw; getResourceName turns it into the full name, in
        // the form package:id/entry, for the message.
        int id = 0;
        // Lookups search the root's descendants; the ids here carry an info_ prefix, unlike the
        // icon_image id that ImageOnlyBinding looks up.
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.info_icon_image);
        if (iconImage == null) {
            id = R.id.info_icon_image;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        View dividerView = ViewBindings.findChildViewById(view, R.id.divider_view);
        if (dividerView == null) {
            id = R.id.divider_view;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.info_title_text);
        if (titleText == null) {
            id = R.id.info_title_text;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.info_subtitle_text);
        if (subtitleText == null) {
            id = R.id.info_subtitle_text;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
        if (valueText == null) {
            id = R.id.value_text;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root cast comes after all lookups, so a missing child is reported before a wrong
        // root type.
        return new InfoRowBinding((ConstraintLayout) view, iconImage, dividerView, titleText, subtitleText, valueText);
    }
}
