/*
 * Gives direct access to the nine text labels of the counters layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout without attaching it, add it to the
 * parent only when asked, and then call bind. bind looks up the labels in first-to-ninth order and
 * fails with a NullPointerException naming the first id it cannot find. The root is kept in
 * rootLayout and returned by getRoot.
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

public final class CountersBinding implements ViewBinding {
    @NonNull
    public final TextView eighthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView ninthLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView seventhLabel;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextView thirdLabel;

    /**
     * After the root, the parameters run first to ninth, unlike the field declarations, which are
     * alphabetical; bind relies on this positional order when it calls the constructor.
     */
    public CountersBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final TextView firstLabel,
        @NonNull final TextView secondLabel, @NonNull final TextView thirdLabel, @NonNull final TextView fourthLabel,
        @NonNull final TextView fifthLabel, @NonNull final TextView sixthLabel, @NonNull final TextView seventhLabel,
        @NonNull final TextView eighthLabel, @NonNull final TextView ninthLabel) {
        this.rootLayout = rootLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
    }

    /**
     * Declared after the constructor but still assigned there, as every final field must be before
     * the constructor finishes.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public static CountersBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
        final boolean attachToParent) {
        // The parent is used only for layout params during inflation; when attachToParent is true
        // it must be non-null, since addView is called on it.
        final View root = inflater.inflate(R.layout.counters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountersBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountersBinding bind(@NonNull final View rootView) {
        // id is overwritten before each lookup, so it always names the view currently being
        // searched for.
        int id;
        // A null result from any lookup breaks out of this block to the exception below, so later
        // labels are never searched once one is missing.
        missingId: {
            id = R.id.first_label;
            final TextView firstLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.second_label;
            final TextView secondLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.third_label;
            final TextView thirdLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.fourth_label;
            final TextView fourthLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.fifth_label;
            final TextView fifthLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.sixth_label;
            final TextView sixthLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = R.id.seventh_label;
            final TextView seventhLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            id = R.id.eighth_label;
            final TextView eighthLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (eighthLabel == null) {
                break missingId;
            }

            id = R.id.ninth_label;
            final TextView ninthLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (ninthLabel == null) {
                break missingId;
            }

            // Casting the root happens only after all nine labels were found; a root of another
            // type throws ClassCastException rather than the missing-view error.
            return new CountersBinding((ConstraintLayout)rootView, firstLabel, secondLabel, thirdLabel, fourthLabel,
                fifthLabel, sixthLabel, seventhLabel, eighthLabel, ninthLabel);
        }
        // For example, if the seventh label is absent, the first six lookups succeed, id is left
        // at R.id.seventh_label, and the message ends in id/seventh_label.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed to the constructor, which bind takes from
        // rootView.
        return this.rootLayout;
    }
}
