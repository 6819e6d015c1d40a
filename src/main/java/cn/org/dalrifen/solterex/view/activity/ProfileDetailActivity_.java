/*
 * Concrete subclass launched by IntentBuilder_, which reads the bean and uid extras, binds every
 * view field by id, wires the back button and then calls populateViews. onCreate makes
 * onViewChangedNotifier_ current while init_ registers this activity and reads the extras, and
 * restores the previous notifier afterwards. setContentView then notifies the listener, so
 * onViewChanged runs only after homePage and userId are set. Each setContentView overload sends
 * the same notification, so any later call rebinds the views and runs populateViews again.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.engine.bean.HomePageBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.FlowTabLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileDetailActivity_ extends ProfileDetailActivity
    implements HasViews, OnViewChangedListener {


    /**
     * These keys match the ones written by setBean and setUid in IntentBuilder_, so renaming one
     * side requires renaming the other.
     */
    public final static String BEAN_EXTRA = "bean";
    public final static String UID_EXTRA = "uid";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, which is put back after
        // super.onCreate so only this activity's registration goes to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Calls the overridden setContentView below, which triggers onViewChanged and so
        // populateViews; it must stay after init_ so the extras have been read.
        setContentView(cn.org.dalrifen.solterex.R.layout.act_profile_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked, so a mismatched view type only fails where the result is
        // cast or used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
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

    public static ProfileDetailActivity_.IntentBuilder_ intent(Context context) {
        return new ProfileDetailActivity_.IntentBuilder_(context);
    }

    public static ProfileDetailActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ProfileDetailActivity_.IntentBuilder_(supportFragment);
    }

    public static ProfileDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ProfileDetailActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids must exist in act_profile_detail; a missing one leaves its field null and
        // populateViews fails when it touches that field.
        titleText = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_title));
        successLayout = ((LinearLayout) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.ll_success));
        avatar = ((SimpleDraweeView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.sdv_avatar));
        nameText = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_name));
        menTitle = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_men_title));
        authFlagImage = ((ImageView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.img_auth_flag));
        vFlagImage = ((ImageView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.sdv_is_v));
        hospitalText = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_hospital));
        departmentText = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_department));
        enounceTitle = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_encounce_title));
        enounceText = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_encounce));
        goodAtTitle = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_good_at_title));
        goodAtTabs = ((FlowTabLayout) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.ftv_good_at));
        briefTitle = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_brief_title));
        briefText = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_brief));
        medalTitle = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_medal_title));
        medalGrid = ((RecyclerView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.rv_grid_medal));
        // Unlike the fields, bt_back is null-checked, so a layout without it simply has no back
        // handler.
        View view = hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.bt_back);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBackClick(view);
                }

            });
        }
        // Runs only after every field above is bound, since populateViews uses them at once.
        populateViews();
    }

    /**
     * A missing key leaves the field as it was, so on a fresh instance homePage stays null and
     * userId stays 0.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(BEAN_EXTRA)) {
                homePage = ((HomePageBean) extras_.getParcelable(BEAN_EXTRA));
            }
            if (extras_.containsKey(UID_EXTRA)) {
                userId = extras_.getLong(UID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent refreshes homePage and userId but does not rerun populateViews, so the
        // screen keeps showing the old content.
        super.setIntent(newIntent);
        readExtras();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ProfileDetailActivity_.IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, ProfileDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context comes from the fragment's activity, so the fragment must already be
            // attached.
            super(fragment.getActivity(), ProfileDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProfileDetailActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the launcher in the order support fragment, platform fragment, activity; a
            // non-activity context cannot receive a result, so it just starts the activity and
            // requestCode goes unused. The support fragment path passes no lastOptions.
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

        public ProfileDetailActivity_.IntentBuilder_ setBean(HomePageBean bean) {
            return super.extra("bean", bean);
        }

        public ProfileDetailActivity_.IntentBuilder_ setUid(long uid) {
            return super.extra("uid", uid);
        }

    }

}
