/*
 * Subclass used in place of SubjectVideoWatcherFragment that reads the fragment arguments,
 * inflates the layout, binds view fields and click handlers, and guards the methods that touch
 * views. In onCreate the instance registers itself on its own notifier while the arguments are
 * read. onViewCreated then fires that notifier, whose onViewChanged looks up every view, wires the
 * clicks and finally runs setupViews. viewNotCreated is false only between onCreateView and
 * onDestroyView, and the overridden stopPlay, switchPlayImage, retry and voice methods return
 * early outside that window. FragmentBuilder_ packs the arguments under the two key constants that
 * injectArguments reads back.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.view.customview.SubjectCountDownView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectVideoWatcherFragment_
        extends SubjectVideoWatcherFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Argument keys shared by the builder and injectArguments; changing only one side leaves the
     * field at its default.
     */
    public static final String M_SERVER_TIME_ARG = "mServerTime";
    public static final String M_SUBJECT_INFO_BEAN_ARG = "mSubjectInfoBean";
    /**
     * Set in onCreateView and cleared in onDestroyView; internalFindViewById searches only inside
     * it.
     */
    private View rootView;

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is current only while the arguments are read, so the registration
        // in injectArguments lands on viewNotifier; the previous notifier is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * volatile makes each write visible to reads on any thread.
     */
    private volatile boolean viewNotCreated = true;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView; the cast to T is unchecked, so
        // a wrong type fails at the caller.
        return (rootView == null ? null : (T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base fragment's view is used if it returns one; otherwise the layout is inflated
        // without attaching to the container, which the fragment manager does itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_subject_ppt_watcher_video, container, false);
        }
        viewNotCreated = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Base teardown runs first, while the view fields and viewNotCreated still let stopPlay
        // and videoView.onDestroy work; the fields are nulled only afterwards.
        super.onDestroyView();
        rootView = null;
        containerLayout = null;
        pptImage = null;
        videoView = null;
        pptInfoBar = null;
        playButtonImage = null;
        fullscreenImage = null;
        voiceImage = null;
        retryLayout = null;
        playIconImage = null;
        countDownView = null;
        viewNotCreated = true;
    }

    private void injectArguments(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, which onCreate has set to
        // viewNotifier.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        Bundle args_ = getArguments();
        if (args_ != null) {
            // A missing key leaves the field unchanged; setupViews reads subjectInfo
            // unconditionally, so callers must supply it through withSubjectInfo.
            if (args_.containsKey(M_SUBJECT_INFO_BEAN_ARG)) {
                subjectInfo = ((SubjectInfoBean) args_.getParcelable(M_SUBJECT_INFO_BEAN_ARG));
            }
            if (args_.containsKey(M_SERVER_TIME_ARG)) {
                serverTime = args_.getLong(M_SERVER_TIME_ARG);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this instance only after the view exists.
        viewNotifier.notifyViewChanged(this);
    }

    public static SubjectVideoWatcherFragment_.FragmentBuilder_ builder() {
        return new SubjectVideoWatcherFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned before any listener or setupViews so that setupViews sees them; a
        // view absent from the layout leaves its field null.
        containerLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_watcher_container));
        pptImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_ppt));
        videoView = ((TXCloudVideoView) hasViews.internalFindViewById(R.id.tx_play_view));
        pptInfoBar = ((RelativeLayout) hasViews.internalFindViewById(R.id.bar_ppt_info));
        playButtonImage = ((ImageView) hasViews.internalFindViewById(R.id.app_video_play));
        fullscreenImage = ((ImageView) hasViews.internalFindViewById(R.id.img_fullscreen));
        voiceImage = ((ImageView) hasViews.internalFindViewById(R.id.img_toggle_voice));
        retryLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_retry_layout));
        playIconImage = ((ImageView) hasViews.internalFindViewById(R.id.img_play_icon));
        countDownView = ((SubjectCountDownView) hasViews.internalFindViewById(R.id.view_countdown));
        {
            // Each click listener is attached only if its view is found, so a layout lacking that
            // id drops the handler without error.
            View view = hasViews.internalFindViewById(R.id.img_play_icon);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onPlayClicked();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.rl_retry_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onRetryClicked();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.sdv_ppt);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onPPTImageClicked();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.app_video_play);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onPlayToggleClicked();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.img_toggle_voice);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onVoiceClicked();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.img_fullscreen);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onFullscreenClicked();
                    }

                });
            }
        }
        // Runs last, once every field and listener is in place.
        setupViews();
    }

    @Override
    public void stopPlay() {
        // Skips the base work outside the view's lifetime, for example a player callback arriving
        // after onDestroyView.
        if (viewNotCreated) {
            return;
        }
        super.stopPlay();
    }

    @Override
    public void switchPlayImage(boolean playing) {
        // onStop runs before onDestroyView, so this still takes effect there.
        if (viewNotCreated) {
            return;
        }
        super.switchPlayImage(playing);
    }

    @Override
    public void showRetryLayout() {
        if (viewNotCreated) {
            return;
        }
        super.showRetryLayout();
    }

    @Override
    public void hideRetryLayout() {
        if (viewNotCreated) {
            return;
        }
        super.hideRetryLayout();
    }

    @Override
    void onRetryClicked() {
        // A retry click after the view is gone does nothing, so no player is built for a missing
        // videoView.
        if (viewNotCreated) {
            return;
        }
        super.onRetryClicked();
    }

    @Override
    void onVoiceClicked() {
        // The mute state is not toggled once the view is gone.
        if (viewNotCreated) {
            return;
        }
        super.onVoiceClicked();
    }

    /**
     * A fluent SupportFragmentBuilder for building
     * SubjectVideoWatcherFragment_ instance
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SubjectVideoWatcherFragment> {

        @Override
        public SubjectVideoWatcherFragment build() {
            // Builds the subclass but returns the base type, so callers get the subclass's
            // overrides without naming it.
            SubjectVideoWatcherFragment_ subjectVideoWatcherFragment_ = new SubjectVideoWatcherFragment_();
            subjectVideoWatcherFragment_.setArguments(args);
            return subjectVideoWatcherFragment_;
        }

        public FragmentBuilder_ withSubjectInfo(SubjectInfoBean subjectInfoBean) {
            // Stored as a Parcelable, so SubjectInfoBean must implement it for injectArguments to
            // read it back.
            args.putParcelable(M_SUBJECT_INFO_BEAN_ARG, subjectInfoBean);
            return this;
        }

        public FragmentBuilder_ withServerTime(long serverTime) {
            args.putLong(M_SERVER_TIME_ARG, serverTime);
            return this;
        }

    }

}
