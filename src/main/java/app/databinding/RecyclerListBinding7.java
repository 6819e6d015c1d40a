/*
 * Binds the recycler_list layout, which is inflated directly into a caller-supplied parent. The
 * binding's root is that parent, and its RecyclerView and empty view are found beneath it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import cn.org.dalrifen.solterex.R;

public final class RecyclerListBinding7 implements ViewBinding {

    @NonNull
    public final View root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View emptyView;

    public RecyclerListBinding7(@NonNull View root, @NonNull RecyclerView recyclerView,
        @NonNull View emptyView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerListBinding7 inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // Checked before inflation, so a null parent fails with the message parent before anything
        // is created.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.recycler_list, parent);
        // The inflate result is ignored and bind works on parent. If parent already contains a
        // list_recycler or emptyView, the first match found may be bound instead of the new views.
        return bind(parent);
    }

    @NonNull
    public static RecyclerListBinding7 bind(@NonNull View rootView) {
        int id;
        // list_recycler is looked up before emptyView, so when both are missing the exception
        // names list_recycler.
        missingId: {
            id = R.id.list_recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.list_recycler);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
            if (emptyView == null) {
                break missingId;
            }

            return new RecyclerListBinding7(rootView, recyclerView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
