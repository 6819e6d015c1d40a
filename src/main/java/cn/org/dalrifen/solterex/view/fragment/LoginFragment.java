/*
 * Runs a phone-number login screen with two modes. In verification-code mode it fetches a device
 * guid if needed, requests an SMS code, then registers or signs in with that code. In password
 * mode it hands the credentials to UserServerManager. A WeChat path reads the openid and nickname
 * through ShareSDK, relays them through a weak-referenced Handler, then signs in on the server.
 * Replies come back as EventBus events, matched to their request by tag, and success logs in the
 * chat client before moving to identity selection or the main screen.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.ServiceLocator;
import cn.org.dalrifen.solterex.engine.bean.WechatBindDataBean;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.chat.ChatClientManager;
import cn.org.dalrifen.solterex.engine.manager.UserServerManager;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.engine.task.CodeCountDownTimer;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.net.event.LoginEvent;
import cn.org.dalrifen.solterex.utils.WebNavigator;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.utils.UserInfoUtil;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;
import cn.org.dalrifen.solterex.view.activity.FeedBackActivity;
import cn.org.dalrifen.solterex.view.activity.MainActivity;
import cn.org.dalrifen.solterex.view.activity.ForgetPswActivity_;
import cn.org.dalrifen.solterex.view.activity.SelectIdentityActivity_;
import cn.org.dalrifen.solterex.view.activity.SetInviteCodeActivity_;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.frag_login_base)
public class LoginFragment extends BaseFragment {

    /**
     * Tags passed to StudioHttpHelper.addRequest and compared with BaseStudioNetEvent.responseTag
     * in onNetEvent, so each reply is routed to the branch for the request that produced it.
     */
    public static final String GET_CODE = "login_activity_get_code";
    public static final String REG_OR_SIGNIN = "login_activity_register_or_signin";
    public static final String GET_GUID = "login_activity_get_guid";
    public static final String SIGN_BY_WECHAT = "login_activity_sign_by_wechat";

    @ViewById(R.id.et_phone)
    EditText phoneEdit;
    @ViewById(R.id.et_code_or_psw)
    EditText codeOrPswEdit;
    @ViewById(R.id.tv_click_label)
    DSTextView clickLabel;
    @ViewById(R.id.tv_change_login_mode)
    DSTextView changeModeText;
    @ViewById(R.id.btn_login)
    DSButton loginButton;

    /**
     * False means verification-code mode and true means password mode. It starts false and only
     * toggleLoginMode flips it. It decides both what the click label does and which sign-in path
     * the login button takes.
     */
    public boolean mIsPswMode;

    /**
     * Kept so a later code request can cancel the running countdown before a new one takes over
     * the same label.
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * Message.what codes posted by the WeChat PlatformActionListener callbacks and dispatched in
     * MyHandler.handleMessage.
     */
    public static final int WHAT_BIND_SUCCESS = 1;
    public static final int WHAT_BIND_USER_ERROR = 2;
    public static final int WHAT_BIND_WECHAT_ERROR = 3;
    public static final int WHAT_BIND_WECHAT_CANCEL = 4;

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so the WeChat
     * results are handled there instead of on the callback's thread.
     */
    private Handler handler = new MyHandler(this);

    @AfterViews
    void onAfterViews() {
        // Registration is undone in onDestroyView; without that, later events would reach views
        // that are already released.
        EventBus.getDefault().register(this);
        // These initial tags match mIsPswMode being false. toggleLoginMode reads isCountdown and
        // rewrites isCodeMode on every switch.
        clickLabel.setTag(R.id.isCodeMode, true);
        clickLabel.setTag(R.id.isCountdown, false);
    }

    @Click(R.id.tv_click_label)
    void onForgetOrNextClick() {
        // In password mode the label acts as a forgot-password link; in code mode it requests a
        // code.
        if (mIsPswMode) {
            ForgetPswActivity_.createIntent(getContext()).start();
        } else {
            onPhoneSubmit();
        }
    }

    private void onPhoneSubmit() {
        if (validatePhone()) {
            // Requesting a code needs a valid locally stored guid. When it is missing or invalid,
            // requestGuid runs first and its GET_GUID reply calls requestLoginCode, so the code is
            // requested once on either path.
            if (!StringUtil.isGuidValid(DSUtils.getGuidFromLocal())) {
                requestGuid();
            } else {
                requestLoginCode();
            }
        }
    }

    private void requestLoginCode() {
        showProgressDlg();
        // Sends the trimmed phone with topic "regsig" and type 1. The reply arrives in onNetEvent
        // tagged GET_CODE.
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("user_user", "vcode") {
            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
                jsonObject.put("phone", phoneEdit.getText().toString().trim());
                jsonObject.put("topic", "regsig");
                jsonObject.put("type", 1);
            }
        });
        // toString() is the group key, so onDestroyView can cancel every pending request from this
        // fragment in one call.
        StudioHttpHelper.getInstance().addRequest(toString(), GET_CODE, request);
    }

    private void requestGuid() {
        showProgressDlg();
        // The body is empty; the guid comes back in the reply's "guid" field.
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("app_context", "get_guid") {
            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
            }
        });
        StudioHttpHelper.getInstance().addRequest(toString(), GET_GUID, request);
    }

    @Click(R.id.tv_goto_feedback)
    void openFeedback() {
        startActivity(new Intent(getContext(), FeedBackActivity.class));
    }

    @Click(R.id.tv_go_term)
    void openTermsPage() {
        WebNavigator.openTermsPage(getContext());
    }

    @Click(R.id.tv_change_login_mode)
    void toggleLoginMode() {
        mIsPswMode = !mIsPswMode;
        // The field is cleared on every switch so a typed code is never submitted as a password,
        // or the reverse.
        codeOrPswEdit.getText().clear();
        codeOrPswEdit.setHint(mIsPswMode ? getString(R.string.login_password) : getString(R.string.identifying_code));
        codeOrPswEdit.setCompoundDrawablesWithIntrinsicBounds(mIsPswMode ? ContextCompat.getDrawable(getContext(), R.drawable.icon_dl_mm) : ContextCompat.getDrawable(getContext(), R.drawable.icon_dl_yzm), null, null, null);
        // The visible-password input type is paired with PasswordTransformationMethod just below,
        // so password characters are still masked. Code mode accepts digits only and shows them.
        codeOrPswEdit.setInputType(mIsPswMode ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_NUMBER);
        codeOrPswEdit.setTransformationMethod(mIsPswMode ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        loginButton.setText(mIsPswMode ? getString(R.string.login) : getString(R.string.login_or_register));
        // While a countdown runs the label stays disabled after a toggle, in either mode. The null
        // check covers a tag that was never set.
        if (clickLabel.getTag(R.id.isCountdown) != null && (boolean) clickLabel.getTag(R.id.isCountdown)) {
            clickLabel.setEnabled(false);
        } else {
            clickLabel.setEnabled(true);
        }
        clickLabel.setText(mIsPswMode ? getString(R.string.forgot_password) : getString(R.string.get_identifying_code));
        clickLabel.setTag(R.id.isCodeMode, !mIsPswMode);
        changeModeText.setText(mIsPswMode ? getString(R.string.code_login) : getString(R.string.psw_login));
    }

    @Click(R.id.btn_login)
    void onLoginClick() {
        // The keyboard is hidden before any failure dialog or progress dialog from the steps below
        // appears.
        cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(codeOrPswEdit);
        if (validateInput()) {
            // Password mode goes through UserServerManager.signIn, whose result arrives as a
            // LoginEvent. Code mode posts reg_or_signin, whose reply arrives tagged REG_OR_SIGNIN.
            if (mIsPswMode) {
                signInWithCode();
            } else {
                signInWithCodeRequest();
            }
        }
    }

    @Click(R.id.tv_login_by_wechat)
    void onWechatLoginClick() {
        // The dialog can be cancelled. Each message that MyHandler handles closes it.
        showProgressDlgCancelable();
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // Drops any cached WeChat account and sets the SSO option before showUser(null) below
        // starts the request. Results arrive at the listener that follows.
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> stringObjectHashMap) {
                LogUtils.log(": onComplete");
                String nickname = null;
                String openId = null;
                // Only the "nickname" and "openid" keys are picked out of the result map; every
                // other key is ignored.
                for (Map.Entry<String, Object> entry : stringObjectHashMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (key instanceof String) {
                        if (key.equals("nickname")) {
                            LogUtils.log(key + "： " + value);
                            nickname = (String) value;
                        } else if (key.equals("openid")) {
                            LogUtils.log(key + "： " + value);
                            openId = (String) value;
                        }
                    }
                }
                // Both values are required. If either is missing or empty, the handler reports
                // failure and clears the cached account. Otherwise both travel in a
                // WechatBindDataBean.
                if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(nickname)) {
                    Message.obtain(handler, WHAT_BIND_USER_ERROR).sendToTarget();
                } else {
                    Message.obtain(handler, WHAT_BIND_SUCCESS, new WechatBindDataBean(openId, nickname, null)).sendToTarget();
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // The exception type is matched by its simple class name. Only these three names
                // are reported, and the handler shows them as a prompt to install WeChat.
                String className = throwable.getClass()
                        .getSimpleName();
                if ("WechatClientNotExistException".equals(className) ||
                        "WechatTimelineNotSupportedException".equals(className) ||
                        "WechatFavoriteNotSupportedException".equals(className)) {
                    Message.obtain(handler, WHAT_BIND_WECHAT_ERROR)
                            .sendToTarget();
                }

            }

            @Override
            public void onCancel(Platform platform, int action) {
                Message.obtain(handler, WHAT_BIND_WECHAT_CANCEL)
                        .sendToTarget();
            }
        });
        // Starts authorization and the user-info fetch; the outcome comes back through the
        // listener set above.
        platform.showUser(null);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent netEvent) {
        // Every branch closes the progress dialog first. A netEvent.result of 0 means the call
        // succeeded; any other value shows failedMsg.
        if (netEvent.responseTag.equals(GET_CODE)) {
            closeProgressDlg();
            switch (netEvent.result) {
                case 0:
                    // The old timer is cancelled so two countdowns never update the same label.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CodeCountDownTimer(clickLabel);
                    clickLabel.setEnabled(false);
                    // This tag lets toggleLoginMode keep the label disabled while the countdown
                    // runs.
                    clickLabel.setTag(R.id.isCountdown, true);
                    countDownTimer.start();
                    break;
                case 10:
                    showToast(netEvent.failedMsg);
                    break;
                default:
                    showToast(netEvent.failedMsg);
                    break;
            }
        } else if (netEvent.responseTag.equals(GET_GUID)) {
            closeProgressDlg();
            switch (netEvent.result) {
                case 0:
                    try {
                        // If "guid" is absent, getString throws and the catch ends the chain
                        // without requesting a code.
                        String guid = netEvent.response.getString("guid");
                        if (guid != null) {
                            // Stores the guid, then continues the onPhoneSubmit chain by
                            // requesting the code.
                            AppEngine.setGuid(guid);
                            requestLoginCode();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    showToast(netEvent.failedMsg);
                    break;
            }
        } else if (netEvent.responseTag.equals(REG_OR_SIGNIN)) {
            closeProgressDlg();
            switch (netEvent.result) {
                case 0:
                    try {
                        // User info is saved before the inner "result" is read, so the invite-code
                        // branch also has the user stored. That inner result is separate from
                        // netEvent.result: 5 opens the invite-code screen, 0 completes the login,
                        // and anything else shows a generic error.
                        UserInfoUtil.saveUserInfo(netEvent.response.getJSONObject("user"));
                        if (netEvent.response.getInt("result") == 5) {
                            SetInviteCodeActivity_.intentFromContext(getContext())
                                    .start();
                        } else if (netEvent.response.getInt("result") == 0) {
                            onLoginSuccess();
                        } else {
                            showToast(getString(R.string.error));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.error));
                    }
                    break;
                default:
                    showToast(netEvent.failedMsg);
                    break;
            }
        } else if (netEvent.responseTag.equals(SIGN_BY_WECHAT)) {
            closeProgressDlg();
            switch (netEvent.result) {
                case 0:
                    try {
                        // WeChat sign-in has no inner result check; any successful reply saves the
                        // user and proceeds.
                        UserInfoUtil.saveUserInfo(netEvent.response.getJSONObject("user"));
                        onLoginSuccess();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.error));
                    }
                    break;
                default:
                    showToast(netEvent.failedMsg);
                    break;
            }
        }
    }

    /**
     * Reads DSApplication.userInfo, which saveUserInfo or the password sign-in filled in. The
     * chat-client login is fire-and-forget: its callback only logs, and navigation does not wait
     * for it. A uid of 0 skips the chat login.
     */
    private void onLoginSuccess() {
        if (DSApplication.userInfo.uid != 0) {
            ChatClientManager
                    .getInstance()
                    .login(DSApplication.userInfo.uid + "",
                            new AVIMClientCallback() {
                                @Override
                                public void done(AVIMClient avimClient, final AVIMException e) {
                                    if (e == null) {
                                        LogUtils.log("LeanCloud login success," + "the uid is " + DSApplication.userInfo.uid);
                                    } else {
                                        LogUtils.log("LeanCloud login failed-----" + e.getMessage());
                                    }
                                }
                            });
        }
        // Type 0 goes to identity selection with extras type="fromLogin" and is_first=true, and
        // also clears the stored timestamp. Any other type opens MainActivity. Both branches
        // finish the host activity.
        if (DSApplication.userInfo.type == 0) {
            Intent intent = new Intent(mActivity, SelectIdentityActivity_.class);
            intent.putExtra("type", "fromLogin");
            intent.putExtra("is_first", true);
            startActivity(intent);
            AppEngine.clearTimeStamp();
            mActivity.finish();
        } else {
            startActivity(new Intent(mActivity, MainActivity.class));
            mActivity.finish();
        }
    }

    /**
     * Checks the phone first, then requires a non-blank code or password after trimming. The
     * empty-field message depends on the current mode.
     */
    private boolean validateInput() {
        if (!validatePhone()) {
            return false;
        }
        if (StringUtil.isEmpty(codeOrPswEdit.getText().toString().trim())) {
            ((BaseActivity) mActivity).showFailDialog(mIsPswMode ? getString(R.string.empty_password) : getString(R.string.empty_code));
            return false;
        }
        return true;
    }

    private boolean validatePhone() {
        // The trimmed phone must be exactly 11 characters; only its length is checked, not its
        // digits. For example "138 0000 0000" keeps its inner spaces, so its length is 13 and it
        // fails. Longer input also gets the phone_is_too_short message.
        if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            ((BaseActivity) mActivity).showFailDialog(getString(R.string.empty_username));
            return false;
        } else {
            if (phoneEdit.getText().toString().trim().length() != 11) {
                ((BaseActivity) mActivity).showFailDialog(getString(R.string.phone_is_too_short));
                return false;
            }
        }
        return true;
    }

    private void signInWithCode() {
        UserServerManager userServer = ServiceLocator.get(UserServerManager.class);
        // The phone is trimmed but the password is passed as typed. The outcome comes back as a
        // LoginEvent to onEventMainThread.
        userServer.signIn(phoneEdit.getText().toString().trim(), codeOrPswEdit.getText().toString(), mActivity, false);
    }

    private void signInWithCodeRequest() {
        showProgressDlg();
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("user_user", "reg_or_signin") {
            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
                jsonObject.put("phone", phoneEdit.getText().toString().trim());
                // The code is trimmed, like the phone.
                jsonObject.put("vcode", codeOrPswEdit.getText().toString().trim());
            }
        });
        StudioHttpHelper.getInstance().addRequest(toString(), REG_OR_SIGNIN, request);
    }

    /**
     * Called from MyHandler after WeChat returns an openid and nickname. The reply arrives tagged
     * SIGN_BY_WECHAT.
     */
    public void SignInByWechat(final String openId, final String nickName) {
        showProgressDlg();
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("user_user", "wechat_reg_singin") {
            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
                jsonObject.put("openid", openId);
                jsonObject.put("nick_name", nickName);
            }
        });
        StudioHttpHelper.getInstance().addRequest(toString(), SIGN_BY_WECHAT, request);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(LoginEvent event) {
        // The config flag and the timestamp reset apply to every LoginEvent. Only events where
        // isFromRegister is false go on to the result handling below.
        SharedPreferencesCache.putBooleanConfigKey("config", "idIntroduced", true);
        //清除逾时时间记录
        AppEngine.clearTimeStamp();
        System.gc();
        if (!event.isFromRegister) {
            // The analytics profile sign-in uses the current uid and happens before the result is
            // checked.
            MobclickAgent.onProfileSignIn("" + DSApplication.userInfo.uid);
            ToastUtil.cancel();
            // Result 0 completes the login. Result -103 hides the keyboard and offers code login
            // through a dialog. Any other result shows failedMsg.
            if (event.result == 0) {
                onLoginSuccess();
            } else if (event.result == -103) {
                ((InputMethodManager) mActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(codeOrPswEdit.getWindowToken(), 0);
                showUnregisteredDialog();
            } else {
                ((BaseActivity) mActivity).showFailDialog(event.failedMsg);
            }
        }
    }

    /**
     * The message puts the typed phone in front of fixed text. Confirm calls toggleLoginMode,
     * which switches from password mode to code mode and clears the field.
     */
    private void showUnregisteredDialog() {
        new AlertDialog.Builder(getContext()).setMessage(phoneEdit.getText().toString() + "尚未注册，可以通过验证码方式登录")
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        toggleLoginMode();
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unregistering, cancels this fragment's pending requests by its toString tag and
        // drops any queued WeChat messages. Without this, those messages could reach views that
        // are already released.
        EventBus.getDefault().unregister(this);
        StudioHttpHelper.getInstance().cancelRequest(toString());
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Puts the cursor at the end of the text. The views must already be bound, and phoneNum must
     * not be null.
     */
    public void setPhoneNum(String phoneNum) {
        phoneEdit.setText(phoneNum);
        phoneEdit.setSelection(phoneNum.length());
    }

    /**
     * A static class holding only a WeakReference, so queued messages do not keep the fragment
     * alive. If the fragment is already collected, the message is dropped.
     */
    static class MyHandler extends Handler {
        public WeakReference<LoginFragment> mReference;

        public MyHandler(LoginFragment loginFragment) {
            this.mReference = new WeakReference<>(loginFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            LoginFragment loginFragment = mReference.get();
            if (loginFragment == null) {
                return;
            }
            // Closes the progress dialog from onWechatLoginClick before any branch runs, whatever
            // the message code.
            loginFragment.closeProgressDlg();
            switch (msg.what) {
                case WHAT_BIND_SUCCESS:
                    WechatBindDataBean bindDataBean = (WechatBindDataBean) msg.obj;
                    loginFragment.SignInByWechat(bindDataBean.openid, bindDataBean.nickname);
                    break;
                case WHAT_BIND_USER_ERROR:
                    // After a failure the cached WeChat account is removed, so the next attempt
                    // starts fresh.
                    ShareSDK.getPlatform(Wechat.NAME)
                            .removeAccount(true);
                    loginFragment.showToast("获取微信信息失败");
                    break;
                case WHAT_BIND_WECHAT_ERROR:
                    ShareSDK.getPlatform(Wechat.NAME)
                            .removeAccount(true);
                    loginFragment.showToast("请先安装微信");
                    break;
                case WHAT_BIND_WECHAT_CANCEL:
                    loginFragment.showToast("取消授权");
                    break;
                default:
                    break;
            }
        }
    }
}
