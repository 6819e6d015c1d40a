/*
 * Binds a ConstraintLayout list item holding an ImageView, two RoundTextView buttons, two
 * TextViews and a plain View field named divider. The inflate overloads inflate the item and
 * delegate to bind. bind fetches six children by ID in a fixed order and throws a
 * NullPointerException naming the first one absent, so every field of a returned binding is set.
 * The root is the only view taken by cast rather than by lookup.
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
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class RoundChannelItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RoundTextView primaryButton;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final RoundTextView actionButton;

    /**
     * Bound as a plain View, so callers get no subtype and the layout may use any view type under
     * this ID.
     */
    @NonNull
    public final View divider;

    public RoundChannelItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
            @NonNull RoundTextView primaryButton, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull RoundTextView actionButton,
            @NonNull View divider) {
        this.root = root;
        this.image = image;
        this.primaryButton = primaryButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.actionButton = actionButton;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoundChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the item is inflated detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundChannelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when a parent is passed. The parent only shapes layout params
        // until addView below attaches the view, and a null parent there with attachToParent true
        // throws.
        View root = inflater.inflate(2131493104, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundChannelItemBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the ID of the view that was not found.
        int id;
        missingId: {
            // Six lookups run one after another, and the first null breaks out with id still set.
            // For example, if every view up to secondText is present but actionButton is missing,
            // the message names actionButton's ID and divider is never searched.
            id = 2131296952;
            ImageView image = ViewFinder.findChildViewById(rootView, 2131296952);
            if (image == null) {
                break missingId;
            }

            id = 2131297449;
            RoundTextView primaryButton = ViewFinder.findChildViewById(rootView, 2131297449);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131297848;
            TextView firstText = ViewFinder.findChildViewById(rootView, 2131297848);
            if (firstText == null) {
                break missingId;
            }

            id = 2131298083;
            TextView secondText = ViewFinder.findChildViewById(rootView, 2131298083);
            if (secondText == null) {
                break missingId;
            }

            id = 2131298364;
            RoundTextView actionButton = ViewFinder.findChildViewById(rootView, 2131298364);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131298365;
            View divider = ViewFinder.findChildViewById(rootView, 2131298365);
            if (divider == null) {
                break missingId;
            }

            // Reached only after all six views are found. The root cast is the last step that can
            // fail.
            return new RoundChannelItemBinding((ConstraintLayout) rootView, image, primaryButton,
                    firstText, secondText, actionButton, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
