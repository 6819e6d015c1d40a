/*
 * Contact list screen that shows friends in a RecyclerView, first from the local ORMLite Friend
 * table and then refreshed from the server. setupViews registers the activity on EventBus and
 * calls loadFriendsFromDb, which fills the shared friends list from the database and then calls
 * fetchFriendList. The reply arrives as a BaseNetEvent tagged get_friends_list; that handler
 * rebuilds the list with two fixed entries, rewrites the Friend table and refreshes the adapter.
 * Add and delete friend result events set needsReload, which decides whether onRestart repeats the
 * load. Item clicks arrive as BaseListClickEvent and are gated on the user's authFlag before
 * another screen opens.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.Friend;
import cn.org.dalrifen.solterex.engine.chat.AuthNavigator;
import cn.org.dalrifen.solterex.engine.chat.ChatFriendIndexer;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.PinyinUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.adapter.ContactAdapter;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.itemdecoration.DefaultItemDecoration;

import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录页面
 */
@EActivity(R.layout.act_contact)
public class ContactActivity extends BaseActivity implements BaseActivity.OnErrorViewClickListener , TitleBarView.OnLeftViewClickListener {

    @ViewById
    TitleBarView titleBar;

    private boolean needsReload = true;//标记是否需要重新加载通讯录列表

    private ContactAdapter adapter;//适配器

    /**
     * The same list object is handed to ContactAdapter, so it is always updated in place with
     * clear and addAll and never reassigned; a new list would not be seen by the adapter.
     */
    private List<Friend> friends = new ArrayList<>();//数据

    private int clickedPosition;//标记点击列表中的第几个条目

    @ViewById(R.id.rv_contact_list)
    RecyclerView recyclerView;
    @AfterViews
    void setupViews() {
        titleBar.setOnleftClickListener(this);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DefaultItemDecoration(this, true));

