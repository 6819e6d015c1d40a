/*
 * Binds one detail layout. bind finds a Barrier, a Group, an image and seven text views under the
 * root by resource ID, and the constructor keeps them in final fields alongside the root. The
 * inflate overloads inflate the layout and then go through bind. A missing view therefore fails
 * the same way on every path, with a NullPointerException naming the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Barrier sits at the outermost edge of the views it references, so other
     * views constrained to it move as those views grow or shrink.
     */
    @androidx.annotation.NonNull
    public final Barrier barrier;

    /**
     * A ConstraintLayout Group, whose visibility is applied to all the views it references at
     * once.
     */
    @androidx.annotation.NonNull
    public final Group group;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    @androidx.annotation.NonNull
    public final TextView priceText;

    @androidx.annotation.NonNull
    public final TextView remarkText;

    @androidx.annotation.NonNull
    public final TextView statusText;

    @androidx.annotation.NonNull
    public final TextView summaryText;

    @androidx.annotation.NonNull
    public final TextView textView5;

    @androidx.annotation.NonNull
    public final TextView timeText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Stores each view as given with no checks; bind is the path that confirms none is null.
     */
    public DetailBinding2(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull Barrier barrier,
            @androidx.annotation.NonNull Group group,
            @androidx.annotation.NonNull ImageView imageView,
            @androidx.annotation.NonNull TextView priceText,
            @androidx.annotation.NonNull TextView remarkText,
            @androidx.annotation.NonNull TextView statusText,
            @androidx.annotation.NonNull TextView summaryText,
            @androidx.annotation.NonNull TextView textView5,
            @androidx.annotation.NonNull TextView timeText,
            @androidx.annotation.NonNull TextView titleText) {
        this.root = rootView;
        this.barrier = barrier;
        this.group = group;
        this.imageView = imageView;
        this.priceText = priceText;
        this.remarkText = remarkText;
        this.statusText = statusText;
        this.summaryText = summaryText;
        this.textView5 = textView5;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @androidx.annotation.NonNull
    public static DetailBinding2 bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block to the error path, leaving id set to the ID
        // just tried; success returns from inside.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null, so when several views
            // are missing only the earliest in this order is reported.
            id = 2131296395;
            Barrier barrier = ViewFinder.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = 2131296789;
            Group group = ViewFinder.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = 2131296966;
            ImageView imageView = ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297859;
            TextView priceText = ViewFinder.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131297860;
            TextView remarkText = ViewFinder.findChildViewById(rootView, id);
            if (remarkText == null) {
                break missingId;
            }

            id = 2131297861;
            TextView statusText = ViewFinder.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131297862;
            TextView summaryText = ViewFinder.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = 2131297865;
            TextView textView5 = ViewFinder.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = 2131297866;
            TextView timeText = ViewFinder.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131297961;
            TextView titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only now, after all ten lookups, so a root that is not a
            // ConstraintLayout passes every check and then throws ClassCastException.
            return new DetailBinding2((ConstraintLayout) rootView, barrier, group, imageView,
                    priceText, remarkText, statusText, summaryText, textView5, timeText, titleText);
        }
        // Example: if the lookups for barrier, group and imageView succeed and priceText returns
        // null, id still holds priceText's ID. The message then ends with that ID's resource name
        // in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static DetailBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DetailBinding2 inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so parent can supply LayoutParams. The explicit addView then
        // attaches only when asked, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(2131493311, parent, false);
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
