/*
 * Concrete subclass that does what LiveClassQuestionFragment's annotations declare. onCreate
 * registers it as the view listener and copies the MeetingInfoBean argument into meetingInfoBean.
 * onCreateView inflates frag_live_class_question when the parent returns no view, and
 * onViewCreated then binds successLayout and questionList and calls afterViews. FragmentBuilder_
 * creates instances with the argument bundle, and onDestroyView drops the view references.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MeetingInfoBean;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveClassQuestionFragment_
        extends LiveClassQuestionFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key for the meeting argument, shared by withMeetingInfo and injectFragmentArguments_.
     */
    public static final String M_MEETING_INFO_BEAN_ARG = "mMeetingInfoBean";

    private View rootView;

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance's notifier is swapped in only while onCreate runs, so init_ registers this
        // fragment on it; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no root view is held.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_live_class_question, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Dropping the view references lets the old views be freed; the next onViewChanged binds
        // them again.
        successLayout = null;
        questionList = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }

    public static LiveClassQuestionFragment_.FragmentBuilder_ builder() {
        return new LiveClassQuestionFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        successLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_success));
        questionList = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.rv_question_list));
        // Views are bound before afterViews runs, since afterViews uses questionList.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(M_MEETING_INFO_BEAN_ARG)) {
                meetingInfoBean = ((MeetingInfoBean) args_.getParcelable(M_MEETING_INFO_BEAN_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LiveClassQuestionFragment_.FragmentBuilder_, LiveClassQuestionFragment>
    {

        @Override
        public LiveClassQuestionFragment build() {
            // Always returns this subclass, so arguments are injected and views bound when the
            // fragment is created.
            LiveClassQuestionFragment_ fragment_ = new LiveClassQuestionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ withMeetingInfo(MeetingInfoBean meetingInfoBean) {
            this.args.putParcelable(M_MEETING_INFO_BEAN_ARG, meetingInfoBean);
            return this;
        }

    }

}
