/*
 * Extends StudioRoomFragment to supply its content view, bind the list and title bar views, and
 * then run initViews. In onCreate it makes its own notifier the current one, so that registering
 * itself as a listener lands on that notifier. onViewCreated fires the notifier, and onViewChanged
 * then looks up views through the stored content view. onDestroyView drops every view reference,
 * and FragmentBuilder_ creates instances that carry the builder's arguments.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudioRoomFragment_
        extends StudioRoomFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    /**
     * Named requestRecommendList, but it returns a new builder on each call, and this builder adds
     * no argument keys of its own.
     */
    public static StudioRoomFragment_.FragmentBuilder_ requestRecommendList() {
        return new StudioRoomFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration in injectState goes to whichever notifier is current, so this
        // one is swapped in first and the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        // This is null before onCreateView and after onDestroyView, so a lookup at those times
        // yields null fields.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(viewId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the base class wins; otherwise the layout is inflated with
        // attachToRoot false, because the fragment manager attaches the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_studio_room, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the references are cleared here and later lookups
        // return null.
        contentView_ = null;
        listView = null;
        titleBar = null;
    }

    private void injectState(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the view exists, and triggers onViewChanged, which binds the fields
        // and calls initViews.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = (PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.list);
        titleBar = (TitleBarView) hasViews.internalFindViewById(R.id.titlebar_recommend);
        // Runs only after both fields are assigned; a field is null if its id is missing from the
        // layout.
        initViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<StudioRoomFragment_.FragmentBuilder_, StudioRoomFragment> {

        @Override
        public StudioRoomFragment build() {
            StudioRoomFragment_ fragment_ = new StudioRoomFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
