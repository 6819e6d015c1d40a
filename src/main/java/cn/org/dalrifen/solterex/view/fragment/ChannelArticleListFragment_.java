/*
 * Subclass that wires the annotated parts of the article list fragment. It reads the fragment
 * arguments into categoryId, position and tag, binds listView once the view exists, and then runs
 * initViews. FragmentBuilder_ puts the same argument keys into a Bundle and returns an instance of
 * this subclass, so arguments set through the builder are read back in onCreate.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;

public final class ChannelArticleListFragment_
        extends ChannelArticleListFragment
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public static final String POSITION_ARG = "position";
    public static final String CATID_ARG = "catid";
    public static final String TAG_ARG = "tag";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // During onCreate the class-wide notifier is swapped for this fragment's own, so the
        // listener registered in injectArguments lands on onViewChangedNotifier_. The previous
        // notifier is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no content view is held.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to inflating fragment_focus when the parent creates no view.
            contentView_ = inflater.inflate(R.layout.fragment_focus, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping the view references lets a late layout callback in the parent see listView as
        // null.
        listView = null;
    }

    private void injectArguments(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds listView and runs initViews each time a new view is
        // created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The Builder using builder pattern for building fragments.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // listView must be bound before initViews, which uses it immediately.
        listView = (PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.prrv_article_list);
        initViews();
    }

    private void loadArguments() {
        Bundle args__ = getArguments();
        // Only keys that are present are copied; absent ones leave the fields at 0, 0 and null.
        if (args__ != null) {
            if (args__.containsKey(CATID_ARG)) {
                categoryId = args__.getLong(CATID_ARG);
            }
            if (args__.containsKey(POSITION_ARG)) {
                position = args__.getInt(POSITION_ARG);
            }
            if (args__.containsKey(TAG_ARG)) {
                tag = args__.getString(TAG_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ChannelArticleListFragment> {

        @Override
        public ChannelArticleListFragment build() {
            ChannelArticleListFragment_ fragment_ = new ChannelArticleListFragment_();
            // The builder's accumulated args become the fragment's arguments, which loadArguments
            // reads later.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ withCategoryId(long categoryId) {
            args.putLong(CATID_ARG, categoryId);
            return this;
        }

        public FragmentBuilder_ withPosition(int position) {
            args.putInt(POSITION_ARG, position);
            return this;
        }

        public FragmentBuilder_ withTag(String tag) {
            args.putString(TAG_ARG, tag);
            return this;
        }

    }

}
