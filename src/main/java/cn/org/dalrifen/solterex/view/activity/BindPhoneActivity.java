/*
 * A screen that binds a phone number to the current account. Tapping the code label checks the
 * phone and requests a verification code. Confirm checks the phone and code, then sends the bind
 * request with the openid, phone, code and invite code. Both replies come back through EventBus to
 * onNetEvent and are told apart by the GET_CODE and BIND_PHONE tags. A sent code starts a
 * countdown on the label. A successful bind saves the user, tells the settings screen when a phone
 * is now set, and closes the screen.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.engine.task.CodeCountDownTimer;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.WebNavigator;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.UserInfoUtil;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_bind_phone)
public class BindPhoneActivity extends BaseActivity {

    @ViewById(R.id.et_phone)
    EditText phoneEdit;

    @ViewById(R.id.et_code)
    EditText codeEdit;

    @ViewById(R.id.et_invite_code)
    EditText inviteCodeEdit;

    @ViewById(R.id.tv_click_label)
    DSTextView getCodeView;

    @ViewById(R.id.btn_confirm)
    DSButton confirmButton;

    /**
     * The countdown shown on the code label. It is replaced each time a code is sent.
     */
    private CodeCountDownTimer countDownTask;
    /**
     * Tags that mark the code and bind replies, so onNetEvent can tell them apart from other bus
     * events.
     */
    public static final String GET_CODE = "BindPhoneActivity_get_code";
    public static final String BIND_PHONE = "BindPhoneActivity_bind_phone";

    @AfterViews
    void initViews() {
        // Registers for bus events as soon as the views exist. onDestroy unregisters and cancels
        // this screen's requests.
        EventBus.getDefault().register(this);
        // The label starts tagged as in code mode and not counting down. A successful send flips
        // isCountdown to true.
        getCodeView.setTag(R.id.isCodeMode,true);
        getCodeView.setTag(R.id.isCountdown,false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent event) {
        if (event.responseTag.equals(GET_CODE)) {
            closeProgressDlg();
            switch (event.result) {
                case 0:
                    //发送成功
                    if (countDownTask != null) {
                        countDownTask.cancel();
                    }
                    countDownTask = new CodeCountDownTimer(getCodeView);
                    // The label is disabled while the countdown runs, so a code cannot be asked
                    // for again until it is enabled.
                    getCodeView.setEnabled(false);
                    getCodeView.setTag(R.id.isCountdown,true);
                    countDownTask.start();
                    break;
                case 10:
                    //网络连接错误
                    showToast(event.failedMsg);
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        } else if (event.responseTag.equals(BIND_PHONE)) {
            closeProgressDlg();
            switch (event.result){
                case 0:
                    try {
                        // When the reply carries a user object, it is saved whole. Otherwise only
                        // the phone is written to the in-memory user, which is then stored with
                        // createOrUpdate.
                        if(event.response.has("user")){
                            UserInfoUtil.saveUserInfo(event.response.getJSONObject("user"));
                        }else{
                            DSApplication.userInfo.phone = phoneEdit.getText().toString().trim();
                            Dao<UserInfo, ?> dao = DBhelper.getHelper().getDao(UserInfo.class);
                            try {
                                dao.createOrUpdate(DSApplication.userInfo);
                            } catch (SQLException e) {
                                e.printStackTrace();
                                // A local save failure only shows a toast. The flow still goes on
                                // to notify and finish.
                                showToast("保存到本地失败");
                            }
                        }
                        // The settings screen is told by a tagged result event only when the user
                        // now has a phone.
                        if(!TextUtils.isEmpty(DSApplication.userInfo.phone)){
                            EventBus.getDefault().post(new BaseResultEvent("SettingCenterActivity_tag_unbind_wechat"));
                        }
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.server_error));
                    }
                    break;
                // Result 30 shows the login error dialog instead of a toast.
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    @Click(R.id.tv_goto_feedback)
    void onFeedbackClick(){
        startActivity(new Intent(this,FeedBackActivity.class));
    }

    @Click(R.id.tv_go_term)
    void onAgreementClick(){
        WebNavigator.openTermsPage(this);
    }

    @Click(R.id.tv_click_label)
    void onGetCodeClick() {
        if(checkPhone()){
            requestCode();
        }

    }

    @Click(R.id.btn_confirm)
    void onConfirmClick(){
        if(checkCode()){
            requestBind();
        }
    }


    private boolean checkPhone() {
        boolean result = false;
        // The phone is trimmed before checking. Empty input gets the empty-username message.
        if(TextUtils.isEmpty(phoneEdit.getText().toString().trim())){
            showFailDialog(getString(R.string.empty_username));
        }else if(phoneEdit.getText().toString().trim().length() != 11){
            showFailDialog(getString(R.string.phone_is_too_short));
        }else{
            result = true;
        }
        return result;
    }

    private void requestCode(){
        showProgressDlg();
        // Asks the user_user module's vcode action for a code with topic "bind" and type 1.
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("user_user", "vcode") {
            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
                jsonObject.put("phone",phoneEdit.getText().toString().trim());
                jsonObject.put("topic", "bind");
                jsonObject.put("type", 1);
            }
        });
        // toString() is the key that onDestroy passes to cancelRequest, so pending requests stop
        // when the screen closes.
        StudioHttpHelper.getInstance().addRequest(toString(),GET_CODE,request);
    }

    private void requestBind(){
        showProgressDlg();
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("user_user", "wechat_binding_phone") {
            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
                // The account's openid comes from the cached user. The invite code is sent even
                // when it is empty.
                jsonObject.put("openid",DSApplication.userInfo.opened);
                jsonObject.put("phone",phoneEdit.getText().toString().trim());
                jsonObject.put("vcode", codeEdit.getText().toString().trim());
                jsonObject.put("invcode", inviteCodeEdit.getText().toString().trim());
            }
        });
        StudioHttpHelper.getInstance().addRequest(toString(),BIND_PHONE,request);
    }

    private boolean checkCode() {
        boolean result = false;
        // The phone is checked again first, so a changed or cleared phone stops the bind before
        // the code is looked at.
        if(checkPhone()){
            if(StringUtil.isEmpty(codeEdit.getText().toString().trim())){
                showFailDialog(getString(R.string.empty_code));
            }else{
                result = true;
            }
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        StudioHttpHelper.getInstance().cancelRequest(toString());
    }

}
