/*
 * Binds SendToChatActivity to its layout and views. onCreate registers this activity with its own
 * view-change notifier, and every setContentView overload then fires onViewChanged. onViewChanged
 * looks up the views by id, attaches the search and back click handlers, and calls setupViews
 * last, so setupViews never sees unbound fields. IntentBuilder_ builds intents that launch this
 * class from a Context or from either kind of Fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

public final class SendToChatActivity_
    extends SendToChatActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * One notifier per instance; onCreate makes it current just long enough for init_ to register
     * this activity as its listener.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration in init_ lands on it, then
        // restores the previous one after super.onCreate so other notifiers are untouched.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged through the override below, which in turn
        // runs setupViews.
        setContentView(cn.org.dalrifen.solterex.R.layout.act_send_2_chat);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a missing id yields null, and a view of another type fails with
        // ClassCastException at the caller's assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is in place, so the lookups in onViewChanged can find the
        // views.
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    public static SendToChatActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new SendToChatActivity_.IntentBuilder_(context);
    }

    public static SendToChatActivity_.IntentBuilder_ intentBuilder(Fragment supportFragment) {
        return new SendToChatActivity_.IntentBuilder_(supportFragment);
    }

    public static SendToChatActivity_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment) {
        return new SendToChatActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Layout ids differ from field names: titleView is tv_title, contactRecycler is
        // prrv_contact and successLayout is ll_success.
        titleView = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_title));
        contactRecycler = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.prrv_contact));
        successLayout = ((LinearLayout) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.ll_success));
        View view_ib_search = hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.ib_search);
        View view_bt_back = hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.bt_back);
        // A click handler is attached only if the layout actually contains that button.
        if (view_ib_search!= null) {
            view_ib_search.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SendToChatActivity_.this.openSearch();
                }

            }
            );
        }
        if (view_bt_back!= null) {
            view_bt_back.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SendToChatActivity_.this.goBack();
                }

            }
            );
        }
        // Called last so setupViews sees every field above already bound.
        setupViews();
    }

    /**
     * Builds the launch intent for this class and starts it, optionally for a result.
     */
    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<SendToChatActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, by the Fragment constructors; startForResult
         * uses it so the result returns to that fragment.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, SendToChatActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SendToChatActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SendToChatActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context; a context that is not an Activity cannot receive a result, so it starts the
            // activity plainly and the request code is dropped.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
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
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
