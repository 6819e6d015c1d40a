/*
 * Subclass that ties MissionActivity to its layout and fills its view fields. In onCreate it makes
 * its own notifier current and registers itself as a listener on it. It then runs the parent
 * onCreate, restores the previous notifier and sets the layout. Each setContentView override then
 * notifies the listener, and onViewChanged finds the views by id, hooks up the back button and
 * only then calls afterView. IntentBuilder_ starts this screen from a Context, a platform Fragment
 * or a support Fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MissionActivity_
    extends MissionActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered while it is the current notifier; each instance has its
     * own.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Made current before injectState so the registration lands on this instance, and restored
        // after super.onCreate so later registrations go to the previous notifier.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Setting the layout goes through the override below, which fires onViewChanged and with
        // it afterView.
        setContentView(R.layout.act_mission);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException at the assignment
        // in onViewChanged.
        return ((T)(findViewById(id)));
    }

    private void injectState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change runs the binding again, so setting the content twice would also run
        // afterView twice.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    public static MissionActivity_ .IntentBuilder_ intentBuilder(Context context) {
        return new MissionActivity_ .IntentBuilder_(context);
    }

    public static MissionActivity_ .IntentBuilder_ intentBuilder(Fragment fragment) {
        return new MissionActivity_ .IntentBuilder_(fragment);
    }

    public static MissionActivity_ .IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new MissionActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id; a view absent from the layout leaves the field null.
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        container = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_container));
        swipeLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_content));
        {
            View view = hasViews.internalFindViewById(R.id.bt_back);
            // The back button is optional; with no such view, no listener is attached.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MissionActivity_ .this.onBackClick(view);
                    }

                }
                );
            }
        }
        // Called last, because afterView uses every field bound above.
        afterView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MissionActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, MissionActivity_.class);
        }

        /**
         * The fragment's activity becomes the context, so the fragment must be attached when the
         * builder is created.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MissionActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MissionActivity_.class);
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
