/*
 * Shows a group's profile: the name passed in the intent, up to four members in a four-column
 * grid, the member count and the announcement, and lets the user leave the group. afterViews
 * registers with EventBus, reads the intent extras, finds the local conversation message for the
 * current user and requests the member list. Both server replies return as BaseNetEvents and are
 * told apart by tag in one handler; the member-list reply fills the grid, count and announcement
 * and sets the admin flag. Member clicks, from the grid via BaseListClickEvent or from the count
 * item, open the member editor, and admins can edit the announcement, whose result updates the
 * text.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.GroupBean;
import cn.org.dalrifen.solterex.engine.bean.MembersBean;
import cn.org.dalrifen.solterex.engine.bean.MessageBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.MessageBeanEvent;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtils;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_group_profile)
public class GroupProfileActivity extends BaseActivity {

    /**
     * Value of is_admin in the member-list reply that marks the current user as admin.
     */
    private static final int TYPE_ONE = 1;
    /**
     * Request code for the announcement editor; onActivityResult acts only on this code with
     * RESULT_OK.
     */
    private static final int REQUEST_EDIT_ANNOUNCEMENT = 2;
    @ViewById
    DSTextView titleView;
    @ViewById
    RecyclerView memberListView;
    @ViewById
    ProfileTxtItemView groupNameItem;
    @ViewById
    ProfileTxtItemView memberNumItem;
    @ViewById
    ProfileTxtItemView editAnnouncementItem;
    @ViewById
    DSTextView announcementView;
    private String conversationId;
    private String conversationTitle;
    /**
     * Starts from the group_id extra (-1 when absent) and is replaced by group_info.group_id after
     * the member list loads; exit, member edit and announcement edit all send this value.
     */
    private int groupId;
    private List<MembersBean> members;
    private BaseListAdapter memberAdapter;
    private static final String DELETE_AND_EXIT_GROUP_TAG = "delete_and_exit_group";
    private static final String GET_GROUP_MEMBER_LIST_TAG = "get_group_member_list";
    public static final String CACHE_DIR = "shareInfo";
    public static final String CACHE_File = "GropShareInfo";
    private Dao<MessageBean, String> messageDao;
    /**
     * Stays null when no local row matches or the query fails; exiting then skips the local
     * delete.
     */
    private MessageBean conversationMessage = null;
    private GroupBean groupInfo;
    private int pendingCount;
    /**
     * Set true only by a member-list reply with is_admin equal to TYPE_ONE, and never reset.
     */
    private boolean isAdmin = false;//是否是管理员

    private static final int TYPE_MEMBER = 1;
    private static final int TYPE_ADMIN = 2;
    private static final String GROUP_MEMBER_ICON_CLICK_TAG = "group_member_icon_click";

    @AfterViews
    void afterViews() {
        // Registered before any request is sent, so the tagged replies and list-click events can
        // reach the handlers below.
        EventBus.getDefault().register(this);
        conversationId = getIntent().getStringExtra("conversation_id");
        conversationTitle = getIntent().getStringExtra("conversation_title");
        groupNameItem.setContent(conversationTitle);
        titleView.setText(conversationTitle + "资料");
        members = new ArrayList<>();
        // Four columns match the four members requested and shown.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        memberListView.setLayoutManager(manager);
        memberAdapter = new BaseListAdapter<MembersBean>(members, R.layout.group_member_list_item,
                GROUP_MEMBER_ICON_CLICK_TAG) {
            @Override
            public void bindItem(ItemViewHolder holder, MembersBean data, int position) {
                FrescoUtils.showImageWithCompress((SimpleDraweeView) holder.getView(R.id.iv_head_photo), data.head_url, 6);
                holder.setText(R.id.tv_nickname, (CharSequence) data.nick_name);
            }
        };
        memberListView.setAdapter(memberAdapter);

        messageDao = DBhelper.getHelper().getDao(MessageBean.class);
        try {
            // Looks up the first stored message for this conversation and the logged-in user; a
            // SQLException is only printed.
            conversationMessage = messageDao.queryBuilder().where().eq("conversationId", conversationId).and()
                    .eq("userId", DSApplication.userInfo.uid).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        groupId = getIntent().getIntExtra("group_id", -1);
        // GET_GROUP_MEMBER_LIST_TAG serves both as the command's second argument and as the reply
        // tag.
        EncryptedCommand cmd = new EncryptedCommand("user_op_stat", GET_GROUP_MEMBER_LIST_TAG) {
            @Override
            public Object buildBody() {
                JSONObject bodyJson = new JSONObject();
                try {
                    bodyJson.put("group_id", groupId);
                    bodyJson.put("conversation_id", conversationId);
                    bodyJson.put("start", 0);
                    // Asks for four members from the start; the full count comes back separately
                    // as total.
                    bodyJson.put("limit", 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return bodyJson;
            }
        };
        HttpHelper httpHelper = new HttpHelper(cmd, this, GET_GROUP_MEMBER_LIST_TAG, DSUrl.SERVER_URL_OTHER);
        httpHelper.setShouldShowDlg(true);
        httpHelper.fetchData();
    }


    @Click(R.id.btn_exit_group)
    void exitGroup() {
        EncryptedCommand cmd = new EncryptedCommand("user_op_stat", "remove_group_member") {
            @Override
            public Object buildBody() {
                JSONObject bodyJson = new JSONObject();
                try {
                    // The uid is turned into text and parsed to an int, so a uid whose text is not
                    // an int throws NumberFormatException.
                    bodyJson.put("remove_uid", Integer.parseInt("" + DSApplication.userInfo.uid));
                    bodyJson.put("group_id", groupId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return bodyJson;
            }
        };
        HttpHelper httpHelper = new HttpHelper(cmd, this, DELETE_AND_EXIT_GROUP_TAG, DSUrl.SERVER_URL_OTHER);
        httpHelper.setShouldShowDlg(true);
        httpHelper.fetchData();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        // Replies are dispatched by tag; result codes other than 0, 1, 3 and 10 are ignored.
        if (event.tag.equals(DELETE_AND_EXIT_GROUP_TAG)) {
            switch (event.result) {
                case 0:
                    try {
                        if (conversationMessage != null) {
                            messageDao.delete(conversationMessage);
                            MessageBeanEvent messageBeanEvent = new MessageBeanEvent();
                            // Posted only when a local conversation row was deleted, so listeners
                            // on this tag learn of the removal.
                            messageBeanEvent.tag = "post_received_message_to_MessageFragement";
                            EventBus.getDefault().post(messageBeanEvent);
                        }
                        BaseResultEvent baseResultEvent = new BaseResultEvent();
                        // The tag is the simple name plus a suffix, giving
                        // "GroupProfileActivity_quit_group_success".
                        baseResultEvent.tag = GroupProfileActivity_.class.getSimpleName()
                                + "quit_group_success";
                        EventBus.getDefault().post(baseResultEvent);
                        BaseResultEvent removeMemberEvent = new BaseResultEvent();
                        removeMemberEvent.tag = "remove_group_member_notify_AddGroupListActivity";
                        EventBus.getDefault().post(removeMemberEvent);
                        ToastUtils.showToast(this, "退出成功");
                        finish();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                case 3:
                    ToastUtils.showCustomToast(this, event.getFailedMsg(), false);
                    break;
                case 10:
                    ToastUtils.showToast(this, "请检查网络");
                    break;
            }
        } else if (event.tag.equals(GET_GROUP_MEMBER_LIST_TAG)) {
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    try {
                        // A missing key or bad field throws JSONException, which is printed;
                        // fields already assigned keep their new values.
                        members = gson.fromJson(event.getObj().get("members").toString(),
                                new TypeToken<List<MembersBean>>() {
                                }.getType());
                        groupInfo = gson.fromJson(event.getObj().get("group_info").toString(),
                                new TypeToken<GroupBean>() {
                                }.getType());
                        memberNumItem.setContent(String.valueOf(event.getObj().getInt("total")));
                        announcementView.setText(StringUtil.isEmpty(groupInfo.announcement) ? "暂无公告" : groupInfo.announcement);
                        // The server's group id replaces the intent value for all later requests
                        // and screens.
                        groupId = groupInfo.group_id;
                        // Caps the grid at four: 7 members give subList(0, 4), 3 give subList(0,
                        // 3), and none give an empty list.
                        memberAdapter.setData(members.subList(0, members.size() > 4 ?
                                4 : members.size()));
                        memberAdapter.notifyDataSetChanged();
                        // The has check keeps a missing key from throwing; any value but 1 leaves
                        // isAdmin as it was.
                        if (event.getObj().has("is_admin") && (event.getObj().getInt("is_admin") == TYPE_ONE)) {
                            editAnnouncementItem.setArrowVisible(true);
                            isAdmin = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                case 3:
                    ToastUtils.showCustomToast(this, event.getFailedMsg(), false);
                    break;
                case 10:
                    ToastUtils.showToast(getApplicationContext(), "请检查网络");
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_ANNOUNCEMENT) {
            // groupInfo is loaded at this point, because the editor opens only when isAdmin is
            // true, and isAdmin is set after groupInfo in the same success branch.
            groupInfo.announcement = data.getStringExtra("group_announcement");
            announcementView.setText(StringUtil.isEmpty(groupInfo.announcement) ? "暂无公告" : groupInfo.announcement);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent event) {
        // Clicks on any member icon, posted under the tag given to the adapter, open the same
        // editor whatever their position.
        if (event.tag.equals(GROUP_MEMBER_ICON_CLICK_TAG)) {
            openMemberEdit();
        }
    }

    private void openMemberEdit() {
        Intent intent = new Intent(GroupProfileActivity.this, GroupMemberEditActivity_.class);
        intent.putExtra("conversation_title", conversationTitle);
        intent.putExtra("group_id", groupId);
        intent.putExtra("conversation_id", conversationId);
        // hasRole carries isAdmin, so the editor sees the flag as it stood at this click.
        intent.putExtra("hasRole", isAdmin);
        startActivity(intent);
    }

    @Click(R.id.bt_back)
    void goBack() {
        finish();
    }

    //事件处理
    @Click({R.id.item_group_member_num, R.id.item_edit_announcement})
    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.item_group_member_num:
                openMemberEdit();
                break;
            case R.id.item_edit_announcement:
                // For non-admins the click does nothing.
                if (isAdmin) {
                    Intent intent = new Intent(GroupProfileActivity.this, GroupAnnounceActivity_.class);
                    intent.putExtra("group_announcement", groupInfo.announcement);
                    intent.putExtra("group_id", groupId);
                    startActivityForResult(intent, REQUEST_EDIT_ANNOUNCEMENT);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register in afterViews, so no events reach the
        // finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
