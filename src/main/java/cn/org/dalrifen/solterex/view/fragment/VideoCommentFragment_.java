/*
 * Subclass of VideoCommentFragment that inflates its layout, reads the videoBean argument and
 * binds commentListView before initView runs. During onCreate it installs its own notifier, so
 * registering itself as a listener attaches to that notifier. onViewCreated then fires the
 * notifier, which looks up the list view and calls initView. The nested builder puts the video
 * bean into the argument bundle under the key the fragment reads back.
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

public final class VideoCommentFragment_
    extends VideoCommentFragment
    implements HasViews, OnViewChangedListener
{

    public static final String VIDEO_BEAN_ARG = "videoBean";
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's notifier only around onCreate. The
        // registration in injectArgs therefore lands on onViewChangedNotifier_, and the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectArgs(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static VideoCommentFragment_.FragmentBuilder_ builder() {
        return new VideoCommentFragment_.FragmentBuilder_();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView runs and after onDestroyView, when there is no root
        // view to search.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the comment layout, unattached, when the superclass supplies no
        // view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_video_comment_base, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so the destroyed view hierarchy is not held while the
        // fragment instance lives on.
        rootView = null;
        commentListView = null;
    }

    private void injectArgs(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readVideoBeanArg();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the list from its layout id and then runs initView, which needs commentListView to
        // be set.
        commentListView = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.prrv_comment_list));
        initView();
    }

    private void readVideoBeanArg() {
        Bundle args = getArguments();
        if (args!= null) {
            // The key matches VIDEO_BEAN_ARG. Missing arguments or a missing key leave videoBean
            // unchanged.
            if (args.containsKey("videoBean")) {
                videoBean = args.getParcelable("videoBean");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<VideoCommentFragment_.FragmentBuilder_, VideoCommentFragment>
    {

        @Override
        public VideoCommentFragment build() {
            // Returns the subclass typed as VideoCommentFragment, with the builder's bundle set as
            // its arguments.
            VideoCommentFragment_ fragment_ = new VideoCommentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public VideoCommentFragment_.FragmentBuilder_ setVideoBean(SaveVideoBean videoBean) {
            args.putParcelable("videoBean", videoBean);
            return this;
        }

    }

}
