/*
 * Subclass of GroupAnnounceActivity that sets the act_group_annouce layout, fills titleView,
 * rightButton and announcementEdit from it, wires the back and save clicks and offers an intent
 * builder. onCreate briefly makes this instance's OnViewChangedNotifier the current one, so
 * injectExtras registers the activity as its listener, then restores the previous notifier and
 * sets the layout. Each setContentView overload fires the notifier, and onViewChanged does the
 * view lookup and calls initViews once the fields are set. IntentBuilder_ starts the screen from a
 * Context, a platform Fragment or a support Fragment, and startForResult picks the first of these
 * that is present.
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
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupAnnounceActivity_
    extends GroupAnnounceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Carries the listener registered during onCreate; firing it from setContentView is what binds
     * the fields.
     */
    private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap returns the notifier that was current before, so it can be restored once the
        // superclass has run.
        OnViewChangedNotifier previousViewFinder = OnViewChangedNotifier.replaceNotifier(viewFinder);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring before setContentView keeps later registrations off this instance, and it
        // means the bound fields and initViews come only after super.onCreate finishes.
        OnViewChangedNotifier.replaceNotifier(previousViewFinder);
        setContentView(R.layout.act_group_annouce);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view type fails with ClassCastException at the caller's
        // assignment.
        return ((T) findViewById(id));
    }

    private void injectExtras(Bundle savedInstanceState) {
        // Works only because onCreate made viewFinder current just before this call; the
        // saved-state bundle is unused.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fired after the layout is inflated, so onViewChanged finds the new views.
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

    public static GroupAnnounceActivity_.IntentBuilder_ intent(Context context) {
        return new GroupAnnounceActivity_.IntentBuilder_(context);
    }

    public static GroupAnnounceActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new GroupAnnounceActivity_.IntentBuilder_(fragment);
    }

    public static GroupAnnounceActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new GroupAnnounceActivity_.IntentBuilder_(supportFragment);
    }

    // Binds the views and click handlers once the content view is set
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        // The save button is looked up into rightButton under tv_right_btn, which is the id
        // onViewClicked switches on to save.
        rightButton = ((DSTextView) hasViews.internalFindViewById(R.id.tv_right_btn));
        announcementEdit = ((EditText) hasViews.internalFindViewById(R.id.et_group_annouce));
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        // Null checks let a layout without the back button or the right button skip that listener
        // instead of failing.
        if (view_bt_back!= null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GroupAnnounceActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        if (rightButton!= null) {
            rightButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GroupAnnounceActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        // Called after the three fields are assigned, because initViews sets their text and
        // visibility directly.
        initViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<GroupAnnounceActivity_ .IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, GroupAnnounceActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() provides the context, so the fragment must already be attached;
            // keeping the fragment lets startForResult launch from it.
            super(fragment.getActivity(), GroupAnnounceActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GroupAnnounceActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins, then the platform fragment, then an Activity context. A
            // non-Activity Context cannot get a result back, so it falls back to startActivity and
            // the request code is lost; for example, an application context with startForResult(7)
            // only starts the screen.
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
