/*
 * Subclass of SubjectChatContentFragment that carries out the wiring its annotations declare.
 * onCreate registers it as a view listener and copies the Bundle arguments into subjectInfo and
 * serverTime. onCreateView inflates frag_subejct_chat_content. onViewCreated binds the view fields
 * and the score button click, then calls setupViews. onDestroyView clears every bound field.
 * FragmentBuilder_ puts arguments into a Bundle and attaches it to a new instance.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;
import cn.org.dalrifen.solterex.view.customview.photoview.HackyViewPager;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectChatContentFragment_ extends SubjectChatContentFragment implements HasViews, OnViewChangedListener {
    /**
     * Keys shared by the builder, which writes them, and injectFragmentArguments_, which reads
     * them into subjectInfo and serverTime.
     */
    public static final String M_SUBJECT_INFO_BEAN_ARG = "mSubjectInfoBean";
    public static final String M_SERVER_TIME_ARG = "mServerTime";
    private View contentView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier only while init_ registers the listener, then restores
        // the previous one, so the registration lands on this fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so lookups outside that window
        // bind null fields.
        return (this.contentView == null) ? null : this.contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the annotated layout itself only when the superclass supplies no view.
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.frag_subejct_chat_content, container, false);
        }
        return this.contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references releases the destroyed view tree; onViewChanged binds them
        // again when a new view is created.
        this.contentView = null;
        this.tabLayout = null;
        this.pager = null;
        this.scoreFrameLayout = null;
        this.scoreLinearLayout = null;
        this.scoreRatingBar = null;
        this.scoreConfirmText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so view binding and setupViews run again each time the view is
        // recreated.
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static SubjectChatContentFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.tabLayout = (PagerSlidingTabStrip) hasViews.internalFindViewById(R.id.tab_layout);
        this.pager = (HackyViewPager) hasViews.internalFindViewById(R.id.pager);
        this.scoreFrameLayout = (FrameLayout) hasViews.internalFindViewById(R.id.fl_score_layout);
        this.scoreLinearLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_score_layout);
        this.scoreRatingBar = (MaterialRatingBar) hasViews.internalFindViewById(R.id.mark_ratingbar);
        this.scoreConfirmText = (DSTextView) hasViews.internalFindViewById(R.id.tv_score_confirm);
        // The click binding is skipped if the layout lacks tv_score_confirm.
        if (this.scoreConfirmText != null) {
            this.scoreConfirmText.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View view) {
                                                    SubjectChatContentFragment_.this.onScoreClicked();
                                                }
                                            }
            );
        }
        // Called last because setupViews dereferences pager, tabLayout and scoreRatingBar, which
        // must already be bound.
        setupViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Without arguments, or without a key, the field keeps its current value: null for
        // subjectInfo or 0 for serverTime on a fresh instance.
        if (args != null) {
            if (args.containsKey(SubjectChatContentFragment_.M_SUBJECT_INFO_BEAN_ARG)) {
                this.subjectInfo = ((SubjectInfoBean) args.getParcelable(SubjectChatContentFragment_.M_SUBJECT_INFO_BEAN_ARG));
            }
            if (args.containsKey(SubjectChatContentFragment_.M_SERVER_TIME_ARG)) {
                this.serverTime = args.getLong(SubjectChatContentFragment_.M_SERVER_TIME_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SubjectChatContentFragment> {

        public SubjectChatContentFragment build() {
            // The arguments are attached before the fragment is returned, so they are in place
            // when onCreate reads them.
            SubjectChatContentFragment_ fragment_ = new SubjectChatContentFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }

        public SubjectChatContentFragment_.FragmentBuilder_ putSubjectInfoBean(SubjectInfoBean subjectInfoBean) {
            this.args.putParcelable(SubjectChatContentFragment_.M_SUBJECT_INFO_BEAN_ARG, subjectInfoBean);
            return this;
        }

        public SubjectChatContentFragment_.FragmentBuilder_ putServerTime(long serverTime) {
            this.args.putLong(SubjectChatContentFragment_.M_SERVER_TIME_ARG, serverTime);
            return this;
        }
    }
}
