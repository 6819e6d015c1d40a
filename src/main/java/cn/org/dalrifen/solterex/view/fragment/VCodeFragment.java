/*
 * Handles the verification-code step of registration. The phone number arrives as a
 * BaseFragmentEvent tagged with PhoneNumFragment_'s simple name. It updates the tips text and
 * restarts a 60-second countdown when the number differs from the host RegisterActivity's
 * inputPhone. The buttons ask AppServerManager for a code or a voice code, or submit the entered
 * code, and each reply comes back as a BaseNetEvent with the tag given in the call. A successful
 * check posts a BaseFragmentEvent on EventBus carrying the code and the phone.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.ServiceLocator;
import cn.org.dalrifen.solterex.engine.manager.AppServerManager;
import cn.org.dalrifen.solterex.net.event.BaseFragmentEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.SoftInputUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;
import cn.org.dalrifen.solterex.view.activity.FeedBackActivity;
import cn.org.dalrifen.solterex.view.activity.RegisterActivity;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;

/**
 * 注册流程中输入六位数验证码的页面
 */
@EFragment(R.layout.fragment_register_2)
public class VCodeFragment extends BaseFragment {

    @ViewById
    EditText vCodeInput;
    @ViewById
    DSTextView getVCodeButton;
    /**
     * Holds the code as last entered and trimmed, so the success event can carry it.
     */
    String vCode;
    @ViewById
    DSTextView feedbackText;

    @ViewById
    DSTextView tipsView;
    /**
     * Set from the phone event. Every code request and the verify call send it, so it must arrive
     * before the buttons are used.
     */
    public String phone;
    @ViewById
    DSTextView voiceVCodeText;
    @ViewById
    LinearLayout normalLayout;
    @ViewById
    LinearLayout voiceLayout;
    private CountDownTimer countDownTimer;
    private boolean sending = false;

    @AfterViews
    void initViews() {
        // A recreated view finds the instance still registered (onDestroy unregisters it).
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        normalLayout.setVisibility(View.VISIBLE);
        // The timer is created here but not started. It runs 60 s with 1 s ticks, and each tick
        // disables the button and shows the seconds left; for example, 45300 ms shows 45s后获取.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is null after onDestroyView while the timer may still tick, hence the
                // check.
                if (getVCodeButton != null) {
                    getVCodeButton.setEnabled(false);
                    getVCodeButton.setText(millisUntilFinished / 1000 + "s后获取");
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, the button is enabled again and reads 再次获取 ("get again").
                sending = false;
                if (getVCodeButton != null) {
                    getVCodeButton.setEnabled(true);
                    getVCodeButton.setText("再次获取");
                }
            }
        };
    }

    @Click
    void requestVCode() {
        sending = true;
        ServiceLocator.get(AppServerManager.class).getVCode(phone, "register", "register2_getVcode", getActivity(), 1);
    }

    @Click
    void requestVoiceVCode() {
        // Switches to the voice layout at once, before any reply arrives.
        normalLayout.setVisibility(View.GONE);
        voiceLayout.setVisibility(View.VISIBLE);
        ServiceLocator.get(AppServerManager.class).getVCode(phone, "register", "register2_getVcode_voice", getActivity(), 2);
    }

    @Click
    void openFeedback() {
        Intent intent = new Intent(getActivity(), FeedBackActivity.class);
        getActivity().startActivity(intent);
    }

    @Click
    void verifyVCode2() {
        // The trimmed input must be non-empty and exactly 6 characters long. Only the length is
        // checked, so "12345" gets the 6-digit prompt and nothing is sent.
        vCode = vCodeInput.getText().toString().trim();
        if (StringUtil.isEmpty(vCode)) {
            ((BaseActivity) getActivity()).showFailDialog("验证码不能为空");
        } else {
            if (vCode.length() == 6) {
                ServiceLocator.get(AppServerManager.class).verifyVCode(phone, vCode, "register", "register2_verify_VCode");
            } else {
                ((BaseActivity) getActivity()).showFailDialog("请输入6位数验证码");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseFragmentEvent event) {
        if (event.getTag().equals(PhoneNumFragment_.class.getSimpleName())) {
            // getData is converted with toString, so the sender's object must render as the phone
            // number.
            phone = event.getData().toString();
            tipsView.setText(String.format(DimenUtils.getString(R.string.register_send_to_phone_tips), phone));
            // Compares against the activity's inputPhone, so a countdown already running for the
            // same number is not restarted.
            restartCountDownIfPhoneChanged();
            SoftInputUtils.hideSoftInput(vCodeInput);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        if (event.getTag().equals("register2_getVcode")) {
            switch (event.getResult()) {
                case 0:
                    try {
                        if (event.getObj().getBoolean("success")) {
                            ToastUtil.show(getActivity(), "验证码已发送");
                        } else {
                            ToastUtil.show(getActivity(), event.getFailedMsg());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    ToastUtil.show(getActivity(), event.getFailedMsg());
                    break;
                case 20:
                    ToastUtil.show(getActivity(), event.getFailedMsg());
                    break;
                default:
                    ToastUtil.show(getActivity(), event.getFailedMsg());
                    break;
            }
            // The countdown starts after every reply to a code request, failed or not, so the
            // button waits before another attempt.
            countDownTimer.start();
        } else if (event.getTag().equals("register2_verify_VCode")) {
            // Results other than 0, 10 and 20 show nothing for a verify reply.
            switch (event.getResult()) {
                case 0:
                    try {
                        if (event.getObj().getBoolean("success")) {
                            //将两个数据都传过去
                            BaseFragmentEvent activityEvent = new BaseFragmentEvent();
                            // The tag is the runtime class name; instances built by
                            // VCodeFragment_.builder() give VCodeFragment_.
                            activityEvent.setTag(getClass().getSimpleName());
                            activityEvent.setData(new String[]{vCode, phone});
                            EventBus.getDefault().post(activityEvent);
                        } else {
                            ToastUtil.show(getActivity(), "验证码错误，请重试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    ToastUtil.show(getActivity(), event.getFailedMsg());
                    break;
                case 20:
                    ToastUtil.show(getActivity(), event.getFailedMsg());
                    break;
            }
        } else if (event.getTag().equals("register2_getVcode_voice")) {
            switch (event.getResult()) {
                case 0:
                    try {
                        // A successful voice request shows no toast, since the voice layout is
                        // already visible.
                        if (!event.getObj().getBoolean("success")) {
                            ToastUtil.show(getActivity(), event.getFailedMsg());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    ToastUtil.show(getActivity(), event.getFailedMsg());
                    break;
            }
        }
    }

    /**
     * 当phone变化时重新开始倒计时
     */
    private void restartCountDownIfPhoneChanged() {
        // Requires the host to be RegisterActivity. A null inputPhone counts as changed, and
        // cancel followed by start gives a full 60 s again.
        String inputPhone = ((RegisterActivity) getActivity()).inputPhone;
        if (inputPhone == null || !inputPhone.equals(phone)) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer so it no longer ticks after the fragment is gone.
        countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again returns to the normal layout; being hidden swaps in the voice
        // layout.
        if (!hidden) {
            normalLayout.setVisibility(View.VISIBLE);
            voiceLayout.setVisibility(View.GONE);
        } else {
            normalLayout.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.VISIBLE);
        }
    }
}
