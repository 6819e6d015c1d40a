/*
 * Shows one contact's profile, built from a serialized FriendDetail passed in the launching
 * intent, in one of three forms: a full detail view (relationship 2 or opened from contacts), a
 * feedback view, or a reduced profile view. setupViews runs once the views are bound, registers
 * with EventBus and fills the labels, head image and gender icon. Clicks then open a conversation,
 * a friend-auth page, the head photo viewer or a delete-confirm dialog. Confirming deletion goes
 * through deleteFriend, which either removes the local rows directly or sends a remove_friendship
 * command; that command's "delete_friend" result returns as a BaseNetEvent, and result 0 leads to
 * the same local removal.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.Friend;
import cn.org.dalrifen.solterex.engine.bean.FriendDetail;
import cn.org.dalrifen.solterex.engine.bean.ImageInfoBean;
import cn.org.dalrifen.solterex.engine.bean.MessageBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseCloseEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DrawableRes;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View binding and click wiring are done by the ContactDetailActivity_ subclass, so intents that
 * open this page must target that class, as openConversationOrAuth does for ConversationActivity_.
 */
@EActivity(R.layout.act_contact_detail_base)
public class ContactDetailActivity extends BaseActivity implements
        View.OnClickListener {

    @ViewById
    ProfileTxtItemView hospitalItem;

    @ViewById
    ProfileTxtItemView introItem;

    @ViewById
    DSTextView nameView;

    @ViewById
    DSTextView profileTitleView;

    @ViewById
    SimpleDraweeView headImage;

    @ViewById
    DSTextView titleView;

    @ViewById
    LinearLayout friendLayout;

    @ViewById
    DSButton actionButton;

    @ViewById
    DSTextView rightButton;

    /**
     * Loaded by injectState in the subclass before the layout is set, so it is ready when
     * setupViews reads it.
     */
    @DrawableRes(R.drawable.man_icon)
    Drawable manIcon;

    @DrawableRes(R.drawable.women_icon)
    Drawable womanIcon;

    // true when the full profile with messaging is shown
    private boolean isDetailMode;
    /**
     * Read from the "data" extra in setupViews and dereferenced there without a null check, so the
     * launching intent must carry it.
     */
    private FriendDetail friendDetail;
    /**
     * Replaced by a new dialog on each showDeleteDialog call; deleteFriendLocally dismisses it, so
     * the dialog must have been created before that path runs.
     */
    private MaterialDialog deleteDialog;
    private boolean fromContact = false; // 从通讯录进入的好友详情
    /**
     * When true, setupViews hides both buttons, and this check wins over detail mode.
     */
    private boolean fromFeedback = false;

    @AfterViews
    void setupViews() {
        rightButton.setText("删除");
        // Registering only after the views are bound means no event reaches this page before its
        // fields are set; onDestroy unregisters.
        EventBus.getDefault().register(this);

        friendDetail = (FriendDetail) getIntent().getSerializableExtra("data");
        fromContact = getIntent().getBooleanExtra("is_from_contact", false);
        fromFeedback = getIntent().getBooleanExtra("is_feedback", false);

        // Example: relationship 1 with is_from_contact true still gives detail mode; relationship
        // 1 without that extra gives the reduced profile with the add-to-contacts action.
        if (friendDetail.relationship == 2 || fromContact) {
            profileTitleView.setText("详细资料");
            isDetailMode = true;
        } else {
            profileTitleView.setText("个人资料");
            isDetailMode = false;
        }

        FrescoUtils.showImageWithCompress(headImage, friendDetail.head_url, 7);
        nameView.setText(friendDetail.nick_name);

        // sex 0 gets the man icon, and every other value gets the woman icon. setBounds is needed
        // because setCompoundDrawables draws with the bounds as given, and a drawable without
        // bounds would not appear.
        if (friendDetail.sex == 0) {
            manIcon.setBounds(0, 0, manIcon.getMinimumWidth(), manIcon.getMinimumHeight());
            nameView.setCompoundDrawables(null, null, manIcon, null);
            nameView.setCompoundDrawablePadding(DimenUtils.dp2px(8));
        } else {
            womanIcon.setBounds(0, 0, womanIcon.getMinimumWidth(), womanIcon.getMinimumHeight());
            nameView.setCompoundDrawables(null, null, womanIcon, null);
            nameView.setCompoundDrawablePadding(DimenUtils.dp2px(8));
        }
        titleView.setText(friendDetail.title);

        if (fromFeedback) {
            rightButton.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            hospitalItem.setText(friendDetail.hospital);
            introItem.setText(friendDetail.enounce);

        } else if (isDetailMode) {
            rightButton.setVisibility(View.VISIBLE);
            friendLayout.setVisibility(View.VISIBLE);
            actionButton.setText("发消息");

            hospitalItem.setText(friendDetail.hospital);
            introItem.setText(friendDetail.enounce);

        } else {
            // The reduced profile hides the delete button and the hospital and intro section.
            rightButton.setVisibility(View.GONE);
            friendLayout.setVisibility(View.GONE);
            actionButton.setText("添加到通讯录");
        }
    }


    /**
     * Action button handler. Both ids are read from this activity's own intent, not from
     * friendDetail, so the launcher must supply conversation_id for detail mode and
     * friend_client_id for the reduced profile.
     */
    @Click
    void openConversationOrAuth() {
        Intent intent = new Intent();

        if (isDetailMode) {
            intent.setClass(this, ConversationActivity_.class);
            intent.putExtra("conversation_id", getIntent().getStringExtra("conversation_id"));
            intent.putExtra("conversation_title", friendDetail.nick_name);
            intent.putExtra("conversation_head_url", friendDetail.head_url);
            intent.putExtra("is_group", false);
        } else {
            intent.setClass(this, FriendAuthActivity_.class);
            intent.putExtra("friend_client_id", getIntent().getStringExtra("friend_client_id"));
        }

        startActivity(intent);
    }

    /**
     * Builds a new dialog on every call, fills the tips string with the nick name, and routes its
     * cancel and confirm buttons to onClick below.
     */
    @Click
    void showDeleteDialog() {
        deleteDialog = new MaterialDialog(this);
        deleteDialog.setCanceledOnTouchOutside(true);
        View v = getLayoutInflater().inflate(R.layout.dialog_delete_friend, null);
        DSTextView tipsView = (DSTextView) v.findViewById(R.id.tv_tips);
        tipsView.setText(String.format(getString(R.string.delete_friend_tips), friendDetail.nick_name));
        v.findViewById(R.id.bt_cancel).setOnClickListener(this);
        v.findViewById(R.id.bt_confirm).setOnClickListener(this);
        deleteDialog.setContentView(v);
        deleteDialog.show();
    }

    @Click
    void onBackClick() {
        finish();
    }

    /**
     * Opens the photo viewer with a one-element list; 190 and 190 are fixed sizes passed to
     * ImageInfoBean. The cast compiles because ArrayList implements Serializable.
     */
    @Click
    void showHeadPhoto() {
        String uri = friendDetail.head_url;

        Intent intent = new Intent(this, PhotoViewActivity_.class);
        List<ImageInfoBean> photoPath = new ArrayList<>();
        photoPath.add(new ImageInfoBean(uri, 190, 190));
        intent.putExtra("photoPath", (Serializable) photoPath);
        intent.putExtra("is_right_btn_show", false);
        intent.putExtra("is_from_head", true);
        startActivity(intent);
    }

    /**
     * Closes this page whenever any sender posts a BaseCloseEvent tagged close_contact_activity.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseCloseEvent event) {
        if (event.tag.equals("close_contact_activity")) {
            finish();
        }
    }

    /**
     * Receives the result of the HttpHelper request made in deleteFriend. Result 0 runs the local
     * removal, 10 and 20 show the failure message, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        if (event.tag.equals("delete_friend")) {
            switch (event.result) {
                case 0:
                    deleteFriendLocally();
                    break;
                case 10:
                    ToastUtil.showToast(this, event.getFailedMsg());
                    break;
                case 20:
                    ToastUtil.showToast(this, event.getFailedMsg());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Deletes the friend row by friend_uid, then the message row by conversation_id, posting an
     * event after each so other screens can refresh. If the first delete throws, no event is
     * posted and the page stays open; if the second throws, delete_friend_success has already gone
     * out.
     */
    private void deleteFriendLocally() {
        try {
            DBhelper.getHelper().getDao(Friend.class).deleteById(friendDetail.friend_uid);

            BaseResultEvent event = new BaseResultEvent();
            event.tag = "delete_friend_success";
            EventBus.getDefault().post(event);

            DBhelper.getHelper().getDao(MessageBean.class).deleteById(friendDetail.conversation_id);

            event = new BaseResultEvent();
            event.tag = "delete_friend_update_message_list";
            EventBus.getDefault().post(event);

            ToastUtil.showToast(this, "删除好友成功");
            // The dialog is dismissed before finish so its window is not left attached to a
            // finished activity.
            deleteDialog.dismiss();
            finish();
        } catch (SQLException e) {
            ToastUtil.showToast(this, "删除好友失败");
            e.printStackTrace();
        }
    }

    /**
     * Only relationship 2 goes through the server; every other relationship is removed from the
     * local database alone.
     */
    private void deleteFriend() {
        if (!(friendDetail.relationship == 2)) {
            deleteFriendLocally();
        } else {
            EncryptedCommand cmd = new EncryptedCommand("user_op_stat", "remove_friendship") {
                @Override
                public Object buildBody() {
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("peer_uid", friendDetail.friend_uid);
                        jo.put("act", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return jo;
                }
            };
            // The reply arrives as a BaseNetEvent tagged "delete_friend" and is handled by
            // onEventMainThread above.
            new HttpHelper(cmd, this, "delete_friend", DSUrl.SERVER_URL_OTHER).fetchData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                deleteFriend();
                break;
            case R.id.bt_cancel:
                if (deleteDialog != null) deleteDialog.dismiss();
                break;
        }
    }
}
