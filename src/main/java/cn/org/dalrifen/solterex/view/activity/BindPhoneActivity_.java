/*
 * A final subclass of BindPhoneActivity that does the view lookup and click wiring declared by its
 * annotations, plus static intent builders for starting it. onCreate makes its own notifier
 * current, registers itself as a listener, runs the parent onCreate, puts back the previous
 * notifier and then sets the act_bind_phone layout. Each setContentView overload fires the
 * notifier, which calls onViewChanged. That method assigns the view fields, attaches the click
 * handlers and finally calls initViews. IntentBuilder_ starts the screen from a Context, a
 * platform Fragment or a support Fragment.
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

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BindPhoneActivity_
        extends BindPhoneActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While viewHelper is current, registerOnViewChangedListener in initInjection adds this
        // activity to it. The previous notifier is restored once the parent onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate. This fires notifyViewChanged and so runs
        // onViewChanged.
        setContentView(R.layout.act_bind_phone);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // An unchecked cast to the caller's view type, used by onViewChanged for each lookup.
        return ((T) (findViewById(id)));
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies after setting content, so the fields and listeners
        // are bound again to whatever content was just set.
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

    public static BindPhoneActivity_.IntentBuilder_ intent(Context context) {
        return new BindPhoneActivity_.IntentBuilder_(context);
    }

    public static BindPhoneActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new BindPhoneActivity_.IntentBuilder_(supportFragment);
    }

    public static BindPhoneActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new BindPhoneActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are filled by id. A view missing from the layout leaves its field null.
        phoneEdit = ((EditText) hasViews.internalFindViewById(R.id.et_phone));
        codeEdit = ((EditText) hasViews.internalFindViewById(R.id.et_code));
        inviteCodeEdit = ((EditText) hasViews.internalFindViewById(R.id.et_invite_code));
        getCodeView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_click_label));
        confirmButton = ((DSButton) hasViews.internalFindViewById(R.id.btn_confirm));
        View view_feedback = hasViews.internalFindViewById(R.id.tv_goto_feedback);
        View view_term = hasViews.internalFindViewById(R.id.tv_go_term);
        // Click listeners are attached only to views found in the layout.
        if (view_feedback!= null) {
            view_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BindPhoneActivity_.this. onFeedbackClick();
                }
            });
        }
        if (view_term != null) {
            view_term.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BindPhoneActivity_.this. onAgreementClick();
                }
            });
        }
        if (getCodeView != null) {
            getCodeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BindPhoneActivity_.this. onGetCodeClick();
                }
            });
        }
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BindPhoneActivity_.this. onConfirmClick();
                }
            });
        }
        // initViews runs last, after every field is assigned, because it sets tags on getCodeView
        // and registers for bus events.
        initViews();
    }

    /**
     * Builds an intent for this activity. The fragment fields decide who starts it for a result.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<BindPhoneActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, BindPhoneActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BindPhoneActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), BindPhoneActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The start goes to the support fragment first, then the platform fragment, then an
            // Activity context. So the result reaches whichever of these built the intent.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot get a result, so the intent is started
                        // plainly and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
