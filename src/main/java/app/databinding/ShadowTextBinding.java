/*
 * Binds a ShadowLayout root holding one SuperTextView. The inflate overloads inflate the layout
 * and call bind. bind needs only one child lookup, so it throws directly instead of breaking out
 * of a labeled block.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import com.coorchice.library.SuperTextView;
import com.lihang.ShadowLayout;

public final class ShadowTextBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout root;

    /**
     * Holds the same view as root, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final ShadowLayout shadow;

    @NonNull
    public final SuperTextView text;

    public ShadowTextBinding(@NonNull ShadowLayout root, @NonNull ShadowLayout shadow,
            @NonNull SuperTextView text) {
        this.root = root;
        this.shadow = shadow;
        this.text = text;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShadowTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShadowTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493372, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShadowTextBinding bind(@NonNull View rootView) {
        // The root is cast before the child lookup, so a root of another type throws
        // ClassCastException before any missing-view check.
        ShadowLayout shadow = (ShadowLayout) rootView;

        SuperTextView text = ViewFinder.findChildViewById(rootView, 2131298082);
        if (text == null) {
            // With a single lookup the missing ID is already known, so it is named directly in the
            // message.
            String missingId = rootView.getResources().getResourceName(2131298082);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ShadowTextBinding((ShadowLayout) rootView, shadow, text);
    }
}
