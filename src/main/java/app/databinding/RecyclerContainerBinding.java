/*
 * Binds R.layout.adapter_recycler_container, whose root must be a ConstraintLayout holding a
 * RecyclerView with id recycler_list. inflate creates the tree and hands it to bind, which is the
 * only place the holder is constructed from a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.org.dalrifen.solterex.R;

public final class RecyclerContainerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final ConstraintLayout rootLayout;

    public RecyclerContainerBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerList) {
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly; the
        // inflater itself only uses parent for layout params.
        View view = inflater.inflate(R.layout.adapter_recycler_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerContainerBinding bind(@NonNull View view) {
        int id;
        id = R.id.recycler_list;
        // This is the single required child: if recycler_list is absent the fall-through below
        // reports it, and if the id belongs to a view that is not a RecyclerView the cast throws
        // ClassCastException first.
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_list);
        if (recyclerList != null) {
            return new RecyclerContainerBinding((ConstraintLayout) view, recyclerList);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
