/*
 * Binds a rounded container layout to its action RoundTextView and its left and right TextViews.
 * inflate produces the root detached, adds it to the parent only when asked, and passes it to
 * bind, which finds the three children in order and throws a NullPointerException naming the first
 * absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class RoundLabelBinding implements ViewBinding {
    @NonNull
    public final RoundConstraintLayout rootLayout;

    /**
     * Typed as RoundTextView, so bind requires that class or a subclass under action_button.
     */
    @NonNull
    public final RoundTextView actionButton;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    public RoundLabelBinding(@NonNull RoundConstraintLayout rootLayout, @NonNull RoundTextView actionButton,
            @NonNull TextView leftText, @NonNull TextView rightText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RoundLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params are built from the root's XML attributes; a container
        // that adds the view later supplies its defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.round_label_layout, parent, false);
        // attachToParent true with a null parent calls addView on null and throws, so pass a
        // parent whenever attaching.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RoundLabelBinding bind(@NonNull View view) {
        int id = 0;
        RoundTextView actionButton = (RoundTextView) ViewBindings.findChildViewById(view, R.id.action_button);
        if (actionButton == null) {
            id = R.id.action_button;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView leftText = (TextView) ViewBindings.findChildViewById(view, R.id.left_text);
        if (leftText == null) {
            id = R.id.left_text;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView rightText = (TextView) ViewBindings.findChildViewById(view, R.id.right_text);
        if (rightText == null) {
            id = R.id.right_text;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast to RoundConstraintLayout only after all three lookups, so a missing
        // child is reported before a wrong root type.
        return new RoundLabelBinding((RoundConstraintLayout) view, actionButton, leftText, rightText);
    }
}
