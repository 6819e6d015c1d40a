/*
 * Subclass of InstitutionInfoActivity that binds its layout views and click handlers and then runs
 * setupViews. onCreate registers this object with its own OnViewChangedNotifier, calls the parent
 * onCreate, restores the previous notifier and inflates act_institution_info_base. Each of the
 * three setContentView overrides then notifies the listener, which calls onViewChanged. That
 * method looks up each field by id, routes clicks on up to four views to itemClick, and calls
 * setupViews last, so setupViews sees the bound fields. IntentBuilder_ builds the intent that
 * starts this class from a context, a platform fragment or a support fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InstitutionInfoActivity_ extends InstitutionInfoActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ so that the registration there lands on this
        // activity's own notifier; the earlier notifier is put back once the parent onCreate has
        // run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the notifier is restored still reaches onViewChanged, because this
        // instance's viewNotifier already holds the listener.
        setContentView(R.layout.act_institution_info_base);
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

    public static InstitutionInfoActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new InstitutionInfoActivity_.IntentBuilder_(context);
    }

    public static InstitutionInfoActivity_.IntentBuilder_ intentBuilder(Fragment fragment) {
        return new InstitutionInfoActivity_.IntentBuilder_(fragment);
    }

    public static InstitutionInfoActivity_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment) {
        return new InstitutionInfoActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field names and layout ids differ in places: backButton comes from ib_back and
        // organizationItem from item_good_type.
        backButton = ((ImageButton) hasViews.internalFindViewById(R.id.ib_back));
        nickNameItem = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_nickName));
        emailItem = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_email));
        phoneItem = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_phone));
        headPhotoLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_head_photo));
        headPhotoView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.iv_head_photo));
        organizationItem = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_good_type));
        goodBriefItem = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.item_good_brief));
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        // The back view is looked up only to attach its click handler and is not stored; each
        // listener below is attached only if its view exists in the layout.
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        if (view_bt_back != null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InstitutionInfoActivity_.this.itemClick(view);
                }
            });
        }
        if (organizationItem != null) {
            organizationItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InstitutionInfoActivity_.this.itemClick(view);
                }
            });
        }
        if (goodBriefItem != null) {
            goodBriefItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InstitutionInfoActivity_.this.itemClick(view);
                }
            });
        }
        if (headPhotoLayout != null) {
            headPhotoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InstitutionInfoActivity_.this.itemClick(view);
                }
            });
        }
        // Runs after every field above has been assigned.
        setupViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides T, so a wrong type fails at the
        // caller's assignment.
        return (T) findViewById(id);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<InstitutionInfoActivity_.IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, InstitutionInfoActivity_.class);
        }

        /**
         * The fragment's activity supplies the context, and the fragment is kept so that
         * startForResult can deliver the result to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), InstitutionInfoActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InstitutionInfoActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses who starts the activity: a support fragment first, then a platform fragment,
            // then an activity context; the support fragment call does not pass lastOptions.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity callingActivity = (Activity) context;
                android.support.v4.app.ActivityCompat.startActivityForResult(callingActivity, intent,
                        requestCode, lastOptions);
            } else {
                // A context that is not an activity cannot receive results, so the activity is
                // started plainly and requestCode is ignored.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
