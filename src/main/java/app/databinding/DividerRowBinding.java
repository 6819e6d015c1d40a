/*
 * Gives typed access to a ConstraintLayout row that holds two icons, a divider view and a label.
 * Inflation through either overload feeds into bind, which looks each child up once in a fixed
 * order and throws on the first one it cannot find.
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

public final class DividerRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView labelText;

    /**
     * Stores the four children and the root without checks; bind is the route that confirms each
     * was found first.
     */
    public DividerRowBinding(@NonNull ConstraintLayout root, @NonNull ImageView leftIcon,
                             @NonNull ImageView rightIcon, @NonNull View dividerView, @NonNull TextView labelText) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.dividerView = dividerView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DividerRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be generated; attachToRoot is false so
        // the addView below is the single attach.
        View root = inflater.inflate(2131493231, parent, false);
        // A null parent combined with true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerRowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // On a break, control skips the return and falls through to the throw, reporting the first
        // absent id in lookup order.
        missingId: {
            id = 2131296960;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131296960);
            if (leftIcon == null) {
                break missingId;
            }
            id = 2131297031;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131297031);
            if (rightIcon == null) {
                break missingId;
            }
            id = 2131297396;
            // Kept as a plain View with no cast, so any view type carrying this id satisfies the
            // lookup.
            View dividerView = ViewBindings.findChildViewById(rootView, 2131297396);
            if (dividerView == null) {
                break missingId;
            }
            id = 2131298036;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, 2131298036);
            if (labelText == null) {
                break missingId;
            }

            // The root cast happens only after all four lookups succeed; a non-ConstraintLayout
            // root throws ClassCastException here.
            return new DividerRowBinding((ConstraintLayout) rootView,
                    leftIcon,
                    rightIcon,
                    dividerView,
                    labelText);
        }
        // The stored id is turned into its resource name so the message identifies which required
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
