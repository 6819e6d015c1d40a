/*
 * Chat input bar for ordinary users: it sends text messages and runs a reward (grant) flow paid
 * through WeChat. afterView registers with EventBus and PayManager, attaches the keyboard helpers
 * and shows or hides the question checkbox by subjectInfo.liveStatus. Sending posts a save_msg
 * request through StudioHttpHelper; the matching event stamps the local MsgListBean with the
 * server id and posts SendNormalMessageEvent. Granting runs GrantDialog, onItemClick, a prepay
 * request, onNetEvent, PayManager.wechatPay and then a pay callback that reports back through
 * ChatPanelCallback. onDestroy unregisters and cancels the requests keyed by this.toString().
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelRelativeLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.callback.ChatPanelCallback;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean.MsgListBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.manager.CommonDialogManager;
import cn.org.dalrifen.solterex.engine.manager.PayManager;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.studiochat.ReceivedNotifyMessageEvent;
import cn.org.dalrifen.solterex.engine.studiochat.SendNormalMessageEvent;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.customview.GrantDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.act_subject_chat_bottom_normal)
public class SubjectChatBottomNormalFragment extends BaseFragment implements PayManager.OnPayListener, GrantDialog.OnGrantClickListener {

    /**
     * Response tags: each network handler below acts only on events that carry its own tag.
     */
    public static final String TAG_SEND_MSG = "SubjectChatBottomNormalFragmentNew_send_msg";
    public static final String TAG_GET_GRANT_INFO = "SubjectChatBottomNormalFragment_tag_get_grant_info";

    /**
     * Elapsed-realtime milliseconds of the last accepted send; it starts at 0 and is used by
     * sendMessage to drop clicks that come within one second.
     */
    private long lastSendTime;

    /**
     * Injected from the arguments bundle before the views exist; afterView, sendMessage and both
     * request bodies dereference it, so the fragment must be created with a subject.
     */
    @FragmentArg
    SubjectInfoBean subjectInfo;

    @ViewById
    EditText sendEditText;
    @ViewById
    CheckBox questionCheckBox;
    @ViewById
    ImageView voiceSwitchImage;
    @ViewById
    TextView sendTextView;
    @ViewById
    ImageView grantButton;
    @ViewById
    KPSwitchRootLinearLayout rootLayout;
    @ViewById
    KPSwitchPanelRelativeLayout panelRoot;

    /**
     * The host activity when it implements ChatPanelCallback, otherwise null.
     */
    private ChatPanelCallback chatPanelCallback;
    private GrantDialog grantDialog;//打赏弹窗
    private String selectedItemName;//选中的打赏项名称
    private int selectedGrantAmount;//选中的打赏金额，单位分

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the interface is kept. The not-finished branch of afterView
        // calls it without a null check, so the host must implement it whenever the topic is still
        // live.
        if (context instanceof ChatPanelCallback) {
            chatPanelCallback = (ChatPanelCallback) context;
        }
    }

    @AfterViews
    public void afterView() {
        // Registration waits until the views exist, because the event handlers touch bound views;
        // onDestroy undoes both registrations.
        EventBus.getDefault().register(this);
        PayManager.getInstance().register(this);
        setupKeyboardListeners();
        if (subjectInfo.liveStatus == 9) {
            //话题已结束，不显示提问勾选框
            questionCheckBox.setVisibility(View.GONE);
            // On a finished topic, roles 1 and 2 also lose the grant button; other roles keep it.
            if (subjectInfo.subjectRole == 1 || subjectInfo.subjectRole == 2) {
                grantButton.setVisibility(View.GONE);
            }

        } else {
            //话题未结束，显示提问提示
            chatPanelCallback.showQuestionHintWindow();
            // Any change of the checkbox, whether checked or unchecked, dismisses the hint window.
            questionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    chatPanelCallback.hideQuestionHintWindow();
                }
            });
        }
    }

    private void setupKeyboardListeners() {
        // Both keyboard show and hide ask the host to scroll the chat to the bottom, when a host
        // callback exists.
        KeyboardUtil.attach(getActivity(), panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean visible) {
                LogUtils.log(String.format("Keyboard is %s", visible ? "showing" : "hiding"));
                if (chatPanelCallback != null) {
                    chatPanelCallback.onNeedScrollBottom();
                }
            }
        });
        // The library switches between panel and keyboard when voiceSwitchImage is tapped; this
        // callback clears focus from the edit field when the flag is true and requests focus when
        // it is false.
        KPSwitchConflictUtil.attach(panelRoot, voiceSwitchImage, sendEditText, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(boolean switchToVoice) {
                if (switchToVoice) {
                    sendEditText.clearFocus();
                } else {
                    sendEditText.requestFocus();
                }
            }
        });
    }

    @AfterTextChange({R.id.et_normal_send})
    public void onEditContentChange() {
        // Empty text shows the grant button and hides send; any text does the reverse. Send is
        // enabled only if the trimmed text is non-empty, so "   " shows a send button that stays
        // disabled.
        grantButton.setVisibility(TextUtils.isEmpty(sendEditText.getText()) ? View.VISIBLE : View.INVISIBLE);
        sendTextView.setVisibility(TextUtils.isEmpty(sendEditText.getText()) ? View.INVISIBLE : View.VISIBLE);
        sendTextView.setEnabled(!TextUtils.isEmpty(sendEditText.getText()) && sendEditText.getText().toString().trim().length() > 0);
    }

    @Click(R.id.tv_send_normal)
    void sendMessage() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Throttle: after a send accepted at 5000 ms, a click at 5800 is ignored and one at 6100
        // passes; ignored clicks leave the text untouched.
        if (elapsedRealtime - lastSendTime > 1000) {
            lastSendTime = SystemClock.elapsedRealtime();
            // Typing the command string from R.string.cmd_get_studio_info, in any letter case,
            // shows the studio and subject ids locally instead of sending anything.
            if (sendEditText.getText().toString().equalsIgnoreCase(getString(R.string.cmd_get_studio_info))) {
                sendEditText.getText().clear();
                if (getActivity() != null) {
                    CommonDialogManager.showPositiveDialog(getActivity(), "直播间ID:" + subjectInfo.studioId + "\n话题ID:" + subjectInfo.subjectId);
                }
            } else {
                // The send button stays disabled and relabelled until onSendEvent restores it,
                // whatever the result.
                sendTextView.setText("发送中");
                sendTextView.setEnabled(false);
                MsgListBean msgListBean = new MsgListBean();
                // Temporary id taken from the clock; on success onSendEvent replaces it with the
                // server msgId and changes status from 1 to 0.
                msgListBean.id = System.currentTimeMillis();
                msgListBean.questionFlag = questionCheckBox.isChecked();
                msgListBean.msgType = 1;
                msgListBean.status = 1;
                msgListBean.name = DSApplication.userInfo.nickName;
                msgListBean.headImg = DSApplication.userInfo.getHeadUrl();
                // Message time is in seconds, while the id above is in milliseconds.
                msgListBean.msgTime = System.currentTimeMillis() / 1000;
                msgListBean.textContent = sendEditText.getText().toString();
                saveMessage(msgListBean);
            }
        }

    }

    @Click(R.id.img_grant)
    void showGrantDialog() {
        // The dialog is created once and reused; nickname and target are set again on every open,
        // so they follow the current subjectInfo.
        if (grantDialog == null) {
            grantDialog = new GrantDialog(getContext());
            grantDialog.setOnGrantClickListener(this);
        }
        grantDialog.setNickname(subjectInfo.masterName)
                .setTargetId(subjectInfo.masterUid);
        grantDialog.show();
    }

    private void saveMessage(MsgListBean msgListBean) {
        showProgressDlg();
        // The body reads the checkbox and the edit text directly rather than the bean, so both
        // must still hold the values being sent when putBody runs.
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "save_msg") {
            @Override
            public void putBody(JSONObject body) throws JSONException {
                body.put("studioId", subjectInfo.studioId);
                body.put("subjectId", subjectInfo.subjectId);
                body.put("type", 2);
                body.put("questionFlag", questionCheckBox.isChecked());
                body.put("answerFlag", false);
                body.put("msgType", 1);
                body.put("content", sendEditText.getText().toString());
            }
        });
        // The owner key this.toString() lets onDestroy cancel the request; the bean travels with
        // it and comes back as event.t in onSendEvent.
        StudioHttpHelper.getInstance().addRequest(this.toString(), TAG_SEND_MSG, request, msgListBean);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendEvent(BaseStudioNetEvent<MsgListBean> event) {
        // The tag check limits this handler to save_msg responses.
        if (event.responseTag.equals(TAG_SEND_MSG)) {
            closeProgressDlg();
            sendTextView.setText("发送");
            sendTextView.setEnabled(true);
            // 0 means success; 30 opens the login error dialog; anything else shows the server's
            // failure text.
            switch (event.result) {
                case 0:
                    try {
                        sendEditText.getText().clear();
                        KeyboardUtil.hideKeyboard(sendEditText);
                        // If the response has no msgId, the exception is printed after the input
                        // was already cleared, and no SendNormalMessageEvent is posted.
                        event.t.id = event.response.getLong("msgId");
                        event.t.status = 0;
                        // Other subscribers receive the bean with its server id and status 0.
                        SendNormalMessageEvent msgEvent = new SendNormalMessageEvent();
                        msgEvent.mMsgBean = event.t;
                        EventBus.getDefault().post(msgEvent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent<Void> event) {
        if (event.responseTag.equals(TAG_GET_GRANT_INFO)) {
            // The progress shown by requestGrantPrepay is dismissed for every outcome.
            ToastUtil.dismissProgress();
            switch (event.result) {
                case 0:
                    try {
                        // The six prepay fields go to PayManager, whose outcome returns through
                        // the OnPayListener callbacks below; if any field is missing, an error
                        // toast is shown instead.
                        PayManager.getInstance().wechatPay(
                                event.response.getString("partnerid"),
                                event.response.getString("prepayid"),
                                event.response.getString("package"),
                                event.response.getString("noncestr"),
                                event.response.getString("timestamp"),
                                event.response.getString("sign")
                        );
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("数据错误,请重试");
                    }
                    break;
                // Results 1 and 3 both open the login error dialog here, unlike the single code 30
                // in onSendEvent.
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceivedNotifyEvent(ReceivedNotifyMessageEvent event) {
        // Only type 203 is handled: it sets liveStatus to 9 and hides the checkbox, as afterView
        // does for that status, but leaves the grant button as it is; other types are ignored.
        switch (event.type)
        {
            case 203:
                subjectInfo.liveStatus = 9;
                questionCheckBox.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait hides the keyboard.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            KeyboardUtil.hideKeyboard(sendEditText);
        }
    }

    /**
     * Returns the question checkbox view, which is null once the view has been destroyed.
     */
    public View getAnchor()
    {
        return questionCheckBox;
    }
    public void tryHideSoftkeyboard()
    {
        KeyboardUtil.hideKeyboard(sendEditText);
    }

    @Override
    public void onItemClick(long uid, String itemName, int amount, boolean hasCoin) {
        selectedItemName = itemName;
        if (hasCoin) {
            selectedGrantAmount = amount;
        } else {
            selectedGrantAmount = amount * 100;
        }
        requestGrantPrepay(uid, selectedGrantAmount);
    }

    /**
     * 请求打赏信息
     */
    private void requestGrantPrepay(final long uid, final int money) {
        ToastUtil.showProgress(getActivity());
        // The response arrives in onNetEvent under TAG_GET_GRANT_INFO; no bean is attached to this
        // request.
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "wechat_grant_prepay_generate") {
            @Override
            public void putBody(JSONObject body) throws JSONException {
                body.put("studioId", subjectInfo.studioId);
                body.put("subjectId", subjectInfo.subjectId);
                body.put("grantUid", uid);
                body.put("grantMoney", money);
                body.put("appid", "YOUR_WECHAT_APP_ID");
            }
        });
        StudioHttpHelper.getInstance().addRequest(this.toString(), TAG_GET_GRANT_INFO, request);
    }


    @Override
    public void onDestroy() {
        // Undoes the registrations from afterView and cancels any request added with
        // this.toString() as owner.
        EventBus.getDefault().unregister(this);
        PayManager.getInstance().unregister();
        StudioHttpHelper.getInstance().cancelRequest(this.toString());
        super.onDestroy();
    }

    @Override
    public void onPaySuccess() {
        // The dialog may never have been opened or may already be closed, hence both checks.
        if (grantDialog != null && grantDialog.isShowing()) {
            grantDialog.dismiss();
        }
        ToastManager.getInstance().showGrantToast(true);
        if (chatPanelCallback != null) {
            // Uses the name and amount stored by onItemClick for the payment that just succeeded.
            chatPanelCallback.addGrantMessage(selectedItemName, selectedGrantAmount);
        }
    }

    @Override
    public void onPaying() {
        //ignore
    }

    @Override
    public void onPayFailed() {
        // Failure and cancel are handled alike: the dialog is closed and the negative grant toast
        // is shown.
        if (grantDialog != null && grantDialog.isShowing()) {
            grantDialog.dismiss();
        }
        ToastManager.getInstance().showGrantToast(false);
    }

    @Override
    public void onPayCancel() {
        if (grantDialog != null && grantDialog.isShowing()) {
            grantDialog.dismiss();
        }
        ToastManager.getInstance().showGrantToast(false);
    }
}
