/*
 * Binds LiveFragment to its layout and arguments. onCreate reads the LiveFragmentBean argument and
 * a string resource before the parent's onCreate. onCreateView provides the frag_live_base root,
 * and onViewCreated notifies onViewChanged, which looks up each view by id, routes six clickable
 * views to onViewClick and then calls init. onDestroyView drops the root and every bound view, so
 * view access between onDestroyView and the next binding sees null. FragmentBuilder_ creates
 * instances with the bean under the same argument key that injectArguments reads.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.dsvideoview.widget.VideoView;
import cn.org.dalrifen.solterex.engine.bean.LiveFragmentBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveFragment_
    extends LiveFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Same string as the literal key used by injectArguments and withBean.
     */
    public static final String M_LIVE_FRAGMENT_BEAN_ARG = "mLiveFragmentBean";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in initialize attach this fragment to its
        // own notifier; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so lookups return null.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // When the parent returns no view, the layout is inflated here without attaching it to
        // container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_live_base, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        videoView = null;
        videoBar = null;
        videoContainer = null;
        playToggleImage = null;
        playButton = null;
        controlBar = null;
        notLiveLayout = null;
        titleText = null;
        livingText = null;
        timeText = null;
    }

    private void initialize(Bundle savedInstanceState) {
        Resources resources_ = this.getActivity().getResources();
        // Registers with the notifier installed by onCreate, so the notify in onViewCreated
        // reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        noSignUpTips = resources_.getString(R.string.livefragment_no_sign_up_tips);
        // Runs before super.onCreate and before any view exists, so liveBean is set by the time
        // init reads it.
        injectArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // Views are bound and init runs from here, once the root view exists.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static cn.org.dalrifen.solterex.view.fragment.LiveFragment_.FragmentBuilder_ builder() {
        return new cn.org.dalrifen.solterex.view.fragment.LiveFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null; click listeners are attached only to views that were found,
        // and each one routes to onViewClick.
        videoView = ((VideoView) hasViews.internalFindViewById(R.id.vv_video));
        videoBar = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_video_bar));
        videoContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_container));
        playToggleImage = ((ImageView) hasViews.internalFindViewById(R.id.iv_toggle_play));
        playButton = ((ImageView) hasViews.internalFindViewById(R.id.iv_play_button));
        controlBar = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_video_controller));
        notLiveLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_not_live));
        titleText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_video_title));
        livingText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_living));
        timeText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_time));
        View view_ib_back = hasViews.internalFindViewById(R.id.ib_back);
        View view_iv_full_screen = hasViews.internalFindViewById(R.id.iv_full_screen);
        View view_iv_reload = hasViews.internalFindViewById(R.id.iv_reload);
        if (view_ib_back!= null) {
            view_ib_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LiveFragment_.this.onViewClick(view);
                }

            }
            );
        }
        if (playButton!= null) {
            playButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LiveFragment_.this.onViewClick(view);
                }

            }
            );
        }
        if (videoBar!= null) {
            videoBar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LiveFragment_.this.onViewClick(view);
                }

            }
            );
        }
        if (view_iv_full_screen!= null) {
            view_iv_full_screen.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LiveFragment_.this.onViewClick(view);
                }

            }
            );
        }
        if (view_iv_reload!= null) {
            view_iv_reload.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LiveFragment_.this.onViewClick(view);
                }

            }
            );
        }
        if (playToggleImage!= null) {
            playToggleImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LiveFragment_.this.onViewClick(view);
                }

            }
            );
        }
        // init runs last, after every field is bound, and again each time the view is recreated.
        init();
    }

    private void injectArguments() {
        Bundle args_ = getArguments();
        // With no arguments or no key, liveBean stays null and LiveFragment.init then fails on
        // liveBean.isLive.
        if (args_!= null) {
            if (args_.containsKey("mLiveFragmentBean")) {
                this.liveBean = ((LiveFragmentBean) args_.getParcelable("mLiveFragmentBean"));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder
    {


        /**
         * Each build makes a new fragment carrying the builder's args bundle.
         */
        @Override
        public LiveFragment build() {
            LiveFragment_ fragment_ = new LiveFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the bean as a Parcelable under the key that injectArguments reads; call it before
         * build.
         */
        public cn.org.dalrifen.solterex.view.fragment.LiveFragment_.FragmentBuilder_ withBean(LiveFragmentBean bean) {
            args.putParcelable("mLiveFragmentBean", bean);
            return this;
        }

    }

}
