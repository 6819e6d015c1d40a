/*
 * Binds R.layout.adapter_text3, whose root is itself a TextView with no children looked up, so
 * bind only casts the root and both fields end up pointing at that same TextView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import cn.org.dalrifen.solterex.R;

public final class TextOnlyBinding3 implements ViewBinding {
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView textView;

    public TextOnlyBinding3(@NonNull TextView textView, @NonNull TextView secondTextView) {
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return textView;
    }

    @NonNull
    public static TextOnlyBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.adapter_text3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TextOnlyBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextOnlyBinding3 bind(@NonNull View view) {
        // A null root is reported as NullPointerException with message rootView; a root that is
        // not a TextView fails the cast below with ClassCastException.
        if (view != null) {
            TextView textView = (TextView) view;
            // The same object is passed twice, so text set through secondTextView also shows
            // through textView and getRoot.
            return new TextOnlyBinding3(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
