/*
 * Binds a layout with a title view and a RecyclerView under a ConstraintLayout root. bind finds
 * the two by resource ID and the constructor keeps them with the root. The inflate overloads
 * inflate the layout and then call bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class TitleListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final BaseTitleView base;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    public TitleListBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull BaseTitleView base,
            @androidx.annotation.NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.base = base;
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.NonNull
    public static TitleListBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block to the error path, with id naming the missing
        // view; success returns from inside.
        missingId:
        {
            id = 2131296433;
            BaseTitleView base = ViewFinder.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = 2131297479;
            RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast follows both lookups, so a root of another type fails with
            // ClassCastException only after they succeed.
            return new TitleListBinding((ConstraintLayout) rootView, base, recyclerView);
        }
        // Example: with base found and recyclerView missing, id holds the RecyclerView's ID and
        // the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static TitleListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TitleListBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached, then adds the view to parent only if attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(2131493201, parent, false);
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
