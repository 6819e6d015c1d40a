/*
 * Subclass following the AndroidAnnotations pattern that binds the annotated view fields of
 * LiveClassRoomFragment and calls its afterViews. onCreate registers this instance as a
 * view-change listener on its own notifier. onCreateView keeps the root view, and onViewCreated
 * then fires onViewChanged, which looks up each field by id, wires the category click and finally
 * runs afterViews. onDestroyView nulls the root and the fields, and FragmentBuilder_ creates
 * instances with arguments.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.FragmentBuilder;

public final class LiveClassRoomFragment_
    extends LiveClassRoomFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private View rootView_;

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that the registration in restoreState lands on
        // onViewChangedNotifier_, then restores the previous one.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups made then bind
        // nothing.
        if (rootView_ == null) {
            return null;
        }
        return (T) rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            // The layout is inflated here only when the superclass supplies no view.
            rootView_ = inflater.inflate(R.layout.frag_live_class_room, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
        // Clears the view references so the destroyed views are not held; the next onViewChanged
        // binds them again and calls afterViews again.
        topBar = null;
        swipeLayout = null;
        containerLayout = null;
        categoryView = null;
        listView = null;
    }

    private void restoreState(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static LiveClassRoomFragment_.FragmentBuilder_ builder() {
        return new LiveClassRoomFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        topBar = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_top));
        // The field swipeLayout is bound to the id swipe_layout.
        swipeLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout));
        containerLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_container));
        categoryView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_category));
        listView = ((ExpandableListView) hasViews.internalFindViewById(R.id.elv));
        {
            View view = hasViews.internalFindViewById(R.id.tv_category);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LiveClassRoomFragment_.this.onCategoryClicked();
                    }

                });
            }
        }
        // afterViews runs only after every field above is bound and the click listener is set.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LiveClassRoomFragment> {


        @Override
        public LiveClassRoomFragment build() {
            // Returns this binding subclass with the builder's arguments, so callers get a
            // LiveClassRoomFragment that has its views bound.
            LiveClassRoomFragment_ fragment_ = new LiveClassRoomFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
