/*
 * Subclass of MySurveyActivity that binds its views and click handlers once a layout is set, and
 * builds intents that start it. onCreate installs its own notifier while the parent's onCreate
 * runs, restores the previous one, and then sets act_my_survey_base. Each setContentView overload
 * fires onViewChanged, which looks up the tab strip, pager, title, right button and image view,
 * attaches click listeners, and finally calls initViews. IntentBuilder_ picks who launches the
 * activity: a support fragment, a platform fragment, or the context.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MySurveyActivity_
    extends MySurveyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier. This activity registers with it during onCreate, and it calls
     * onViewChanged after every setContentView overload.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before bindAnnotations so that registerOnViewChangedListener
        // attaches this activity to viewHelper. It is swapped back after super.onCreate so the
        // shared slot is left as it was.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        bindAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // The layout is set after the swap-back, which still works because the overrides below
        // call viewHelper directly. Views are therefore bound only after super.onCreate has run.
        setContentView(R.layout.act_my_survey_base);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: the caller's target type decides T, so a mismatch surfaces as a
        // ClassCastException where the result is assigned.
        return ((T) findViewById(id));
    }

    private void bindAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    public static MySurveyActivity_.IntentBuilder_ intent(Context context) {
        return new MySurveyActivity_.IntentBuilder_(context);
    }

    public static MySurveyActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new MySurveyActivity_.IntentBuilder_(supportFragment);
    }

    public static MySurveyActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new MySurveyActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null if the layout lacks that id. The listener blocks below check for
        // null before attaching.
        tabs = ((PagerSlidingTabStrip) hasViews.internalFindViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.vp));
        tvTitle = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        tvRightBtn = ((DSTextView) hasViews.internalFindViewById(R.id.tv_right_btn));
        sdvVipUrl = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_vipUrl));
        {
            // The back view is not kept in a field; it is looked up only to attach the listener
            // that calls onBackClick.
            View view = hasViews.internalFindViewById(R.id.bt_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onBackClick();
                    }

                });
            }
        }
        // The right text button and the image view below both call onRightClick and pass the
        // clicked view along.
        if (tvRightBtn!= null) {
            tvRightBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onRightClick(view);
                }

            });
        }
        if (sdvVipUrl!= null) {
            sdvVipUrl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onRightClick(view);
                }

            });
        }
        // initViews runs last, so the view fields assigned above are already set when it reads
        // them.
        initViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MySurveyActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, MySurveyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MySurveyActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MySurveyActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is tried first, then a platform fragment, then an Activity
            // context through ActivityCompat. A plain Context cannot receive a result, so it falls
            // back to startActivity and the request code is not used.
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
            // The starter wraps the builder's context in every branch, even when a fragment did
            // the launch.
            return new PostActivityStarter(context);
        }

    }

}
