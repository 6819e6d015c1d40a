/*
 * Subclass that inflates the favorite page layout, binds the ViewPager (id vp) and TabLayout (id
 * tabs) once the view exists, and then calls setupTabs. onCreate makes this fragment's notifier
 * current while it registers itself as listener. onViewCreated fires that notifier, which leads to
 * onViewChanged. The builder has no setters, so the arguments it passes carry nothing this class
 * reads.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavoritePageFragment_ extends FavoritePageFragment implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier in and restoring it afterwards keeps the registration below local
        // to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view is attached.
        return (rootView == null) ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated only when the superclass supplied no view.
            rootView = inflater.inflate(R.layout.frag_favorite_page_base, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        viewPager = null;
        tabLayout = null;
    }

    private void injectExtras_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so setupTabs runs after onCreateView for every new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = (ViewPager) hasViews.internalFindViewById(R.id.vp);
        tabLayout = (TabLayout) hasViews.internalFindViewById(R.id.tabs);
        // Requires both lookups to have found their views, since setupTabs uses viewPager and
        // tabLayout directly.
        setupTabs();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, FavoritePageFragment> {
        @Override
        public FavoritePageFragment build() {
            FavoritePageFragment_ fragment_ = new FavoritePageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
