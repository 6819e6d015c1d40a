/*
 * Binds a RoundConstraintLayout root holding a TextView, two RoundTextView buttons and a subtitle
 * TextView. The inflate overloads inflate the layout and hand its root to bind. bind finds text,
 * primaryButton, secondaryButton and subtitleText by ID in that order and throws a
 * NullPointerException naming the first one missing. The root is cast, not looked up, so its type
 * must match RoundConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class RoundActionBinding implements ViewBinding {
    @NonNull
    public final RoundConstraintLayout root;

    @NonNull
    public final TextView text;

    /**
     * primaryButton and secondaryButton share a type, so only their IDs in bind tell them apart.
     * Swapping those IDs would still compile but would swap the fields.
     */
    @NonNull
    public final RoundTextView primaryButton;

    @NonNull
    public final RoundTextView secondaryButton;

    @NonNull
    public final TextView subtitleText;

    public RoundActionBinding(@NonNull RoundConstraintLayout root, @NonNull TextView text,
            @NonNull RoundTextView primaryButton, @NonNull RoundTextView secondaryButton,
            @NonNull TextView subtitleText) {
        this.root = root;
        this.text = text;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoundActionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is built with no parent layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493267, parent, false);
        // Attachment is done by hand after inflation, which needs a non-null parent whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundActionBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the ID of the view that was not found.
        int id;
        missingId: {
            id = 2131297815;
            TextView text = ViewFinder.findChildViewById(rootView, 2131297815);
            if (text == null) {
                break missingId;
            }

            id = 2131297949;
            RoundTextView primaryButton = ViewFinder.findChildViewById(rootView, 2131297949);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131297954;
            RoundTextView secondaryButton = ViewFinder.findChildViewById(rootView, 2131297954);
            if (secondaryButton == null) {
                break missingId;
            }

            id = 2131298083;
            TextView subtitleText = ViewFinder.findChildViewById(rootView, 2131298083);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null. A root of another type fails
            // the cast here with ClassCastException.
            return new RoundActionBinding((RoundConstraintLayout) rootView, text, primaryButton,
                    secondaryButton, subtitleText);
        }
        // getResourceName turns the recorded integer into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
