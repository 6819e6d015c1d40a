/*
 * Binds a RoundConstraintLayout root holding a title TextView, a subtitle TextView and a plain
 * View field named divider. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds the three children by ID in that order and throws a NullPointerException naming the
 * first one missing.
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

public final class RoundInfoBinding implements ViewBinding {
    @NonNull
    public final RoundConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    public RoundInfoBinding(@NonNull RoundConstraintLayout root, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull View divider) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoundInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach set to false: the root is returned unattached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. addView does it when asked, and then requires parent to
        // be non-null.
        View root = inflater.inflate(2131493319, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundInfoBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the ID of the view that was not found.
        int id;
        missingId: {
            id = 2131297895;
            TextView titleText = ViewFinder.findChildViewById(rootView, 2131297895);
            if (titleText == null) {
                break missingId;
            }

            id = 2131298083;
            TextView subtitleText = ViewFinder.findChildViewById(rootView, 2131298083);
            if (subtitleText == null) {
                break missingId;
            }

            // divider is fetched as a plain View, so any view type with this ID satisfies the
            // lookup.
            id = 2131298364;
            View divider = ViewFinder.findChildViewById(rootView, 2131298364);
            if (divider == null) {
                break missingId;
            }

            // Reached only with all three children non-null. A root of another type fails the cast
            // with ClassCastException.
            return new RoundInfoBinding((RoundConstraintLayout) rootView, titleText, subtitleText,
                    divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
