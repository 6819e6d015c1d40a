/*
 * Extends MeetingDetailFragment with the AndroidAnnotations lifecycle wiring. onCreate reads the
 * meeting bean from the arguments Bundle, and onCreateView inflates frag_meeting_detail unless the
 * superclass supplies a view. onViewCreated then fires this fragment's own OnViewChangedNotifier,
 * whose callback looks up four views and calls initViews. contentView_ is the shared state:
 * onCreateView sets it, internalFindViewById reads it, and onDestroyView clears it along with the
 * view fields. FragmentBuilder_ creates an instance with its meeting bean already stored under the
 * key that onCreate reads.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.wecando.expanabletextview.ExpandableTextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MeetingInfoBean;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeetingDetailFragment_
    extends MeetingDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by injectFragmentArguments_ and the builder's meetingInfoBean, which
     * repeats the same literal. Changing one without the other leaves meetingInfo unset.
     */
    public final static String M_MEETING_INFO_BEAN_ARG = "mMeetingInfoBean";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    /**
     * Makes this fragment's notifier the current one only while init_ runs, so the static
     * registration inside init_ attaches this fragment to its own notifier. The notifier that was
     * current before is then restored. Arguments are injected before super.onCreate, so the
     * superclass already sees meetingInfo there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null whenever no view exists, that is before onCreateView or after onDestroyView.
     */
    @Override
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to supply a view; the layout is inflated without
        // attaching it to the container only when it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_meeting_detail, container, false);
        }
        return contentView_;
    }

    /**
     * Drops the root and the four bound views after the superclass has run, so a fragment kept
     * without a view holds no destroyed widgets. They are bound again on the next onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        expandableText = null;
        expandIcon = null;
        scheduleContainer = null;
        scheduleLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    /**
     * The superclass runs first; the notifier then calls onViewChanged, so initViews always runs
     * after the view hierarchy exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MeetingDetailFragment_.FragmentBuilder_ builder() {
        return new MeetingDetailFragment_.FragmentBuilder_();
    }

    /**
     * An id absent from the layout yields a null field, and a view of another type throws
     * ClassCastException at the cast. initViews runs only after all four lookups.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        expandableText = ((ExpandableTextView) hasViews.internalFindViewById(R.id.tv_third_live_introduce));
        expandIcon = ((ImageView) hasViews.internalFindViewById(R.id.img_collapse));
        scheduleContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_schedule_table));
        scheduleLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_schedule));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments, or without the key, meetingInfo keeps its previous value.
        if (args_!= null) {
            if (args_.containsKey(M_MEETING_INFO_BEAN_ARG)) {
                meetingInfo = ((MeetingInfoBean) args_.getParcelable(M_MEETING_INFO_BEAN_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MeetingDetailFragment_.FragmentBuilder_, MeetingDetailFragment>
    {


        /**
         * Creates the subclass, so the lifecycle wiring above runs, and hands it the Bundle filled
         * by the chained setters.
         */
        @Override
        public MeetingDetailFragment build() {
            MeetingDetailFragment_ fragment_ = new MeetingDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public MeetingDetailFragment_.FragmentBuilder_ meetingInfoBean(MeetingInfoBean mMeetingInfoBean) {
            args.putParcelable("mMeetingInfoBean", mMeetingInfoBean);
            return this;
        }

    }

}
