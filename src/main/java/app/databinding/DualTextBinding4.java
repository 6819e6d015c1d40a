/*
 * Binds a layout whose root is a TextView and exposes it twice, as rootView and primaryText; bind
 * passes the same view for both, so a change made through either field shows in the other.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DualTextBinding4 implements ViewBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView rootView;

    public DualTextBinding4(@NonNull TextView rootView, @NonNull TextView primaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DualTextBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualTextBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the new TextView, then attaches it by
        // hand when asked; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(2131493472, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualTextBinding4 bind(@NonNull View rootView) {
        // A null rootView skips straight to the NullPointerException naming rootView.
        if (rootView != null) {
            // the root view is itself the text view
            TextView primaryText = (TextView) rootView;
            return new DualTextBinding4(primaryText, primaryText);
        }
        throw new NullPointerException("rootView");
    }
}
