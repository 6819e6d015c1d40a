/*
 * Subclass of ArticleListFragment that inflates its layout, binds recyclerView and injects the
 * tag, catid and maxArtid arguments before calling setupViews. Arguments are read during onCreate.
 * Once onViewCreated runs, the notifier calls onViewChanged, which looks up the list view and then
 * runs setupViews, so setupViews sees both the arguments and the view. FragmentBuilder_ stores
 * arguments under the same keys that injectFragmentArguments_ reads.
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

public final class ArticleListFragment_
        extends ArticleListFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Argument keys; injectFragmentArguments_ and the builder use the same literals.
     */
    public static final String TAG_ARG = "tag";

    public static final String CATID_ARG = "catid";

    public static final String MAX_ARTID_ARG = "maxArtid";

    private View rootView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener attaches to the current global notifier, so this
        // instance's notifier is swapped in while it registers and the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        injectArguments_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups then find nothing.
        if (rootView_ == null) {
            return null;
        }
        return (T) rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates frag_article_list when the parent supplies no view.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.frag_article_list, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
        // Drops the view reference so the fragment holds no destroyed view; it is bound again on
        // the next onViewChanged.
        recyclerView = null;
    }

    private void injectArguments_(Bundle args_) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static ArticleListFragment_.FragmentBuilder_ builder() {
        return new ArticleListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs for each created view, so setupViews also reruns, which is why it checks the
        // EventBus registration.
        recyclerView = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        setupViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Absent keys leave the fields at their defaults: categoryId and maxArtId 0, tag null.
        if (args_ != null) {
            if (args_.containsKey("tag")) {
                tag = args_.getString("tag");
            }
            if (args_.containsKey("catid")) {
                categoryId = args_.getLong("catid");
            }
            if (args_.containsKey("maxArtid")) {
                maxArtId = args_.getLong("maxArtid");
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder {

        @Override
        public ArticleListFragment build() {
            ArticleListFragment_ fragment_ = new ArticleListFragment_();
            // args is the builder's bundle, filled by the setters below.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ArticleListFragment_.FragmentBuilder_ setTag(String tag) {
            args.putString("tag", tag);
            return this;
        }

        public ArticleListFragment_.FragmentBuilder_ setCatId(long catId) {
            args.putLong("catid", catId);
            return this;
        }

        public ArticleListFragment_.FragmentBuilder_ setMaxArtId(long maxArtId) {
            args.putLong("maxArtid", maxArtId);
            return this;
        }
    }
}
