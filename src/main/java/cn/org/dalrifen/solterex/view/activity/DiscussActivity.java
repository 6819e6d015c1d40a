/*
 * Shows a subject's discussion as a scrolling message list and lets the user send text or question
 * messages, delete messages, open the answer screen and play voice answers. Requests go through
 * StudioHttpHelper under the TAG_ constants. Their results come back as EventBus events on the
 * main thread, where handlers route them by responseTag. Live messages, live-status notices and
 * locally confirmed sends arrive as other EventBus events. msgList is the shared state: the
 * adapter renders it, history pages are prepended, live and sent messages are appended, and
 * playback marks rows. lastMsgId from each response is the cursor for the next older page.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelRelativeLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.AudioMessageReadBean;
import cn.org.dalrifen.solterex.engine.bean.IgnoreMsgBean;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.manager.CommonDialogManager;
import cn.org.dalrifen.solterex.engine.studiochat.ReceivedMessageEvent;
import cn.org.dalrifen.solterex.engine.studiochat.ReceivedNotifyMessageEvent;
import cn.org.dalrifen.solterex.engine.studiochat.SendNormalMessageEvent;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.net.event.PlayVoiceEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.KeyboardUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.VoiceHelper;
import cn.org.dalrifen.solterex.view.adapter.DiscussAdapter;
import cn.org.dalrifen.solterex.view.customview.popupwindows.ListPopupWindows;
import cn.org.dalrifen.solterex.view.itemdecoration.MyDividerDecoration;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_discuss)
public class DiscussActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tags passed to StudioHttpHelper with each request; the handlers compare event.responseTag
     * against them to tell which request a result belongs to. TAG_RESUTL_DELETE_MSG is instead the
     * tag of a BaseResultEvent this activity posts itself after a delete.
     */
    public static final String TAG_SEND_MSG = "discussactivity_tag_send_msg";
    public static final String TAG_DELETE_MSG = "discussactivity_tag_delete_msg";
    public static final String TAG_RESUTL_DELETE_MSG = "discussactivity_tag_resutl_delete_msg";
    public static final String TAG_FETCH_HISTORY_MSG = "discussactivity_tag_fetch_history_msg";
    public static final String TAG_FETCH_MSG = "discussactivity_tag_fetch_msg";

    /**
     * onActivityResult reads the returned bean only when this code comes back together with
     * RESULT_OK.
     */
    public static final int REQUEST_ANSWER_CODE = 1;

    @ViewById
    SwipeRefreshLayout refreshLayout;
    @ViewById
    RecyclerView recyclerView;
    @ViewById
    EditText inputEdit;
    @ViewById
    CheckBox questionCheckBox, onlyQuestionCheckBox;
    @ViewById
    ImageView emojiButton;
    @ViewById
    TextView sendButton;
    @ViewById
    KPSwitchRootLinearLayout rootLayout;
    @ViewById
    KPSwitchPanelRelativeLayout panelLayout;

    /**
     * initViews reads subjectRole and liveStatus from this right away, so the caller must supply
     * it. onReceivedNotifyEvent later changes liveStatus in place, and the saveMessage request and
     * the click checks read that updated value.
     */
    @Extra
    SubjectInfoBean subjectInfo;
    /**
     * Message to jump to after the first page loads; -1 means none. scrollToTargetMessage sets it
     * back to -1 once the message is found, so later loads scroll to the bottom instead.
     */
    @Extra
    long targetMsgId;
    /**
     * Starts as the caller's choice and then follows the only-question checkbox. It is sent with
     * every list request and filters live messages in appendMessages.
     */
    @Extra
    boolean onlyQuestion;

    /**
     * Handed to the adapter, so every change needs the matching notify call. Ordered oldest first:
     * history pages are inserted at index 0 and new messages are appended.
     */
    ArrayList<MessageInfoBean.MsgListBean> msgList = new ArrayList<>();
    private DiscussAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Cursor returned with each page and sent as msgId in the next history request.
     */
    String lastMsgId;
    /**
     * Set from the latest page; once true, pull-to-refresh only stops the spinner.
     */
    private boolean isEnd;

    /**
     * Cleared when a first-page request starts and set on its success; until then
     * onReceivedMsgEvent drops live messages.
     */
    private boolean loaded;
    /**
     * True only for subjectRole 1 or 2. It is passed to the adapter and must be true before a
     * question can be opened for answering.
     */
    private boolean canAnswer;

    /**
     * Local records of message ids to hide; any fetched message with a matching row of type 2 is
     * filtered out of the page.
     */
    private Dao<IgnoreMsgBean, Long> ignoreMsgDao;
    /**
     * Keyed by StringUtil.getDBMsgId, which combines the message id with subjectInfo; the key
     * holds the local path of a downloaded voice file.
     */
    private Dao<AudioMessageReadBean, String> audioReadDao;

    /**
     * Runs once the annotated views are bound. Both DAOs are opened before anything can query
     * them. The keyboard panel, list and error view are wired next, then the activity registers
     * for EventBus and starts loading.
     */
    @AfterViews
    void initViews() {

        ignoreMsgDao = DBhelper.getHelper().getDao(IgnoreMsgBean.class);
        audioReadDao = DBhelper.getHelper().getDao(AudioMessageReadBean.class);

        setupKeyboard();

        canAnswer = subjectInfo.subjectRole == 1 || subjectInfo.subjectRole == 2;

        setSuccessViewWithParent(refreshLayout);
        refreshLayout.setColorSchemeResources(R.color.navigate_color);
        refreshLayout.setOnRefreshListener(this);

        // When liveStatus is 9 the adapter shows its action mode and the question checkbox is
        // hidden, so new messages cannot be flagged as questions; onReceivedNotifyEvent applies
        // the same change live.
        adapter = new DiscussAdapter(msgList, canAnswer);
        adapter.setShowAction(subjectInfo.liveStatus == 9);
        if (subjectInfo.liveStatus == 9) {
            questionCheckBox.setVisibility(View.GONE);
        }
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MyDividerDecoration(1, this));
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 点击消息列表需要去除正在编辑的状态
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideKeyboard(inputEdit);
                }
                // Returning false leaves the touch unconsumed, so the list still scrolls and rows
                // still get their clicks after the keyboard is hidden.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);

        setOnErrorViewClickListener(new OnErrorViewClickListener() {

            @Override
            public void onViewClick(ViewType type) {
                // Only the network and server error types retry, and a retry reloads the first
                // page; other error view types do nothing.
                switch (type) {
                    case NET_ERROR:
                    case SEV_ERROR:
                        showLoadingLayout();
                        fetchLatestMessages();
                        break;
                }
            }
        });

        // Registered before the first request goes out so its response event is received;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Checking the box fires onSwitchQuetion through its change listener, and that method
        // shows the loading view and fetches. Only the else branch fetches directly, so one
        // first-page request is sent either way.
        if (onlyQuestion) {
            onlyQuestionCheckBox.setChecked(true);
        } else {
            showLoadingLayout();
            fetchLatestMessages();
        }
    }

    /**
     * KeyboardUtil lets panelLayout follow the keyboard height, and the list jumps to its last row
     * when the keyboard opens so the newest message stays in view. KPSwitchConflictUtil makes
     * emojiButton switch between the panel and the keyboard; focus is dropped for the panel and
     * requested back for typing.
     */
    private void setupKeyboard() {

        KeyboardUtil.attach(this, panelLayout, new KeyboardUtil.OnKeyboardShowingListener() {

            @Override
            public void onKeyboardShowing(boolean isShowing) {
                LogUtils.log(String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
                if (isShowing && msgList != null && msgList.size() > 0) {
                    layoutManager.scrollToPosition(msgList.size() - 1);
                }
            }
        });

        KPSwitchConflictUtil.attach(panelLayout, emojiButton, inputEdit, new KPSwitchConflictUtil.SwitchClickListener() {

            @Override
            public void onClickSwitch(boolean switchToPanel) {
                if (switchToPanel) {
                    inputEdit.clearFocus();
                } else {
                    inputEdit.requestFocus();
                }
            }
        });
    }

    /**
     * Pull-to-refresh at the top loads older messages. When isEnd is true there is nothing older,
     * so the spinner is stopped here because no response will arrive to stop it.
     */
    @Override
    public void onRefresh() {
        if (!isEnd) {
            fetchHistoryMessages();
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Enables sending only when the text has a non-whitespace character: "   " stays disabled
     * while " a" enables it. Page loads also call this, to re-enable the button that
     * onSwitchQuetion disabled.
     */
    @AfterTextChange(R.id.input_edit)
    void updateSendButton() {
        if (!TextUtils.isEmpty(inputEdit.getText().toString()) && inputEdit.getText().toString().trim().length() != 0) {
            sendButton.setEnabled(true);
        } else {
            sendButton.setEnabled(false);
        }
    }

    /**
     * Resets the list for the new filter. Playback is stopped because its row is about to go, and
     * the list is emptied and the adapter notified before fetching so old rows are not shown under
     * the new filter.
     */
    @CheckedChange({R.id.only_question_checkbox})
    public void onSwitchQuetion() {
        if (VoiceHelper.getInstance().isPlaying()) {
            VoiceHelper.getInstance().stopPlayVoice();
        }
        msgList.clear();
        adapter.notifyDataSetChanged();
        sendButton.setEnabled(false);

        showLoadingLayout();
        onlyQuestion = onlyQuestionCheckBox.isChecked();
        fetchLatestMessages();
    }

    /**
     * Starts at construction time, so a tap within one second of the activity being created is
     * also ignored.
     */
    private long lastSendClickTime = SystemClock.elapsedRealtime();

    @Click(R.id.send_button)
    void sendMessage() {

        // Debounce: a tap within 1000 ms of the last accepted one is dropped. For example, taps at
        // 5000 and 5800 ms send only once, while a tap at 6100 ms sends again.
        if (SystemClock.elapsedRealtime() - lastSendClickTime <= 1000) {
            return;
        }

        lastSendClickTime = SystemClock.elapsedRealtime();

        // 调试命令：显示直播间ID和话题ID
        if (inputEdit.getText().toString().equalsIgnoreCase(getString(R.string.cmd_get_studio_info))) {
            // The command text is cleared and only a dialog is shown; nothing is sent.
            inputEdit.getText().clear();
            CommonDialogManager.showPositiveDialog(this,
                    "直播间ID:" + subjectInfo.studioId + "\n" +
                            "话题ID:" + subjectInfo.subjectId);
            return;
        }

        // Stays disabled until onSendEvent restores the label and state, whatever the result.
        sendButton.setText("发送中");
        sendButton.setEnabled(false);

        // 本地构造消息，发送成功后再加入列表
        MessageInfoBean.MsgListBean bean = new MessageInfoBean.MsgListBean();
        // onSendEvent overwrites this id with the msgId from the server response before the bean
        // is added to the list.
        bean.id = System.currentTimeMillis();
        // The local bean takes the checkbox state as is, while the request built in saveMessage
        // sends questionFlag as true only when liveStatus is not 9.
        bean.questionFlag = questionCheckBox.isChecked();
        bean.msgType = 1;
        bean.status = 1;
        bean.name = DSApplication.userInfo.nickName;
        bean.headImg = DSApplication.userInfo.getHeadUrl();
        // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000.
        bean.msgTime = System.currentTimeMillis() / 1000;
        bean.textContent = inputEdit.getText().toString();

        // The bean goes along with the request as its payload and comes back as event.t in
        // onSendEvent.
        saveMessage(bean);
    }

    @Click(R.id.back_icon)
    void onBackClicked() {
        onBackPressed();
    }

    /**
     * Requests the newest page of up to 20 messages, using "init" as the cursor. loaded is cleared
     * first so live messages are held off until this page arrives. This method does not clear
     * msgList; onSwitchQuetion does that before calling it.
     */
    private void fetchLatestMessages() {

        loaded = false;

        StudioRequest request = new StudioRequest(
                new StudioRequest.BodyBuilder("studio_studio", "get_normal_msg_list") {

                    @Override
                    public void putBody(JSONObject jsonObject) throws JSONException {
                        jsonObject.put("studioId", subjectInfo.studioId);
                        jsonObject.put("subjectId", subjectInfo.subjectId);
                        jsonObject.put("direction", false);
                        jsonObject.put("msgId", "init");
                        jsonObject.put("limit", 20);
                        jsonObject.put("onlyQuestion", onlyQuestion);
                    }
                }
        );
        // This activity's toString() is the key the requests are grouped under, and onDestroy
        // cancels them with the same key.
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_FETCH_MSG, request);
    }

    /**
     * Same request as the first page, but with the lastMsgId cursor, so each call fetches the next
     * older page of up to 20.
     */
    private void fetchHistoryMessages() {

        StudioRequest request = new StudioRequest(
                new StudioRequest.BodyBuilder("studio_studio", "get_normal_msg_list") {

                    @Override
                    public void putBody(JSONObject jsonObject) throws JSONException {
                        jsonObject.put("studioId", subjectInfo.studioId);
                        jsonObject.put("subjectId", subjectInfo.subjectId);
                        jsonObject.put("msgId", lastMsgId);
                        jsonObject.put("direction", false);
                        jsonObject.put("limit", 20);
                        jsonObject.put("onlyQuestion", onlyQuestion);
                    }
                }
        );
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_FETCH_HISTORY_MSG, request);
    }

    /**
     * Generic types are erased, so EventBus delivers every BaseStudioNetEvent to this handler and
     * to onSendEvent and onDeleteEvent; the responseTag checks route each result. This handler
     * covers both first-page and history responses.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFetchEvent(BaseStudioNetEvent<Void> event) {
        if (event.responseTag.equals(TAG_FETCH_MSG)) {
            // Stops the spinner for every result, failures included.
            refreshLayout.setRefreshing(false);

            switch (event.result) {
                case 0:

                    // Set before the list is filled, so live messages that arrive from this point
                    // are appended after the page.
                    loaded = true;
                    updateSendButton();

                    String response = event.response.toString();
                    Gson gson = new Gson();
                    MessageInfoBean bean = gson.fromJson(response, MessageInfoBean.class);
                    lastMsgId = bean.msgId;
                    isEnd = bean.is_end;

                    if (bean.msgList != null && bean.msgList.size() > 0) {

                        // 忽略已经删除的消息

                        Iterator<MessageInfoBean.MsgListBean> iterator = bean.msgList.iterator();
                        // Each message costs one query. A message with a matching hidden row is
                        // removed through the iterator, which avoids a
                        // ConcurrentModificationException while looping.
                        while (iterator.hasNext()) {
                            MessageInfoBean.MsgListBean msg = iterator.next();
                            try {
                                IgnoreMsgBean ignoreMsgBean = ignoreMsgDao.queryBuilder().where().eq("id", msg.id)
                                        .and().eq("type", 2).queryForFirst();
                                if (ignoreMsgBean != null) {
                                    iterator.remove();
                                }
                            } catch (SQLException e) {
                                // If the lookup fails, the message is kept.
                                e.printStackTrace();
                            }
                        }

                        // If every message was filtered out, the empty view shows even though the
                        // server returned data.
                        if (bean.msgList.size() > 0) {
                            msgList.addAll(bean.msgList);
                            adapter.notifyDataSetChanged();
                            // Either jumps to targetMsgId or scrolls to the newest message.
                            scrollToTargetMessage();
                            showSuccessLayout();
                        } else {
                            showEmptyLayout();
                        }
                    } else {
                        showEmptyLayout();
                    }

                    break;
                // Result 10 shows the error view with type 10, and any other failure shows it with
                // type 20; the retry listener in initViews reloads only for the network and server
                // error types.
                case 10:
                    showErrorLayout(10);
                    break;
                default:
                    showErrorLayout(20);
                    break;
            }
        } else if (event.responseTag.equals(TAG_FETCH_HISTORY_MSG)) {
            // History failures keep the current list and show a toast or the login dialog instead
            // of the error view.
            refreshLayout.setRefreshing(false);

            switch (event.result) {
                case 0:

                    updateSendButton();
                    String response = event.response.toString();
                    Gson gson = new Gson();
                    MessageInfoBean bean = gson.fromJson(response, MessageInfoBean.class);
                    lastMsgId = bean.msgId;
                    isEnd = bean.is_end;

                    // An empty history page only updates the cursor and isEnd; unlike the first
                    // page, it never shows the empty view.
                    if (bean.msgList != null) {

                        // 忽略已经删除的消息
                        Iterator<MessageInfoBean.MsgListBean> iterator = bean.msgList.iterator();
                        while (iterator.hasNext()) {
                            MessageInfoBean.MsgListBean msg = iterator.next();
                            try {
                                IgnoreMsgBean ignoreMsgBean = ignoreMsgDao.queryBuilder().where().eq("id", msg.id)
                                        .and().eq("type", 2).queryForFirst();
                                if (ignoreMsgBean != null) {
                                    iterator.remove();
                                }
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }

                        if (bean.msgList.size() > 0) {
                            // Older messages go in front. Scrolling to the last of them puts it at
                            // the top, so the view stays where the user was: with a 20-message
                            // page, index 19 goes to the top and the previous first message sits
                            // just below it.
                            msgList.addAll(0, bean.msgList);
                            adapter.notifyDataSetChanged();
                            layoutManager.scrollToPositionWithOffset(bean.msgList.size() - 1, 0);
                        }
                    }

                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    /**
     * Shown by the base class through showEmptyLayout when a page has no visible messages or the
     * last one is deleted.
     */
    @Override
    protected View createDefaultEmptyView() {
        return super.createEmptyView(R.drawable.no_content_pic, "暂无讨论内容");
    }

    /**
     * Appends live messages to the field list and keeps only questionFlag ones in question-only
     * mode. It returns the number added so the caller can notify exactly that range: 3 incoming
     * with one question in question-only mode adds and returns 1. The parameter shadows the field,
     * hence this.msgList.
     */
    private int appendMessages(List<MessageInfoBean.MsgListBean> msgList) {
        int count = 0;

        if (onlyQuestion) {
            Iterator<MessageInfoBean.MsgListBean> iterator = msgList.iterator();
            while (iterator.hasNext()) {
                MessageInfoBean.MsgListBean bean = iterator.next();
                if (bean.questionFlag) {
                    this.msgList.add(bean);
                    count++;
                }
            }
        } else {
            this.msgList.addAll(msgList);
            count = msgList.size();
        }

        return count;
    }

    /**
     * Finds the row by id rather than by reference and copies only ansList, then refreshes just
     * that row; only the first match is updated.
     */
    private void refreshAnswers(MessageInfoBean.MsgListBean bean) {
        for (int i = 0; i < msgList.size(); i++) {

            MessageInfoBean.MsgListBean msg = msgList.get(i);
            if (msg.id == bean.id) {

                msg.ansList = bean.ansList;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The button is restored first for every result. On success the input is cleared and the
     * keyboard hidden, then the server's msgId goes into the bean and it is posted as
     * SendNormalMessageEvent, which onSendMsgEvent uses to add the row. If msgId cannot be read,
     * the exception is only logged: the input is already cleared but no row is added.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendEvent(BaseStudioNetEvent<MessageInfoBean.MsgListBean> event) {
        if (event.responseTag.equals(TAG_SEND_MSG)) {
            sendButton.setText("发送");
            sendButton.setEnabled(true);

            switch (event.result) {
                case 0:

                    try {
                        inputEdit.getText().clear();
                        KeyboardUtil.hideKeyboard(inputEdit);

                        event.t.id = event.response.getLong("msgId");
                        SendNormalMessageEvent sendNormalMessageEvent = new SendNormalMessageEvent();
                        sendNormalMessageEvent.mMsgBean = event.t;
                        EventBus.getDefault().post(sendNormalMessageEvent);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceivedMsgEvent(ReceivedMessageEvent event) {
        // Live messages are dropped until the first page has loaded, and also when the payload is
        // missing or empty.
        if (!loaded || event.nmrMsg == null || event.nmrMsg.msgList == null || event.nmrMsg.msgList.size() <= 0) {
            return;
        }

        showSuccessView();

        // position is taken before appending so the insert notification covers exactly the new
        // rows: with 10 rows and 2 added, positions 10 and 11 are notified.
        int position = this.msgList.size();
        int offset = appendMessages(event.nmrMsg.msgList);
        adapter.notifyItemRangeInserted(position, offset);

        // Follows the new rows only if the user was already viewing the old last row.
        scrollIfNeeded(false, offset);
    }

    /**
     * Updates liveStatus in place for notify types 201, 202 and 203, and ignores other types. Type
     * 203 sets 9 and applies the same UI change as initViews, rebinding every row so each row gets
     * the action flag.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceivedNotifyEvent(ReceivedNotifyMessageEvent event) {

        switch (event.type) {
            case 201:
                subjectInfo.liveStatus = 1;
                break;
            case 202:
                subjectInfo.liveStatus = 2;
                break;
            case 203:
                subjectInfo.liveStatus = 9;
                questionCheckBox.setVisibility(View.GONE);
                adapter.setShowAction(subjectInfo.liveStatus == 9);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDeleteEvent(BaseStudioNetEvent<MessageInfoBean.MsgListBean> event) {
        // Closes the progress dialog opened by deleteMessage before the result is checked.
        if (event.responseTag.equals(TAG_DELETE_MSG)) {

            closeProgressDlg();

            switch (event.result) {
                case 0:
                    // The payload bean is the one passed to deleteMessage; if indexOf returns -1,
                    // nothing is removed.
                    int position = msgList.indexOf(event.t);
                    if (position != -1) {
                        msgList.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                    if (msgList.size() == 0) {
                        showEmptyLayout();
                    }

                    // The result event is posted when the deleted message had answers, or when it
                    // was near the end of the list. Its old position is compared with the new size
                    // minus 3: removing index 8 from 10 rows leaves 9, and since 8 >= 6 the event
                    // is posted.
                    if (event.t.ansList != null && event.t.ansList.size() > 0) {
                        BaseResultEvent anotherResultEvent = new BaseResultEvent(TAG_RESUTL_DELETE_MSG);
                        anotherResultEvent.obj = event.t;
                        EventBus.getDefault().post(anotherResultEvent);
                    } else if (position >= (msgList.size() - 3)) {
                        BaseResultEvent anotherResultEvent = new BaseResultEvent(TAG_RESUTL_DELETE_MSG);
                        anotherResultEvent.obj = event.t;
                        EventBus.getDefault().post(anotherResultEvent);
                    }

                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    /**
     * Always scrolls to the sent message, unlike live messages, which scroll only when the user is
     * already at the bottom. showSuccessView replaces the empty view if the list was empty.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendMsgEvent(SendNormalMessageEvent event) {
        showSuccessView();

        int position = msgList.size();
        msgList.add(event.mMsgBean);
        adapter.notifyItemInserted(position);

        scrollToLatest();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onItemClicked(BaseListClickEvent<MessageInfoBean.MsgListBean> event) {
        // When liveStatus is 9, answer clicks do nothing. Otherwise the answer page opens only for
        // an unanswered question and only when canAnswer is true.
        if (event.tag.equals("DiscussVH_tag_click_answer")) {
            if (subjectInfo.liveStatus == 9) {
                return;
            }
            if (event.data.questionFlag && canAnswer && (event.data.ansList == null || event.data.ansList.size() == 0)) {
                openAnswerPage(event.data);
            }
        } else if (event.tag.equals("DiscussVH_tag_click_voice")) {
            togglePlayVoice(event.data);
        } else if (event.tag.equals("DiscussVH_tag_long_press")) {
            // The popup is 80 by 90 dp with 17 sp text, converted to pixels, and is anchored to
            // the long-pressed view.
            new ListPopupWindows.Builder(this)
                    .setWidth(DimenUtils.dip2px(this, 80))
                    .setHeight(DimenUtils.dip2px(this, 90))
                    .setTextSize(DimenUtils.sp2px(17))
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solid_white_stroke_e2))
                    .addItem("复制", R.drawable.icon_pl_fz, new ListPopupWindows.OnPopupItemClickedListener() {
                        @Override
                        public void onItemClicked(View view, PopupWindow window) {
                            window.dismiss();

                            // 复制
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("text", event.data.textContent));
                            showToast("复制成功");
                        }
                    })
                    .addItem("删除", R.drawable.icon_pl_sc, new ListPopupWindows.OnPopupItemClickedListener() {
                        @Override
                        public void onItemClicked(View view, PopupWindow window) {
                            window.dismiss();

                            // The popup is dismissed first; the list changes only when
                            // onDeleteEvent reports success.
                            deleteMessage(event.data);
                        }
                    })
                    .setAnchor(event.view)
                    .show();
        }
    }

    /**
     * Sends type 2 with the message id, and for an answered message also the id of its first
     * answer. The bean goes along as the payload so onDeleteEvent can find its row, and the
     * progress dialog stays up until that handler runs.
     */
    private void deleteMessage(final MessageInfoBean.MsgListBean msg) {
        StudioRequest request = new StudioRequest.ApiRequestBuilder()
                .setBody(new StudioRequest.BodyBuilder("studio_studio", "del_subject_msg") {

                    @Override
                    public void putBody(JSONObject jsonObject) throws JSONException {
                        jsonObject.put("studioId", subjectInfo.studioId);
                        jsonObject.put("subjectId", subjectInfo.subjectId);
                        jsonObject.put("type", 2);
                        jsonObject.put("msgId", msg.id);
                        if (msg.ansList != null && msg.ansList.size() > 0) {
                            jsonObject.put("id", msg.ansList.get(0).id);
                        }
                    }
                })
                .build();
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_DELETE_MSG, request, msg);
        showProgressDlg();
    }

    /**
     * The body takes the content from inputEdit rather than from bean.textContent. questionFlag is
     * sent as false whenever liveStatus is 9, whatever the checkbox shows.
     */
    private void saveMessage(MessageInfoBean.MsgListBean bean) {
        StudioRequest request = new StudioRequest(
                new StudioRequest.BodyBuilder("studio_studio", "save_msg") {

                    @Override
                    public void putBody(JSONObject jsonObject) throws JSONException {
                        jsonObject.put("studioId", subjectInfo.studioId);
                        jsonObject.put("subjectId", subjectInfo.subjectId);
                        jsonObject.put("type", 2);
                        jsonObject.put("questionFlag", subjectInfo.liveStatus != 9 && questionCheckBox.isChecked());
                        jsonObject.put("answerFlag", false);
                        jsonObject.put("msgType", 1);
                        jsonObject.put("content", inputEdit.getText().toString());
                    }
                }
        );
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_SEND_MSG, request, bean);
    }

    /**
     * Starts AnswerActivity for a result, passing the message and the subject; onActivityResult
     * merges the returned answers back into the list.
     */
    private void openAnswerPage(MessageInfoBean.MsgListBean bean) {
        if (subjectInfo.liveStatus == 9) {
            showToast("直播题已结束");
            return;
        }

        AnswerActivity_.intent(this).withMsgBean(bean).withSubjectInfo(subjectInfo).startForResult(REQUEST_ANSWER_CODE);
    }

    private void scrollToLatest() {
        scrollIfNeeded(true, 1);
    }

    /**
     * With force false, it scrolls only when the last visible row is the one that was last before
     * offset rows were added. For example, after adding 2 to reach 12 rows it scrolls only if row
     * 9 is the last visible. With force true it always jumps to the end.
     */
    private void scrollIfNeeded(boolean force, int offset) {

        if (force || layoutManager.findLastVisibleItemPosition() == msgList.size() - offset - 1) {
            layoutManager.scrollToPosition(msgList.size() - 1);
        }
    }

    /**
     * Searches the list for targetMsgId. When found, the adapter is told to animate that row, the
     * row is scrolled to the top and the target is cleared, so later loads do not jump again. If
     * there is no target, or it is not in this page, it scrolls to the newest message.
     */
    private void scrollToTargetMessage() {
        if (targetMsgId != -1) {
            int position = -1;
            for (int i = 0; i < msgList.size(); i++) {
                if (msgList.get(i).id == targetMsgId) {
                    position = i;
                    break;
                }
            }

            if (position == -1) {
                scrollIfNeeded(true, 0);
            } else {
                adapter.setAnimPosition(position);
                layoutManager.scrollToPositionWithOffset(position, 0);
                targetMsgId = -1;
            }
        } else {
            scrollIfNeeded(true, 0);
        }
    }

    /**
     * adapter.getMessageId() records which message owns the player, and 0 means none. The tap's
     * isPlaying is flipped first. If this message is the current one and audio is playing,
     * playback stops. Otherwise any other playback is stopped and its row cleared before this
     * message becomes the current one and starts.
     */
    private void togglePlayVoice(final MessageInfoBean.MsgListBean bean) {
        bean.isPlaying = !bean.isPlaying;

        // if current is playing
        if (bean.id == adapter.getMessageId() && VoiceHelper.getInstance().isPlaying()) {
            VoiceHelper.getInstance().stopPlayVoice();
            adapter.setMessageId(0);

            // stop play task
            EventBus.getDefault().post(new PlayVoiceEvent(false));
        } else {
            // stop any
            if (VoiceHelper.getInstance().isPlaying()) {
                VoiceHelper.getInstance().stopPlayVoice();
                for (int i = 0; i < msgList.size(); i++) {
                    if (adapter.getMessageId() == msgList.get(i).id) {
                        msgList.get(i).isPlaying = false;
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

            adapter.setMessageId(bean.id);
            playVoiceMessage(bean);
        }
    }

    /**
     * Tries the path cached on the first answer, then the database record, then a download; every
     * path that succeeds ends in startPlayback. PlayVoiceEvent(true) is posted before the source
     * is known.
     */
    private void playVoiceMessage(final MessageInfoBean.MsgListBean bean) {

        // notify that voice playback starts
        EventBus.getDefault().post(new PlayVoiceEvent(true));

        // A cached path is used only if the file still exists; otherwise the lookup falls through
        // to the database.
        if (!TextUtils.isEmpty(bean.ansList.get(0).localUrl)) {
            File file = new File(bean.ansList.get(0).localUrl);
            if (file.exists()) {
                startPlayback(bean);
                return;
            }
        }

        // load from db
        loadAudio(bean);
    }

    /**
     * A missing row, an empty path, a vanished file or a query error all fall back to downloading.
     * A path found here is cached on the bean so the next tap skips the query.
     */
    private void loadAudio(final MessageInfoBean.MsgListBean bean) {

        try {
            AudioMessageReadBean queryBean = audioReadDao.queryBuilder().where().eq("msgId",
                    StringUtil.getDBMsgId(bean.id, subjectInfo)).queryForFirst();
            if (queryBean == null || TextUtils.isEmpty(queryBean.localPath)) {

                // download
                downloadAudio(bean);
            } else {
                File file = new File(queryBean.localPath);
                if (file.exists()) {
                    bean.ansList.get(0).localUrl = queryBean.localPath;
                    startPlayback(bean);
                } else {
                    downloadAudio(bean);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // download
            downloadAudio(bean);
        }

    }

    /**
     * Downloads the first answer's vodUrl. On success, the localPath of the existing row is
     * updated; if the update touched no row, a new row is created with unRead true. The path is
     * then cached on the bean and played. A failed download posts PlayVoiceEvent(false).
     */
    private void downloadAudio(final MessageInfoBean.MsgListBean bean) {

        VoiceHelper.getInstance().downloadAudioFile(bean.ansList.get(0).vodUrl, new VoiceHelper.DownloadCallback() {
            @Override
            public void onDownloadSucceeded(String localPath) {

                try {
                    UpdateBuilder updateBuilder = audioReadDao.updateBuilder();
                    updateBuilder.updateColumnValue("localPath", localPath)
                            .where()
                            .eq("msgId", StringUtil.getDBMsgId(bean.id, subjectInfo));
                    int result = updateBuilder.update();
                    if (result < 1) {
                        AudioMessageReadBean readBean = new AudioMessageReadBean();
                        readBean.msgId = StringUtil.getDBMsgId(bean.id, subjectInfo);
                        readBean.unRead = true;
                        readBean.localPath = localPath;
                        audioReadDao.create(readBean);
                    }

                    bean.ansList.get(0).localUrl = localPath;
                    startPlayback(bean);
                } catch (SQLException e) {
                    // If the path cannot be saved, the exception is logged and playback is not
                    // started.
                    e.printStackTrace();
                }
            }

            @Override
            public void onDownloadFailed() {
                EventBus.getDefault().post(new PlayVoiceEvent(false));
            }
        });

    }

    /**
     * Both callbacks clear isPlaying and refresh the row if it is still in the list, and both post
     * PlayVoiceEvent(false). Only completion clears the adapter's current message id.
     */
    private void startPlayback(final MessageInfoBean.MsgListBean bean) {
        VoiceHelper.getInstance().playAudio(bean.ansList.get(0).localUrl, this, new VoiceHelper.PlayCallback() {

            @Override
            public void onPlayCompleted() {
                bean.isPlaying = false;

                int position = msgList.indexOf(bean);
                if (position != -1) {
                    adapter.notifyItemChanged(position);
                    adapter.setMessageId(0);
                }

                EventBus.getDefault().post(new PlayVoiceEvent(false));
            }

            @Override
            public void onPlayError() {
                bean.isPlaying = false;
                int position = msgList.indexOf(bean);
                if (position != -1) {
                    adapter.notifyItemChanged(position);
                }

                EventBus.getDefault().post(new PlayVoiceEvent(false));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit transition with a fade-out and no entering animation.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bean under "extra_bean" carries the updated answer list for one message.
        if (requestCode == REQUEST_ANSWER_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                MessageInfoBean.MsgListBean bean = data.getParcelableExtra("extra_bean");
                refreshAnswers(bean);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground and clears the flag on the row that
        // owned the player, as the stop-others branch in togglePlayVoice does.
        if (VoiceHelper.getInstance().isPlaying()) {
            VoiceHelper.getInstance().stopPlayVoice();
            for (int i = 0; i < msgList.size(); i++) {
                if (adapter.getMessageId() == msgList.get(i).id) {
                    msgList.get(i).isPlaying = false;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Posts a final stop event, then cancels every request keyed with this activity's
        // toString() and unregisters before the superclass tears the activity down.
        EventBus.getDefault().post(new PlayVoiceEvent(false));

        StudioHttpHelper.getInstance().cancelRequest(toString());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
