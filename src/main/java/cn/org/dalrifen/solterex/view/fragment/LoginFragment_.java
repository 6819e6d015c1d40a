/*
 * Wires LoginFragment to its layout. During onCreate it registers itself as a view listener on its
 * own notifier. onCreateView inflates frag_login_base when the base returns no view. onViewCreated
 * fires onViewChanged, which assigns the view fields, attaches click listeners that call the base
 * handlers, and then runs onAfterViews. onDestroyView nulls the view references after the base
 * teardown, and FragmentBuilder_ creates instances carrying arguments.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginFragment_ extends LoginFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    /**
     * Each instance has its own notifier, so listener registrations from different fragments do
     * not mix.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped so the registration in initInjections lands on this instance's
        // notifier. Afterwards the notifier that was current before is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout when the base supplies no view. attachToRoot is false
        // because the fragment's view is returned rather than added to the container here.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_login_base, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewNotifier.notifyViewChanged((HasViews) this);

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when rootView is null.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs from onViewCreated, so every lookup searches the rootView that onCreateView just
        // stored.
        phoneEdit = hasViews.internalFindViewById(R.id.et_phone);
        codeOrPswEdit = hasViews.internalFindViewById(R.id.et_code_or_psw);
        clickLabel = hasViews.internalFindViewById(R.id.tv_click_label);
        changeModeText = hasViews.internalFindViewById(R.id.tv_change_login_mode);
        loginButton = hasViews.internalFindViewById(R.id.btn_login);
        View view_goto_feedback = hasViews.internalFindViewById(R.id.tv_goto_feedback);
        View view_go_term = hasViews.internalFindViewById(R.id.tv_go_term);
        View view_rl_login_wechat = hasViews.internalFindViewById(R.id.tv_login_by_wechat);
        // Each listener is attached only when its view exists in the layout.
        if (clickLabel != null) {
            clickLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onForgetOrNextClick();
                }
            });
        }
        if (view_goto_feedback != null) {
            view_goto_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFeedback();
                }
            });
        }
        if (view_go_term != null) {
            view_go_term.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openTermsPage();
                }
            });
        }
        if (changeModeText != null) {
            changeModeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleLoginMode();
                }
            });
        }
        if (loginButton != null) {
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLoginClick();
                }
            });
        }
        if (view_rl_login_wechat != null) {
            view_rl_login_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onWechatLoginClick();
                }
            });
        }
        // Runs last, after every field is assigned, because onAfterViews sets tags on clickLabel.
        onAfterViews();
    }

    @Override
    public void onDestroyView() {
        // Base teardown runs first, while the view fields are still set, and they are nulled
        // afterwards.
        super.onDestroyView();
        rootView = null;
        phoneEdit = null;
        codeOrPswEdit = null;
        clickLabel = null;
        changeModeText = null;
        loginButton = null;
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LoginFragment> {
        @Override
        public LoginFragment build() {
            // Builds the subclass rather than LoginFragment itself, so the view binding above
            // takes effect.
            LoginFragment_ fragment_ = new LoginFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
