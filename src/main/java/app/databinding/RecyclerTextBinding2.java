/*
 * View binding for a LinearLayout that holds a RecyclerView and a DSTextView. bind finds the list
 * first and the text view second, keeping the current id so that the first missing view is named
 * in the exception. inflate inflates and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * 列表加文本布局
 */
public final class RecyclerTextBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView firstListView;

    /**
     * Holds the DSTextView that bind finds under R.id.text_view.
     */
    @NonNull
    public final DSTextView secondListView;

    public RecyclerTextBinding2(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView firstListView,
            @NonNull DSTextView secondListView
    ) {
        this.rootView = rootView;
        this.firstListView = firstListView;
        this.secondListView = secondListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerTextBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = 2131493169;
        // Inflating against the parent without attaching keeps its layout parameters. Attaching is
        // a separate addView step that needs a non-null parent.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTextBinding2 bind(@NonNull View root) {
        // rootId starts at list_view and switches to text_view only after the list is found. With
        // neither view present, the message names list_view.
        int rootId = R.id.list_view;
        Object obj = ViewFinder.findChildViewById(root, R.id.list_view);
        if (obj != null) {
            RecyclerView firstListView = (RecyclerView) obj;
            rootId = R.id.text_view;
            obj = ViewFinder.findChildViewById(root, R.id.text_view);
            if (obj != null) {
                DSTextView secondListView = (DSTextView) obj;
                // The root is cast to LinearLayout only after both children are found.
                return new RecyclerTextBinding2(
                        (LinearLayout) root,
                        firstListView,
                        secondListView
                );
            }
        }
        // Thrown on the first null lookup, with the full resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".
                concat(root.getResources().getResourceName(rootId)));
    }
}
