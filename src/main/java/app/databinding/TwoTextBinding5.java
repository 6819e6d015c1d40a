/*
 * Gives typed access to the ConstraintLayout root of R.layout.adapter_two_text5 and its two
 * required TextViews, first_text and second_text. inflate produces the tree and delegates to bind,
 * the only path that constructs the holder from a view.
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

public final class TwoTextBinding5 implements ViewBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * firstText and secondText share a type, so the argument order in bind is the only thing that
     * keeps each field tied to its id.
     */
    public TwoTextBinding5(@NonNull ConstraintLayout rootLayout, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TwoTextBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.adapter_two_text5, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TwoTextBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding5 bind(@NonNull View view) {
        int id;
        id = R.id.first_text;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, R.id.first_text);
        if (firstText != null) {
            id = R.id.second_text;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, R.id.second_text);
            if (secondText != null) {
                return new TwoTextBinding5((ConstraintLayout) view, firstText, secondText);
            }
        }
        // If first_text is missing, id still equals R.id.first_text and second_text is never
        // searched; if only second_text is missing, id was advanced to R.id.second_text and the
        // message names that instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
