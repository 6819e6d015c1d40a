/*
 * Adds argument reading, layout inflation and view binding to the bottom text-size dialog.
 * FragmentBuilder_ puts the index into the arguments Bundle, and onCreate copies it into mIndex
 * before the parent's onCreate runs. onCreateView inflates dlg_bottom_settext only when the parent
 * supplies no view. onViewCreated then fires onViewChanged, which binds sizeView, wires the cancel
 * button and calls initViews. onDestroyView drops the held views so they are looked up again the
 * next time a view is created.
 */
package cn.org.dalrifen.solterex.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.SetTextSizeNewView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetTextSizeBottomDialog_
    extends SetTextSizeBottomDialog
    implements HasViews, OnViewChangedListener
{

    public final static String M_INDEX_ARG = "index";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current while the parent's onCreate runs, so registerAndInit
        // attaches this fragment as its listener; the earlier notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerAndInit(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void registerAndInit(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Without arguments or without the key, mIndex keeps whatever value the parent class gave
        // it.
        if (args!= null) {
            if (args.containsKey(M_INDEX_ARG)) {
                mIndex = args.getInt(M_INDEX_ARG);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so every lookup yields
        // null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dlg_bottom_settext, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        sizeView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // sizeView is null if the layout has no R.id.sizeview; the cancel view is checked before a
        // listener is set.
        sizeView = ((SetTextSizeNewView) hasViews.internalFindViewById(R.id.sizeview));
        View view_tv_cancel = hasViews.internalFindViewById(R.id.tv_cancel);
        if (view_tv_cancel!= null) {
            view_tv_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SetTextSizeBottomDialog_.this.onCancelClick();
                    // The click is reported to the analytics helper only after onCancelClick has
                    // run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

            });
        }
        // initViews comes last so it sees sizeView already bound.
        initViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SetTextSizeBottomDialog>
    {


        @Override
        public SetTextSizeBottomDialog build() {
            // Building the subclass is what makes argument reading and view binding happen; args
            // already holds any mIndex set through the builder.
            SetTextSizeBottomDialog_ fragment_ = new SetTextSizeBottomDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mIndex(int mIndex) {
            args.putInt(M_INDEX_ARG, mIndex);
            return this;
        }

    }

}
