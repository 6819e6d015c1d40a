/*
 * Subclass that binds TransactionFlowDetailActivity to its layout and launch extras. onCreate
 * makes this instance's notifier current, registers itself as listener and reads mOrderID and type
 * from the intent before the base onCreate runs, then sets the layout. Any setContentView overload
 * then fires onViewChanged, which looks up all nine views and calls afterViews. IntentBuilder_
 * writes the two extras and starts the activity from a context or either kind of fragment.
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
import cn.org.dalrifen.solterex.view.customview.MyNestedScrollView;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TransactionFlowDetailActivity_ extends TransactionFlowDetailActivity
    implements HasViews, OnViewChangedListener {

/**
 * Keys match the field names and are shared by the builder setters and injectExtras.
 */
public final static String M_ORDER_ID_EXTRA = "mOrderID";
public final static String TYPE_EXTRA = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped only around injection, so registration lands on
        // this instance's notifier and the old one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injected first so afterViews can read mOrderID and type when it sends the request.
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers view lookup and afterViews in that order.
        setContentView(R.layout.act_transation_flow_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void injectState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras();
    }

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

    /**
     * Factories choose the builder constructor, which decides how startForResult launches.
     */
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
        // afterViews runs last because it uses these views at once, including the scroll view it
        // binds as the success view.
        titleBar = (TitleBarView) hasViews.internalFindViewById(R.id.titleBar);
        scrollView = (MyNestedScrollView) hasViews.internalFindViewById(R.id.sv_container);
        numberView = (ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_order_number);
        nameView = (ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_order_name);
        timeView = (ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_order_time);
        channelView = (ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_order_channel);
        statusView = (ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_order_statues);
        ymView = (ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_order_ym);
        ybView = (ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_order_yb);
        afterViews();
    }

    private void injectExtras() {
        // mOrderID is read as long and type as int; a missing key leaves the field as it was, 0 on
        // first launch.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_ORDER_ID_EXTRA)) {
                mOrderID = extras_.getLong(M_ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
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
            super(context, TransactionFlowDetailActivity_.class);
        }

        /**
         * Fragment constructors use the fragment's activity as context and keep the fragment for
         * startForResult.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TransactionFlowDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TransactionFlowDetailActivity_.class);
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
         * Stored as long, matching the getLong read in injectExtras.
         */
        public IntentBuilder_ setOrderId(long orderId) {
            return super.extra(M_ORDER_ID_EXTRA, orderId);
        }

        public IntentBuilder_ setType(int type) {
            return super.extra(TYPE_EXTRA, type);
        }

    }

}
