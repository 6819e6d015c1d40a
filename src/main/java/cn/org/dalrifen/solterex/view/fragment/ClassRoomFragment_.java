/*
 * A concrete subclass of ClassRoomFragment that carries out the view lookup and lifecycle wiring
 * declared by the annotations on its parent. onCreate registers it with its own notifier, and
 * onCreateView inflates fragment_classroom when the parent returns no view. onViewCreated fires
 * the notifier, and onViewChanged then looks up each view by id and calls initViews. onDestroyView
 * clears the root and every view field, so nothing keeps the old hierarchy.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.FragmentBuilder;

public final class ClassRoomFragment_ extends ClassRoomFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private View rootView;

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped to this instance's own only while register and
        // super.onCreate run, then restored, so this fragment attaches to its own notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        register(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups at those times bind
        // null fields.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used first; only a null result falls back to inflating
        // fragment_classroom without attaching it to container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_classroom, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // After this, any code touching these fields before the next onViewChanged sees null.
        liveButton = null;
        videoButton = null;
        searchButton = null;
        titleText = null;
        viewPager = null;
    }

    private void register(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only once the view exists, so initViews runs with all five fields
        // bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        liveButton = ((Button) hasViews.internalFindViewById(R.id.btLeft));
        videoButton = ((Button) hasViews.internalFindViewById(R.id.btRight));
        searchButton = ((ImageButton) hasViews.internalFindViewById(R.id.bt_search));
        titleText = ((DSTextView) hasViews.internalFindViewById(R.id.tvTitle));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.vp_news));
        // Runs on every new view, so each view creation builds fresh child fragments and a new
        // adapter.
        initViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ClassRoomFragment> {

        @Override
        public ClassRoomFragment build() {
            // Builds the concrete subclass so the wiring above applies, with the builder's args as
            // the fragment's arguments.
            ClassRoomFragment_ fragment_ = new ClassRoomFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
