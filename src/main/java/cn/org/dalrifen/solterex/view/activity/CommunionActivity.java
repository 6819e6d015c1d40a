/*
 * Shows the signed-in user's message list, with mail summary rows first and stored chat
 * conversations after them, kept in step with a local database and the server. A refresh reads the
 * stored conversations and mails. If any conversation is stored, it asks the server for the live
 * conversation list and drops group conversations the server no longer lists. It then fetches new
 * mails and rebuilds the shown list. Server replies and app-wide notices arrive as EventBus
 * events, matched by tag. Clicks store the row index in selectedPosition, which dialog callbacks
 * and later replies read.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.ConversationBean;
import cn.org.dalrifen.solterex.engine.bean.GroupBean;
import cn.org.dalrifen.solterex.engine.bean.MailBean;
import cn.org.dalrifen.solterex.engine.bean.MessageBean;
import cn.org.dalrifen.solterex.engine.chat.AuthNavigator;
import cn.org.dalrifen.solterex.engine.chat.ChatFriendIndexer;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.MessageBeanEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.adapter.CommunionAdapter;
import cn.org.dalrifen.solterex.view.customview.CommunionOperateDialog;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息
 */
@EActivity(R.layout.act_communion)
public class CommunionActivity extends BaseActivity implements BaseActivity.OnErrorViewClickListener, CommunionOperateDialog.OnItemClickListener, TitleBarView.OnLeftViewClickListener, TitleBarView.OnRightViewClickListener, PullToRefreshRecyclerView.RefreshLoadMoreListener {

    @ViewById(R.id.titlebar_communion)
    TitleBarView titleBar;
    @ViewById(R.id.rv_messages_list)
    PullToRefreshRecyclerView messageList;

    /**
     * Tags passed to HttpHelper and matched in onNetEvent to tell which request a reply answers;
     * the TAG_MARK_READ and TAG_DELETE_MESSAGE handlers act on the row at selectedPosition as it
     * is when the reply arrives.
     */
    public static final String TAG_LOAD_MAIL = "tag_load_mail_list";
    public static final String TAG_GET_GROUP_ICON = "tag_get_group_icon";
    public static final String TAG_MARK_READ = "tag_mark_read";
    public static final String TAG_DELETE_MESSAGE = "tag_delete_message";
    public static final String TAG_LOAD_MY_CONVERSATION = "fetch_my_conversation";

    private CommunionOperateDialog operateDialog;

    /**
     * Index into displayMessages of the last clicked or long-pressed row; set by the click handler
     * and read by onDeleteClick, onReadClick and the mark-read and delete replies.
     */
    private int selectedPosition;
    /**
     * displayMessages is the list handed to the adapter, so it is refilled in place with clear and
     * addAll and never replaced; allMessages holds the stored conversations, with mail rows
     * prepended once mails load; mailMessages holds mail rows converted from MailBean.
     */
    private List<MessageBean> displayMessages;
    private List<MessageBean> mailMessages;
    private List<MessageBean> allMessages;
    private Dao<MessageBean, String> messageDao;
    private Dao<MailBean, Integer> mailDao;

    private CommunionAdapter adapter;
    /**
     * True after onStop or after opening contacts, and false again in onResume; while true, change
     * notices only set needRefresh and the reload waits for onResume.
     */
    public boolean mHidden;
    /**
     * Starts true so the first refreshData loads; loadData clears it, and change notices or
     * opening a row with unread items set it again.
     */
    private boolean needRefresh = true;

