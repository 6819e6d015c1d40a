/*
 * Gives typed access to three required child views of one inflated layout, so callers read fields
 * instead of searching the tree. inflate builds the tree unattached, optionally adds it to parent,
 * then hands the root to bind. bind looks the ids up in a fixed order through ViewFinder and
 * either returns a filled binding or throws naming the first id it could not find. After
 * construction the fields never change, and the binding does no view work of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

/**
 * Binding of the search result list page (layout 2131493168) that BaseSearchFragment inflates:
 * the content area holding the merged refresh list, the "search more" entry and the few-results tip.
 */
public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View searchMore;

    @NonNull
    public final View fewResultTip;

    public FragmentSearchBinding(@NonNull View rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull View searchMore, @NonNull View fewResultTip) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.searchMore = searchMore;
        this.fewResultTip = fewResultTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false always returns the layout's own root, which bind
        // needs; attaching is done afterwards with addView, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(2131493168, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id always holds the last id tried, so a break leaves exactly the id of the missing view
        // for the message below.
        missingId: {
            id = R.id.content_layout;
            // Lookup order decides the message: if content_layout and few_result_tip are both
            // absent, the exception names content_layout.
            ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.search_more;
            View searchMore = ViewFinder.findChildViewById(rootView, id);
            if (searchMore == null) {
                break missingId;
            }

            id = R.id.few_result_tip;
            View fewResultTip = ViewFinder.findChildViewById(rootView, id);
            if (fewResultTip == null) {
                break missingId;
            }

            return new FragmentSearchBinding(rootView, contentLayout, searchMore, fewResultTip);
        }
        // getResourceName turns the numeric id into its package:type/name form, so a missing
        // search_more gives a name ending in id/search_more rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
