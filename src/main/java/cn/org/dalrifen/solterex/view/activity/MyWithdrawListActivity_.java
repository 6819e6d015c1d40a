/*
 * Subclass of MyWithdrawListActivity that fills its extra fields from the launch intent, binds its
 * views and the withdraw click, and builds launch intents. onCreate reads the extras and registers
 * for view changes while the parent's onCreate runs, and then sets act_my_withdraw_list. The
 * setContentView overloads fire onViewChanged, which assigns the five view fields, wires the
 * withdraw button and calls initViews. The keys that IntentBuilder_ writes are the same constants
 * that injectExtras reads, so values set on the builder arrive in withdrawCount, withdrawMoney and
 * availableValue.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyWithdrawListActivity_
    extends MyWithdrawListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Intent keys written by the builder's with methods and read back in injectExtras.
     */
    public final static String M_WITHDRAW_COUNT_EXTRA = "mWithdrawCount";
    public final static String M_WITHDRAW_MONEY_EXTRA = "mWithdrawMoney";
    public final static String M_AVAIABLE_VALUE_EXTRA = "mAvaiableValue";
    /**
     * Per-activity notifier that calls onViewChanged after each setContentView overload.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in so that bindAnnotations registers this activity with viewHelper, then swapped
        // back after super.onCreate.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        bindAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        setContentView(R.layout.act_my_withdraw_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void bindAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate and the layout call, so initViews already sees the
        // passed counters.
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    public static MyWithdrawListActivity_.IntentBuilder_ intent(Context context) {
        return new MyWithdrawListActivity_.IntentBuilder_(context);
    }

    public static MyWithdrawListActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new MyWithdrawListActivity_.IntentBuilder_(supportFragment);
    }

    public static MyWithdrawListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new MyWithdrawListActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The view ids differ from the field names (for example titleBar_withdraw), so this is
        // where each id is tied to its field.
        titleBar = ((TitleBarView) hasViews.internalFindViewById(R.id.titleBar_withdraw));
        tvAvailableProfit = ((DSTextView) hasViews.internalFindViewById(R.id.tv_available_profit));
        withdrawButton = ((DSTextView) hasViews.internalFindViewById(R.id.tv_withdraw));
        coordinatorLayout = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.coordinator_container));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_withdraw_list));
        // The withdraw click is wired only when the view exists in the layout.
        if (withdrawButton!= null) {
            withdrawButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onWithdrawClicked();
                }

            });
        }
        // initViews runs after every view field above is assigned.
        initViews();
    }

    /**
     * A key missing from the intent leaves its field unchanged, which is 0 on first launch. With
     * no extras at all, nothing is changed.
     */
    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            if (extras.containsKey(M_WITHDRAW_COUNT_EXTRA)) {
                withdrawCount = extras.getInt(M_WITHDRAW_COUNT_EXTRA);
            }
            if (extras.containsKey(M_WITHDRAW_MONEY_EXTRA)) {
                withdrawMoney = extras.getInt(M_WITHDRAW_MONEY_EXTRA);
            }
            if (extras.containsKey(M_AVAIABLE_VALUE_EXTRA)) {
                availableValue = extras.getInt(M_AVAIABLE_VALUE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent reads the extras again and overwrites the counters from it.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MyWithdrawListActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, MyWithdrawListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MyWithdrawListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyWithdrawListActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is tried first, then a platform fragment, then an Activity
            // context through ActivityCompat. A plain Context falls back to startActivity without
            // the request code.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the count under its key and returns the builder for chaining; the two methods
         * below do the same for money and the available value.
         */
        public MyWithdrawListActivity_.IntentBuilder_ withWithdrawCount(int mWithdrawCount) {
            return super.extra(M_WITHDRAW_COUNT_EXTRA, mWithdrawCount);
        }

        public MyWithdrawListActivity_.IntentBuilder_ withWithdrawMoney(int mWithdrawMoney) {
            return super.extra(M_WITHDRAW_MONEY_EXTRA, mWithdrawMoney);
        }

        public MyWithdrawListActivity_.IntentBuilder_ withAvailableValue(int mAvailableValue) {
            return super.extra(M_AVAIABLE_VALUE_EXTRA, mAvailableValue);
        }

    }

}
