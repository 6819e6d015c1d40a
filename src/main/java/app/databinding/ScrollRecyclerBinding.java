/*
 * Binds the scroll recycler layout to its footer, list, title and an included labels layout. Its
 * NestedScrollView root also serves as rootScroll. inflate inflates the layout and optionally
 * attaches it before calling bind. bind checks each required child in order, wraps the included
 * layout in LabelsBinding, and reports the first missing id by resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import cn.org.dalrifen.solterex.view.customview.MyRecyclerView;

public final class ScrollRecyclerBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout clFooter;

    @NonNull
    public final NestedScrollView rootScroll;

    @NonNull
    public final MyRecyclerView rvIimage;

    /**
     * A nested binding, not a view: the view found under R.id.svLabels is passed to
     * LabelsBinding.bind.
     */
    @NonNull
    public final LabelsBinding svLabels;

    @NonNull
    public final TextView tvTitle;

    public ScrollRecyclerBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout clFooter, @NonNull NestedScrollView rootScroll,
            @NonNull MyRecyclerView rvIimage, @NonNull LabelsBinding svLabels,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clFooter = clFooter;
        this.rootScroll = rootScroll;
        this.rvIimage = rvIimage;
        this.svLabels = svLabels;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the root joins the parent only through the addView below. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.scroll_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollRecyclerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // clFooter is checked first, so it is the id named if the layout lacks every child.
            id = R.id.clFooter;
            LinearLayout clFooter = ViewBindings.findChildViewById(rootView, id);
            if (clFooter == null) {
                break missingId;
            }

            // The root itself is rootScroll. A root that is not a NestedScrollView throws
            // ClassCastException here, after clFooter was found.
            NestedScrollView rootScroll = (NestedScrollView) rootView;

            id = R.id.rvIimage;
            MyRecyclerView rvIimage = ViewBindings.findChildViewById(rootView, id);
            if (rvIimage == null) {
                break missingId;
            }

            id = R.id.svLabels;
            View svLabels = ViewBindings.findChildViewById(rootView, id);
            if (svLabels == null) {
                break missingId;
            }
            // An exception from this nested bind leaves this method directly, so tvTitle is not
            // looked up when it fails.
            LabelsBinding binding_svLabels = LabelsBinding.bind(svLabels);

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and rootScroll receive the same object.
            return new ScrollRecyclerBinding((NestedScrollView) rootView, clFooter, rootScroll,
                    rvIimage, binding_svLabels, tvTitle);
        }
        // Only reached through a break. For example, a missing tvTitle leaves id as R.id.tvTitle,
        // which is then named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
