/*
 * Wraps the item_exam_sort layout, which has a RoundConstraintLayout root, and exposes that root a
 * second time as clItem, along with a name text view and a divider view. Both inflate overloads
 * inflate the layout and then call bind, which takes clItem straight from the root and looks up
 * only the other two children by id. bind throws if either child is missing or the root has
 * another type.
 */
package cn.org.dalrifen.solterex.databinding;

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

public final class ItemExamSortBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    /**
     * The same object as rootView, not a nested view, so changes to clItem affect the whole item.
     */
    @NonNull
    public final RoundConstraintLayout clItem;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View vLine;

    private ItemExamSortBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull RoundConstraintLayout clItem, @NonNull TextView tvName, @NonNull View vLine) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.tvName = tvName;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root that bind casts to
        // clItem; a parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_exam_sort, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamSortBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // clItem comes from casting the root, with no id search, so it can never trigger the
            // missing-view path; a root of another type throws ClassCastException here before any
            // lookup.
            RoundConstraintLayout clItem = (RoundConstraintLayout) rootView;

            // Only tvName and vLine are searched. id records each one first, so a break leaves it
            // naming the first that is absent; for example, a missing tvName skips the vLine
            // search.
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new ItemExamSortBinding((RoundConstraintLayout) rootView, clItem, tvName, vLine);
        }
        // Reached only through a break; getResourceName turns the saved id into a
        // package:type/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
