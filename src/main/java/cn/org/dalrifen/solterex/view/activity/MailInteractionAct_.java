/*
 * The intent builder targets this generated subclass, which wires view binding and intent extras
 * into MailInteractionAct. onCreate installs its own notifier, registers itself and reads the
 * extras, runs the parent onCreate, restores the previous notifier and then sets the layout. Every
 * setContentView overload fires onViewChanged, which binds titleBar and recyclerView and calls
 * initViews. IntentBuilder_ creates intents for this activity from a Context, a platform Fragment
 * or a support Fragment, and can set the src extra.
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

public final class MailInteractionAct_
    extends MailInteractionAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in around init_ so that the listener registration
        // inside init_ goes to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate; through the setContentView override this fires
        // onViewChanged and therefore initViews.
        setContentView(R.layout.act_mail_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Extras are read before the views are bound, so src is already set when initViews starts
        // the first request.
        loadExtras_(getIntent().getExtras());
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

    public static MailInteractionAct_ .IntentBuilder_ intent(Context context) {
        return new MailInteractionAct_ .IntentBuilder_(context);
    }

    public static MailInteractionAct_ .IntentBuilder_ intent(Fragment fragment) {
        return new MailInteractionAct_ .IntentBuilder_(fragment);
    }

    public static MailInteractionAct_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MailInteractionAct_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((TitleBarView) hasViews.internalFindViewById(R.id.titleBar));
        // The field recyclerView is bound to the view with id rv_list, not an id matching its
        // name.
        recyclerView = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.rv_list));
        // initViews runs only after both views have been looked up.
        initViews();
    }

    public final static String SRC_EXTRA = "src";

    private void loadExtras_(Bundle bundle) {
        // With no extras or no "src" key, src keeps its default of 0.
        if (bundle!= null) {
            if (bundle.containsKey(SRC_EXTRA)) {
                src = bundle.getInt(SRC_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are read again so that src follows the new intent.
        super.setIntent(newIntent);
        loadExtras_(getIntent().getExtras());
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MailInteractionAct_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MailInteractionAct_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MailInteractionAct_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MailInteractionAct_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts from the support fragment if one was given, then the platform fragment, then an
         * Activity context; only those three paths receive the result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive results, so it starts the activity
                        // without the request code.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            PostActivityStarter future = new PostActivityStarter(context);
            return future;
        }

        /**
         * Sets the "src" extra that loadExtras_ later reads into the src field.
         */
        public MailInteractionAct_ .IntentBuilder_ src(int src) {
            return super.extra("src", src);
        }

    }

}
