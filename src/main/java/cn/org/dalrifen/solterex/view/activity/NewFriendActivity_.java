/*
 * Subclass that binds NewFriendActivity's annotated views, resources and back click, and offers
 * intent builders to start it. onCreate installs this instance's OnViewChangedNotifier while
 * injecting the drawable and color resources, restores the previous notifier after super.onCreate,
 * and then sets the layout. Each setContentView override fires onViewChanged, which looks up
 * recyclerView, titleText and the back button and then calls initViews. As a result, initViews
 * runs only after the content view exists and the view fields are bound.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewFriendActivity_
    extends NewFriendActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the listener registered in injectFields_; every setContentView override notifies
     * it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so registerOnViewChangedListener in injectFields_ lands
        // on this instance's notifier; the previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectFields_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, which binds the views and runs
        // initViews.
        setContentView(R.layout.act_new_friend_base);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong T at the call site fails with ClassCastException where the
        // result is assigned.
        return ((T) findViewById(id));
    }

    private void injectFields_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both resources are loaded before super.onCreate, so they are ready before any view code
        // runs.
        applyButtonBackground = ContextCompat.getDrawable(this, R.drawable.selector_apply_friend_btn_bg);
        applyButtonColor = ContextCompat.getColor(this, R.color.selector_apply_friend_request_color);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static NewFriendActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new NewFriendActivity_.IntentBuilder_(context);
    }

    public static NewFriendActivity_.IntentBuilder_ intentBuilder(Fragment fragment) {
        return new NewFriendActivity_.IntentBuilder_(fragment);
    }

    public static NewFriendActivity_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new NewFriendActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        // The title field is bound from R.id.tv_title, not from an id matching the field name.
        titleText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        // The back button is optional in the layout; without it no click listener is attached.
        if (view_bt_back!= null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBackClick();
                }

            }
            );
        }
        // Runs after every setContentView call, not only the first.
        initViews();
    }

    /**
     * Starts NewFriendActivity_ from a Context or from either kind of Fragment; for a Fragment,
     * getActivity() supplies the context.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<NewFriendActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewFriendActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NewFriendActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), NewFriendActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support Fragment first, then the platform Fragment, then an Activity
            // context. A plain Context cannot receive results, so it only starts the activity and
            // requestCode goes unused. The support Fragment path does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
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
