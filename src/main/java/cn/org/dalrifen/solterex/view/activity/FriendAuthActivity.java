/*
 * Sends a friend request carrying a verification message. On start it sets the title and the send
 * label, reads the target id from the friend_client_id intent extra and registers for EventBus
 * events. The send button posts the trimmed text as proclaim, with the numeric peer_uid, through
 * an EncryptedCommand, and the reply, matched by EVENT_SEND_APPLY, is handled on the main thread.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.widget.EditText;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseCloseEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.KeyboardUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.customview.DSButton;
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

@EActivity(R.layout.act_friend_auth_base)
public class FriendAuthActivity extends BaseActivity {

    /**
     * Tag that onEvent uses to pick out the reply to this activity's request.
     */
    public static final String EVENT_SEND_APPLY = "FriendAuthActivity_send_apply";

    @ViewById
    DSButton saveButton;

    @ViewById
    DSButton backButton;

    @ViewById
    DSTextView titleView;

    @ViewById
    EditText contentInput;

    /**
     * A field rather than a local, so buildBody reads the text captured in onSendClick.
     */
    private String applyText = "";

    private String friendClientId = "";

    @AfterViews
    void initViews() {
        titleView.setText("朋友验证");
        saveButton.setText("发送");
        // Replaces the empty default; if the extra is absent this becomes null.
        friendClientId = getIntent().getStringExtra("friend_client_id");
        EventBus.getDefault().register(this);
    }

    @Click
    void onBackClick() {
        this.finish();
    }

    @Click
    void onSendClick() {
        applyText = contentInput.getText().toString().trim();
        // Text made only of spaces counts as empty, since it was trimmed first.
        if (applyText.length() == 0) {
            ToastUtil.showToast(this, "请输入内容");
        } else {
            EncryptedCommand fetchUserFriendsTask = new EncryptedCommand("user_op_stat", "apply_add_friend") {
                @Override
                public Object buildBody() {
                    JSONObject jsonBody = new JSONObject();
                    try {
                        // friendClientId must hold a decimal long; on anything else Long.valueOf
                        // throws NumberFormatException, which the JSONException catch does not
                        // handle.
                        jsonBody.put("peer_uid", Long.valueOf(friendClientId));
                        jsonBody.put("proclaim", applyText);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return jsonBody;
                }

            };

            // Sent to DSUrl.SERVER_URL_OTHER; the reply comes back as a BaseNetEvent tagged
            // EVENT_SEND_APPLY.
            new HttpHelper(fetchUserFriendsTask, EVENT_SEND_APPLY, DSUrl.SERVER_URL_OTHER).fetchData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(BaseNetEvent baseEvent) {
        // Every BaseNetEvent reaches this subscriber, so events with other tags are dropped here.
        if (!baseEvent.tag.equals(EVENT_SEND_APPLY)) {
            return;
        }
        switch (baseEvent.result) {
            case 0:
                ToastUtil.showToast(this, "发送成功");

                // Tells any listener for close_contact_activity to close, then hides the keyboard
                // before this screen finishes.
                BaseCloseEvent baseCloseEvent = new BaseCloseEvent<>();
                baseCloseEvent.tag = "close_contact_activity";
                EventBus.getDefault().post(baseCloseEvent);

                KeyboardUtils.hideKeyboard(getWindow().getDecorView());
                this.finish();
                break;
            // Results 1 and 3 both mean the login session is no longer valid.
            case 1:
            case 3:
                ToastUtil.showToastWithFlag(this, "登入态失效,请重新登录", false);
                break;
            default:
                ToastUtil.showToast(this, baseEvent.failedMsg);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews so no reply reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
