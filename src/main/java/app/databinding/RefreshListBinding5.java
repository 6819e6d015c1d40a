/*
 * View binding for a LinearLayout with a pull-to-refresh list and a title view. bind finds the
 * list and then the title by id, and reports the first one missing by its resource name. inflate
 * builds the view tree and passes it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

/**
 * 通用刷新列表布局
 */
public final class RefreshListBinding5 implements ViewBinding {
    /**
     * The root of this binding; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final PullToRefreshRecyclerView recyclerView;

    @NonNull
    public final BaseTitleView titleView;

    public RefreshListBinding5(
            @NonNull LinearLayout rootLayout,
            @NonNull PullToRefreshRecyclerView recyclerView,
            @NonNull BaseTitleView titleView
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RefreshListBinding5 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding5 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent supplies layout parameters only. With attachToParent true the view is added
        // afterwards, and a null parent then fails at addView.
        final View root = inflater.inflate(2131492956, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RefreshListBinding5.bind(root);
    }

    @NonNull
    public static RefreshListBinding5 bind(@NonNull final View rootView) {
        // recyclerViewId holds the id of the lookup in progress. It starts at the list id and
        // becomes R.id.title once the list is found, so the exception names the view that is
        // actually missing.
        int recyclerViewId = R.id.investor_refer_list;
        // The cast is applied before the null check; casting null succeeds, so a missing view
        // still reaches the check below.
        PullToRefreshRecyclerView recyclerView = (PullToRefreshRecyclerView) ViewFinder.findChildViewById(
                rootView, R.id.investor_refer_list
        );
        if (recyclerView!= null) {
            recyclerViewId = R.id.title;
            BaseTitleView titleView = (BaseTitleView) ViewFinder.findChildViewById(
                    rootView, R.id.title
            );
            if (titleView!= null) {
                // The root is cast to LinearLayout only after both children have been found.
                return new RefreshListBinding5((LinearLayout) rootView, recyclerView, titleView);
            }
        }
        // Reached when either lookup returned null. For example, a layout with the list but no
        // title gives a message ending with the resource name of R.id.title.
        String missingId = rootView.getResources().getResourceName(recyclerViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
