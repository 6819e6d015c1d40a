/*
 * Binds the header layout home_fragment_home_tab_attention_header, which has a horizontal recycler
 * view, two TextViews and a spacer View. bind takes the root itself as llHeaderRoot and then looks
 * up four children by ID in order. When every lookup succeeds it returns a binding in which
 * rootView and llHeaderRoot refer to the same LinearLayout. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.AttentionHeaderHorizontalRecyclerView;

public final class HomeFragmentHomeTabAttentionHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, taken by casting in bind rather than by a lookup, and exposed
     * publicly under this name.
     */
    @NonNull
    public final LinearLayout llHeaderRoot;

    @NonNull
    public final AttentionHeaderHorizontalRecyclerView rvRecommendAttention;

    @NonNull
    public final TextView tvColumnListTitle;

    @NonNull
    public final TextView tvFindMore;

    /**
     * Typed as a plain View, so any view type with this ID satisfies the lookup and no cast can
     * fail for it.
     */
    @NonNull
    public final View viewOftenSpace;

    /**
     * The arguments are positional; tvColumnListTitle and tvFindMore are both TextViews, so their
     * order must match the call in bind.
     */
    private HomeFragmentHomeTabAttentionHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llHeaderRoot,
            @NonNull AttentionHeaderHorizontalRecyclerView rvRecommendAttention,
            @NonNull TextView tvColumnListTitle, @NonNull TextView tvFindMore,
            @NonNull View viewOftenSpace) {
        this.rootView = rootView;
        this.llHeaderRoot = llHeaderRoot;
        this.rvRecommendAttention = rvRecommendAttention;
        this.tvColumnListTitle = tvColumnListTitle;
        this.tvFindMore = tvFindMore;
        this.viewOftenSpace = viewOftenSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentHomeTabAttentionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentHomeTabAttentionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; when attachToParent is true it is added by
        // hand, and a null parent then throws a NullPointerException.
        View root = inflater.inflate(R.layout.home_fragment_home_tab_attention_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentHomeTabAttentionHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches only the root's children, so a view carrying
            // the root's own ID is taken by casting the root instead; a root that is not a
            // LinearLayout throws a ClassCastException before any lookup runs.
            LinearLayout llHeaderRoot = (LinearLayout) rootView;

            // Each lookup records its ID first, so a break leaves id pointing at the view that was
            // not found.
            id = R.id.rvRecommendAttention;
            AttentionHeaderHorizontalRecyclerView rvRecommendAttention = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommendAttention == null) {
                break missingId;
            }

            id = R.id.tvColumnListTitle;
            TextView tvColumnListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvColumnListTitle == null) {
                break missingId;
            }

            id = R.id.tvFindMore;
            TextView tvFindMore = ViewBindings.findChildViewById(rootView, id);
            if (tvFindMore == null) {
                break missingId;
            }

            id = R.id.viewOftenSpace;
            View viewOftenSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewOftenSpace == null) {
                break missingId;
            }

            // rootView is cast again here; it is the same object already held in llHeaderRoot.
            return new HomeFragmentHomeTabAttentionHeaderBinding((LinearLayout) rootView, llHeaderRoot,
                    rvRecommendAttention, tvColumnListTitle, tvFindMore, viewOftenSpace);
        }
        // Turns the failing ID into its resource name for the message, so the error names the
        // missing view and not a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
