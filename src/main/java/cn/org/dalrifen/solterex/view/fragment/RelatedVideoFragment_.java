/*
 * Subclass of RelatedVideoFragment that reads the videoBean argument, inflates
 * frag_related_video_base, binds recyclerView and then calls initViews. During onCreate it
 * registers itself on its own notifier and unpacks the Parcelable argument. onViewCreated fires
 * the notifier, which leads to onViewChanged. The nested builder is how callers attach a
 * SaveVideoBean under VIDEO_BEAN_ARG before the fragment is instantiated.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoBean;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 相关视频
 */
public final class RelatedVideoFragment_
    extends RelatedVideoFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by setVideoBean and loadVideoBean; both must use the same key or the bean
     * is not found when the fragment is created.
     */
    public static final String VIDEO_BEAN_ARG = "videoBean";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public RelatedVideoFragment_() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped only around super.onCreate so the registration in registerViewChangedListener
        // attaches to this instance's notifier; the earlier notifier is restored afterward for any
        // other fragment.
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
        if (contentView_ == null) {
            // Fallback inflation; the layout must contain prrv_related_list, or recyclerView is
            // bound to null.
            contentView_ = inflater.inflate(R.layout.frag_related_video_base, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Only the view reference is released; videoBean is kept because it comes from the
        // arguments, not from the view.
        this.recyclerView = null;
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Loading the argument here, during onCreate, sets videoBean before onViewCreated triggers
        // initViews, which passes it to the presenter.
        loadVideoBean();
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
     * - Then call {@link RelatedVideoFragment_.FragmentBuilder_#build()}
     * to get your fragment instance
     */
    public static RelatedVideoFragment_.FragmentBuilder_ builder() {
        return new RelatedVideoFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.recyclerView = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.prrv_related_list));
        initViews();
    }

    private void loadVideoBean() {
        Bundle args = getArguments();
        // With no arguments or no VIDEO_BEAN_ARG key, videoBean keeps its current value, which is
        // null on a fresh instance.
        if(args!=null) {
            if(args.containsKey(VIDEO_BEAN_ARG)) {
                videoBean = ((SaveVideoBean) args.getParcelable(VIDEO_BEAN_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RelatedVideoFragment>
    {



        public RelatedVideoFragment build() {
            RelatedVideoFragment_ fragment_ = new RelatedVideoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder so calls chain, e.g. builder().setVideoBean(bean).build().
         */
        public RelatedVideoFragment_.FragmentBuilder_ setVideoBean(SaveVideoBean videoBean) {
            args.putParcelable(VIDEO_BEAN_ARG, videoBean);
            return this;
        }

    }

}
