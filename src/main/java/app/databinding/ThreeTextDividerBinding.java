/*
 * Exposes the ConstraintLayout root of R.layout.adapter_three_text_divider together with three
 * TextViews and two divider Views. Both inflate overloads end in bind, which resolves text_one,
 * text_two, text_three, divider_top and divider_bottom in that order and stops at the first id it
 * cannot find. The holder keeps only these final references and no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.org.dalrifen.solterex.R;

public final class ThreeTextDividerBinding implements ViewBinding {
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Constructor order is root, the three texts, then the top and bottom dividers, unlike the
     * field declaration order; bind's call follows the constructor, and same-typed arguments in
     * the wrong order would still compile.
     */
    public ThreeTextDividerBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull View dividerTop, @NonNull View dividerBottom) {
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ThreeTextDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; with attachToParent true the method
        // adds the view itself and needs a non-null parent.
        View view = inflater.inflate(R.layout.adapter_three_text_divider, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ThreeTextDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeTextDividerBinding bind(@NonNull View view) {
        int id;
        id = R.id.text_one;
        TextView textOne = (TextView) ViewBindings.findChildViewById(view, R.id.text_one);
        if (textOne != null) {
            id = R.id.text_two;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(view, R.id.text_two);
            if (textTwo != null) {
                id = R.id.text_three;
                TextView textThree = (TextView) ViewBindings.findChildViewById(view, R.id.text_three);
                if (textThree != null) {
                    id = R.id.divider_top;
                    // Dividers are looked up as plain View without a cast, so any view type
                    // carrying these ids is accepted.
                    View dividerTop = ViewBindings.findChildViewById(view, R.id.divider_top);
                    if (dividerTop != null) {
                        id = R.id.divider_bottom;
                        View dividerBottom = ViewBindings.findChildViewById(view, R.id.divider_bottom);
                        if (dividerBottom != null) {
                            return new ThreeTextDividerBinding((ConstraintLayout) view, textOne, textTwo, textThree, dividerTop, dividerBottom);
                        }
                    }
                }
            }
        }
        // Example: all three texts present but divider_top missing leaves id at R.id.divider_top,
        // so the thrown message names divider_top and divider_bottom is never checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
