/*
 * Subclass of ChannelAct that is used at runtime. It fills the @Extra fields from the intent,
 * binds the @ViewById fields and the back button, and offers an intent builder for starting the
 * screen. In onCreate the extras are injected before super.onCreate. setContentView then fires the
 * view-changed notifier, whose callback binds the views and ends with initViews, so loading always
 * sees catName, catId and bound views.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.support.v4.app.ActivityCompat;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;

public final class ChannelAct_
        extends ChannelAct
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * The intent keys differ in case from the field names ("catid", "maxArtid"), so callers should
     * set extras through the IntentBuilder_ setters.
     */
    public final static String CAT_NAME_EXTRA = "catName";
    public final static String CATID_EXTRA = "catid";
    public final static String MAX_ARTID_EXTRA = "maxArtid";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while initState runs, so registerOnViewChangedListener
        // attaches this activity to its own notifier. The previous notifier is restored
        // afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout triggers notifyViewChanged and so onViewChanged.
        setContentView(R.layout.act_article_list_base);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void initState(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload rebinds the views and runs initViews again after inflation.
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    /**
     * A static helper to build the intent for this activity.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * A static helper to build the intent for this activity.
     */
    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * A static helper to build the intent for this activity.
     */
    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    /**
     * Binds each field to its layout id. findViewById returns null for ids absent from the layout,
     * so the back click listener is set only when the button exists.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        titleText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        successLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_success));
        tabStrip = ((PagerSlidingTabStrip) hasViews.internalFindViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        if (view_bt_back!= null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onBackClicked();
                }

            });
        }
        // Called last, so initViews runs with every view field set.
        initViews();
    }

    /**
     * A key missing from the extras leaves its field unchanged, so a launch without extras keeps
     * catId at 0 and catName null. A null bundle skips all three fields.
     */
    private void injectExtras() {
        Bundle args_ = (getIntent().getExtras());
        if (args_!= null) {
            if (args_.containsKey(CAT_NAME_EXTRA)) {
                catName = args_.getString(CAT_NAME_EXTRA);
            }
            if (args_.containsKey(CATID_EXTRA)) {
                catId = args_.getLong(CATID_EXTRA);
            }
            if (args_.containsKey(MAX_ARTID_EXTRA)) {
                maxArtId = args_.getLong(MAX_ARTID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent refreshes the three extra fields but does not reload the tag list by
        // itself.
        injectExtras();
    }

    /**
     * Builds the launch intent for ChannelAct_ and remembers which kind of caller should start it.
     */
    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, ChannelAct_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ChannelAct_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ChannelAct_.class);
            supportFragment = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context.
         * Any other context uses startActivity without the request code.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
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
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        /**
         * Setters return the builder so they can be chained; setCatName(name).setCatId(12) stores
         * "catName" = name and "catid" = 12.
         */
        public IntentBuilder_ setCatName(String catName) {
            return ((IntentBuilder_) super.extra(CAT_NAME_EXTRA, catName));
        }

        public IntentBuilder_ setCatId(long catid) {
            return ((IntentBuilder_) super.extra(CATID_EXTRA, catid));
        }

        public IntentBuilder_ setMaxArtId(long maxArtid) {
            return ((IntentBuilder_) super.extra(MAX_ARTID_EXTRA, maxArtid));
        }

    }

}
