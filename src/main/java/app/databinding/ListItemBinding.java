/*
 * Gives typed access to the list_item layout: a ConstraintLayout root with an image, four text
 * views and two plain views. inflate builds the layout detached and passes it to bind. bind
 * resolves the seven children by ID in a fixed order and either returns a complete instance or
 * throws.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import cn.org.dalrifen.solterex.R;

public final class ListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final View footer;

    public ListItemBinding(@NonNull ConstraintLayout root,
        @NonNull ImageView image,
        @NonNull View divider,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView labelText,
        @NonNull TextView valueText,
        @NonNull View footer) {
        this.root = root;
        this.image = image;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no container layout parameters and stays detached.
     */
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that inflation never attaches; addView below attaches only when
        // asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        // Every step records its ID in id before searching, so a break leaves id on the failing
        // ID. With image present but divider missing, the exception names divider.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
            if (subtitleText == null) {
                break missingId;
            }

            // labelText and valueText come from label_text and value_text; value_text is also the
            // ID that BarrierItemBinding2 binds as subtitleText.
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, R.id.label_text);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, R.id.value_text);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, R.id.footer);
            if (footer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // even when all seven children were found.
            return new ListItemBinding((ConstraintLayout) rootView, image, divider, titleText,
                subtitleText, labelText, valueText, footer);
        }
        // getResourceName gives the full resource name of the failing ID for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
