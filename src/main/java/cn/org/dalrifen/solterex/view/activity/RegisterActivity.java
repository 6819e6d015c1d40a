/*
 * Drives a three-step sign-up screen: phone number, then verification code, then password. It
 * keeps one fragment per step in fl_container and shows only the current one. initViews colours
 * the status bar, subscribes to EventBus, adds the fragments and shows the phone step. Fragment
 * events move the flow forward, and the back key moves it back or closes the screen. A LoginEvent
 * marked as coming from registration decides the next screen. currentStep records the step that
 * showFragment last made visible and steers onBackPressed.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.view.activity.MainActivity;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.net.event.BaseFragmentEvent;
import cn.org.dalrifen.solterex.net.event.LoginEvent;
import cn.org.dalrifen.solterex.utils.SessionManager;
import cn.org.dalrifen.solterex.utils.StatusBarUtil;
import cn.org.dalrifen.solterex.view.fragment.PasswordFragment;
import cn.org.dalrifen.solterex.view.fragment.PasswordFragment_;
import cn.org.dalrifen.solterex.view.fragment.PhoneNumFragment;
import cn.org.dalrifen.solterex.view.fragment.PhoneNumFragment_;
import cn.org.dalrifen.solterex.view.fragment.VCodeFragment;
import cn.org.dalrifen.solterex.view.fragment.VCodeFragment_;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_register)
public class RegisterActivity extends BaseActivity {

    @ViewById
    FrameLayout containerLayout;
    /**
     * Set from the code-step fragment's phone field when the user backs out of that step.
     */
    public String inputPhone;

    /**
     * Reassigned by each showFragment call; every transaction is committed within the method that
     * began it.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    private PhoneNumFragment_ phoneNumFragment;
    private VCodeFragment_ vCodeFragment;
    private PasswordFragment_ passwordFragment;

    private static final int STEP_PHONE = 1;
    private static final int STEP_VCODE = 2;
    private static final int STEP_PASSWORD = 3;

    /**
     * Only showFragment changes this after construction.
     */
    private int currentStep = STEP_PHONE;

    @AfterViews
    void initViews() {
        StatusBarUtil.setStatusBarColor(getResources().getColor(R.color.login_status_bar_color), this);
        // Paired with the unregister in onDestroy; events posted before this line are not
        // delivered here.
        EventBus.getDefault().register(this);
        initFragments();
        // Without this, all three fragments added by initFragments would stay visible together in
        // the same container.
        showFragment(phoneNumFragment);
    }

    @Click
    void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The phone step closes the screen and the code step returns to the phone step. The
        // password step, like any other value, ignores the key.
        switch (currentStep) {
            case STEP_PHONE:
                finish();
                break;
            case STEP_VCODE:
                // Copies the number held by the code fragment before switching back.
                inputPhone = vCodeFragment.phone;
                showFragment(phoneNumFragment);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments reported here, such as ones restored by the fragment manager, are stored so
        // initFragments reuses them instead of adding second copies. The null checks keep the
        // first instance of each type.
        if (phoneNumFragment == null && fragment instanceof PhoneNumFragment_) {
            phoneNumFragment = (PhoneNumFragment_) fragment;
        } else if (vCodeFragment == null && fragment instanceof VCodeFragment_) {
            vCodeFragment = (VCodeFragment_) fragment;
        } else if (passwordFragment == null && fragment instanceof PasswordFragment_) {
            passwordFragment = (PasswordFragment_) fragment;
        }
    }

    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Creates only the fragments not already captured through onAttachFragment.
        if (passwordFragment == null) passwordFragment = new PasswordFragment_();
        if (phoneNumFragment == null) phoneNumFragment = new PhoneNumFragment_();
        if (vCodeFragment == null) vCodeFragment = new VCodeFragment_();

        // The isAdded checks skip fragments already held by the manager, so a restored fragment is
        // not added to the container twice.
        if (!passwordFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_container, passwordFragment);
        }
        if (!phoneNumFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_container, phoneNumFragment);
        }
        if (!vCodeFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_container, vCodeFragment);
        }
        // Allowing state loss lets the commit go through even after the activity state was saved,
        // where a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Chooses the step by the argument's base type, but always shows and hides the stored fields.
     * An argument matching none of the three commits an empty transaction and leaves currentStep
     * unchanged.
     */
    private void showFragment(Fragment fragment) {
        fragmentTransaction = fragmentManager.beginTransaction();
        if (fragment instanceof PhoneNumFragment) {
            currentStep = STEP_PHONE;
            fragmentTransaction.show(phoneNumFragment);
            fragmentTransaction.hide(passwordFragment);
            fragmentTransaction.hide(vCodeFragment);
        } else if (fragment instanceof PasswordFragment) {
            currentStep = STEP_PASSWORD;
            fragmentTransaction.show(passwordFragment);
            fragmentTransaction.hide(phoneNumFragment);
            fragmentTransaction.hide(vCodeFragment);
        } else if (fragment instanceof VCodeFragment) {
            currentStep = STEP_VCODE;
            fragmentTransaction.show(vCodeFragment);
            fragmentTransaction.hide(passwordFragment);
            fragmentTransaction.hide(phoneNumFragment);
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseFragmentEvent event) {
        // Tags are compared with the fields' runtime simple names, such as "PhoneNumFragment_". A
        // tag matching the phone fragment moves to the code step, one matching the code fragment
        // moves to the password step, and any other tag is ignored.
        if (event.getTag().equals(phoneNumFragment.getClass().getSimpleName())) {
            showFragment(vCodeFragment);
        } else if (event.getTag().equals(vCodeFragment.getClass().getSimpleName())) {
            showFragment(passwordFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(LoginEvent event) {
        // Login events not raised by registration are ignored here.
        if (event.isFromRegister) {
            // A result of zero counts as success; any other result shows failedMsg in a dialog.
            if (event.result == 0) {
                if (DSApplication.userInfo.type == 0) {
                    // 用户的身份为未选择
                    SharedPreferencesCache.putBooleanConfigKey("config", "is_first_login", true);
                    // After recording first login in the config, opens identity selection with the
                    // extras type "fromLogin" and is_first true.
                    Intent intent = new Intent(this, SelectIdentityActivity_.class);
                    intent.putExtra("type", "fromLogin");
                    intent.putExtra("is_first", true);
                    startActivity(intent);

                    AppEngine.clearTimeStamp();
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
                // Both success branches end by telling the session manager about the login and its
                // change.
                SessionManager.getInstance().onLoginSucceeded();
                SessionManager.getInstance().notifyLoginChanged();
            } else {
                showFailDialog(event.failedMsg);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
