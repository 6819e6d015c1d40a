/*
 * Screen for editing a group's announcement: it shows the current text passed in by the caller,
 * checks the edited text, sends it to the server and, on success, hands it back to the caller.
 * Saving builds an EncryptedCommand whose body carries the group id and the text, and HttpHelper
 * sends it under saveTag. The reply comes back as a BaseNetEvent on the main thread through
 * EventBus, which is why the activity registers in initViews and unregisters in onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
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

@EActivity(R.layout.act_group_annouce)
public class GroupAnnounceActivity extends BaseActivity{

    @ViewById DSTextView titleView;
    @ViewById DSTextView rightButton;
    @ViewById EditText announcementEdit;

    private String announcement;
    private int groupId;

    /**
     * Lets onEventMainThread pick out the reply to this screen's save request from other network
     * events on the shared bus.
     */
    private static final String saveTag = "save_group_annouce";

    @AfterViews
    void initViews() {
        EventBus.getDefault().register(this);
        titleView.setText("群公告");
        rightButton.setText("保存");
        rightButton.setVisibility(View.VISIBLE);
        // group_announcement is null when the extra is missing, and group_id falls back to 0.
        announcement = getIntent().getStringExtra("group_announcement");
        groupId = getIntent().getIntExtra("group_id",0);
        announcementEdit.setText(announcement);
        // Puts the cursor after the existing text; the check also keeps length() from being called
        // on a null announcement.
        if (!StringUtil.isEmpty(announcement)) {
            announcementEdit.setSelection(announcement.length());
        }
    }

    @Click({R.id.bt_back, R.id.tv_right_btn})
    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_right_btn :
                if (StringUtil.isEmpty(announcementEdit.getText().toString())) {
                    ToastUtil.showToast(this,"群公告不能为空...");
                    return;
                }
                // length() counts UTF-16 chars, so 300 chars pass and 301 are rejected; a
                // character outside the Basic Multilingual Plane counts as two.
                if (announcementEdit.getText().toString().length() > 300) {
                    ToastUtil.showToast(this,"群公告不能超过300字哦...");
                    return;
                }
                EncryptedCommand command = new EncryptedCommand("user_op_stat","update_announcement") {
                    @Override
                    public Object buildBody() {
                        // The text is read from the EditText inside buildBody, so the body holds
                        // whatever the field contains when it is built.
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("group_id",groupId);
                            obj.put("announcement",announcementEdit.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return obj;
                    }
                };
                HttpHelper helper = new HttpHelper(command,this,saveTag,DSUrl.SERVER_URL_OTHER);
                helper.setShouldShowDlg(true);
                helper.fetchData();
                break;

            case R.id.bt_back :
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event){

        // Other tags are ignored. Result 0 returns the text with RESULT_OK and closes, 1 and 3
        // show the server's message, 10 shows a network toast, and any other value does nothing.
        if(event.tag.equals(saveTag)){
            switch (event.result) {
                case 0:
                    Intent intent = new Intent();
                    // The text is read from the field again here, so it matches what was sent
                    // unless the user edited it while the request was running.
                    intent.putExtra("group_announcement",announcementEdit.getText().toString());
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                    break;
                case 3:
                case 1:
                    ToastUtil.showMessage(this, event.getFailedMsg(), false);
                    break;
                case 10:
                    ToastUtil.showToast(this,"请检查网络");
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The isRegistered check skips unregister when initViews never registered this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
