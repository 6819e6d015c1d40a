/*
 * Concrete subclass of TrendsAtFriendsAct that its intent builders target. It binds the title and
 * list views, wires the back button and then calls initViews, and all of this is triggered from
 * setContentView. onCreate makes this activity's notifier current while the base onCreate runs,
 * then sets the layout, which notifies onViewChanged. IntentBuilder_ builds the launch intent from
 * a Context or from either kind of Fragment, and chooses how to start it for a result.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrendsAtFriendsAct_ extends TrendsAtFriendsAct
implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while the base onCreate runs and is restored afterwards,
        // so listeners registered during that time attach to this activity and not to the one that
        // was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, and setContentView notifies onViewChanged, so
        // the view fields are bound before anything uses them.
        setContentView(R.layout.act_trends_at_friends);
    }

    @Override
    public <T extends View>T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every setContentView overload notifies, so any later call binds the views again and runs
     * initViews again.
     */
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

    public static TrendsAtFriendsAct_.IntentBuilder_ intent(Context context) {
        return new TrendsAtFriendsAct_.IntentBuilder_(context);
    }

    public static TrendsAtFriendsAct_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new TrendsAtFriendsAct_.IntentBuilder_(fragment);
    }

    public static TrendsAtFriendsAct_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new TrendsAtFriendsAct_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // tv_title is bound to titleView and rv_list to friendsList; an ID missing from the layout
        // leaves its field null.
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        friendsList = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_list));
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        // The back listener is attached only when the layout contains a bt_back view, and a tap
        // simply calls bt_back.
        if (view_bt_back != null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrendsAtFriendsAct_.this.bt_back();
                }

            }
            );
        }
        // Called after all binding, so initViews can rely on titleView and friendsList already
        // being set.
        initViews();
    }

    public static class IntentBuilder_
    extends ActivityIntentBuilder<TrendsAtFriendsAct_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, TrendsAtFriendsAct_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), TrendsAtFriendsAct_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TrendsAtFriendsAct_.class);
            this.fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The starter is chosen in this order: support Fragment, then platform Fragment, then
            // Activity context, and the result goes back to whichever one started it. The support
            // Fragment path passes no options bundle.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // request code is dropped and the activity is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
