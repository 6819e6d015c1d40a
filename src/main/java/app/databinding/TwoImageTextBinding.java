/*
 * Binds a layout with two icons and one text view under a ConstraintLayout root. bind finds the
 * three by resource ID, left icon first, and the constructor stores them with the root. The
 * inflate overloads inflate the layout and then go through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoImageTextBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final ImageView iconLeft;

    @androidx.annotation.NonNull
    public final ImageView iconRight;

    @androidx.annotation.NonNull
    public final TextView textViewID;

    public TwoImageTextBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView iconLeft,
            @androidx.annotation.NonNull ImageView iconRight,
            @androidx.annotation.NonNull TextView textViewID) {
        this.root = rootView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.textViewID = textViewID;
    }

    @androidx.annotation.NonNull
    public static TwoImageTextBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each null lookup breaks out to the error path with id still set to the ID just tried.
        // When all three are found, the method returns inside the block.
        missingId:
        {
            id = 2131296927;
            ImageView iconLeft = ViewFinder.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = 2131297007;
            ImageView iconRight = ViewFinder.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = 2131297970;
            TextView textViewID = ViewFinder.findChildViewById(rootView, id);
            if (textViewID == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout throws
            // ClassCastException after all three lookups succeed.
            return new TwoImageTextBinding(
                    (ConstraintLayout) rootView, iconLeft, iconRight, textViewID);
        }
        // Example: if iconLeft is found and iconRight is not, id still holds iconRight's ID. The
        // message names that view, and the text view is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static TwoImageTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TwoImageTextBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached, then adds the view to parent only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(2131493259, parent, false);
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
