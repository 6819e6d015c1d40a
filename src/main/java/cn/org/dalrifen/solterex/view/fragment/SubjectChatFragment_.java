/*
 * Subclass of SubjectChatFragment that carries out the wiring its annotations declare. In onCreate
 * it registers as a view listener, and initAdapters copies subjectInfo and serverTime from the
 * arguments. onCreateView inflates frag_subject_chat_new. After onViewCreated, onViewChanged binds
 * seven view fields and two click handlers and then calls initViews. onDestroyView clears those
 * fields. SubjectChatContentFragment's pager adapter creates it through FragmentBuilder_ using
 * putServerTime and putSubjectInfoBean.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectChatFragment_ extends SubjectChatFragment implements HasViews, OnViewChangedListener {
    /**
     * Keys shared by the builder, which writes them, and initAdapters, which reads them back.
     */
    public static final String M_SUBJECT_INFO_BEAN_ARG = "mSubjectInfoBean";
    public static final String M_SERVER_TIME_ARG = "mServerTime";
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is installed only around init_ and super.onCreate, then the
        // previous one is restored, so the listener registers with this fragment alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView, so view binding only yields
        // views while contentView is set.
        return (this.contentView == null) ? null : this.contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView == null) {
            // Inflates frag_subject_chat_new only when the superclass returns no view.
            this.contentView = inflater.inflate(R.layout.frag_subject_chat_new, container, false);
        }
        return this.contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields releases the old view tree; onViewChanged rebinds them when the view
        // is created again.
        this.contentView = null;
        this.loadingLayout = null;
        this.swipeRefreshLayout = null;
        this.leftRecyclerView = null;
        this.rightRecyclerView = null;
        this.pvNumView = null;
        this.infoView = null;
        this.startButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // The arguments are copied during onCreate, before super.onCreate runs, so the fields are
        // filled before any later lifecycle step reads them.
        initAdapters();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drives onViewChanged, so binding and initViews repeat each time the view is recreated.
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static SubjectChatFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.loadingLayout = (LinearLayout) hasViews.internalFindViewById(R.id.fl_chat_list_container);
        this.swipeRefreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout);
        this.leftRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.rv_chat_left);
        this.rightRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.rv_chat_right);
        this.pvNumView = (DSTextView) hasViews.internalFindViewById(R.id.tv_subject_number);
        this.infoView = (DSTextView) hasViews.internalFindViewById(R.id.tv_discuss);
        this.startButton = (TextView) hasViews.internalFindViewById(R.id.tv_start_hint);
        // Each click handler is attached only if its view exists in the layout.
        if (this.infoView != null) {
            this.infoView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SubjectChatFragment_.this.onDiscussClicked();
                }
            });
        }
        if (this.startButton != null) {
            this.startButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SubjectChatFragment_.this.onStartButtonClick();
                }
            });
        }
        // Runs after every field above is bound, so initViews sees the current view tree.
        initViews();
    }

    private void initAdapters() {
        Bundle args = getArguments();
        // A missing Bundle or key leaves the field unchanged: null or 0 on a fresh instance.
        if (args != null) {
            if (args.containsKey(SubjectChatFragment_.M_SUBJECT_INFO_BEAN_ARG)) {
                this.subjectInfo = ((SubjectInfoBean) args.getParcelable(SubjectChatFragment_.M_SUBJECT_INFO_BEAN_ARG));
            }
            if (args.containsKey(SubjectChatFragment_.M_SERVER_TIME_ARG)) {
                this.serverTime = args.getLong(SubjectChatFragment_.M_SERVER_TIME_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SubjectChatFragment> {

        public SubjectChatFragment build() {
            // The Bundle is attached before the fragment is returned, which is what lets
            // initAdapters find both values in onCreate.
            SubjectChatFragment_ fragment_ = new SubjectChatFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }

        public SubjectChatFragment_.FragmentBuilder_ putSubjectInfoBean(SubjectInfoBean subjectInfoBean) {
            this.args.putParcelable(SubjectChatFragment_.M_SUBJECT_INFO_BEAN_ARG, subjectInfoBean);
            return this;
        }

        public SubjectChatFragment_.FragmentBuilder_ putServerTime(long serverTime) {
            this.args.putLong(SubjectChatFragment_.M_SERVER_TIME_ARG, serverTime);
            return this;
        }
    }
}
