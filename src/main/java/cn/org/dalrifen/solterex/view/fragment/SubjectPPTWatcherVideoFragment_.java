/*
 * Extends SubjectPPTWatcherVideoFragment to inflate its layout, read the subject argument, bind
 * nine views with their click handlers, and then run initViewsAfterCreate. The viewNotCreated flag
 * is false only between onCreateView and onDestroyView. The overrides of stopPlay,
 * switchPlayImage, both retry-layout methods, onRetryClicked and onVoiceToggleClicked call the
 * base only inside that window, so a late player event after the view is gone does nothing. The
 * builder stores the SubjectInfoBean under "mSubjectInfoBean", which onCreate reads back into
 * subjectInfo.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectPPTWatcherVideoFragment_
        extends SubjectPPTWatcherVideoFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the same key string that the builder and injectFragmentArguments_ use as a literal.
     */
    public static final String M_SUBJECT_INFO_BEAN_ARG = "mSubjectInfoBean";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Marked volatile, so a write made in a lifecycle method is seen by reads on any thread. It is
     * true before the view exists and again after onDestroyView.
     */
    private volatile boolean viewNotCreated = true;

    public static SubjectPPTWatcherVideoFragment_.FragmentBuilder_ builder() {
        return new SubjectPPTWatcherVideoFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so injectState registers on it, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so subjectInfo is already set when the base class's onCreate
        // runs.
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(viewId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_subject_ppt_watcher_video, container, false);
        }
        // From here until onDestroyView, the guarded overrides pass their calls to the base class.
        viewNotCreated = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        rlWatcherContainer = null;
        sdvPPT = null;
        txPlayView = null;
        barPPTInfo = null;
        appVideoPlay = null;
        imgFullscreen = null;
        imgToggleVoice = null;
        rlRetryLayout = null;
        imgPlayIcon = null;
        // Set last, after the references are cleared; from then on the guarded methods do nothing.
        viewNotCreated = true;
    }

    private void injectState(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Reading the arguments in onCreate ensures subjectInfo is set before onViewChanged calls
        // initViewsAfterCreate, which reads subjectInfo.liveStatus.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rlWatcherContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_watcher_container);
        sdvPPT = (SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_ppt);
        txPlayView = (TXCloudVideoView) hasViews.internalFindViewById(R.id.tx_play_view);
        barPPTInfo = (RelativeLayout) hasViews.internalFindViewById(R.id.bar_ppt_info);
        appVideoPlay = (ImageView) hasViews.internalFindViewById(R.id.app_video_play);
        imgFullscreen = (ImageView) hasViews.internalFindViewById(R.id.img_fullscreen);
        imgToggleVoice = (ImageView) hasViews.internalFindViewById(R.id.img_toggle_voice);
        rlRetryLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_retry_layout);
        imgPlayIcon = (ImageView) hasViews.internalFindViewById(R.id.img_play_icon);
        // A click handler is attached only when the view is found; a missing id leaves that field
        // null and unwired.
        if (imgPlayIcon != null) {
            imgPlayIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubjectPPTWatcherVideoFragment_.this.onPlayIconClicked();
                }
            });
        }
        if (rlRetryLayout != null) {
            rlRetryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubjectPPTWatcherVideoFragment_.this.onRetryClicked();
                }
            });
        }
        if (sdvPPT != null) {
            sdvPPT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubjectPPTWatcherVideoFragment_.this.onPPTImageClicked();
                }
            });
        }
        if (appVideoPlay != null) {
            appVideoPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubjectPPTWatcherVideoFragment_.this.onPlayToggleClicked();
                }
            });
        }
        if (imgToggleVoice != null) {
            imgToggleVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubjectPPTWatcherVideoFragment_.this.onVoiceToggleClicked();
                }
            });
        }
        if (imgFullscreen != null) {
            imgFullscreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubjectPPTWatcherVideoFragment_.this.onFullscreenClicked();
                }
            });
        }
        // Called last, so every field and click handler is in place before the base code sets the
        // cover and possibly starts playback.
        initViewsAfterCreate();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // If the bundle or the key is missing, subjectInfo keeps its current value, which is
            // null on a new instance.
            if (args.containsKey("mSubjectInfoBean")) {
                subjectInfo = args.getParcelable("mSubjectInfoBean");
            }
        }
    }

    @Override
    public void stopPlay() {
        // Example: an event -2301 arriving after onDestroyView would call showRetryLayout, but
        // here the call stops at the flag.
        if (!viewNotCreated) {
            super.stopPlay();
        }
    }

    @Override
    public void switchPlayImage(final boolean play) {
        if (!viewNotCreated) {
            super.switchPlayImage(play);
        }
    }

    @Override
    public void showRetryLayout() {
        if (!viewNotCreated) {
            super.showRetryLayout();
        }
    }

    @Override
    public void hideRetryLayout() {
        if (!viewNotCreated) {
            super.hideRetryLayout();
        }
    }

    /**
     * Only these two click handlers are guarded; the others are reached only through listeners set
     * on views that exist.
     */
    @Override
    void onRetryClicked() {
        if (!viewNotCreated) {
            super.onRetryClicked();
        }
    }

    @Override
    void onVoiceToggleClicked() {
        if (!viewNotCreated) {
            super.onVoiceToggleClicked();
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<SubjectPPTWatcherVideoFragment_.FragmentBuilder_, SubjectPPTWatcherVideoFragment> {

        @Override
        public SubjectPPTWatcherVideoFragment build() {
            SubjectPPTWatcherVideoFragment_ fragment_ = new SubjectPPTWatcherVideoFragment_();
            // Passes the builder's argument bundle, so any setSubjectInfo call must come before
            // build.
            fragment_.setArguments(args);
            return fragment_;
        }

        public SubjectPPTWatcherVideoFragment_.FragmentBuilder_ setSubjectInfo(SubjectInfoBean subjectInfo) {
            // Stored under the key that injectFragmentArguments_ reads in onCreate.
            args.putParcelable("mSubjectInfoBean", subjectInfo);
            return this;
        }
    }
}
