/*
 * Extends SelectIdentityActivity to bind its views, wire the back button and start the screen
 * through a builder. onCreate registers this object on viewChangeHelper, runs the base onCreate
 * and then sets the identity layout. Each setContentView call notifies onViewChanged, which binds
 * the radio group, title texts, six radio buttons and back button before calling setupViews. No
 * extras are read here, so the base class takes "type" and "is_first" from getIntent itself, and
 * IntentBuilder_ builds the launch intent from a context, a platform fragment or a support
 * fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.RadioGroup;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectIdentityActivity_
        extends SelectIdentityActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangeHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swapped-in notifier collects the listener registered during injection; the previous
        // one is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangeHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate is what fires onViewChanged, so setupViews runs
        // only once views exist.
        setContentView(R.layout.act_select_identity_base);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The caller's target type decides the unchecked cast; an absent id returns null.
        return ((T) findViewById(id));
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(
            int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload reports the new content, which rebinds the fields and reruns setupViews,
        // including its EventBus registration.
        viewChangeHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(android.view.View view,
                               android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangeHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        viewChangeHelper.notifyViewChanged(((HasViews) this));
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All fields are bound before setupViews, which reads userInfo's type and checks one of
        // these buttons.
        identityGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.rg_identity_group));
        rightButtonText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_right_btn));
        titleText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        managerRadio = ((RadioButton) hasViews.internalFindViewById(R.id.rb_guanlizhe));
        nurseRadio = ((RadioButton) hasViews.internalFindViewById(R.id.rb_hushi));
        pharmacistRadio = ((RadioButton) hasViews.internalFindViewById(R.id.rb_yaoshi));
        doctorRadio = ((RadioButton) hasViews.internalFindViewById(R.id.rb_yisheng));
        managerRadioUnused = ((RadioButton) hasViews.internalFindViewById(R.id.rb_yixuesheng));
        otherRadio = ((RadioButton) hasViews.internalFindViewById(R.id.rb_qita));
        backButton = ((ImageButton) hasViews.internalFindViewById(R.id.bt_back));
        // The click handler is only attached when the layout has bt_back; it forwards to
        // onBackClicked, which calls onBackPressed.
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onBackClicked(view);
                }

            });
        }
        setupViews();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, SelectIdentityActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SelectIdentityActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SelectIdentityActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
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
