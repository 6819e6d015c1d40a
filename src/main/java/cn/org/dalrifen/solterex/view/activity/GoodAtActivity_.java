/*
 * Subclass of GoodAtActivity that sets the act_good_at layout, binds the list, the title and two
 * buttons from it, and offers an intent builder for opening the screen. During onCreate the
 * instance's own OnViewChangedNotifier is made the current one, so injectExtras registers this
 * activity as its listener. Every setContentView overload then fires that notifier, which calls
 * onViewChanged to look up views, attach click handlers and run initViews. The static intent
 * methods wrap a Context, a platform Fragment or a support Fragment, and startForResult launches
 * through whichever of these was supplied.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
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

public final class GoodAtActivity_
    extends GoodAtActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in onCreate; each setContentView call fires it, so views are
     * looked up again after any layout change.
     */
    private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before the swap, so it can be put
        // back afterwards; injectExtras registers with viewFinder only because it is current at
        // this point.
        OnViewChangedNotifier previousViewFinder = OnViewChangedNotifier.replaceNotifier(viewFinder);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored before the layout is set, so later registrations do
        // not land on this instance; setting the layout after super.onCreate means onViewChanged
        // and initViews run only after the superclass has finished creating.
        OnViewChangedNotifier.replaceNotifier(previousViewFinder);
        setContentView(R.layout.act_good_at);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type shows up as a ClassCastException
        // where the result is assigned, not here.
        return ((T) findViewById(id));
    }

    private void injectExtras(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to viewFinder;
        // the bundle is not read.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView ensures the new views exist when onViewChanged
        // looks them up.
        viewFinder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewFinder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewFinder.notifyViewChanged(this);
    }

    public static GoodAtActivity_.IntentBuilder_ intent(Context context) {
        return new GoodAtActivity_.IntentBuilder_(context);
    }

    public static GoodAtActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new GoodAtActivity_.IntentBuilder_(fragment);
    }

    public static GoodAtActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new GoodAtActivity_.IntentBuilder_(supportFragment);
    }

    // Binds the views and click handlers once the content view is set
    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.sv_content));
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        View view_bt_save = hasViews.internalFindViewById(R.id.bt_save);
        // A layout without one of the buttons yields null and is skipped; both buttons share
        // onViewClicked, which tells them apart by view id.
        if (view_bt_back!= null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GoodAtActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        if (view_bt_save!= null) {
            view_bt_save.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GoodAtActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        // initViews runs last, so recyclerView and titleView are already assigned when it runs.
        initViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<GoodAtActivity_ .IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, GoodAtActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context comes from fragment.getActivity(), so the fragment must be attached; it
            // is kept so startForResult can launch from the fragment and the result goes back to
            // it.
            super(fragment.getActivity(), GoodAtActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GoodAtActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support fragment, then platform fragment, then an Activity
            // context. A plain Context cannot receive a result, so it only starts the activity and
            // the request code is dropped; for example, a builder from
            // intent(getApplicationContext()) with startForResult(5) ends in
            // context.startActivity.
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
