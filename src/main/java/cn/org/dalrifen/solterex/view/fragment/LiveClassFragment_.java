/*
 * Binds the annotated views and drives LiveClassFragment's setup. onCreate registers this fragment
 * with its own OnViewChangedNotifier, onCreateView keeps the root view (inflating frag_living_save
 * if the parent returned none), and onViewCreated fires the notifier so onViewChanged looks up the
 * list and title bar and calls initViews. onDestroyView drops the view references, and builder()
 * creates instances of this subclass with the given arguments.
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

public final class LiveClassFragment_ extends LiveClassFragment implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration in injectExtras_ land on it;
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when rootView is null.
        return (rootView == null ? null : (T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_living_save, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Cleared so the fragment holds no views between onDestroyView and the next view creation;
        // onViewChanged sets them again.
        recyclerView = null;
        titleBar = null;
    }

    private void injectExtras_(Bundle args) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // R.id.list and R.id.titlebar_recommend must exist in the inflated layout; initViews runs
        // right after, on every view creation.
        recyclerView = (PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.list);
        titleBar = (TitleBarView) hasViews.internalFindViewById(R.id.titlebar_recommend);
        initViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LiveClassFragment> {

        @Override
        public LiveClassFragment build() {
            // Builds this subclass rather than LiveClassFragment so that the view binding above
            // takes place.
            LiveClassFragment_ fragment_ = new LiveClassFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
