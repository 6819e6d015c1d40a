/*
 * Subclass of RecommendFragment that supplies its layout, binds its views and then hands control
 * to initViews. onCreate registers this instance on its own notifier, onCreateView inflates
 * frag_news_list1 unless the superclass already returned a view, and onViewCreated fires the
 * notifier so onViewChanged can look up recyclerView and contentLayout through
 * internalFindViewById. onDestroyView clears the stored view and both bound fields so a torn-down
 * view hierarchy is not kept alive.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 *  推荐
 */
public final class RecommendFragment_
    extends RecommendFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public RecommendFragment_() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for the duration of super.onCreate so the static
        // registration in registerViewChangedListener lands on this fragment's own notifier; the
        // previous one is restored afterward for other instances.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Fallback inflation; the layout must contain rv_news_list and fl_news_list_layout, or
        // onViewChanged binds null to those fields.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_news_list1, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        this.recyclerView = null;
        this.contentLayout = null;
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creates the same Android Fragment but with arguments.
     * Recommended way to use your Android Fragments.
     * <p>
     * This is the the first step to build a fragment :
     * <p>
     * - First call this static method, fill the builder with your arguments
     * - Then call {@link RecommendFragment_.FragmentBuilder_#build()}
     * to get your fragment instance
     */
    public static RecommendFragment_.FragmentBuilder_ builder() {
        return new RecommendFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after onViewCreated, so contentView_ is set; initViews is called only once both
        // fields are assigned.
        this.recyclerView = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.rv_news_list));
        this.contentLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_news_list_layout));
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RecommendFragment>
    {



        public RecommendFragment build() {
            // build creates the subclass rather than RecommendFragment, so the view binding above
            // takes effect; the builder's args become the fragment arguments.
            RecommendFragment_ fragment_ = new RecommendFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
