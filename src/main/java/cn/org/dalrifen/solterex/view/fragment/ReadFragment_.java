/*
 * Subclass of ReadFragment that binds its views and click handlers and then runs initViews.
 * onCreate registers it on its own view-change notifier; onViewCreated fires that notifier, which
 * calls onViewChanged to look up views by id, wire the search and focus-editor buttons to
 * handleClick, and finally call initViews, so initViews always sees bound views. onDestroyView
 * drops the view references, and instances come from builder().
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReadFragment_ extends ReadFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that links this fragment's view creation to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent made no view, fragment_news is inflated without attaching it to the
        // container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_news, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing the view fields lets the old hierarchy be released; they stay null until
        // onViewChanged runs for a new view.
        contentView_ = null;
        viewPager = null;
        tabStrip = null;
        searchButton = null;
        pagerContainer = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The own notifier is installed around injectArguments so the registration lands on it,
        // and the previous notifier is restored afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int i)
    {
        // Returns null before onCreateView or after onDestroyView, which the null checks in
        // onViewChanged tolerate.
        if (contentView_ == null) {
            return null;
        } else {
            return (T) contentView_.findViewById(i);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Fields bind to ids that differ from their names, e.g. viewPager to vp_news and tabStrip
        // to tabs.
        viewPager = (ViewPager)hasviews.internalFindViewById(R.id.vp_news);
        tabStrip = (PagerSlidingTabStrip)hasviews.internalFindViewById(R.id.tabs);
        searchButton = (ImageButton)hasviews.internalFindViewById(R.id.bt_search);
        pagerContainer = (LinearLayout)hasviews.internalFindViewById(R.id.ll_news_pager);
        // The focus-editor button has no field; it is looked up only to attach its click listener.
        View view = hasviews.internalFindViewById(R.id.iv_enter_focus_frag);
        if (searchButton != null) {
            searchButton.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    handleClick(view);
                }

            });
        }
        if (view != null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    handleClick(view);
                }

            });
        }
        // Runs last so initViews finds every view and listener already in place.
        initViews();
    }

    private void injectArguments(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ReadFragment>
    {


        /**
         * Returns a ReadFragment_ so the binding above takes place, with the builder's arguments
         * attached.
         */
        public ReadFragment build()
        {
            ReadFragment_ readfragment_ = new ReadFragment_();
            readfragment_.setArguments(args);
            return readfragment_;
        }
    }

}
