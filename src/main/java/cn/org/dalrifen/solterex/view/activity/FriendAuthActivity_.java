/*
 * Adds view binding and launch helpers to FriendAuthActivity. This instance's notifier is made
 * current while the parent's onCreate runs, then the act_friend_auth_base layout is set, and each
 * setContentView overload calls onViewChanged. That method fills the two buttons, the title and
 * the input field, wires the back button to onBackClick and the save button to onSendClick, and
 * then calls initViews. IntentBuilder_ launches this class from a Context, a platform Fragment or
 * a support Fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendAuthActivity_
        extends FriendAuthActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {


    /**
     * Receives this activity's listener in bindViewNotifier and is notified by every
     * setContentView overload.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be restored once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        bindViewNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers onViewChanged, so initViews runs only after the layout exists.
        setContentView(R.layout.act_friend_auth_base);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // T comes from the assignment target; a view of another class throws ClassCastException
        // there, and a missing id gives null.
        return ((T) findViewById(id));
    }

    private void bindViewNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((org.androidannotations.api.view.OnViewChangedListener) this));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the parent installs the content, so the lookups see the new tree and a
        // repeated call binds again.
        viewNotifier.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    /**
     * Static entry points; each returns a builder for an Intent aimed at this class.
     */
    public static FriendAuthActivity_.IntentBuilder_ createIntent(Context context) {
        return (new FriendAuthActivity_.IntentBuilder_(context));
    }

    public static FriendAuthActivity_.IntentBuilder_ createIntent(Fragment fragment) {
        return (new FriendAuthActivity_.IntentBuilder_(fragment));
    }

    public static FriendAuthActivity_.IntentBuilder_ createIntent(android.support.v4.app.Fragment fragment) {
        return (new FriendAuthActivity_.IntentBuilder_(fragment));
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // The save button, under id bt_save, is the one whose tap sends the request.
        saveButton = ((DSButton) hasViews.internalFindViewById(R.id.bt_save));
        backButton = ((DSButton) hasViews.internalFindViewById(R.id.bt_back));
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        contentInput = ((EditText) hasViews.internalFindViewById(R.id.et_content));
        // Listeners are attached only when the view exists; a missing button leaves its handler
        // unbound.
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FriendAuthActivity_.this.onBackClick();
                }

            });
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FriendAuthActivity_.this.onSendClick();
                }

            });
        }
        // Runs after all lookups so initViews can set the title and the button label on non-null
        // views.
        initViews();
    }

    public static class IntentBuilder_
            extends org.androidannotations.api.builder.ActivityIntentBuilder <FriendAuthActivity_.IntentBuilder_> {

        /**
         * Set by the matching constructor; both stay null when the builder is made from a Context.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, FriendAuthActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), FriendAuthActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FriendAuthActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, platform fragment, then an Activity context
            // through ActivityCompat; any other context is started plainly and cannot return a
            // result.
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

    }

}
