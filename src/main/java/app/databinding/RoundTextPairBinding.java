/*
 * Holds typed references to the ConstraintLayout root of R.layout.adapter_round_text_pair, two
 * RoundTextViews and one TextView. inflate builds the tree and delegates to bind, which looks up
 * first_button, second_button and label_text in that order and constructs the holder only when all
 * three exist.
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

import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;
import cn.org.dalrifen.solterex.R;

public final class RoundTextPairBinding implements ViewBinding {
    /**
     * The root is stored in constraintRoot rather than rootLayout as in the other bindings here;
     * getRoot returns this field.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final RoundTextView firstButton;
    @NonNull
    public final RoundTextView secondButton;
    @NonNull
    public final TextView labelText;

    /**
     * firstButton and secondButton share a type, so passing them in swapped order compiles and
     * silently exchanges which view each field points to.
     */
    public RoundTextPairBinding(@NonNull ConstraintLayout constraintRoot, @NonNull RoundTextView firstButton, @NonNull RoundTextView secondButton, @NonNull TextView labelText) {
        this.constraintRoot = constraintRoot;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.labelText = labelText;
    }

    @NonNull
    public static RoundTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.adapter_round_text_pair, parent, false);
        // When attachToParent is true, parent must not be null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RoundTextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundTextPairBinding bind(@NonNull View view) {
        int id;
        id = R.id.first_button;
        RoundTextView firstButton = (RoundTextView) ViewBindings.findChildViewById(view, R.id.first_button);
        if (firstButton != null) {
            id = R.id.second_button;
            RoundTextView secondButton = (RoundTextView) ViewBindings.findChildViewById(view, R.id.second_button);
            if (secondButton != null) {
                id = R.id.label_text;
                TextView labelText = (TextView) ViewBindings.findChildViewById(view, R.id.label_text);
                if (labelText != null) {
                    return new RoundTextPairBinding((ConstraintLayout) view, firstButton, secondButton, labelText);
                }
            }
        }
        // Reached when any lookup returns null; id then still holds that lookup's id, so the
        // message names the first missing view, for instance label_text when both buttons were
        // found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return constraintRoot;
    }
}
