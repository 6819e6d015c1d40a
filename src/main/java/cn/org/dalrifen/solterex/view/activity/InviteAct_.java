/*
 * Subclass of InviteAct that binds the act_invite layout and runs setupViews once the views exist.
 * onCreate registers this object on its own OnViewChangedNotifier around the parent onCreate,
 * restores the previous notifier and then inflates the layout. Each of the three setContentView
 * overrides notifies the listener, which calls onViewChanged. That method assigns the container
 * and three text fields, attaches onShareViewClicked to the back and four share views that exist,
 * and calls setupViews last. IntentBuilder_ starts this class from a context, a platform fragment
 * or a support fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InviteAct_ extends InviteAct implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in viewNotifier while init_ runs makes the registration land on this instance;
        // the earlier notifier is restored after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged and therefore setupViews, which sends the first
        // invite request.
        setContentView(R.layout.act_invite);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static InviteAct_.IntentBuilder_ intentBuilder(Context context) {
        return new InviteAct_.IntentBuilder_(context);
    }

    public static InviteAct_.IntentBuilder_ intentBuilder(Fragment fragment) {
        return new InviteAct_.IntentBuilder_(fragment);
    }

    public static InviteAct_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment) {
        return new InviteAct_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        container = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_container));
        hintView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_hint));
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        codeView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_code));
        // The clickable views are looked up only to attach listeners and are not kept as fields.
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        View view_ll_wx = hasViews.internalFindViewById(R.id.ll_wx);
        View view_ll_circle = hasViews.internalFindViewById(R.id.ll_circle);
        View view_ll_qq = hasViews.internalFindViewById(R.id.ll_qq);
        View view_ll_msg = hasViews.internalFindViewById(R.id.ll_msg);
        // Each listener is attached only if the layout contains the view; all five send the click
        // to onShareViewClicked, which dispatches by id.
        if (view_bt_back != null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InviteAct_.this.onShareViewClicked(view);
                }
            });
        }
        if (view_ll_wx != null) {
            view_ll_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InviteAct_.this.onShareViewClicked(view);
                }
            });
        }
        if (view_ll_circle != null) {
            view_ll_circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InviteAct_.this.onShareViewClicked(view);
                }
            });
        }
        if (view_ll_qq != null) {
            view_ll_qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InviteAct_.this.onShareViewClicked(view);
                }
            });
        }
        if (view_ll_msg != null) {
            view_ll_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InviteAct_.this.onShareViewClicked(view);
                }
            });
        }
        // Runs after container, hintView, titleView and codeView are assigned, since setupViews
        // uses them.
        setupViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's assignment sets the type, and a wrong type fails there.
        return (T) findViewById(id);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<InviteAct_.IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, InviteAct_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the context, and the fragment is kept so that a result
            // goes back to it.
            super(fragment.getActivity(), InviteAct_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InviteAct_.class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Start order: support fragment, then platform fragment, then an activity context; the
            // support fragment call does not pass lastOptions.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity callingActivity = (Activity) context;
                android.support.v4.app.ActivityCompat.startActivityForResult(callingActivity, intent,
                        requestCode, lastOptions);
            } else {
                // A context that is not an activity starts the activity without a request code, so
                // no result is delivered.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
