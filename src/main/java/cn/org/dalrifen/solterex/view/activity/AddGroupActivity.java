/*
 * Shows a group's profile from a GroupBean passed in the launching intent and lets the user ask to
 * join the group. A join click checks login and verification state, then sends an encrypted
 * apply_join_group request tagged JOIN_GROUP_TAG. The reply arrives on the EventBus as a
 * BaseNetEvent and is handled on the main thread. On success the activity broadcasts the joined
 * group, stores a local conversation row for it, and closes. The activity stays registered on the
 * EventBus from initViews until onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.GroupBean;
import cn.org.dalrifen.solterex.engine.bean.ImageInfoBean;
import cn.org.dalrifen.solterex.engine.bean.MessageBean;
import cn.org.dalrifen.solterex.engine.chat.AuthNavigator;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_add_group)
public class AddGroupActivity extends BaseActivity {
    /**
     * Tag of the BaseResultEvent posted on a successful join; the event carries an Intent with the
     * group under "data" for other subscribers.
     */
    public static final String JOINT_GROUP_SUCCESS = "AddGroupActivity_join_group_success";
    /**
     * Marks this screen's join request, so onEventMainThread ignores replies to other requests.
     */
    private static final String JOIN_GROUP_TAG = "AddGroupActivity_join_group";
    @ViewById
    DSTextView titleView;
    @ViewById
    DSTextView announcementView;
    @ViewById
    SimpleDraweeView iconView;
    @ViewById
    DSTextView groupNameView;
    @ViewById
    DSButton joinButton;

    /**
     * Set from the intent in initViews and read again when a join succeeds and when the photo is
     * opened.
     */
    private GroupBean group;
    private int groupId;
    private String proclaim;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    protected void initListener() {
    }

    @AfterViews
    void initViews() {
        // Requires a GroupBean under "data"; without one, the next line throws
        // NullPointerException.
        group = (GroupBean) this.getIntent().getSerializableExtra("data");
        // A full group gets its join button disabled; otherwise the button's state is left as the
        // layout sets it.
        if (group.fullFlag) {
            joinButton.setEnabled(false);
        }
        groupId = group.group_id;
        // Sent as the proclaim field of the request; nothing in this class changes it afterwards.
        proclaim = "";
        titleView.setText("群资料");
        announcementView.setText(group.announcement);
        groupNameView.setText(group.group_name);
        FrescoUtils.showImageWithCompress(iconView, group.group_pic, 7);
        // greenrobot EventBus rejects a second register of the same subscriber, and initViews runs
        // again whenever the content view is replaced, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Click(R.id.btn_join_group)
    void applyToJoinGroup() {
        if (DSApplication.userInfo.isLogin) {
            // Users of type 6 whose authFlag is not 1 are handed to AuthNavigator, and no request
            // is sent.
            if (DSApplication.userInfo.authFlag != 1 && DSApplication.userInfo.type == 6) {
                AuthNavigator.navigate(this);
            } else {
                EncryptedCommand test = new EncryptedCommand("user_op_stat", "apply_join_group") {

                    @Override
                    public Object buildBody() {
                        JSONObject body = new JSONObject();
                        // A JSONException is only printed, so the body may be sent without these
                        // fields.
                        try {
                            body.put("group_id", groupId);
                            body.put("proclaim", proclaim);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return body;
                    }

                };
                // The reply is matched back to this request by JOIN_GROUP_TAG in
                // onEventMainThread.
                new HttpHelper(test, this, JOIN_GROUP_TAG, DSUrl.SERVER_URL_OTHER).fetchData();
            }
        } else {
            // A logged-out state here is reported as the account having signed in on another
            // device, with the toast flag set.
            ToastUtil.showToastWithFlag(this, "该帐号在其他设备登录，请重新登录", true);
        }
    }

    @Click(R.id.bt_back)
    void onBackClick() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        // Events with any other tag are ignored; for this tag, the cases below branch on
        // event.result.
        if (event.tag.equals(JOIN_GROUP_TAG)) {
            switch (event.result) {
                case 20:
                    ToastUtil.showInfo(this, "加入课程群失败..");
                    break;
                case 10:
                    ToastUtil.showInfo(this, event.getFailedMsg());
                    break;
                // Success first broadcasts JOINT_GROUP_SUCCESS, then stores a MessageBean built
                // from the reply's conversation_id, group_name, group_pic and group_id with one
                // unread message, and finally posts TAG_JOIN_SUCCESS.
                case 0: {
                    Intent intent = new Intent();
                    intent.putExtra("data", group);
                    BaseResultEvent baseEvent = new BaseResultEvent(0, JOINT_GROUP_SUCCESS);
                    baseEvent.i = intent;
                    EventBus.getDefault().post(baseEvent);
                    try {
                        // If a key is missing or the insert fails, the exception is printed and
                        // the TAG_JOIN_SUCCESS event and toast are skipped, but the earlier
                        // broadcast has already gone out and finish still runs.
                        String conversationId = event.obj.getString("conversation_id");
                        String groupName = event.obj.getString("group_name");
                        String groupPic = event.obj.getString("group_pic");
                        // This local shadows the field, so the stored row uses the id from the
                        // reply.
                        int groupId = event.obj.getInt("group_id");
                        Dao<MessageBean, ?> dao = DBhelper.getHelper().getDao(MessageBean.class);
                        MessageBean bean = new MessageBean();
                        bean.conversationId = conversationId;
                        bean.msgTitle = groupName;
                        bean.iconUrl = groupPic;
                        bean.group_id = groupId;
                        bean.unReadCount = 1;
                        bean.msgContent = "您已经加入" + bean.msgTitle;
                        bean.date = new Date(System.currentTimeMillis());
                        // The current time is formatted as "yyyy-MM-dd HH:mm" and passed through
                        // TimeHelper.friendly_time to get the display string.
                        bean.lastMsgAt = TimeHelper.friendly_time(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(bean.date));
                        bean.isGroup = true;
                        bean.userId = DSApplication.userInfo.uid;
                        dao.create(bean);
                        BaseResultEvent joinSuccessEvent = new BaseResultEvent(0, "TAG_JOIN_SUCCESS");
                        EventBus.getDefault().post(joinSuccessEvent);
                        ToastUtil.showInfo(this, "加入成功...");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    finish();
                }
                break;
                case -42024:
                case -42018:
                case -42015:
                case -42014:
                case -42006:
                    // These negative codes show the server's message; other unlisted codes are
                    // silently ignored by default.
                    ToastUtil.showToast(this, event.failedMsg);
                    break;
                // Codes 1 and 3 show the server message with the toast flag set, as the logged-out
                // branch does.
                case 1:
                case 3:
                    ToastUtil.showToastWithFlag(this, event.getFailedMsg(), true);
                    break;
                default:
                    break;
            }
        }

    }

    @Click
    void showGroupPhoto() {
        String url = group.group_pic;
        Intent intent = new Intent(this, PhotoViewActivity_.class);
        List<ImageInfoBean> photoPath = new ArrayList<ImageInfoBean>();
        // Builds a one-item list for the photo viewer; the list is an ArrayList, which is
        // Serializable, so the cast holds.
        photoPath.add(new ImageInfoBean(url, 190, 190));
        intent.putExtra("photoPath", (Serializable) photoPath);
        intent.putExtra("is_right_btn_show", false);
        intent.putExtra("is_from_head", true);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so that no further events reach a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
