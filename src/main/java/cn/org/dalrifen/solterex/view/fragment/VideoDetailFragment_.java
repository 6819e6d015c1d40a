/*
 * Subclass of VideoDetailFragment that inflates the detail layout, reads the videoBean argument,
 * binds ten view fields and sets click listeners before initView runs. Its own notifier is active
 * only during onCreate, where the fragment registers itself, and onViewCreated fires it to run
 * onViewChanged. onViewChanged looks up each view by id, routes clicks from five views to
 * itemClick, and calls initView last. onDestroyView drops every view reference again, and the
 * nested builder stores the bean under the key read back in onCreate.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.wecando.expanabletextview.ExpandableTextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoDetailFragment_
        extends VideoDetailFragment
        implements HasViews, OnViewChangedListener
{

    public static final String VIDEO_BEAN_ARG = "videoBean";
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped out only around onCreate, so this fragment's registration
        // goes to onViewChangedNotifier_, and the earlier notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectArgs(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static VideoDetailFragment_.FragmentBuilder_ builder() {
        return new VideoDetailFragment_.FragmentBuilder_();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists, before onCreateView or after onDestroyView.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // When the superclass returns no view, the detail layout is inflated without attaching it
        // to the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_detail, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view is set to null so the old hierarchy is released while the fragment
        // object may still be kept, for example by a pager.
        rootView = null;
        nickNameView = null;
        titleView = null;
        orgView = null;
        introView = null;
        expandCollapseView = null;
        avatarView = null;
        ccRecyclerView = null;
        focusView = null;
        markNumView = null;
        ratingBar = null;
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
        // The lookup ids differ from the field names, and itemClick switches on these same ids.
        // For example, a click on orgView reports R.id.tv_subject_hospital and opens the
        // organisation home page.
        nickNameView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_subject_nick_name));
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_subejct_professional));
        orgView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_subject_hospital));
        introView = ((ExpandableTextView) hasViews.internalFindViewById(R.id.tv_class_introduce));
        expandCollapseView = ((ImageView) hasViews.internalFindViewById(R.id.expand_collapse));
        avatarView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_avatar));
        ccRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.rcv_video_detail_cc));
        focusView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_focus));
        markNumView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_mark_num));
        ratingBar = ((MaterialRatingBar) hasViews.internalFindViewById(R.id.mark_ratingbar));
        View view_tv_copyright = hasViews.internalFindViewById(R.id.tv_copyright);
        // Each listener is attached only if its view exists in the layout, so a missing id means
        // no listener rather than a crash.
        if (view_tv_copyright!= null) {
            view_tv_copyright.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick(view);
                }
            });
        }
        if (focusView!= null) {
            focusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick(view);
                }
            });
        }
        if (avatarView!= null) {
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick(view);
                }
            });
        }
        if (nickNameView!= null) {
            nickNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick(view);
                }
            });
        }
        if (orgView!= null) {
            orgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick(view);
                }
            });
        }
        // initView runs last, after every field and listener is set, because it fills these views
        // through setDataBean.
        initView();
    }

    private void readVideoBeanArg() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("videoBean")) {
                // The key matches VIDEO_BEAN_ARG; without arguments or without the key, videoBean
                // stays unset.
                videoBean = args.getParcelable("videoBean");
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<VideoDetailFragment_.FragmentBuilder_, VideoDetailFragment>
    {

        @Override
        public VideoDetailFragment build() {
            // Creates the concrete subclass, attaches the builder's argument bundle, and returns
            // it typed as VideoDetailFragment.
            VideoDetailFragment_ fragment_ = new VideoDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public VideoDetailFragment_.FragmentBuilder_ setVideoBean(SaveVideoBean videoBean) {
            args.putParcelable("videoBean", videoBean);
            return this;
        }

    }

}
