/*
 * Adds to PPTResultLoadingFragment the argument loading, view inflation and click wiring its
 * annotations call for. During onCreate the studio and subject ids are copied out of the
 * arguments. After onViewCreated, the notifier runs onViewChanged, which attaches the refresh and
 * enter-subject listeners and then subscribes the fragment to EventBus through registerBus.
 * FragmentBuilder_ writes the ids under the same keys that loadArguments reads.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PPTResultLoadingFragment_
    extends PPTResultLoadingFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys used by both loadArguments and the builder setters, which repeat the literals; they
     * must stay equal.
     */
    public final static String M_STUDIO_ID_ARG = "mStudioId";
    public final static String M_SUBJECT_ID_ARG = "mSubjectId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    /**
     * init_ runs before super.onCreate, so the ids are already loaded when the superclass's
     * onCreate runs; the previous current notifier is restored afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Null before onCreateView and after onDestroyView, which is why onViewChanged checks each
     * lookup.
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
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.layout_ppt_result_loading, container, false);
        }
        return contentView_;
    }

    /**
     * Clears only the root view; the next onCreateView sets it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PPTResultLoadingFragment_.FragmentBuilder_ builder() {
        return new PPTResultLoadingFragment_.FragmentBuilder_();
    }

    /**
     * registerBus is called last, after the buttons are wired. Because it runs on every view
     * creation, its own isRegistered check keeps a returning view from subscribing twice.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        View refreshView = hasViews.internalFindViewById(R.id.tv_refresh);
        View enterSubjectView = hasViews.internalFindViewById(R.id.btn_loading_enter_subject);
        if (refreshView != null) {
            refreshView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PPTResultLoadingFragment_.this.onRefreshClicked();
                }

            });
        }
        if (enterSubjectView != null) {
            enterSubjectView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PPTResultLoadingFragment_.this.onEnterSubjectClicked();
                }

            });
        }
        registerBus();
    }

    /**
     * Example: a builder call with only studioId(7) leaves subjectId at its field default of 0,
     * since absent keys are skipped.
     */
    private void loadArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(M_STUDIO_ID_ARG)) {
                studioId = args_.getLong(M_STUDIO_ID_ARG);
            }
            if (args_.containsKey(M_SUBJECT_ID_ARG)) {
                subjectId = args_.getLong(M_SUBJECT_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PPTResultLoadingFragment_.FragmentBuilder_, PPTResultLoadingFragment>
    {


        /**
         * Returns the subclass instance typed as the base fragment.
         */
        @Override
        public PPTResultLoadingFragment build() {
            PPTResultLoadingFragment_ fragment_ = new PPTResultLoadingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public PPTResultLoadingFragment_.FragmentBuilder_ studioId(long studioId) {
            args.putLong("mStudioId", studioId);
            return this;
        }

        public PPTResultLoadingFragment_.FragmentBuilder_ subjectId(long subjectId) {
            args.putLong("mSubjectId", subjectId);
            return this;
        }

    }

}
