/*
 * View binding for a layout made of a single TextView; bind wraps that root twice without looking
 * up any children, and inflate feeds freshly inflated views to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/**
 * 单文本布局
 */
public final class TextPairBinding7 implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * The same TextView as rootView, since bind passes the root for both parameters.
     */
    @NonNull
    public final TextView subtitleText;

    public TextPairBinding7(
            @NonNull TextView rootView,
            @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding7 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPairBinding7 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = 2131493287;
        // The parent supplies layout parameters only. A null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding7 bind(@NonNull View root) {
        // A null root is rejected with a NullPointerException naming rootView. A root that is not
        // a TextView fails at the cast below with ClassCastException.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        TextView rootView = (TextView) root;
        return new TextPairBinding7(
                rootView,
                rootView
        );
    }
}
