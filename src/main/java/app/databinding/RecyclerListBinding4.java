/*
 * Binds the recycler_list_4 layout, a LinearLayout root with one RecyclerView found by id. inflate
 * creates the view detached, attaches it only when asked, and passes it to bind.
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
import androidx.viewbinding.ViewBindings;
import cn.org.dalrifen.solterex.R;

public final class RecyclerListBinding4 implements ViewBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout rootLayout;

    public RecyclerListBinding4(@NonNull final LinearLayout rootLayout, @NonNull final RecyclerView list) {
        this.rootLayout = rootLayout;
        this.list = list;
    }

    @NonNull
    public static RecyclerListBinding4 inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent only lends layout params here; attaching needs a non-null parent.
        final View root = inflater.inflate(R.layout.recycler_list_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding4 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding4 bind(@NonNull final View rootView) {
        // With a single lookup no labeled block is needed: a missing list throws right away with
        // its resource name, so the message ends in id/list.
        final int id = R.id.list;
        final RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after the list is found, so a root of another type throws
        // ClassCastException.
        return new RecyclerListBinding4((LinearLayout)rootView, list);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
