/*
 * Shows the locally stored friend requests in a list, marks them all read when the screen opens,
 * and lets the user accept, delete or inspect each one. initViews registers on EventBus, loads
 * every NewFriendBean from the database into newFriends and builds the adapter from that list, so
 * later in-place edits appear after notifyDataSetChanged. Row actions arrive as
 * BaseListClickEvent. Accepting sends an encrypted request through HttpHelper, and its reply comes
 * back as a BaseNetEvent with the matching tag. That handler then saves a Friend and a MessageBean
 * and posts events for other listeners. Pull-to-refresh and load-more end as soon as they fire, so
 * the list only ever holds what was in the database at open time.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.Friend;
import cn.org.dalrifen.solterex.engine.bean.MessageBean;
import cn.org.dalrifen.solterex.engine.bean.NewFriendBean;
import cn.org.dalrifen.solterex.engine.chat.ConversationStateTracker;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.PinyinUtil;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.adapter.NewFriendAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.androidannotations.annotations.res.DrawableRes;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友请求界面
 */

@EActivity(R.layout.act_new_friend_base)
public class NewFriendActivity extends BaseActivity implements PullToRefreshRecyclerView.RefreshLoadMoreListener {
    @ViewById
    DSTextView titleText;

    @DrawableRes
    Drawable applyButtonBackground;
    @ColorRes
    int applyButtonColor;

    @ViewById
    PullToRefreshRecyclerView recyclerView;
    /**
     * Filled once from the database; click events carry positions that index into this list, and
     * delete and accept edit it in place before calling notifyDataSetChanged.
     */
    private List<NewFriendBean>newFriends;
    private NewFriendAdapter adapter;

    /**
     * Must be assigned before markRequestsRead runs, because that method and the delete action
     * both use it.
     */
    private Dao<NewFriendBean, Integer> friendDao;

    @AfterViews
    void initViews(){
        // Registered first so list-click and network replies can reach this activity; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        friendDao = DBhelper.getHelper().getDao(NewFriendBean.class);
        // Needs friendDao from the line above, and runs before loadFriendRequests, so the rows
        // loaded next already have isRead saved as true unless the update failed.
        markRequestsRead();//好友请求已读

        titleText.setText("新的朋友");
        // Must run before the adapter is built, since the adapter is given newFriends; if the
        // query throws, the adapter receives null.
        loadFriendRequests();
        adapter = new NewFriendAdapter(newFriends);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshLoadMoreListener(this);
        // onRefresh below ends any refresh at once and turns pull-to-refresh off.
        recyclerView.requestRefresh();
    }

