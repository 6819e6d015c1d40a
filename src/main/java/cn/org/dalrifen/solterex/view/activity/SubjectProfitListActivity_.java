/*
 * Subclass that binds SubjectProfitListActivity to its layout and launch extras. onCreate
 * registers this instance as a view-change listener and copies the mType and mTotalProfit extras
 * into the base fields before the base onCreate, then sets the layout. Each setContentView
 * overload notifies the listener, and onViewChanged looks up the two views and calls afterViews.
 * IntentBuilder_ builds the launching intent with those extras and starts it from a context, a
 * platform fragment or a support fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectProfitListActivity_ extends SubjectProfitListActivity
    implements HasViews, OnViewChangedListener {

/**
 * Keys equal the field names, and the builder setters and injectExtras both use them, so writer
 * and reader agree.
 */
public final static String M_TOTAL_PROFIT_EXTRA = "mTotalProfit";
public final static String M_TYPE_EXTRA = "mType";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While injecting, this instance's notifier is the static current one, so listener
        // registration goes to it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before the base onCreate, so both fields hold their values by the
        // time afterViews runs.
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so view lookup and afterViews happen only once
        // the layout exists.
        setContentView(R.layout.act_studio_profit_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void injectState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras();
    }

    /**
     * Every overload notifies after the content changes, so views are re-bound whichever form is
     * used.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews must come after both lookups, since it uses titleBar and profitList at once.
        titleBar = (TitleBarView) hasViews.internalFindViewById(R.id.titlebar_profit);
        profitList = (PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.list_subject);
        afterViews();
    }

    private void injectExtras() {
        // A missing bundle or key leaves the field unchanged, 0 on first launch, which makes the
        // base class use its fallback type.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_TYPE_EXTRA)) {
                mType = extras_.getInt(M_TYPE_EXTRA);
            }
            if (extras_.containsKey(M_TOTAL_PROFIT_EXTRA)) {
                mTotalProfit = extras_.getInt(M_TOTAL_PROFIT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, SubjectProfitListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SubjectProfitListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SubjectProfitListActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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

        /**
         * Each setter writes under the key injectExtras reads back.
         */
        public IntentBuilder_ setType(int type) {
            return super.extra(M_TYPE_EXTRA, type);
        }

        public IntentBuilder_ setTotalProfit(int totalProfit) {
            return super.extra(M_TOTAL_PROFIT_EXTRA, totalProfit);
        }

    }

}
