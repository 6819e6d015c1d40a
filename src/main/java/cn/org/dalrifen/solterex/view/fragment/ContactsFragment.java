/*
 * Shows the user's contacts in a RecyclerView backed by ContactAdapter. Each time the fragment
 * becomes visible, loadFriends reads the local ORMLite Friend table and falls back to a server
 * request when the table holds two rows or fewer. The server reply comes back on the EventBus as a
 * BaseNetEvent tagged "get_friends_list". It is parsed, gets the two fixed rows added, is sorted,
 * indexed, written to the table and displayed. The mNeedReload flag gates every reload: it starts
 * true, is cleared after each load and is set again only by the friend add and delete result
 * events.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import cn.org.dalrifen.solterex.view.activity.HomePageActivity_;
import cn.org.dalrifen.solterex.view.activity.MyGroupListActivity;
import cn.org.dalrifen.solterex.view.activity.NewFriendActivity_;
import cn.org.dalrifen.solterex.view.adapter.ContactAdapter;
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
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.frag_chat_right_list_base)
public class ContactsFragment extends FragForPager implements View.OnClickListener {

    @ViewById
    RecyclerView rvContactList;

    /**
     * Shared with ContactAdapter, which holds this same list object, so every refresh clears and
     * refills it in place and then calls notifyDataSetChanged rather than assigning a new list.
     */
    private List<Friend> mFriends = new ArrayList<Friend>();

    private ContactAdapter mAdapter;

    private int mClickPos;

    // 是否需要重新加载好友列表
    private boolean mNeedReload = true;

    /**
     * Runs each time a view is created for the fragment. The isRegistered check matters because
     * greenrobot EventBus throws when a subscriber registers twice, and this object stays
     * registered until onDestroy.
     */
    @AfterViews
    void initViews() {
        rvContactList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContactList.setLayoutManager(manager);
        rvContactList.addItemDecoration(new DefaultItemDecoration(mActivity, true));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new ContactAdapter(mActivity, mFriends);
        rvContactList.setAdapter(mAdapter);
        // Hands the list to the pager base class's content and state views. This fragment is also
        // set as the refresh listener, so a tap on the error view reaches onClick and retries the
        // server fetch.
        setContentView(rvContactList);
        setOnRefreshListener(this);
        // The loading view stays up until the local or server load calls showSuccessView.
        showLoadingView();
    }

    @Override
    public void onFirstUserVisible() {
        // Both visibility callbacks go through loadFriends, whose mNeedReload check makes a repeat
        // visit cheap when nothing has changed.
        loadFriends();

    }

    @Override
    public void onUserVisible() {
        loadFriends();
    }


    /**
     * Sorts the rows read from the table and builds the ChatFriendIndexer index on that sorted
     * list, which is the same order the adapter then shows. If the query throws, friendList stays
     * null and the code takes the server branch. mNeedReload is cleared in both branches, even
     * while a server fetch is still in flight.
     */
    private void loadFriends() {
        if(mNeedReload) {
            Dao<Friend, Integer> friendDao = DBhelper.getHelper().getDao(Friend.class);
            List<Friend> friendList = null;
            try {
                friendList = friendDao.queryForAll();
                Collections.sort(friendList);
                ChatFriendIndexer.buildIndex(friendList);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // 本地只有固定的两项（我的群、新的朋友）或没有数据时从服务器获取
            if(friendList != null && friendList.size() > 2) {
                showSuccessView();
                mFriends.clear();
                mFriends.addAll(friendList);
                mAdapter.notifyDataSetChanged();
            } else {
                fetchFriendList();

            }
            mNeedReload = false;
        }
    }

    /**
     * Requests the first 1000 entries from offset 0, and no further pages are asked for. The
     * "get_friends_list" tag passed to HttpHelper is the tag the BaseNetEvent handler switches on,
     * so the two strings must stay equal.
     */
    private void fetchFriendList() {
// 向服务器获取朋友列表
        EncryptedCommand getUserCommand = new EncryptedCommand("user_op_stat",
                "get_friend_list") {

            @Override
            public Object buildBody() {
                JSONObject objObject = new JSONObject();
                try {
                    objObject.put("start", 0);
                    objObject.put("num", 1000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return objObject;
            }
        };

        HttpHelper httpHelper = new HttpHelper(getUserCommand, mActivity, "get_friends_list",
                DSUrl.SERVER_URL_OTHER);
        httpHelper.fetchData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retries the server fetch after a network or server error view has been shown.
            case R.id.ll_error:
                fetchFriendList();
                break;
            default:
                break;
        }

    }

    /**
     * Handles contact list taps by authFlag. Values 0 or 2 start authentication, 3 shows an "in
     * review" toast, and any other value opens a screen chosen by position. Positions 0 and 1 are
     * taken to be the fixed 我的群 and 新的朋友 rows, and any other position opens the home page of the
     * friend at that index in mFriends.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent listClickEvent) {
        mClickPos = listClickEvent.position;
        if(listClickEvent.tag.equals("click_the_contact_list_item")) {
            if(DSApplication.userInfo.authFlag == 0 || DSApplication.userInfo.authFlag == 2) {
                AuthNavigator.startAuth(mActivity);
            } else if(DSApplication.userInfo.authFlag == 3) {
                ToastUtil.showToast(mActivity, "您正在认证，认证后方可使用交流功能");
            } else {
                switch (listClickEvent.position) {
                    case 0:
                        this.startActivity(new Intent(mActivity, MyGroupListActivity.class));
                        break;
                    case 1:
                        this.startActivity(new Intent(mActivity, NewFriendActivity_.class));
                        break;
                    default:
                        Intent intent = new Intent(mActivity, HomePageActivity_.class);
                        // The uid is boxed as a Long, so the extra is stored as a long value.
                        intent.putExtra("uid", Long.valueOf(mFriends.get(listClickEvent.position).friend_uid));
                        this.startActivity(intent);
                        break;
                }
            }
        }
    }

    /**
     * An add or delete only marks the list as stale; the actual reload waits for the next
     * visibility callback. The null check covers an unread-count event that arrives before
     * initViews has created the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseResultEvent event){
        if(event.tag.equals("delete_friend_success")
                || event.tag.equals("add_friend_success")) {
            mNeedReload = true;
        } else if(event.tag.equals("update_ContactFragment_red_point_count")) {
            if(mAdapter != null) {
                mAdapter.refreshUnreadCount();
            }
        }
    }

    /**
     * Result codes: 0 is success and is parsed here, 1 shows a login-expired message, 10 shows the
     * network error view and 20 shows the server error view. Both error cases re-register the
     * refresh listener so that tapping the error view retries. Any other code is ignored and the
     * loading view stays up.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent netEventObj) {
        switch (netEventObj.getTag()) {
            case "get_friends_list":
                switch (netEventObj.getResult()) {
                    case 0:
                        try {
                            // org.json's getString and getInt throw when a key is missing, so one
                            // malformed entry abandons the whole list, and showSuccessView is
                            // never reached.
                            JSONArray friends = netEventObj.getObj().getJSONArray("friends");
                            final List<Friend> friendList = new ArrayList<>();
                            for(int i = 0; i < friends.length(); i++) {
                                Friend friend = new Friend();
                                friend.nick_name = friends.getJSONObject(i).getString("nick_name");
                                friend.sex = friends.getJSONObject(i).getInt("sex");
                                friend.conversation_id = friends.getJSONObject(i).getString("conversation_id");
                                friend.friend_uid = friends.getJSONObject(i).getInt("friend_uid");
                                friend.head_url = friends.getJSONObject(i).getString("head_url");
                                // The first letter of the nickname, as PinyinUtil returns it,
                                // becomes the row's tag, which the sort and the index work from.
                                friend.tag = PinyinUtil.getFirstLetter(friend.nick_name);
                                friendList.add(friend);
                            }
                            // The two fixed entries get negative uids (-1 and -2) and the tags ' '
                            // and '!', and they are saved with the real friends. This is why
                            // loadFriends treats two stored rows as empty.
                            Friend group = new Friend();
                            group.friend_uid = -1;
                            group.isTag = false;
                            group.tag = ' ';
                            group.head_url = "res:///2130839076";
                            group.nick_name = "我的群";
                            friendList.add(0, group);
                            Friend newFriend = new Friend();
                            newFriend.friend_uid = -2;
                            newFriend.isTag = false;
                            newFriend.tag = '!';
                            newFriend.head_url = "res:///2130839087";
                            newFriend.nick_name = "新的朋友";
                            friendList.add(1, newFriend);
                            Collections.sort(friendList);
                            ChatFriendIndexer.buildIndex(friendList);
                            final Dao<Friend, Integer> friendDao = DBhelper.getHelper().getDao(Friend.class);
                            try {
                                // callBatchTasks runs every createOrUpdate inside one ORMLite
                                // batch. If it throws, the error is only logged and the parsed
                                // list is still shown.
                                friendDao.callBatchTasks(new Callable<Object>() {
                                    @Override
                                    public Object call() throws Exception {
                                        for (Friend friend : friendList) {
                                            friendDao.createOrUpdate(friend);
                                        }
                                        return null;
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mFriends.clear();
                            Collections.sort(friendList);
                            mFriends.addAll(friendList);
                            mAdapter.notifyDataSetChanged();
                            showSuccessView();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        ToastUtil.showMessage(getActivity(), "登录态失效，请重新登录", false);
                        break;
                    case 10://断网
                        setOnRefreshListener(this);
                        showNetError();
                        break;
                    case 20://服务端出错
                        setOnRefreshListener(this);
                        showServerError();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters here rather than in onDestroyView, so the subscription outlives individual
        // views and is matched by the guarded register in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
