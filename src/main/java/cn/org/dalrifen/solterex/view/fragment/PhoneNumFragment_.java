/*
 * This subclass binds PhoneNumFragment to the fragment_register_1 layout. It finds the phone
 * input, routes clicks on the next button and the terms text to onButtonClick, and registers the
 * instance with EventBus after the views are bound. onCreate attaches this object to its own
 * notifier, onViewCreated fires it so onViewChanged runs, and onDestroyView clears the root view
 * and phoneInput.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.org.dalrifen.solterex.R;

import de.greenrobot.event.EventBus;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhoneNumFragment_
    extends PhoneNumFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous static notifier is restored after super.onCreate, so only listeners
        // registered in this window go to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        bindAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null when no root view is held, so onViewChanged null-checks each view it looks up.
        return ((T)(rootView == null?null:rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_register_1, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        phoneInput = null;
    }

    private void bindAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static PhoneNumFragment_.FragmentBuilder_ builder() {
        return new PhoneNumFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneInput = ((EditText) hasViews.internalFindViewById(R.id.et_phone));
        // Both views get a listener that calls the same onButtonClick, which tells them apart by
        // the clicked view's id.
        View view_bt_next = hasViews.internalFindViewById(R.id.bt_next);
        View view_tv_term = hasViews.internalFindViewById(R.id.tv_term);
        if (view_bt_next!= null) {
            view_bt_next.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PhoneNumFragment_.this.onButtonClick(view);
                }

            });
        }
        if (view_tv_term!= null) {
            view_tv_term.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PhoneNumFragment_.this.onButtonClick(view);
                }

            });
        }
        // A recreated view finds the instance still registered (onDestroy unregisters it).
        if (!EventBus.getDefault().isRegistered(this)) {
            registerEventBus();
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PhoneNumFragment_.FragmentBuilder_, PhoneNumFragment> {


        @Override
        public PhoneNumFragment build() {
            PhoneNumFragment_ fragment_ = new PhoneNumFragment_();
            // The builder's collected arguments are set on the new instance.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
