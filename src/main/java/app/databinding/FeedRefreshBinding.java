/*
 * Holds typed references to the views of one layout: a FrameLayout root that holds a
 * SmartRefreshLayout, a ClassicsFooter, a HomeRecommendChannelRefreshHeader and a
 * FeedRecyclerView. Both inflate overloads end in bind. bind looks up each required child by ID
 * and throws rather than return a partial binding, so every field of a returned instance is set.
 * The container and frame fields both refer to the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.home.view.FeedRecyclerView;
import cn.org.dalrifen.solterex.svga.view.HomeRecommendChannelRefreshHeader;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FeedRefreshBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ClassicsFooter footer;

    @NonNull
    public final HomeRecommendChannelRefreshHeader header;

    /**
     * Holds the same view as container, because bind passes the cast root for both of these
     * constructor arguments.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FeedRecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FeedRefreshBinding(@NonNull FrameLayout container, @NonNull ClassicsFooter footer,
            @NonNull HomeRecommendChannelRefreshHeader header, @NonNull FrameLayout frame,
            @NonNull FeedRecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout) {
        this.container = container;
        this.footer = footer;
        this.header = header;
        this.frame = frame;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return container;
    }

    @NonNull
    public static FeedRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets the parent supply layout params. The view
        // joins the parent only through addView below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(2131493209, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedRefreshBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the ID of the view that was not found.
        int id;
        missingId: {
            // id is set before each lookup, so the exception names the first missing view. For
            // example, with the footer present but the header absent, id still holds the header's
            // value at the break.
            id = 2131296458;
            ClassicsFooter footer = ViewFinder.findChildViewById(rootView, 2131296458);
            if (footer == null) {
                break missingId;
            }

            id = 2131296542;
            HomeRecommendChannelRefreshHeader header = ViewFinder.findChildViewById(rootView, 2131296542);
            if (header == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a FrameLayout fails with
            // ClassCastException here, not with the missing-view exception.
            FrameLayout container = (FrameLayout) rootView;

            id = 2131297491;
            FeedRecyclerView recycler = ViewFinder.findChildViewById(rootView, 2131297491);
            if (recycler == null) {
                break missingId;
            }

            id = 2131297641;
            SmartRefreshLayout refreshLayout = ViewFinder.findChildViewById(rootView, 2131297641);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FeedRefreshBinding((FrameLayout) rootView, footer, header, container, recycler, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
