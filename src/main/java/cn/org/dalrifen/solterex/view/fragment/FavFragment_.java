/*
 * Builds, configures and wires a FavFragment subclass through AndroidAnnotations. The nested
 * builder stores an int "type" in the arguments Bundle, and onCreate reads it back into the
 * inherited field. During onCreate this fragment's own notifier is made current, so registering
 * itself as listener attaches it to that notifier. onViewCreated then fires the notifier, which
 * calls onViewChanged to look up views, attach the two click handlers and call setupViews.
 * onDestroyView drops the bound views so the fragment stops referring to a destroyed hierarchy.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavFragment_ extends FavFragment implements HasViews, OnViewChangedListener {

    public static final String TYPE_ARG = "type";

    private View rootView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previously current notifier is saved and put back at the end, so the registration in
        // injectExtras_ only attaches this fragment to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups in onViewChanged
        // yield null instead of throwing when no view exists.
        return (rootView == null) ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins. The favorite layout is inflated only when it
        // returns null, and it is not attached because the fragment manager adds the view itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_favorite_base, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        container = null;
        listView = null;
        editBar = null;
        selectAllLabel = null;
        selectAllButton = null;
    }

    private void injectExtras_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate, so type is already set when the superclass
        // creation code runs.
        loadFavorites();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null if the id is missing from the layout. These fields are
        // assigned unchecked, while the two click targets below are guarded.
        container = (FrameLayout) hasViews.internalFindViewById(R.id.container);
        listView = (PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.listView);
        editBar = (LinearLayout) hasViews.internalFindViewById(R.id.editBar);
        selectAllLabel = (DSTextView) hasViews.internalFindViewById(R.id.selectAllLabel);
        selectAllButton = (DSTextView) hasViews.internalFindViewById(R.id.selectAllButton);
        DSTextView tvCheckAll = (DSTextView) hasViews.internalFindViewById(R.id.tv_check_all);
        DSTextView tvDelConfirm = (DSTextView) hasViews.internalFindViewById(R.id.tv_del_confirm);
        if (tvCheckAll != null) {
            tvCheckAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FavFragment_.this.onSelectAllClick();
                }
            });
        }
        if (tvDelConfirm != null) {
            tvDelConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FavFragment_.this.onCancelCollectClick();
                }
            });
        }
        // Called last so that setupViews sees every bound field.
        setupViews();
    }

    private void loadFavorites() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(TYPE_ARG)) {
                // Without the key, type keeps whatever value it already had.
                type = args.getInt(TYPE_ARG);
            }
        }
    }

    /**
     * Example: FavFragment_.builder().setType(2).build() returns a FavFragment_ whose arguments
     * hold type = 2.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, FavFragment> {

        @Override
        public FavFragment build() {
            FavFragment_ fragment_ = new FavFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ setType(int value) {
            args.putInt(TYPE_ARG, value);
            return this;
        }
    }
}
