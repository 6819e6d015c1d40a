/*
 * Extends CollegeFragment by copying fragment arguments into its fields before its onCreate runs.
 * If the parent creates no view, it inflates the frag_college layout instead. It reports view
 * creation through an OnViewChangedNotifier. A static builder gathers a url and two boolean flags
 * into an argument Bundle and creates this subclass.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CollegeFragment_
    extends CollegeFragment
    implements HasViews, OnViewChangedListener
{


    public static final String UN_REFRESH_SELF_ARG = "unRefreshSelf";
    public static final String URL_ARG = "url";
    public static final String MANUAL_LOAD_URL_ARG = "manualLoadUrl";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the registration in init_ goes to it; the
        // previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Runs before super.onCreate so the injected argument values are already in the fields
        // when CollegeFragment.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent returns null, the layout is inflated without being attached to the
        // container, since the fragment system attaches it.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_college, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, internalFindViewById returns null until a new view is created.
        contentView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectArguments();
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on each listener registered with this notifier, which here is this
        // fragment.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // CollegeFragment binds its own views (FragCollegeBinding) and sets itself up in
        // onViewCreated, so there is nothing to bind here.
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((contentView == null)?null:((T) contentView.findViewById(id)));
    }

    private void injectArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each field is set only when its key is present, so missing keys leave the field's
            // existing value; a null Bundle changes nothing.
            if (args_.containsKey(UN_REFRESH_SELF_ARG)) {
                unRefreshSelf = args_.getBoolean(UN_REFRESH_SELF_ARG);
            }
            if (args_.containsKey(URL_ARG)) {
                url = args_.getString(URL_ARG);
            }
            if (args_.containsKey(MANUAL_LOAD_URL_ARG)) {
                manualLoadUrl = args_.getBoolean(MANUAL_LOAD_URL_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CollegeFragment>
    {


        @Override
        public CollegeFragment build() {
            CollegeFragment_ fragment_ = new CollegeFragment_();
            // args is the Bundle that the chained setters fill, for example
            // builder().url(u).manualLoadUrl(true).build().
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ manualLoadUrl(boolean manualLoadUrl) {
            args.putBoolean(MANUAL_LOAD_URL_ARG, manualLoadUrl);
            return this;
        }

        public FragmentBuilder_ unRefreshSelf(boolean unRefreshSelf) {
            args.putBoolean(UN_REFRESH_SELF_ARG, unRefreshSelf);
            return this;
        }

        public FragmentBuilder_ url(String url) {
            args.putString(URL_ARG, url);
            return this;
        }

    }

}
