/*
 * Subclass that binds ArticleListAct's views and back click to the layout and offers intent
 * builders for launching it. onCreate makes this instance's notifier current while the base
 * onCreate runs, restores the previous notifier, then sets the layout. Each setContentView
 * overload notifies the listener, so onViewChanged looks up the views by id, attaches the back
 * click and then calls initViews. IntentBuilder_ picks how to start the activity from whatever it
 * was built with.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleListAct_
    extends ArticleListAct
    implements HasViews, OnViewChangedListener {

    /**
     * Belongs to this instance; its notifyViewChanged calls lead to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current; init_ runs while this
        // instance's notifier is current, and the old one is restored right after the base
        // onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier is restored; this call leads to onViewChanged
        // and then initViews.
        setContentView(R.layout.act_article_list_base);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type shows up as a ClassCastException
        // where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super.setContentView, so the lookups in onViewChanged see
        // the new view tree.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Three overloads, for a Context, a platform Fragment and a support Fragment; each returns a
     * builder whose start route depends on that source.
     */
    public static ArticleListAct_.IntentBuilder_ intentBuilder(Context context) {
        return new ArticleListAct_.IntentBuilder_(context);
    }

    public static ArticleListAct_.IntentBuilder_ intentBuilder(Fragment fragment) {
        return new ArticleListAct_.IntentBuilder_(fragment);
    }

    public static ArticleListAct_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new ArticleListAct_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Maps tv_title, ll_success, tabs and pager onto the base class fields; an id missing from
        // the layout leaves its field null.
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        successLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_success));
        tabStrip = ((PagerSlidingTabStrip) hasViews.internalFindViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        View view_back = hasViews.internalFindViewById(R.id.bt_back);
        // Without a bt_back view no listener is attached and the back click is never delivered.
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBackButtonClick();
                }
            });
        }
        // Called last, so every field initViews uses is already bound.
        initViews();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<ArticleListAct_.IntentBuilder_> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment appFragment;

        public IntentBuilder_(Context context) {
            super(context, ArticleListAct_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, so the fragment needs to be attached
            // when the builder is made.
            super(fragment.getActivity(), ArticleListAct_.class);
            appFragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ArticleListAct_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first (without launch options), then the platform
            // fragment, then an Activity context. Any other context gets a plain startActivity,
            // which delivers no result.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (appFragment!= null) {
                    appFragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
