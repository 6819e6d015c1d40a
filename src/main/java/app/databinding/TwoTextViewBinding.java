/*
 * Binds a layout with a title text, a content text and a plain view under a ConstraintLayout root.
 * bind finds the three by resource ID, and the constructor keeps them with the root. The inflate
 * overloads inflate the layout and then call bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextViewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final TextView contentText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final View view;

    public TwoTextViewBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull TextView contentText,
            @androidx.annotation.NonNull TextView titleText,
            @androidx.annotation.NonNull View view) {
        this.root = rootView;
        this.contentText = contentText;
        this.titleText = titleText;
        this.view = view;
    }

    @androidx.annotation.NonNull
    public static TwoTextViewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // A null lookup breaks out to the error path with id naming the missing view. If all are
        // found, the method returns inside the block.
        missingId:
        {
            id = 2131297879;
            TextView contentText = ViewFinder.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = 2131297948;
            TextView titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Uses the same resource ID as the view field of ChatInputBinding.
            id = 2131298432;
            View view = ViewFinder.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast comes after the lookups, so a root of another type passes them and then
            // throws ClassCastException.
            return new TwoTextViewBinding((ConstraintLayout) rootView, contentText, titleText, view);
        }
        // Example: with contentText found and titleText missing, id holds titleText's ID, the
        // message names it, and view is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static TwoTextViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TwoTextViewBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached, then adds the view only if attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(2131493140, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
