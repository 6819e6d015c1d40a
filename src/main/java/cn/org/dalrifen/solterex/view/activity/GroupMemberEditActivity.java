/*
 * Shows a group's members in a four-column grid and, for callers that pass hasRole, lets the user
 * toggle an edit mode in which non-admin members can be removed. fetchMemberList sends the
 * request, and every reply comes back as a BaseNetEvent on the main thread through EventBus,
 * routed by tag. The member-list reply fills members and builds or refreshes the adapter, and the
 * removal reply drops the chosen item and posts a BaseResultEvent. A friend-detail reply syncs the
 * cached Friend row and opens ContactDetailActivity_. Grid taps arrive as BaseListClickEvent, and
 * leaving after a removal returns the list.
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
import cn.org.dalrifen.solterex.engine.bean.Friend;
import cn.org.dalrifen.solterex.engine.bean.FriendDetail;
import cn.org.dalrifen.solterex.engine.bean.GroupBean;
import cn.org.dalrifen.solterex.engine.bean.MembersBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.utils.PinyinUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_group_member_edit)
public class GroupMemberEditActivity extends BaseActivity {

    /**
     * Filled from the member-list reply; grid click positions index into it, and it is returned to
     * the caller after a removal.
     */
    private List<MembersBean> members;
    /**
     * While true, non-admin items show a delete button and item taps are ignored; the right button
     * toggles it and back clears it.
     */
    private boolean editMode = false;
    @ViewById DSTextView titleView;
    @ViewById
    DSTextView rightButton;
    @ViewById
    RecyclerView recyclerView;
    private BaseListAdapter adapter;
    private String conversationTitle;
    private String conversationId;
    private int groupId;
    private boolean hasRole;
    private HttpHelper removeHelper;
    private EncryptedCommand removeCommand;
    /**
     * The member whose delete button was pressed last; both the removal request body and the
     * success handler read it.
     */
    private MembersBean selectedMember;
    /**
     * Set by the first successful removal; onBackPressed checks it to decide whether to return a
     * result.
     */
    private boolean memberRemoved = false;
    private String friendClientId;

    /**
     * The tags route events from the shared bus to the right handler branch; profileClickTag is
     * also given to the adapter, so its item clicks carry it.
     */
    private static final String memberListTag = "GroupMemberEditActivity_get_member_list";
    private static final String removeMemberTag = "item_click_remove_member_from_group";
    private static final String fetchDetailTag = "edit_act_fetch_friend_detail_info";
    private static final String profileClickTag = "item_click_enter_member_profile";

    @AfterViews
    void initViews() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        conversationTitle = intent.getStringExtra("conversation_title");
        // Defaults to -1 when missing; the member-list reply replaces it with group_info.group_id,
        // so removals use the id from the server.
        groupId = intent.getIntExtra("group_id",-1);
        conversationId = getIntent().getStringExtra("conversation_id");
        hasRole = intent.getBooleanExtra("hasRole",false);
        titleView.setText(conversationTitle + "成员");
        // Without hasRole the edit button stays hidden, so edit mode cannot be turned on.
        if (hasRole) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("编辑");
        }
        setSuccessViewWithParent(recyclerView);
        // The error view retries by fetching the list again.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType type) {
                fetchMemberList();
            }
        });
        fetchMemberList();
    }

    private void fetchMemberList() {
        // The loading state stays until the reply handler shows content or an error.
        showLoading();
        EncryptedCommand command = new EncryptedCommand("user_op_stat","get_group_member_list") {
            @Override
            public Object buildBody() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("group_id", groupId);
                    obj.put("conversation_id", conversationId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return obj;
            }
        };
        // Built without the activity argument and without setShouldShowDlg, unlike the removal
        // request.
        HttpHelper helper = new HttpHelper(command,memberListTag,DSUrl.SERVER_URL_OTHER);
        helper.fetchData();
    }

    private void updateMemberList() {

        // The first call builds the grid and the adapter on the current members list; later calls
        // only tell the existing adapter to redraw.
        if (adapter == null) {
            GridLayoutManager manager = new GridLayoutManager(this,4);
            recyclerView.setLayoutManager(manager);
            adapter = new BaseListAdapter<MembersBean>(members,R.layout.act_group_member_edit_item,profileClickTag) {
                @Override
                public void bindItem(ItemViewHolder holder, final MembersBean item, int position) {

                    FrescoUtils.showImageWithCompress((SimpleDraweeView) holder.getView(R.id.iv_head_photo), item.head_url, 7);
                    // Items are recycled, so both branches must set the badge's visibility or a
                    // reused cell could keep a stale admin badge.
                    if (item.role == 30) {
                        holder.setVisibility(R.id.sdv_admin_icon,View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.sdv_admin_icon,View.GONE);
                    }
                    holder.setText(R.id.tv_nickname, item.nick_name);

                    // Members with role 30 (admins) cannot be removed
                    if (editMode && item.role != 30) {
                        holder.setVisibility(R.id.tv_delete,View.VISIBLE);
                        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // item is final, so each listener holds its own member; storing it
                                // in selectedMember tells the reply handler which entry to drop.
                                selectedMember = item;
                                removeMember();
                            }
                        });
                    } else {
                        // INVISIBLE keeps the delete button's space, so cells stay the same size
                        // in and out of edit mode.
                        holder.setVisibility(R.id.tv_delete,View.INVISIBLE);
                    }
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    private void removeMember() {
        removeCommand = new EncryptedCommand("user_op_stat","remove_group_member") {
            @Override
            public Object buildBody() {
                JSONObject obj = new JSONObject();
                try {
                    // Sends the uid of the member chosen at tap time together with the current
                    // groupId.
                    obj.put("remove_uid",selectedMember.uid);
                    obj.put("group_id",groupId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return obj;
            }
        };
        removeHelper = new HttpHelper(removeCommand,this,removeMemberTag,DSUrl.SERVER_URL_OTHER);
        removeHelper.setShouldShowDlg(true);
        removeHelper.fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event){

        // Removal reply: 0 flags the change, removes the item and posts a BaseResultEvent with a
        // fixed tag; 1 and 3 show the server message, 10 toasts the failure text, and 20 toasts a
        // network message.
        if(event.tag.equals(removeMemberTag)){
            switch (event.result) {
                case 0:
                    memberRemoved = true;
                    // The position comes from indexOf on the adapter's data, so the item is
                    // removed locally without fetching the list again.
                    adapter.onItemDismiss(adapter.getData().indexOf(selectedMember));
                    BaseResultEvent resultEvent = new BaseResultEvent();
                    resultEvent.tag = "remove_group_member_notify_AddGroupListActivity";
                    EventBus.getDefault().post(resultEvent);
                    break;
                case 3:
                case 1:
                    ToastUtil.showMessage(this, event.getFailedMsg(), false);
                    break;
                case 10:
                    ToastUtil.showToast(this,event.getFailedMsg());
                    break;
                case 20:
                    ToastUtil.showToast(this,"请检查网络");
                    break;
            }
        } else if (event.tag.equals(fetchDetailTag)) {
            switch (event.getResult()) {
                case 0:
                    try {
                        Gson gson = new Gson();
                        FriendDetail friendDetail = gson.fromJson
                                (event.getObj().getJSONObject("friend").toString(),
                                        new TypeToken<FriendDetail>(){}.getType());
                        // The uid is taken from friendClientId rather than from the JSON and is
                        // the key for the local Friend lookup.
                        friendDetail.friend_uid = Integer.parseInt(friendClientId);
                        Dao<Friend,Integer> friendDao = DBhelper.getHelper().getDao(Friend.class);
                        Friend friend = friendDao.queryForId(friendDetail.friend_uid);
                        boolean shouldUpdate = false;
                        // Keep the cached contact in sync with the fetched profile
                        if (friend!=null) {
                            if (!friend.nick_name.equals(friendDetail.nick_name)) {
                                friend.nick_name = friendDetail.nick_name;
                                // A new nickname also gets a new tag from PinyinUtil.getTag, so
                                // the stored tag follows the name.
                                friend.tag = PinyinUtil.getTag(friend.nick_name);
                                shouldUpdate = true;
                            }

                            if (!friend.head_url.equals(friendDetail.head_url)) {
                                friend.head_url = friendDetail.head_url;
                                shouldUpdate = true;
                            }

                            // The row is written only when a field changed; a friend with no
                            // cached row is neither inserted nor updated.
                            if (shouldUpdate) {
                                friendDao.update(friend);
                            }
                        }
                        // The detail screen opens whether or not a cached Friend row existed.
                        Intent intent = new Intent();
                        intent.setClass(this, ContactDetailActivity_.class);
                        intent.putExtra("data",friendDetail);
                        intent.putExtra("conversation_id",friendDetail.conversation_id);
                        intent.putExtra("friend_client_id", friendClientId);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (SQLException e1) {
                        e1.printStackTrace();
                    }

                    break;
                case 1 :
                case 3 :
                    ToastUtil.showMessage(this,event.getFailedMsg(),false);
                    break;
                case 10 :
                    ToastUtil.showToast(this,event.getFailedMsg());
                    break;
                // default comes before case 20, but Java matches labels regardless of order, so 20
                // and any unlisted code both show the same server-error toast.
                default:
                    ToastUtil.showToast(this, "服务器正在开小差，请稍后再试...");
                    break;
                case 20:
                    ToastUtil.showToast(this, "服务器正在开小差，请稍后再试...");
                    break;
            }
        } else if (event.tag.equals(memberListTag)) {
            switch (event.getResult()) {
                case 0:
                    Gson gson = new Gson();
                    try {
                        // Both members and group_info are parsed with Gson, and groupId is
                        // refreshed before the grid is built.
                        members = gson.fromJson(event.getObj().get("members").toString(),
                                new TypeToken<List<MembersBean>>(){}.getType());
                        GroupBean groupBean = gson.fromJson(event.getObj().get("group_info").toString(),
                                new TypeToken<GroupBean>(){}.getType());
                        groupId = groupBean.group_id;
                        updateMemberList();
                        showContent();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1 :
                case 3 :
                    ToastUtil.showMessage(this, event.getFailedMsg(),false);
                    // 1 and 3 toast the message and show the error layout with 30 and that
                    // message; 20 and 10 show the error view with their own code.
                    showErrorLayout(30, event.getFailedMsg());
                    break;
                case 20 :
                    showErrorView(20);
                    break;
                case 10 :
                    showErrorView(10);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(final BaseListClickEvent event) {
        // Taps act only outside edit mode, and the signed-in user's own entry opens nothing; for
        // example, tapping position 2 whose uid differs from DSApplication.userInfo.uid starts
        // HomePageActivity_ with that uid.
        if (event.tag.equals(profileClickTag)) {
            if (!editMode) {
                if (DSApplication.userInfo.uid != members.get(event.position).uid) {
                    Intent intent = new Intent(this, HomePageActivity_.class);
                    intent.putExtra("uid",members.get(event.position).uid);
                    startActivity(intent);
                }
            }
        }
    }

    @Click({R.id.tv_right_btn, R.id.bt_back})
    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_right_btn :
                // Redrawing every item makes the delete buttons appear or disappear at once.
                editMode = !editMode;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.bt_back :
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode first, and only a second back closes the screen; after any
        // successful removal the members list goes back as a Serializable extra with RESULT_OK,
        // otherwise no result is set.
        if (editMode) {
            editMode = false;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            if (memberRemoved) {
                Intent intent = new Intent();
                intent.putExtra("members", (Serializable) members);
                setResult(Activity.RESULT_OK,intent);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when initViews actually registered this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
