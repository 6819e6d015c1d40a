/*
 * Wraps the recycler_frame_layout layout, a FrameLayout root around a single RecyclerView, in a
 * typed binding. inflate creates the layout detached, optionally attaches it, and hands it to
 * bind, which requires the RecyclerView to be present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import cn.org.dalrifen.solterex.R;

public final class RecyclerFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerFrameBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; with attachToParent true, addView runs on parent,
        // which then must be non-null.
        View root = inflater.inflate(R.layout.recycler_frame_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerFrameBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup the labelled block has a single exit: a missing recyclerView breaks
        // out with id equal to R.id.recyclerView.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new RecyclerFrameBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
