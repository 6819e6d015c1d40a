/*
 * AndroidAnnotations subclass of the category fragment, created through builder(). It binds the
 * annotated view fields and the focus-button click to the inflated layout, then runs initViews.
 * During onCreate a private OnViewChangedNotifier is swapped in so that injectArguments registers
 * this fragment as its listener. onViewCreated fires that notifier, and onViewChanged looks up
 * ll_success, tabs and vp_video for successLayout, tabStrip and viewPager. The view references are
 * cleared in onDestroyView and bound again for each new view.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SaveClassRoomFragment_
        extends SaveClassRoomFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored afterwards, so the swap covers only this fragment's
        // registration.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has stored the root view, and again after onDestroyView.
        return ((rootView == null) ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout named in @EFragment when the superclass supplies no
        // view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_save_class_room_base, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        successLayout = null;
        tabStrip = null;
        viewPager = null;
    }

    private void injectArguments(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass work, so the views exist when onViewChanged looks them up and
        // calls initViews.
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        successLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_success));
        tabStrip = ((PagerSlidingTabStrip) hasViews.internalFindViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.vp_video));
        {
            View view = hasViews.internalFindViewById(R.id.iv_enter_focus_frag);
            // The click is bound only when the layout contains the focus button.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onFocusButtonClick(view);
                    }

                }
                );
            }
        }
        initViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder {

        @Override
        public SaveClassRoomFragment build() {
            // Arguments collected by the builder are handed to the fragment before it is returned.
            SaveClassRoomFragment_ fragment_ = new SaveClassRoomFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