    @AfterViews
    public void afterViews() {
        setSuccessViewWithParent(messageList);
        // Paired with the unregister call in onDestroy; it comes before refreshData so the
        // subscriber methods are in place before replies to the first requests can be posted.
        EventBus.getDefault().register(this);
        // The list queries below filter by DSApplication.userInfo.uid, so rows stored for other
        // accounts on the device are left out.
        messageDao = DBhelper.getHelper().getDao(MessageBean.class);
        mailDao = DBhelper.getHelper().getDao(MailBean.class);
        titleBar.setOnleftClickListener(this);
        titleBar.setOnRightClickListener(this);
        mailMessages = new ArrayList<>();
        allMessages = new ArrayList<>();
        displayMessages = new ArrayList<>();
        messageList.setRefreshLoadMoreListener(this);
        messageList.finishRefresh(false);
        // The adapter holds displayMessages itself, so the screen changes only when that list is
        // changed and a notify call follows.
        adapter = new CommunionAdapter(displayMessages);
        messageList.setAdapter(adapter);
        setOnErrorViewClickListener(this);
        // Starts the first load through the list's refresh path rather than by calling loadData
        // directly.
        refreshData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHidden = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHidden = false;
        // Reloads on return only when needRefresh was set while away, for example by a change
        // notice or by opening a row that had unread items.
        refreshData();
    }

