/*
 * Wraps the home_feed_loop_item layout, whose root is a single ImageView. The same view is exposed
 * both as the root and as ivCover. Here bind does no child lookups; it only checks for null and
 * casts.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class HomeFeedLoopItemBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivCover;

    private HomeFeedLoopItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFeedLoopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFeedLoopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_feed_loop_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFeedLoopItemBinding bind(@NonNull View rootView) {
        // Null is rejected by hand despite the annotation, giving a NullPointerException that
        // names the argument instead of failing inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout has no children to search, so the cover is the root itself; any root that is
        // not an ImageView throws a ClassCastException here.
        ImageView ivCover = (ImageView) rootView;

        return new HomeFeedLoopItemBinding((ImageView) rootView, ivCover);
    }
}
