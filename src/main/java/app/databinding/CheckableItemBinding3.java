/*
 * Binds the checkableitem layout into typed view references: a ConstraintLayout root holding a
 * check box and three text views. inflate creates the layout and delegates to bind, which resolves
 * the children by ID and fails fast with a NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import cn.org.dalrifen.solterex.R;

public final class CheckableItemBinding3 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    public CheckableItemBinding3(@NonNull ConstraintLayout root,
        @NonNull CheckBox checkBox,
        @NonNull ConstraintLayout content,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView valueText) {
        this.root = root;
        this.checkBox = checkBox;
        this.content = content;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckableItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; when attachToParent is true the root is added with
     * addView, which needs a non-null parent.
     */
    @NonNull
    public static CheckableItemBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.checkableitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding3 bind(@NonNull View rootView) {
        int id;
        // The labelled block is the failure path: every null result breaks out with id holding the
        // ID just searched, and only a complete set of views reaches the return.
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
            if (checkBox == null) {
                break missingId;
            }

            // content is not looked up: it is the root view itself cast to ConstraintLayout, so
            // root and content always refer to the same object and this step can never report a
            // missing ID. A root of another type throws ClassCastException here, before the
            // remaining lookups run.
            ConstraintLayout content = (ConstraintLayout) rootView;

            // Field names differ from their IDs: titleText, subtitleText and valueText come from
            // item_title, item_subtitle and item_value.
            id = R.id.item_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.item_title);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.item_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.item_subtitle);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.item_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, R.id.item_value);
            if (valueText == null) {
                break missingId;
            }

            return new CheckableItemBinding3((ConstraintLayout) rootView, checkBox, content,
                titleText, subtitleText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
