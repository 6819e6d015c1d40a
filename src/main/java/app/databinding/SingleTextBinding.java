/*
 * Binds the single text layout, whose root is itself the content text view, so rootView and
 * tvContent hold the same object. inflate inflates the layout and optionally attaches it, and bind
 * wraps the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tvContent;

    public SingleTextBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that only the addView below attaches the root, and only when asked; a
        // true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only guard, since casting null would succeed
        // and yield a binding of nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is also the content view.
        TextView view = (TextView) rootView;
        // A root that is not a TextView throws ClassCastException at the cast above.
        return new SingleTextBinding(view, view);
    }
}
