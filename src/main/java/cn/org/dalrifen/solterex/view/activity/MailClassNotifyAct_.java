/*
 * Subclass that connects MailClassNotifyAct to its layout and offers an intent builder for
 * starting it. onCreate makes its own notifier current while registering itself as a listener,
 * runs super.onCreate, restores the previous notifier and then sets act_mail_list as content.
 * Every setContentView overload notifies that listener, so onViewChanged looks up titleBar and
 * recyclerView and calls initViews; each further setContentView call runs initViews again.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Context;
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

public final class MailClassNotifyAct_
    extends MailClassNotifyAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and put back after super.onCreate, so the listener
        // registration in init_ goes only into this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content after the notifier is restored still reaches onViewChanged, because the
        // overrides notify through the onViewChangedNotifier_ field directly.
        setContentView(R.layout.act_mail_list);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type surfaces as a ClassCastException where the
        // caller assigns the result.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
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

    public static MailClassNotifyAct_.IntentBuilder_ intent(Context context) {
        return new MailClassNotifyAct_.IntentBuilder_(context);
    }

    public static MailClassNotifyAct_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MailClassNotifyAct_.IntentBuilder_(fragment);
    }

    public static MailClassNotifyAct_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MailClassNotifyAct_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views must be bound here before initViews, which uses them straight away.
        titleBar = ((TitleBarView) hasViews.internalFindViewById(R.id.titleBar));
        recyclerView = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.rv_list));
        initViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MailClassNotifyAct_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, MailClassNotifyAct_.class);
        }

        /**
         * The fragment constructors take the context from the fragment's host activity but keep
         * the fragment, so startForResult can start from it and results go back to it.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), MailClassNotifyAct_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MailClassNotifyAct_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Dispatch order is support fragment, then framework fragment, then an Activity
            // context; a plain Context falls back to startActivity, where requestCode is not used.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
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
