/*
 * Subclass that binds PhotoViewAct's pager and indicator and supplies intent builders to launch
 * it. onCreate registers this object with a temporarily installed OnViewChangedNotifier, restores
 * the previous notifier after super.onCreate, and then sets act_photo_view. Each setContentView
 * override fires onViewChanged, which finds indicator and viewPager by id and then calls
 * initViews. So initViews, which reads the intent extras, always runs with both views already
 * bound.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.MultiTouchViewPager;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoViewAct_
    extends PhotoViewAct
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the listener registered in injectFields_; every setContentView override notifies
     * it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration in injectFields_ attach
        // here; the old notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectFields_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds the views and calls initViews.
        setContentView(R.layout.act_photo_view);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatched T fails with ClassCastException at the caller's assignment.
        return ((T) findViewById(id));
    }

    private void injectFields_(Bundle savedInstanceState) {
        // Only registers for view changes; this screen has no resource fields to inject.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static PhotoViewAct_.IntentBuilder_ intentBuilder(Context context) {
        return new PhotoViewAct_.IntentBuilder_(context);
    }

    public static PhotoViewAct_.IntentBuilder_ intentBuilder(Fragment fragment) {
        return new PhotoViewAct_.IntentBuilder_(fragment);
    }

    public static PhotoViewAct_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new PhotoViewAct_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        indicator = ((CircleIndicator) hasViews.internalFindViewById(R.id.indicator));
        viewPager = ((MultiTouchViewPager) hasViews.internalFindViewById(R.id.view_pager));
        // Runs after every setContentView call, once both views are bound.
        initViews();
    }

    /**
     * Starts PhotoViewAct_ from a Context or from either kind of Fragment, taking the context from
     * the Fragment's getActivity().
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PhotoViewAct_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PhotoViewAct_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PhotoViewAct_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PhotoViewAct_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support Fragment first, then the platform Fragment, then an Activity
            // context. A plain Context can only start the activity, so requestCode goes unused.
            // The support Fragment path does not pass lastOptions.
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