        // Registering here, before the first fetch, lets the network reply and the click events
        // reach this activity; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        adapter = new ContactAdapter(this, friends);
        recyclerView.setAdapter(adapter);
        setSuccessViewWithParent(recyclerView);
        // The dialog is closed in loadFriendsFromDb right after the local read, or again after a
        // successful network update.
        showLoadingDialog();
        setOnErrorViewClickListener(this);
        //加载数据
        loadFriendsFromDb();
    }

    private void loadFriendsFromDb() {
        // needsReload starts as true, so the first call from setupViews always loads; later calls
        // do nothing until an add or delete event sets it again.
        if (needsReload) {

            //加载本地数据
            Dao<Friend, Integer> dao = DBhelper.getHelper().getDao(Friend.class);
                // If the query throws, lists stays empty and the addAll below adds nothing.
                List<Friend> lists = new ArrayList<>();
                try {
                    lists = dao.queryForAll();
                    // The list is sorted with Friend's own ordering before the index is built, so
                    // the index and the adapter positions follow the same order.
                    Collections.sort(lists);
                    ChatFriendIndexer.buildIndex(lists);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

            closeProgressDlg();//dismiss loading dialog

            // The list is refilled in place so the adapter's reference stays valid, then the
            // adapter is told that the whole data set changed.
            friends.clear();
            friends.addAll(lists);
            adapter.notifyDataSetChanged();

            //刷新本地数据
            fetchFriendList();
            // The flag is cleared as soon as the request is sent, not when it succeeds, so a
            // failed fetch is not repeated by onRestart; only the error view's click retries it.
            needsReload = false;
        }
    }

    private void fetchFriendList() {
        // The body asks for the list from offset 0 with a count of 1000, in a single request.
        EncryptedCommand command = new EncryptedCommand("user_op_stat","get_friend_list") {
            @Override
            public Object buildBody() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("start", 0);
                    obj.put("num", 1000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return obj;
            }
        };


        // The tag get_friends_list must match the string checked in
        // onEventMainThread(BaseNetEvent), or the reply is ignored.
        HttpHelper helper = new HttpHelper(command, this, "get_friends_list", DSUrl.SERVER_URL_OTHER);
        helper.fetchData();
    }

    /**
     * 点击事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(final BaseListClickEvent event) {
        clickedPosition = event.position;
        switch (event.tag) {
            case "click_the_contact_list_item":
                // authFlag 0 or 2 sends the user to authentication, 3 shows a toast, and both
                // return without opening anything; any other value goes on to the position switch.
                if (DSApplication.userInfo.authFlag == 0 || DSApplication.userInfo.authFlag == 2) {//如果用户没认证，则去认证
                    AuthNavigator.toAuth(this);
                    return;
                } else if (DSApplication.userInfo.authFlag == 3) {
                    ToastUtil.showToast(this, "您正在认证，认证后方可使用交流功能");
                    return;
                }

                // Positions 0 and 1 open fixed screens; every other position indexes into friends,
                // so it relies on the adapter's rows matching that list.
                switch (event.position) {
                    case 0://我的群列表
                        startActivity(new Intent(this, MyGroupListActivity.class));
                        break;
                    case 1://新朋友列表
                        startActivity(new Intent(this, NewFriendActivity_.class));
                        break;
                    default://查看好友主页
                        Intent intent = new Intent(this, HomePageActivity_.class);
                        // friend_uid is stored as a Long extra under uid; for example, friend_uid
                        // 42 becomes the Long 42.
                        intent.putExtra("uid", Long.valueOf(friends.get(event.position).friend_uid));
                        startActivity(intent);
                        break;
                }
                break;
        }
    }

    /**
     * 删除好友后，更新当前删除好友让列表
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(final BaseResultEvent event) {
        if (event.tag.equals("delete_friend_success")
                || event.tag.equals("add_friend_success")) {//删除或添加好友后，标记需要重新加载
            // This only sets the flag; the list is reloaded at the next onRestart through
            // loadFriendsFromDb.
            needsReload = true;
        } else if (event.tag.equals("update_ContactFragment_red_point_count")) {
            if (adapter != null) {
                // Only the unread count is refreshed here; the friend list itself is not reloaded.
                adapter.refreshUnreadCount();
            }
        }
    }

    /**
     * 全量更新通讯录列表数据
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        if (event.getTag().equals("get_friends_list")) {
            switch (event.getResult()) {
                case 0://成功
                    try {
                        JSONObject obj = event.getObj();
                        JSONArray array = obj.getJSONArray("friends");
                        final List<Friend> tempfriends = new ArrayList<>();
                        // Each element must contain all five keys. A missing key makes getString
                        // or getInt throw a JSONException, which abandons the whole update before
                        // the database or the list is touched.
                        for (int i = 0; i < array.length(); i++) {
                            Friend friend = new Friend();
                            friend.nick_name = array.getJSONObject(i).getString("nick_name");
                            friend.sex = array.getJSONObject(i).getInt("sex");
                            friend.conversation_id = array.getJSONObject(i).getString("conversation_id");
                            friend.friend_uid = array.getJSONObject(i).getInt("friend_uid");
                            friend.head_url = array.getJSONObject(i).getString("head_url");
                            // The first-letter tag is what the later sort and index are based on.
                            friend.tag = PinyinUtil.getFirstLetter(friend.nick_name);//获取第一个字符拼音
                            tempfriends.add(friend);
                        }

                        // Two fixed entries, with uid -1 and -2 and isTag false, are inserted at
                        // indexes 0 and 1; the sort below then orders them together with the
                        // friends using Friend's own compareTo.
                        Friend groupFriend = new Friend();
                        groupFriend.friend_uid = -1;
                        groupFriend.isTag = false;
                        groupFriend.tag = ' ';
                        groupFriend.head_url = "res:///2130839076";
                        groupFriend.nick_name = "我的群";
                        tempfriends.add(0, groupFriend);

                        Friend newFriend = new Friend();
                        newFriend.friend_uid = -2;
                        newFriend.isTag = false;
                        newFriend.tag = '!';
                        newFriend.head_url = "res:///2130839087";
                        newFriend.nick_name = "新的朋友";
                        tempfriends.add(1, newFriend);

                        //聊天列表的正确拼音在此排序
                        Collections.sort(tempfriends);
                        //好友创建索引
                        ChatFriendIndexer.buildIndex(tempfriends);
                        //更新数据库
                        final Dao<Friend, Integer> friendDao = DBhelper.getHelper().getDao(Friend.class);
                        // All rows are deleted before the batch insert, so the table ends up
                        // holding exactly this response plus the two fixed entries. If the delete
                        // throws a SQLException, the outer catch skips the list update too.
                        friendDao.delete(friendDao.queryForAll());
                        try {
                            // The createOrUpdate loop runs as one DAO batch. An exception here is
                            // only printed, and the on-screen list is still replaced below.
                            friendDao.callBatchTasks(
                                new Callable<Object>() {
                                    @Override public Object call() throws Exception {
                                        for (Friend friend : tempfriends) {
                                            friendDao.createOrUpdate(friend);
                                        }
                                        return null;
                                    }
                                });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //更新列表UI
                        friends.clear();
                        Collections.sort(tempfriends);
                        friends.addAll(tempfriends);
                        adapter.notifyDataSetChanged();
                        // On success the loading dialog is closed here as well, in case the local
                        // load has not already closed it.
                        closeProgressDlg();//dismiss loading dialog
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    break;
                // Result 1 shows the login error dialog, 10 and 20 are passed to showErrorView,
                // and any other non-zero result is ignored.
                case 1:
                    showLoginErrorDlg();
                    break;
                case 10:
                    showErrorView(10);
                    break;
                case 20:
                    showErrorView(20);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only reloads when an add or delete event has marked the list stale since the last load.
        if (needsReload)
            loadFriendsFromDb();//加载数据
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the event handlers from being called on a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewClick(ViewType viewType) {
        // A tap on the error view only repeats the network request; the local load and needsReload
        // are not involved.
        fetchFriendList();//重新从网络拉取通讯录
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
