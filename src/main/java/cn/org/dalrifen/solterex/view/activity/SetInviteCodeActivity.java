/*
 * Screen for an optional invite code: an empty field lets the user skip straight to identity
 * selection, while a typed code is sent as a request through StudioHttpHelper and the answer
 * arrives as an EventBus event. The button label follows the same empty test used on click. The
 * bus registration made after the views are bound is undone in onDestroy, together with any
 * request still queued under this activity's key.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.SessionManager;
import cn.org.dalrifen.solterex.view.customview.DSButton;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_set_invite_code)
public class SetInviteCodeActivity extends BaseActivity {
    /**
     * Tag given to the invite-code request; onNetEvent ignores any event whose responseTag
     * differs, since the bus hands every BaseStudioNetEvent to each registered subscriber of that
     * type.
     */
    public static final String SET_INVITE_CODE = "set_inviete_code_act_reset_psw";

    @ViewById(R.id.et_code)
    EditText inviteCodeEdit;

    @ViewById(R.id.btn_skip_or_commit)
    DSButton skipOrCommitButton;

    @AfterViews
    void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @AfterTextChange(R.id.et_code)
    void onInviteCodeChanged(Editable editable) {
        // TextUtils.isEmpty treats only null or zero length as empty, so a code made of spaces
        // shows confirm and is submitted.
        if (TextUtils.isEmpty(editable)) {
            skipOrCommitButton.setText(R.string.skip);
        } else {
            skipOrCommitButton.setText(R.string.confirm);
        }
    }


    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Click(R.id.btn_skip_or_commit)
    void onSubmitClicked() {
        // Same test as the label uses, so the text on the button matches the action taken.
        if (TextUtils.isEmpty(inviteCodeEdit.getText().toString())) {
            // 跳过输入去下一步
            goToSelectIdentity();
        } else {
            // 输入了，就提交吧
            submitInviteCode();
        }

    }


    private void goToSelectIdentity() {
        Intent intent = new Intent(SetInviteCodeActivity.this,
                SelectIdentityActivity_.class);
        intent.putExtra("type", "fromLogin");
        intent.putExtra("is_first", true);
        startActivity(intent);
        AppEngine.clearTimeStamp();
        SessionManager.getInstance().resetState();
        SessionManager.getInstance().refresh();
    }


    private void submitInviteCode() {
        // The dialog stays up until onNetEvent sees the matching tag, where it is closed before
        // the result is checked.
        showProgressDlg();
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("user_user",
                "confirm_invite_code") {

            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
                // The code is read from the field when putBody runs, not when the builder is
                // created.
                jsonObject.put("invCode", inviteCodeEdit.getText().toString());
                // 增加验证
                jsonObject.put("isInvalid", DSUtils.checkIsEmulator());
            }
        });
        // this.toString() is the owner key; onDestroy cancels with the same string, so anything
        // still pending for this instance is dropped.
        StudioHttpHelper.getInstance().addRequest(
                this.toString(), SET_INVITE_CODE, request);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent response) {
        if (response.responseTag.equals(SET_INVITE_CODE)) {
            closeProgressDlg();
            switch (response.result) {
                // Only 0 counts as success; any other result shows failedMsg and keeps the user on
                // this screen.
                case 0: // success
                    goToSelectIdentity();
                    break;
                default:
                    showToast(response.failedMsg);
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        StudioHttpHelper.getInstance().cancelRequest(this.toString());
    }

}
