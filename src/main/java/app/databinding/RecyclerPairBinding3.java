/*
 * View binding for a layout whose root is a RecyclerView; bind wraps that root without looking up
 * any children, and inflate feeds freshly inflated views to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * 列表布局
 */
public final class RecyclerPairBinding3 implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    /**
     * Refers to the same RecyclerView as rootView, since bind passes the root twice.
     */
    @NonNull
    public final RecyclerView secondListView;

    public RecyclerPairBinding3(
            @NonNull RecyclerView rootView,
            @NonNull RecyclerView secondListView
    ) {
        this.rootView = rootView;
        this.secondListView = secondListView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPairBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPairBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = 2131493415;
        // The parent only supplies layout parameters during inflation. When attachToParent is true
        // the view is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPairBinding3 bind(@NonNull View root) {
        // The explicit null check throws a NullPointerException naming rootView before the cast is
        // attempted. A non-null root of another type fails at the cast with ClassCastException.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView rootView = (RecyclerView) root;
        return new RecyclerPairBinding3(
                rootView,
                rootView
        );
    }
}
