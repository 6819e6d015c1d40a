/*
 * Binds a layout with a LinearLayout root, a ProgressBar and one custom text view. bind casts the
 * root, finds the two children by resource ID and builds the binding, and the inflate overloads
 * inflate the layout before calling bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.org.dalrifen.solterex.view.customview.DSTextView;
import androidx.viewbinding.ViewBinding;

public final class ProgressLayoutBinding implements ViewBinding {
    /**
     * Holds the same object as root, since bind passes the cast root view for both; getRoot
     * returns this field.
     */
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout root;

    @androidx.annotation.NonNull
    public final ProgressBar progress;

    @androidx.annotation.NonNull
    public final DSTextView text1;

    public ProgressLayoutBinding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull ProgressBar progress,
            @androidx.annotation.NonNull DSTextView text1) {
        this.rootView = rootView;
        this.root = root;
        this.progress = progress;
        this.text1 = text1;
    }

    @androidx.annotation.NonNull
    public static ProgressLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before either child is searched for.
        LinearLayout root = (LinearLayout) rootView;

        int id;
        // A null lookup breaks out with id set to the view that was missing; the error path then
        // names it.
        missingId:
        {
            id = 2131297336;
            ProgressBar progress = ViewFinder.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = 2131298193;
            DSTextView text1 = ViewFinder.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // root is passed twice, filling both the rootView and root fields.
            return new ProgressLayoutBinding(root, root, progress, text1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ProgressLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProgressLayoutBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached, then adds the view only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(2131493364, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
