/*
 * Extends MissionDetailActivity so that its view fields and click handlers are filled in once a
 * layout is set, and adds a builder for launching it. onCreate makes this instance's notifier the
 * current one while init_ registers the activity as a listener and the parent's onCreate runs,
 * then restores the previous notifier and sets the act_mission_detail layout. Each setContentView
 * overload notifies after the layout is installed, which leads to onViewChanged: it looks up views
 * by id, attaches the two click handlers and then calls afterView. IntentBuilder_ chooses how to
 * start the activity from whatever it was built with: a support fragment, a framework fragment or
 * a context.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MissionDetailActivity_ extends MissionDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current, so it can be put back once
        // this activity's own registration is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent's onCreate runs while this notifier is still current, so any listener it
        // registers statically joins the same notifier.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The view fields stay null until this call, because the overridden setContentView is what
        // triggers onViewChanged.
        setContentView(R.layout.act_mission_detail);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; T comes from the caller's assignment, so a wrong view type fails
        // there with a ClassCastException.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // At this point the current notifier is onViewChangedNotifier_, so the activity is
        // registered on its own notifier.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the parent has installed the layout, so lookups find the
        // new views. A later setContentView call binds the fields again, attaches new listeners
        // and runs afterView again.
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

    public static MissionDetailActivity_ .IntentBuilder_ intent(Context context) {
        return new MissionDetailActivity_ .IntentBuilder_(context);
    }

    public static MissionDetailActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new MissionDetailActivity_ .IntentBuilder_(fragment);
    }

    public static MissionDetailActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MissionDetailActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field is null when the layout has no view with that id; the lookups themselves do not
        // fail.
        container = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_container));
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        nameView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_mission_name));
        typeView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_mission_type));
        valueView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_mission_value));
        descContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_container));
        actionButton = ((DSTextView) hasViews.internalFindViewById(R.id.tv_go2task));
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        // Only the back button and actionButton are null-checked before a listener is attached;
        // the other fields are assigned as they are.
        if (view_bt_back!= null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MissionDetailActivity_ .this.onBackClick(view);
                }

            }
            );
        }
        if (actionButton!= null) {
            actionButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MissionDetailActivity_ .this.onTaskClicked(view);
                }

            }
            );
        }
        // afterView is called last, so it sees every field and listener already in place.
        afterView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, MissionDetailActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The hosting activity returned by getActivity becomes the builder's context, and the
            // fragment is kept so that startForResult can start from it.
            super(fragment.getActivity(), MissionDetailActivity_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MissionDetailActivity_ .class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The checks run in order: support fragment, framework fragment, Activity context,
            // then any other context. The support-fragment call does not pass lastOptions. In the
            // last case startActivity is used, so requestCode is dropped and no result comes back.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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
