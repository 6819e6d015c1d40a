/*
 * Extends TagArticleListFragment with the view binding and argument reading that its annotations
 * declare. FragmentBuilder_ stores tag, category id and max article id under the keys "tag",
 * "catid" and "maxArtid". onCreate copies them into the parent's fields before the parent's
 * onCreate runs. When the view is created, onViewCreated notifies onViewChanged, which looks up
 * recyclerView and then calls initViews, so initViews sees a bound list and arguments already
 * read.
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

public final class TagArticleListFragment_ extends TagArticleListFragment
    implements HasViews, OnViewChangedListener
{

    public final static String TAG_ARG = "tag";
    public final static String CATID_ARG = "catid";
    public final static String MAX_ARTID_ARG = "maxArtid";
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that init_'s registerOnViewChangedListener adds this
        // fragment to its own notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((rootView == null)?null:((T) rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent supplies no view, the layout is inflated here, and this rootView is what
        // internalFindViewById searches.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_article_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are dropped with the view, and internalFindViewById returns null until
        // onCreateView runs again.
        rootView = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readFragmentArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TagArticleListFragment_.FragmentBuilder_ builder() {
        return new TagArticleListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        initViews();
    }

    private void readFragmentArguments() {
        Bundle args_ = getArguments();
        // Only keys that are present overwrite fields. Absent ones keep the defaults: null for tag
        // and 0 for the ids.
        if (args_!= null) {
            if (args_.containsKey(TAG_ARG)) {
                this.tag = args_.getString(TAG_ARG);
            }
            if (args_.containsKey(CATID_ARG)) {
                this.categoryId = args_.getLong(CATID_ARG);
            }
            if (args_.containsKey(MAX_ARTID_ARG)) {
                this.maxArtId = args_.getLong(MAX_ARTID_ARG);
            }
        }
    }

    /**
     * Arguments should be set through these methods, because the bundle keys differ from the field
     * names.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder
    {


        @Override
        public TagArticleListFragment build() {
            TagArticleListFragment_ fragment_ = new TagArticleListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public TagArticleListFragment_.FragmentBuilder_ tag(String tag) {
            args.putString(TAG_ARG, tag);
            return this;
        }

        public TagArticleListFragment_.FragmentBuilder_ categoryId(long categoryId) {
            args.putLong(CATID_ARG, categoryId);
            return this;
        }

        public TagArticleListFragment_.FragmentBuilder_ maxArtId(long maxArtId) {
            args.putLong(MAX_ARTID_ARG, maxArtId);
            return this;
        }

    }

}
