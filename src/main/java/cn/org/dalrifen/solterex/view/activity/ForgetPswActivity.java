/*
 * Resets a forgotten password in up to three server steps, tied together by response tags. Tapping
 * the get-code label validates the phone and, when no valid guid is stored locally, first fetches
 * one; the guid reply then asks for a verification code, and a successful code reply starts a
 * countdown on the label. Tapping reset validates phone, code and password before sending
 * reset_password, and a successful reply closes the screen. Replies arrive on the main thread as
 * BaseStudioNetEvent through EventBus, and every request is keyed by this activity's toString so
 * onDestroy can cancel them all.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.text.TextUtils;
import android.widget.EditText;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.engine.task.CodeCountDownTimer;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_forget_psw_new)
public class ForgetPswActivity extends BaseActivity {

    /**
     * Response tags; onNetEvent switches on these to tell the three replies apart.
     */
    public static final String GET_CODE = "forget_psw_activity_get_code";
    public static final String GET_GUID = "forget_psw_activity_get_guid";
    public static final String RESET_PSW = "forget_psw_activity_reset_psw";

    @ViewById
    EditText phoneInput;

    @ViewById
    EditText codeInput;

    @ViewById
    EditText passwordInput;

    @ViewById
    DSTextView getCodeButton;

    /**
     * Kept so a new code reply can cancel the running countdown before starting another.
     */
    private CodeCountDownTimer countdownTask;

    @AfterViews
    void initViews() {
        // Registered here and unregistered in onDestroy; events posted before this point are not
        // delivered to this activity.
        EventBus.getDefault().register(this);
        // Flags the label as in code mode from the start, before any countdown sets isCountdown on
        // it.
        getCodeButton.setTag(R.id.isCodeMode, true);
    }

    @Click(R.id.tv_click_label)
    void onGetCodeClick() {
        if (!this.validatePhone()) {
            return;
        }
        // A guid is needed before a code is requested; when the stored one fails isGuidValid, the
        // GET_GUID branch of onNetEvent calls requestVCode once the new guid is saved.
        if (!StringUtil.isGuidValid(DSUtils.getGuidFromLocal())) {
            requestGuid();
        } else {
            requestVCode();
        }
    }

    @Click(R.id.btn_reset)
    void onResetClick() {
        if (!this.validatePhone()) {
            return;
        }

        // Checks run in order and stop at the first failure, so each tap shows at most one dialog.
        if (TextUtils.isEmpty(codeInput.getText().toString())) {
            showFailDialog(getString(R.string.empty_code));
            return;
        }

        // The trimmed password must be 6 to 20 characters inclusive: "abc12" (5) gets
        // psw_too_short, 21 characters get psw_too_long, and "abcdef" passes.
        String passwordStr = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(passwordStr)) {
            showFailDialog(getString(R.string.empty_password));
            return;
        } else if (passwordStr.length() < 6) {
            showFailDialog(getString(R.string.psw_too_short));
            return;
        } else if (passwordStr.length() > 20) {
            showFailDialog(getString(R.string.psw_too_long));
            return;
        }

        requestResetPassword();
    }


    /**
     * Shared by both buttons: an empty trimmed phone shows empty_username, and any length other
     * than exactly 11, shorter or longer, shows phone_is_too_short.
     */
    private boolean validatePhone() {
        if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            showFailDialog(getString(R.string.empty_username));
            return false;
        } else if (phoneInput.getText().toString().trim().length() != 11) {
            showFailDialog(getString(R.string.phone_is_too_short));
            return false;
        }
        return true;
    }

    private void requestGuid() {
        // The progress dialog opened here is closed in onNetEvent when the reply with the matching
        // tag returns.
        showProgressDlg();
        // get_guid needs no body fields, so putBody is left empty.
        StudioRequest req = new StudioRequest(new StudioRequest.BodyBuilder("app_context", "get_guid") {
            @Override
            public void putBody(JSONObject body) throws JSONException {

            }
        });
        // this.toString() is the owner key that onDestroy later passes to cancelRequest.
        StudioHttpHelper.getInstance().addRequest(this.toString(), GET_GUID, req);
    }

    private void requestVCode() {
        showProgressDlg();
        StudioRequest req = new StudioRequest(new StudioRequest.BodyBuilder("user_user", "get_vcode") {
            @Override
            public void putBody(JSONObject body) throws JSONException {
                // The phone goes into both the body and the params; topic marks the code as one
                // for the forgot-password flow.
                body.put("phone", phoneInput.getText().toString().trim());
                body.put("topic", "forgetpwd");
            }
        }) {
            @Override
            protected void putParams(JSONObject body) throws JSONException {
                body.put("phone", phoneInput.getText().toString().trim());
            }
        };
        StudioHttpHelper.getInstance().addRequest(this.toString(), GET_CODE, req);
    }

    private void requestResetPassword() {
        showProgressDlg();
        // All reset fields are sent through putParams, read from the inputs inside that callback;
        // the body stays empty.
        StudioRequest req = new StudioRequest(new StudioRequest.BodyBuilder("user_user", "reset_password") {
            @Override
            public void putBody(JSONObject body) throws JSONException {

            }
        }) {
            @Override
            protected void putParams(JSONObject body) throws JSONException {
                body.put("phone", phoneInput.getText().toString().trim());
                body.put("vcode", codeInput.getText().toString().trim());
                body.put("newPassword", passwordInput.getText().toString().trim());
            }
        };
        StudioHttpHelper.getInstance().addRequest(this.toString(), RESET_PSW, req);
    }

    /**
     * Activity处理事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent baseEvent) {
        // A tag that matches no case passes through the switch untouched, so events for other
        // screens are ignored.
        switch (baseEvent.responseTag) {
            case GET_CODE:
                closeProgressDlg();
                switch (baseEvent.result) {
                    case 0:
                        // Cancelling first keeps two timers from driving the same label.
                        if (countdownTask != null) {
                            countdownTask.cancel();
                        }
                        countdownTask = new CodeCountDownTimer(getCodeButton);
                        // The label stays disabled and tagged isCountdown while the timer runs.
                        getCodeButton.setEnabled(false);
                        getCodeButton.setTag(R.id.isCountdown, true);
                        countdownTask.start();

                        break;
                    case 10:
                        showToast(baseEvent.failedMsg);
                        break;
                    default:
                        showToast(baseEvent.failedMsg);
                        break;
                }
                break;
            case GET_GUID:
                closeProgressDlg();
                switch (baseEvent.result) {
                    case 0:
                        try {
                            // getString throws JSONException when the guid key is absent; the
                            // catch only prints the trace, so no code request follows.
                            String guid = baseEvent.response.getString("guid");
                            if (guid != null) {
                                // The guid is saved through AppEngine before the code request is
                                // sent.
                                AppEngine.setGuid(guid);
                                requestVCode();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        showToast(baseEvent.failedMsg);
                        break;
                }
                break;
            case RESET_PSW:
                closeProgressDlg();
                switch (baseEvent.result) {
                    case 0:
                        try {
                            // A success value of false leaves the screen open with no message;
                            // only a missing or non-boolean key shows reset_psw_error.
                            if (baseEvent.response.getBoolean("success")) {
                                showToast(getString(R.string.reset_psw_success));
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(getString(R.string.reset_psw_error));
                        }
                        break;
                    default:
                        showToast(baseEvent.failedMsg);
                        break;
                }
                break;
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering from EventBus and then cancelling every request keyed by this activity
        // keeps later replies from reaching the destroyed screen.
        EventBus.getDefault().unregister(this);
        StudioHttpHelper.getInstance().cancelRequest(this.toString());

    }

}
