/*
 * Subclass of FocusListFragment that inflates fragment_focus, binds recyclerView to the
 * prrv_article_list view and then calls initViews. In onCreate it registers itself on its own
 * notifier. That notifier fires from onViewCreated, so initViews runs once for each created view.
 * It injects no arguments, because FocusListFragment reads its own from getArguments.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FocusListFragment_
        extends FocusListFragment
        implements HasViews, OnViewChangedListener {


    private View rootView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance's notifier is current only while this listener registers, after which the
        // previous global one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        injectArguments_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the span between onCreateView and onDestroyView.
        if (rootView_ == null) {
            return null;
        }
        return (T) rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_focus, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
        // Cleared together with the view; the layout listener in initViews checks for this null.
        recyclerView = null;
    }

    private void injectArguments_(Bundle args_) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FocusListFragment_.FragmentBuilder_ builder() {
        return new FocusListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field is bound to the prrv_article_list id, not to an id named recyclerView.
        recyclerView = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.prrv_article_list));
        initViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder {

        @Override
        public FocusListFragment build() {
            // Sets only the builder's bundle; initViews expects pos, catid and tag, which
            // newInstance supplies.
            FocusListFragment_ fragment_ = new FocusListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