    /**
     * 标记所有的消息请求为已读
     */
    private void markRequestsRead() {
        // Clears the tracker's unread count first, then sets isRead on every stored request.
        ConversationStateTracker.clearUnreadCount(1);
        try {
            final List<NewFriendBean> beans = friendDao.queryForAll();
            // callBatchTasks lets ORMLite run all the row updates as one batch instead of one
            // write per call.
            friendDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (NewFriendBean bean : beans) {
                        bean.isRead = true;
                        friendDao.update(bean);
                    }
                    return null;
                }
            });
            // Posted only after the batch succeeds; any exception above skips this event and is
            // only printed.
            BaseResultEvent event = new BaseResultEvent();
            event.tag = "update_ContactFragment_red_point_count";
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从数据库加载好友请求
     */
    private void loadFriendRequests() {
        try {
            // An empty result only shows a toast; the empty list is still handed to the adapter.
            newFriends = DBhelper.getHelper().getDao(NewFriendBean.class).queryForAll();
            if (newFriends.size()==0){
                ToastUtil.showToast(NewFriendActivity.this,"暂无好友请求");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Click
    void onBackClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Nothing is fetched here, so both refresh and load-more end immediately and
        // pull-to-refresh is disabled.
        recyclerView.stopRefresh();
        recyclerView.setPullRefreshEnable(false);
    }

    @Override
    public void onLoadMore(boolean hasMore) {
        recyclerView.stopLoadMore();
        recyclerView.setPullRefreshEnable(false);
    }


    // 当前正在同意的好友请求位置
    private int clickedPosition;

    /**
     * 处理好友请求列表的点击：同意、删除、查看详情
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(final BaseListClickEvent event) {
        // Dispatches on the tag set by whoever posted the event; unknown tags are ignored.
        if (event.tag.equals("click_to_comfirm_the_friend_request")){
            // Kept in a field because the accept reply arrives later in the BaseNetEvent handler,
            // which uses it to find the accepted row; buildBody also reads it.
            clickedPosition = event.position;
            // The body carries the applicant's uid as peer_uid and act set to 1.
            EncryptedCommand command = new EncryptedCommand("user_op_stat", "examine_add_friend") {
                @Override
                public Object buildBody() {
                    JSONObject body = new JSONObject();
                    try {
                        body.put("peer_uid", newFriends.get(clickedPosition).apply_uid);
                        body.put("act", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return body;
                }
            };
            // The tag given here is the one the BaseNetEvent handler below checks to recognise the
            // reply.
            HttpHelper helper = new HttpHelper(command,NewFriendActivity.this,"comfirm_the_friend_request",DSUrl.SERVER_URL_OTHER);
            helper.setShouldShowDlg(true);
            helper.fetchData();
        }else if (event.tag.equals("long_click_to_delete_friend_request")){
            // Long press opens a one-item dialog whose delete action removes the row from the
            // database first, then from the list, using the position captured in the event.
            final MaterialDialog dialog = new MaterialDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_message_list,null);
            DSTextView textView = (DSTextView) view.findViewById(R.id.tv_delete);
            textView.setText("删除");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // If the database delete throws, the list and dialog are left as they
                        // were.
                        friendDao.delete(newFriends.get(event.position));
                        newFriends.remove(event.position);
                        adapter.notifyDataSetChanged();
                        if (newFriends.size()==0){
                            ToastUtil.showToast(NewFriendActivity.this,"暂无好友请求");
                        }
                        dialog.dismiss();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }else if(event.tag.equals("click_to_see_detail_info")){
            // Opens the applicant's home page, passing apply_uid as a Long extra named uid.
            Intent homeIntent = new Intent(NewFriendActivity.this, HomePageActivity_.class);
            homeIntent.putExtra("uid",Long.valueOf(newFriends.get(event.position).apply_uid));
            startActivity(homeIntent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        // Only replies to the accept request are handled; result 0 is the accepted path, while 10
        // and 20 both toast the failure message.
        if(event.tag.equals("comfirm_the_friend_request")) {
            switch (event.result) {
                case 0:
                    // Empty defaults mean a reply missing conversation_id still marks the row and
                    // stores a Friend with an empty conversation id; if only tips is missing,
                    // tipMsg stays empty.
                    String conversationId="";
                    String tipMsg = "";
                    try {
                        conversationId = event.obj.getString("conversation_id");
                        tipMsg = event.obj.getString("tips");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Uses the position saved when accept was clicked; the row is flagged accepted
                    // in memory and on screen before any database write.
                    NewFriendBean param = newFriends.get(clickedPosition);
                    param.isComfirm = true;
                    adapter.notifyDataSetChanged();
                    ToastUtil.showToast(NewFriendActivity.this,"已同意");

                    try {
                        //更新好友请求数据库
                        DBhelper.getHelper().getDao(NewFriendBean.class).update(param);
                        //通知会话列表创建会话
                        Dao<Friend, Integer> friendDao = DBhelper.getHelper().getDao(Friend.class);
                        // The new contact copies the applicant's fields; tag is the nickname's
                        // first letter from PinyinUtil.
                        Friend friend = new Friend();
                        friend.nick_name = param.apply_nick;
                        friend.sex = param.apply_sex;
                        friend.friend_uid = param.apply_uid;
                        friend.head_url = param.apply_head_url;
                        friend.tag = PinyinUtil.getFirstLetter(friend.nick_name);
                        friend.conversation_id = conversationId;
                        friendDao.createOrUpdate(friend);

                        BaseResultEvent addSuccessEvent = new BaseResultEvent();
                        addSuccessEvent.tag = "add_friend_success";
                        EventBus.getDefault().post(addSuccessEvent);

                        Dao<MessageBean, Integer> messageDao = DBhelper.getHelper().getDao(MessageBean.class);
                        // Reuses this user's existing row for the returned conversation id if one
                        // exists, otherwise starts a new MessageBean; every field below is
                        // overwritten either way.
                        MessageBean localMessage = messageDao.queryBuilder().where().eq("conversationId", friend.conversation_id).and().eq("userId", DSApplication.userInfo.uid).queryForFirst();
                        if(localMessage == null){
                            localMessage = new MessageBean();
                        }
                        localMessage.date = new Date(System.currentTimeMillis());
                        localMessage.iconUrl = friend.head_url;
                        localMessage.msgTitle = friend.nick_name;
                        localMessage.conversationId = friend.conversation_id;
                        localMessage.memberCount = 2;
                        localMessage.fromUid = friend.friend_uid;
                        localMessage.msgContent = tipMsg;
                        localMessage.msgType = -1;
                        // Formats the current time to minute precision, then
                        // TimeHelper.friendly_time turns that string into display text.
                        localMessage.lastMsgAt = TimeHelper.friendly_time(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(localMessage.date));
                        // The new conversation starts with one unread item.
                        localMessage.unReadCount = 1;
                        localMessage.userId = DSApplication.userInfo.uid;
                        // Looks up any row by sender uid alone and deletes it before inserting
                        // localMessage, so the list gets a freshly created row instead of an edit.
                        MessageBean oldBean = messageDao.queryBuilder().where().eq("fromUid", localMessage.fromUid).queryForFirst();
                        if (oldBean != null) {
                            messageDao.delete(oldBean);
                        }
                        messageDao.create(localMessage);

                        BaseResultEvent messageEvent = new BaseResultEvent();
                        messageEvent.tag = "add_friend_update_message_list";
                        EventBus.getDefault().post(messageEvent);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    ToastUtil.showToast(NewFriendActivity.this, event.getFailedMsg());
                    break;
                case 20:
                    ToastUtil.showToast(NewFriendActivity.this, event.getFailedMsg());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register in initViews so the bus stops delivering to this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
