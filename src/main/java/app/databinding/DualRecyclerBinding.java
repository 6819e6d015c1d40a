/*
 * View binding for a layout whose root view is itself a RecyclerView; inflate builds the view tree
 * and hands it to bind, which wraps the root without looking up any children.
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
public final class DualRecyclerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    /**
     * Always the same instance as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final RecyclerView secondListView;

    public DualRecyclerBinding(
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
    public static DualRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualRecyclerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = 2131493058;
        // Inflating with attachToRoot false while still passing the parent lets the parent supply
        // layout parameters without adding the view. The view is added below only on request, and
        // a null parent then fails at addView.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualRecyclerBinding bind(@NonNull View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a RecyclerView.
        RecyclerView rootView = (RecyclerView) root;
        return new DualRecyclerBinding(rootView, rootView);
    }
}
