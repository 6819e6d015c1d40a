/*
 * Subclass of CompleteProfileActivity that injects its views and click handlers through the
 * AndroidAnnotations notifier and provides an intent builder for launching the screen. onCreate
 * points the static notifier at this instance's own notifier while the parent's onCreate runs,
 * restores the previous one, and then inflates act_complete_profile. Each setContentView override
 * fires notifyViewChanged, which calls back onViewChanged. That callback looks up the widgets by
 * id, routes every click to buttonClicked, and finally runs afterViews. IntentBuilder_ builds the
 * launch intent from a Context, a platform Fragment or a support Fragment, and picks the matching
 * start path.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompleteProfileActivity_ 
    extends CompleteProfileActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate; notifying it with this activity is what
     * delivers onViewChanged.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating only after the parent onCreate has finished means the view lookups and
        // afterViews run after the base class has set itself up.
        setContentView(R.layout.act_complete_profile);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked here, so a layout view of the wrong type only fails at the
        // explicit casts in onViewChanged, with a ClassCastException.
        return (T) findViewById(id);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Loaded before super.onCreate, so filledBackground is already set when the parent's
        // onCreate and afterViews run.
        filledBackground = android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.et_bg_has_value);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so replacing the content again re-runs
        // onViewChanged: views are looked up again, listeners are reattached and afterViews is
        // called again.
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    public static CompleteProfileActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new CompleteProfileActivity_.IntentBuilder_(context);
    }

    public static CompleteProfileActivity_.IntentBuilder_ intentBuilder(Fragment fragment) {
        return new CompleteProfileActivity_.IntentBuilder_(fragment);
    }

    public static CompleteProfileActivity_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new CompleteProfileActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout yields null here; the field then stays null and the null
        // checks below skip attaching a listener to it.
        titleText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        titleValueText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_pro_title));
        backButton = ((ImageButton) hasViews.internalFindViewById(R.id.bt_back));
        nameText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_name));
        sexText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_sex));
        educationText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_education));
        birthText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_birth));
        emailText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_email));
        hospitalText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_hospital));
        departmentText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_department));
        majorText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_major));
        commonInfoLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_hospital));
        departmentLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_department));
        titleLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_title));
        majorLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_major));
        submitButton = ((DSButton) hasViews.internalFindViewById(R.id.btn_sign_up));
        tipsText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_top));
        invCodeLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_invCode));
        invCodeInput = ((EditText) hasViews.internalFindViewById(R.id.et_invCode));
        // These five rows are looked up only to receive click listeners and are not kept in
        // fields.
        View view_ll_education = hasViews.internalFindViewById(R.id.ll_education);
        View view_ll_birth = hasViews.internalFindViewById(R.id.ll_birth);
        View view_ll_name = hasViews.internalFindViewById(R.id.ll_name);
        View view_ll_email = hasViews.internalFindViewById(R.id.ll_email);
        View view_ll_sex = hasViews.internalFindViewById(R.id.ll_sex);
        // All the listeners below forward the clicked view unchanged, so buttonClicked has to tell
        // the sources apart by the view it receives.
        if (submitButton!= null) {
            submitButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    buttonClicked(view);
                }

            }
            );
        }
        if (backButton!= null) {
            backButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    buttonClicked(view);
                }

            }
            );
        }
        if (commonInfoLayout!= null) {
            commonInfoLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    buttonClicked(view);
                }

            }
            );
        }
        if (departmentLayout!= null) {
            departmentLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    buttonClicked(view);
                }

            }
            );
        }
        if (titleLayout!= null) {
            titleLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    buttonClicked(view);
                }

            }
            );
        }
        if (majorLayout!= null) {
            majorLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    buttonClicked(view);
                }

            }
            );
        }
        if (view_ll_education!= null) {
            view_ll_education.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    buttonClicked(view);
                }

            }
            );
        }
        if (view_ll_birth!= null) {
            view_ll_birth.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    buttonClicked(view);
                }

            }
            );
        }
        if (view_ll_name!= null) {
            view_ll_name.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    buttonClicked(view);
                }

            }
            );
        }
        if (view_ll_email!= null) {
            view_ll_email.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    buttonClicked(view);
                }

            }
            );
        }
        if (view_ll_sex!= null) {
            view_ll_sex.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    buttonClicked(view);
                }

            }
            );
        }
        // Runs last, after every field and listener above has been set.
        afterViews();
    }

    /**
     * Records which kind of caller created it; startForResult checks the support fragment first,
     * then the platform fragment, then falls back to the context.
     */
    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<CompleteProfileActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, CompleteProfileActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the intent's context, so the fragment must already
            // be attached when the builder is created.
            super(fragment.getActivity(), CompleteProfileActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompleteProfileActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                // On the support-fragment path, lastOptions is not passed on.
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the screen
                        // is started with a plain startActivity and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is bound to the same context that launched the intent.
            return new PostActivityStarter(context);
        }

    }

}
