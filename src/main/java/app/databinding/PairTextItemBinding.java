/*
 * Binds a LinearLayout row holding two TextViews. Either inflate overload inflates the layout and
 * passes its root to bind. bind finds firstText and then secondText by ID and throws a
 * NullPointerException naming the first one missing, so a returned binding has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

public final class PairTextItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public PairTextItemBinding(@NonNull LinearLayout root, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PairTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach set to false, so the returned root has no parent
        // layout params and sits outside any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PairTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493318, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which needs a non-null parent. Inflation
            // above never attaches the view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairTextItemBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the ID of the view that was not found.
        int id;
        missingId: {
            id = 2131298155;
            TextView firstText = ViewFinder.findChildViewById(rootView, 2131298155);
            if (firstText == null) {
                break missingId;
            }

            id = 2131298189;
            TextView secondText = ViewFinder.findChildViewById(rootView, 2131298189);
            if (secondText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children are found. Any other root
            // type throws ClassCastException here.
            return new PairTextItemBinding((LinearLayout) rootView, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