    /**
     * Asks the pull-to-refresh list to refresh; its refresh callback here is onRefresh, which
     * calls loadData. Does nothing while needRefresh is false.
     */
    public void refreshData() {
        if (needRefresh) {
            messageList.requestRefresh();
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Marks the screen hidden before contacts opens, so notices posted meanwhile wait for
        // onResume instead of reloading off screen.
        mHidden = true;
        ContactActivity_.intentBuilder(this).start();
    }

    /**
     * Rebuilds both working lists from the database for the current user, then starts the server
     * chain. needRefresh is cleared first, so a notice that arrives during the load can set it
     * again.
     */
    private void loadData() {
        needRefresh = false;
        allMessages.clear();
        mailMessages.clear();
        List<MessageBean> conversations = queryMessageBeans();
        if (null != conversations && conversations.size() > 0) {
            allMessages.addAll(conversations);
        }
        List<MailBean> mailBeans = queryMailBeans();
        if (null != mailBeans && mailBeans.size() > 0) {
            // These stored rows stay in mailMessages unless the TAG_LOAD_MAIL reply brings a
            // non-empty list to replace them.
            List<MessageBean> mList = ChatFriendIndexer.mailsToMessages(mailBeans);
            mailMessages.addAll(mList);
        }
        fetchConversations();
    }

    private void fetchConversations() {
        // The server is asked which conversations are still current only when some are stored;
        // with none, the pruning step is skipped and mails load directly. Both paths end in
        // fetchMailList.
        if (allMessages.size() > 0) {
            EncryptedCommand providerCmd = new EncryptedCommand("suggestion_suggestion", "get_conversation_list") {
                @Override
                public Object buildBody() {
                    return null;
                }
            };
            HttpHelper helper = new HttpHelper(providerCmd, TAG_LOAD_MY_CONVERSATION);
            helper.fetchData();
        } else {
            fetchMailList();
        }
    }

    private void fetchMailList() {
        EncryptedCommand provideCmd = new EncryptedCommand("suggestion_suggestion", "get_new_mail_list") {
            @Override
            public Object buildBody() throws JSONException {
                return null;
            }
        };
        HttpHelper helper = new HttpHelper(provideCmd, TAG_LOAD_MAIL);
        helper.fetchData();
    }

    /**
     * Requests a group's info from the other server URL; the TAG_GET_GROUP_ICON reply is matched
     * back to a stored row by conversation_id, not by list position.
     */
    private void fetchGroupIcon(final MessageBean bean) {
        EncryptedCommand command = new EncryptedCommand("user_op_start", "get_group_info") {
            @Override
            public Object buildBody() {
                JSONObject obj = new JSONObject();
                try {
                    // A group_id of 0 is sent as -1; for example, group_id 0 with conversation
                    // "c1" builds {"group_id":-1,"conversation_id":"c1"}.
                    obj.put("group_id", bean.group_id == 0 ? -1 : bean.group_id);
                    obj.put("conversation_id", bean.conversationId);
                } catch (JSONException e) {
                    // A JSON failure is only logged, and the object is sent with whatever fields
                    // were already set.
                    e.printStackTrace();
                }
                return obj;
            }
        };
        HttpHelper helper = new HttpHelper(command, TAG_GET_GROUP_ICON, DSUrl.SERVER_URL_OTHER);
        helper.fetchData();
    }

    /**
     * Callers pass the row's mail type, which is sent as "type"; the reply handler then clears the
     * stored MailBean with that id and the row at selectedPosition.
     */
    private void markMailRead(final int position) {
        EncryptedCommand command = new EncryptedCommand("suggestion_suggestion", "change_mail_status") {
            @Override
            public Object buildBody() throws JSONException {
                JSONObject obj = new JSONObject();
                obj.put("type", position);
                obj.put("action",  1);//action 1 已读
                return obj;
            }
        };
        HttpHelper helper = new HttpHelper(command, this, TAG_MARK_READ);
        helper.setShouldShowDlg(true);
        helper.fetchData();
    }

    /**
     * Same request as markMailRead but with action 3; on success the reply handler removes the row
     * at selectedPosition and the stored MailBean whose id is the mail type.
     */
    private void deleteMail(final int position) {
        EncryptedCommand command = new EncryptedCommand("suggestion_suggestion", "change_mail_status") {
            @Override
            public Object buildBody() throws JSONException {
                JSONObject obj = new JSONObject();
                obj.put("type", position);
                obj.put("action", 3);//action 3 删除
                return obj;
            }
        };
        HttpHelper helper = new HttpHelper(command, this, TAG_DELETE_MESSAGE);
        helper.setShouldShowDlg(true);
        helper.fetchData();
    }

    private List<MailBean> queryMailBeans() {
        List<MailBean> mailBeans = null;
        try {
            // Returns null, not an empty list, when the query throws; loadData checks for both.
            mailBeans = mailDao.queryBuilder().where().eq("userId", DSApplication.userInfo.uid).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mailBeans;
    }

    private List<MessageBean> queryMessageBeans() {
        List<MessageBean> beans = null;
        try {
            beans = messageDao.queryBuilder().where().eq("userId", DSApplication.userInfo.uid).query();
            // Each stored date is formatted as "yyyy-MM-dd HH:mm" and turned by TimeHelper into
            // the lastMsgAt text; a row with no date gets the current time. Each row is written
            // back, so the date and lastMsgAt persist.
            for (MessageBean bean : beans) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                if (bean.date == null) {
                    bean.date = new Date(System.currentTimeMillis());
                }
                bean.lastMsgAt = TimeHelper.friendly_time(format.format(bean.date));
                messageDao.createOrUpdate(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (beans != null) {
            // Sorted by MessageBean's own Comparable order; skipped when the query failed and
            // beans is null.
            Collections.sort(beans);
        }
        return beans;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResultEvent(BaseResultEvent event) {
        // These notices mark the list as stale; the reload runs now if the screen is visible, or
        // else on the next onResume.
        if (event.tag.equals("update_message_list_unread_count") ||
                event.tag.equals("delete_friend_update_message_list") ||
                event.tag.equals("add_friend_update_message_list") ||
                event.tag.equals("update_friend_info") ||
                event.tag.equals("delete_detail_message_empty")) {
            needRefresh = true;
            if (!mHidden) {
                refreshData();
            }
        } else if (event.tag.equals("update_ContactFragment_red_point_count")) {
            updateRedPoint();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(MessageBeanEvent event) {
        // A newly received chat message is handled the same way as the change notices above.
        if (event.tag.equals("post_received_message_to_MessageFragement")) {
            needRefresh = true;
            if (!mHidden) {
                refreshData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseNetEvent event) {
        if (event.tag.equals(TAG_LOAD_MAIL))//加载消息列表
        {
            // Stops the refresh indicator for every outcome, because this reply ends the load
            // chain.
            messageList.stopRefresh();
            switch (event.result) {
                // Result 0 is handled as success, 1 and 3 open the login error dialog, and any
                // other value shows the stored data with the failure message.
                case 0:
                    Gson gson = new Gson();
                    try {
                        JSONArray array = event.obj.getJSONArray("list");
                        List<MailBean> list = gson.fromJson(array.toString(), new TypeToken<List<MailBean>>() {
                        }.getType());
                        if (null != list && list.size() > 0) {
                            for (MailBean bean : list) {
                                // Each mail is tagged with the current uid before saving, so
                                // queryMailBeans finds it on the next load; createOrUpdate
                                // replaces a stored row that has the same id.
                                bean.userId = DSApplication.userInfo.uid;
                                mailDao.createOrUpdate(bean);
                            }
                            List<MessageBean> mailList = ChatFriendIndexer.mailsToMessages(list);
                            mailMessages.clear();
                            mailMessages.addAll(mailList);
                        }
                        // Evaluated before the mail rows are prepended, so it tells whether any
                        // conversation rows exist; 0 conversations give false even when mails are
                        // shown.
                        adapter.setHasMsgList(allMessages.size() <= 0 ? false : true);
                        // Mail rows go at the front, the stored ones when the server sends none.
                        // With 2 mails, setDividerPos gets 1, the index of the last mail row.
                        allMessages.addAll(0, mailMessages);
                        displayMessages.clear();
                        displayMessages.addAll(allMessages);
                        BaseResultEvent base = new BaseResultEvent();
                        // Tells other listeners that the message list was rebuilt.
                        base.tag = "update_message_list";
                        EventBus.getDefault().post(base);
                        if (displayMessages.size() > 0) {
                            showSuccessView();
                            // With no mail rows, the divider position passed is -1.
                            adapter.setDividerPos(mailMessages.size() - 1);
                            adapter.notifyDataSetChanged();
                        } else {
                            showEmptyLayout();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    //请求失败时显示本地数据
                    allMessages.addAll(0, mailMessages);
                    displayMessages.clear();
                    displayMessages.addAll(allMessages);
                    if (displayMessages.size() == 0) {
                        showEmptyLayout();
                    } else {
                        showSuccessView();
                        adapter.setDividerPos(mailMessages.size() - 1);
                        adapter.notifyDataSetChanged();
                    }
                    showToast(event.failedMsg);
                    break;
            }
            //fetch group icon
            for (MessageBean bean : displayMessages) {
                if (bean.iconUrl.equals("") && !bean.isMail && bean.isGroup) {
                    fetchGroupIcon(bean);
                }
            }
        } else if (event.tag.equals(TAG_GET_GROUP_ICON)) {
            if (event.result == 0) {
                try {
                    Gson gson = new Gson();
                    JSONObject data = event.getObj().getJSONObject("group_info");
                    GroupBean group = gson.fromJson(data.toString(), new TypeToken<GroupBean>() {
                    }.getType());
                    // The stored row is found by conversation id and current uid, and its icon and
                    // title are saved. They are then copied into the shown row when indexOf, which
                    // uses MessageBean's equals, finds it.
                    MessageBean bean = messageDao.queryBuilder().where().eq("conversationId", group.conversation_id).and().eq("userId", DSApplication.userInfo.uid).queryForFirst();
                    if (null != bean) {
                        bean.iconUrl = group.group_pic;
                        bean.msgTitle = group.group_name;
                        messageDao.update(bean);
                        int position = displayMessages.indexOf(bean);
                        if (position != -1) {
                            displayMessages.get(position).iconUrl = bean.iconUrl;
                            displayMessages.get(position).msgTitle = bean.msgTitle;
                            adapter.notifyItemChanged(position);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } else if (event.tag.equals(TAG_MARK_READ)) {
            switch (event.result) {
                case 0:
                    MessageBean bean = displayMessages.get(selectedPosition);
                    try {
                        // mailType is used as the MailBean id; the unread count is reset both in
                        // the database and on the shown row.
                        MailBean mailBean = mailDao.queryForId(bean.mailType);
                        mailBean.num = 0;
                        mailDao.update(mailBean);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    bean.unReadCount = 0;
                    adapter.notifyItemChanged(selectedPosition);
                    BaseResultEvent base = new BaseResultEvent();
                    base.tag = "message_status_change";
                    // Posts the same message_status_change notice that onReadClick posts for
                    // conversations.
                    EventBus.getDefault().post(base);
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        } else if (event.tag.equals(TAG_DELETE_MESSAGE)) {
            switch (event.result) {
                case 0:
                    MessageBean bean = displayMessages.get(selectedPosition);
                    try {
                        mailDao.deleteById(bean.mailType);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // After the row is removed, the divider is recomputed by counting mail rows
                    // among at most the first three rows and passing the index of the last one.
                    // For example, rows mail, mail, chat give 1, and two chat rows give -1.
                    displayMessages.remove(selectedPosition);
                    if (displayMessages.size() > 0) {
                        int size = displayMessages.size() > 2 ? 3 : displayMessages.size();
                        int index = -1;
                        for (int i = 0; i < size; i++) {
                            if (displayMessages.get(i).isMail) {
                                ++index;
                            }
                        }
                        adapter.setDividerPos(index);
                        adapter.notifyDataSetChanged();
                    } else {
                        showEmptyView();
                    }
                    BaseResultEvent e = new BaseResultEvent();
                    e.tag = "delete_communion_message_success";
                    EventBus.getDefault().post(e);
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        } else if (event.tag.equals(TAG_LOAD_MY_CONVERSATION)) {
            // On success, stored group conversations missing from the server list are removed from
            // allMessages and the database, while one-to-one conversations are kept. For example,
            // stored groups A and B with the server listing only A drops B.
            if (event.result == 0) {
                Gson gson = new Gson();
                try {
                    JSONArray array = event.getObj().getJSONArray("list");
                    List<ConversationBean> conversationBeans = gson.fromJson(array.toString(), new TypeToken<List<ConversationBean>>() {
                    }.getType());

                    List<MessageBean> del = new ArrayList<>();
                    if (allMessages.size() > 0) {
                        for (MessageBean messageBean : allMessages) {
                            if (messageBean.isGroup) {
                                boolean isCurrent = false;
                                for (int i = 0; i < conversationBeans.size(); i++) {
                                    if (messageBean.conversationId.equals(conversationBeans.get(i).conversationId)) {
                                        isCurrent = true;
                                        break;
                                    }
                                }
                                if (isCurrent == false) {
                                    del.add(messageBean);
                                }
                            }
                        }
                        if (del.size() > 0) {
                            allMessages.removeAll(del);
                        }
                        messageDao.delete(del);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            // Runs whatever the result or parse outcome, so the chain always reaches the mail
            // load.
            fetchMailList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent event) {
        // Only a signed-in user can open rows; otherwise the login error dialog is shown.
        if (event.getTag().equals("communion_single_click")) {
            selectedPosition = event.position;
            if (DSApplication.userInfo.isLogin) {
                MessageBean bean = displayMessages.get(event.position);
                if (bean.isMail) {
                    LogUtils.log("站内信 single click ");
                    // Mail types 1, 2 and 3 each open their own mail screen, and any other type
                    // shows an upgrade prompt. needRefresh is set only when the row has unread
                    // items, so the list reloads on return only then.
                    if (bean.mailType == 1) {
                        needRefresh = bean.unReadCount > 0 ? true : false;
                        MailStationAct_.intent(this).setSrc(0).start();
                    } else if (bean.mailType == 2) {
                        needRefresh = bean.unReadCount > 0 ? true : false;
                        MailClassNotifyAct_.intent(this).start();
                    } else if (bean.mailType == 3) {
                        needRefresh = bean.unReadCount > 0 ? true : false;
                        MailInteractionAct_.intent(this).src(0).start();
                    } else {
                        showToast("暂不支持此消息,请升级软件");
                    }
                } else {
                    // Opening a chat row needs an authFlag other than 0, 2 and 3: 0 and 2 start
                    // the auth flow, and 3 shows a notice that verification is in progress.
                    if (DSApplication.userInfo.authFlag == 0 || DSApplication.userInfo.authFlag == 2) {
                        AuthNavigator.startAuth(this);
                    } else if (DSApplication.userInfo.authFlag == 3) {
                        ToastUtil.showToast(this, "您正在认证，认证后方可使用交流功能");
                    } else {
                        // msgBean is the same row as bean; its group flag, conversation id, title
                        // and icon go to the conversation screen as extras.
                        MessageBean msgBean = displayMessages.get(event.position);
                        needRefresh = msgBean.unReadCount > 0 ? true : false;
                        Intent intent = new Intent();
                        intent.setClass(this, ConversationActivity_.class);
                        intent.putExtra("is_group", bean.isGroup);
                        intent.putExtra("conversation_id", bean.conversationId);
                        intent.putExtra("conversation_title", msgBean.msgTitle);
                        intent.putExtra("conversation_head_url", msgBean.iconUrl);
                        startActivity(intent);
                    }
                }
            } else {
                showLoginErrorDlg();
            }
        } else if (event.tag.equals("communion_long_click")) {
            // A long press opens the action dialog, and the mark-read item shows only when the row
            // has unread items.
            selectedPosition = event.position;
            MessageBean bean = displayMessages.get(selectedPosition);
            showOperateDialog(getString(R.string.communion_mark_read), bean.unReadCount);
        }
    }

    private void showOperateDialog(String title, int num) {
        // The dialog is built once and reused, with this activity as its item listener.
        if (operateDialog == null) {
            operateDialog = new CommunionOperateDialog(this);
            operateDialog.setOnItemClickListener(this);
        }
        operateDialog.setMarkReadVisibile(num > 0 ? true : false);
        operateDialog.setMessageText(title);
        operateDialog.show();
    }

    @Override
    public void onDeleteClick() {
        MessageBean bean = displayMessages.get(selectedPosition);
        // Mail rows are deleted through the server and finish in the TAG_DELETE_MESSAGE reply;
        // chat rows are deleted locally at once.
        if (bean.isMail) {
            deleteMail(bean.mailType);
        } else {
            try {
                if (displayMessages.size() > 0) {
                    messageDao.delete(bean);
                    displayMessages.remove(selectedPosition);
                    if (displayMessages.size() == 0) {
                        showEmptyView();
                    } else {
                        // With three rows or fewer left, hasMsgList is true only if one of them is
                        // a chat row; with more rows it is set to true. For example, mail, mail,
                        // chat gives true, and mail, mail gives false.
                        if (displayMessages.size() <= 3) {
                            boolean hasP2P = false;
                            for (int i = 0; i < displayMessages.size(); i++) {
                                if (!displayMessages.get(i).isMail) {
                                    hasP2P = true;
                                    break;
                                }
                            }
                            adapter.setHasMsgList(hasP2P);
                        } else {
                            adapter.setHasMsgList(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Posts the same success notice as the mail delete reply.
                    BaseResultEvent e = new BaseResultEvent();
                    e.tag = "delete_communion_message_success";
                    EventBus.getDefault().post(e);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReadClick(boolean isRead) {
        MessageBean bean = displayMessages.get(selectedPosition);
        // Only isRead true acts. Mail rows go to the server, and chat rows are cleared locally;
        // the notice is posted only when the update reports exactly one row changed.
        if (isRead) {
            if (bean.isMail) {
                markMailRead(bean.mailType);
            } else {
                bean.unReadCount = 0;
                try {
                    if (messageDao.update(bean) == 1) {
                        adapter.notifyItemChanged(selectedPosition);
                        BaseResultEvent base = new BaseResultEvent();
                        base.tag = "message_status_change";
                        EventBus.getDefault().post(base);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in afterViews.
        EventBus.getDefault().unregister(this);
    }

    private void updateRedPoint() {
        if (titleBar != null) {
            // Triggered by the update_ContactFragment_red_point_count notice; shows the title bar
            // badge when ChatFriendIndexer.hasContactRedPoint returns true.
            if (ChatFriendIndexer.hasContactRedPoint()) {
                titleBar.showBadge();
            } else {
                titleBar.hideBadge();
            }
        }
    }

    @Override
    public void onLoadMore(boolean hasMore) {
        // There is no paging, so load-more stops at once.
        messageList.stopLoadMore();
        messageList.finishRefresh(false);
    }

    @Override
    public void onViewClick(ViewType viewType) {
        // Tapping the error view reruns the whole load chain.
        messageList.requestRefresh();
    }
}
