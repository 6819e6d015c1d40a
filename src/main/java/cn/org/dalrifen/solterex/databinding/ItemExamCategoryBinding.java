/*
 * Wraps the item_exam_category layout, which has a RoundConstraintLayout root, and keeps
 * references to a rounded name label and a number text view. Both inflate overloads inflate the
 * layout and pass it to bind, which looks up the two children by id in order. bind throws if
 * either child is missing or the root has another type.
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
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ItemExamCategoryBinding implements ViewBinding {
    /**
     * Exposed through getRoot as RoundConstraintLayout, so callers can use its concrete type
     * without a cast.
     */
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final RoundTextView tvName;

    @NonNull
    public final TextView tvNum;

    private ItemExamCategoryBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull RoundTextView tvName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left out here so the inflater returns the layout root; a given parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_exam_category, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamCategoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each search, so the first null breaks out with id naming that view. If
        // tvName is missing, tvNum is never searched and the message names tvName.
        missingId: {
            id = R.id.tvName;
            // The lookup is generic, so a tvName view that is not a RoundTextView causes
            // ClassCastException at this assignment.
            RoundTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RoundConstraintLayout, even when both
            // children exist.
            return new ItemExamCategoryBinding((RoundConstraintLayout) rootView, tvName, tvNum);
        }
        // Reached only through a break; the numeric id becomes a package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
