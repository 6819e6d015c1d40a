/*
 * Binds the layout's views to GroupProfileActivity's fields, attaches its click handlers and then
 * runs afterViews, and adds an intent builder for launching the screen. onCreate makes
 * lifecycleHelper the current notifier while this activity registers as its listener, restores the
 * previous notifier, then sets the layout. Each setContentView variant notifies lifecycleHelper,
 * which calls onViewChanged, so binding and afterViews happen after the content is set.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupProfileActivity_
        extends GroupProfileActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked, so a wrong expected type fails only where the result is
        // assigned.
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // injectExtras must run while lifecycleHelper is current, because the static register call
        // goes to the current notifier.
        OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext);
        // Setting the layout triggers onViewChanged, which binds the fields and then calls
        // afterViews.
        setContentView(R.layout.act_group_profile);
    }

    private void injectExtras(Bundle bundle) {
        // Reads nothing from the bundle; it only registers this activity with the current
        // notifier.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call notifies again, so another setContentView would rebind the fields and run
        // afterViews once more.
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    /**
     * Entry points for the builder; each returns a new IntentBuilder_ for the given launcher.
     */
    public static GroupProfileActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new GroupProfileActivity_.IntentBuilder_(context);
    }

    public static GroupProfileActivity_.IntentBuilder_ intentBuilder(Fragment fragment) {
        return new GroupProfileActivity_.IntentBuilder_(fragment);
    }

    public static GroupProfileActivity_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new GroupProfileActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids map to fields, for example tv_title to titleView and rv_member_list to
        // memberListView; a missing id leaves the field null.
        titleView = (DSTextView) hasViews.internalFindViewById(R.id.tv_title);
        memberListView = (RecyclerView) hasViews.internalFindViewById(R.id.rv_member_list);
        groupNameItem = (ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_group_name);
        memberNumItem = (ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_group_member_num);
        editAnnouncementItem = (ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_edit_announcement);
        announcementView = (DSTextView) hasViews.internalFindViewById(R.id.tv_group_announcement);
        View view_btn_exit_group = hasViews.internalFindViewById(R.id.btn_exit_group);
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);

        // Buttons absent from the layout get no listener instead of throwing.
        if (view_btn_exit_group != null) {
            view_btn_exit_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupProfileActivity_.this.exitGroup();
                }

            });
        }
        if (view_bt_back != null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupProfileActivity_.this.goBack();
                }

            });
        }
        // Both items go to onItemClick, which tells them apart by view id.
        if (memberNumItem != null) {
            memberNumItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupProfileActivity_.this.onItemClick(view);
                }
            });
        }
        if (editAnnouncementItem != null) {
            editAnnouncementItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupProfileActivity_.this.onItemClick(view);
                }
            });
        }
        // Runs last so that every field above is set before afterViews reads it.
        afterViews();
    }

    /**
     * Builds the launch intent from a Context, a framework Fragment or a support Fragment, and
     * remembers which fragment, if any, should receive the result.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<GroupProfileActivity_.IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, GroupProfileActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), GroupProfileActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GroupProfileActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins, then the framework fragment, then an Activity context; a
            // plain Context starts the activity without a result and ignores requestCode.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
