/*
 * Runs the chat screen for one subject with two lists. The left list holds the host's messages
 * (text, image, voice and system markers). The right list holds normal messages. On view setup the
 * fragment registers with EventBus and VoiceHelper, puts a start marker in the left list and sends
 * enter_subject. Every server reply comes back as an EventBus event carrying the request's tag,
 * and the subscribers branch on that tag. A successful enter reply fills both lists, stores the
 * message cursors in StudioChatState and starts SubjectChatService, whose ReceivedMessageEvent
 * posts then extend the lists. Outgoing messages appear at once as "sending", are uploaded and
 * saved, and are then marked sent or failed. For a host role the start button moves the subject
 * through its live states.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.AudioMessageReadBean;
import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo;
import cn.org.dalrifen.solterex.engine.bean.ChatVoiceInfo;
import cn.org.dalrifen.solterex.engine.bean.ImageInfoBean;
import cn.org.dalrifen.solterex.engine.bean.ImgInfoBean;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.engine.bean.MessageUpdateInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.callback.RecyclerViewTouchCallback;
import cn.org.dalrifen.solterex.engine.callback.SubjectChatCallback;
import cn.org.dalrifen.solterex.engine.constant.StudioConstants;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.manager.PayManager;
import cn.org.dalrifen.solterex.engine.studiochat.ReceivedAnswerMessageEvent;
import cn.org.dalrifen.solterex.engine.studiochat.ReceivedMessageEvent;
import cn.org.dalrifen.solterex.engine.studiochat.SendNormalMessageEvent;
import cn.org.dalrifen.solterex.engine.studiochat.StudioChatState;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.engine.studiochat.SubjectChatService;
import cn.org.dalrifen.solterex.engine.task.SubjectCountDownTimer;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.net.event.PlayVoiceEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.VoiceHelper;
import cn.org.dalrifen.solterex.utils.qiniu.QiNiuUploadManager;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.activity.DiscussActivity_;
import cn.org.dalrifen.solterex.view.activity.PhotoViewActivity_;
import cn.org.dalrifen.solterex.view.adapter.SubjectChatLeftAdapter;
import cn.org.dalrifen.solterex.view.adapter.SubjectChatRightAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearOffestDecoration;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.lang.ref.SoftReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.frag_subject_chat_new)
public class SubjectChatFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, VoiceHelper.AudioStartObserver{

    @ViewById
    LinearLayout loadingLayout;
    @ViewById
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById
    RecyclerView leftRecyclerView;
    @ViewById
    RecyclerView rightRecyclerView;
    @ViewById
    DSTextView pvNumView;
    @ViewById
    DSTextView infoView;
    @ViewById
    TextView startButton;
    /**
     * Server clock in seconds when the fragment was opened; updateStartButton combines it with
     * initRealtime to estimate the current server time.
     */
    @FragmentArg
    long serverTime;
    @FragmentArg
    SubjectInfoBean subjectInfo;

    /**
     * Requests are queued with one of these tags and the reply event carries it back in
     * responseTag, which is how each subscriber picks out its own replies.
     */
    private static final String sendMsgTag = "SubjectChatFragment_tag_send_msg";
    private static final String fetchFirstMessageTag = "SubjectChatFragment_tag_fetch_first_message";
    private static final String fetchMessageTag = "SubjectChatFragment_tag_fetch_message";
    public static final String TAG_STOP_SUBJECT = "SubjectChatBottomAdminFragmentNew_stop_subject";
    public static final String TAG_START_SUBJECT = "SubjectChatFragmentNew_start_subject";
    public static final String TAG_QUETSION_SUBJECT = "SubjectChatBottomAdminFragmentNew_question_subject";
    /**
     * Set only when the attaching context implements SubjectChatCallback and null otherwise, so
     * every use is null-checked.
     */
    private SubjectChatCallback hostCallback;
    private LinearLayoutManager redLayoutManager;
    private LinearLayoutManager blackLayoutManager;
    /**
     * Backs the left adapter; index 0 holds the start marker added in initChatData, which is why
     * older pages are inserted at index 1.
     */
    private ArrayList<MessageInfoBean.MsgListBean> redMessages;
    /**
     * Backs the right adapter; it only grows or drops entries, so each change triggers a full
     * notifyDataSetChanged.
     */
    private ArrayList<MessageInfoBean.MsgListBean> blackMessages;
    private SubjectChatLeftAdapter leftAdapter;
    private SubjectChatRightAdapter rightAdapter;


    /**
     * Paging cursor for the left list: it comes from each reply and is sent back as msgId to fetch
     * the next older page.
     */
    private String advanceMsgId;
    /**
     * Cursor for the right list; it is only handed to StudioChatState for the service.
     */
    private String normalMsgId;
    /**
     * Copied from is_end; once true, pull-to-refresh stops its spinner without sending a request.
     */
    private boolean reachedEnd;
    /**
     * elapsedRealtime taken in initAdapters; seconds elapsed since then are added to serverTime to
     * estimate server time without asking the server again.
     */
    private long initRealtime;
    /**
     * Final on-button countdown, started either directly or by countDownRunnable once the subject
     * is within ten minutes of its start.
     */
    private SubjectCountDownTimer countDownTimer;
    /**
     * Created lazily by updateStartButton and reused, so any pending countDownRunnable can be
     * removed before a new one is posted.
     */
    private Handler handler;
    private CountDownRunnable countDownRunnable;
    /**
     * Voice read-state table keyed by StringUtil.getDBMsgId; a row marks a voice message as
     * already seen, and its localPath caches the downloaded or recorded file.
     */
    private Dao<AudioMessageReadBean, String> audioReadDao;
    private Gson gson;

    @Override
    public void onAttach(Context context) {
        // super runs first; the callback is taken from the context when it has the right type.
        super.onAttach(context);
        if (context instanceof SubjectChatCallback) {
            hostCallback = (SubjectChatCallback) context;
        }
    }

    @AfterViews
    void initViews() {
        // Makes loadingLayout the content view, then registers for events before
        // requestEnterSubject so the reply cannot arrive unheard; initAdapters must precede
        // initChatData because the latter adds to the list created there.
        setContentView(loadingLayout);
        EventBus.getDefault().register(this);
        VoiceHelper.getInstance().registerAudioStartObserver(this);
        initAdapters();
        initChatData();
        // The retry listener repeats the same loading-then-enter sequence as the first load.
        setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingLayout();
                requestEnterSubject();
            }
        });
        showLoadingLayout();
        requestEnterSubject();

    }

    private void initAdapters() {
        // Time base for updateStartButton; it is captured here, before any server reply.
        initRealtime = SystemClock.elapsedRealtime();
        pvNumView.setText(DSUtils.intCount2Str(subjectInfo.pvNum));
        swipeRefreshLayout.setColorSchemeResources(R.color.navigate_color);
        swipeRefreshLayout.setOnRefreshListener(this);

        redMessages = new ArrayList<>();
        // The role and type flags are passed through to the adapter unchanged.
        leftAdapter = new SubjectChatLeftAdapter(redMessages, subjectInfo.subjectRole == 1, subjectInfo.subjectType != 1);
        redLayoutManager = new LinearLayoutManager(getContext());
        leftRecyclerView.setLayoutManager(redLayoutManager);
        leftRecyclerView.setAdapter(leftAdapter);
        // On ACTION_DOWN the host activity is told the list was touched; returning false leaves
        // scrolling to the RecyclerView. The host activity must implement
        // RecyclerViewTouchCallback or the cast throws.
        leftRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getActivity() != null) {
                        ((RecyclerViewTouchCallback) getActivity()).onRcyclerViewTouch();
                    }
                }
                return false;
            }
        });

        blackMessages = new ArrayList<>();
        rightAdapter = new SubjectChatRightAdapter(blackMessages);
        blackLayoutManager = new LinearLayoutManager(getContext());
        rightRecyclerView.setLayoutManager(blackLayoutManager);
        rightRecyclerView.addItemDecoration(new MyLinearOffestDecoration(10, getContext()));
        rightRecyclerView.setAdapter(rightAdapter);

    }

    private void updateStartButton() {

        // Only role 1 sees the button. Status 0 is before the start, 1 after a successful start, 2
        // after entering question mode; 9, set on stop, and any other value hides it.
        if (subjectInfo.subjectRole == 1) {
            if (subjectInfo.liveStatus == 0) {
                // Seconds left until the start. Example: startTime 10000, serverTime 9000 and 100
                // s elapsed gives delay 900.
                long delay = subjectInfo.startTime - serverTime - (SystemClock.elapsedRealtime() - initRealtime) / 1000;
                LogUtils.log("chatfragment startTime :" + subjectInfo.startTime + ";mServerTime:" + serverTime + "; delay:" + delay);
                // Within ten minutes, the countdown runs for the remaining time; with delay 300
                // that is a 300000 ms timer.
                if (delay <= 10 * 60 && delay > 0) {
                    countDownTimer = new SubjectCountDownTimer(delay * 1000, startButton);
                    countDownTimer.start();
                } else if (delay <= 0) {
                    startButton.setText(getString(R.string.start_subject));
                    startButton.setEnabled(true);
                } else if (delay > 10 * 60) {
                    startButton.setText(getString(R.string.start_subject));
                    startButton.setEnabled(false);
                    // Removing the earlier runnable keeps at most one pending when this method
                    // runs again from onResume or after a subject edit.
                    if (handler == null)
                        handler = new Handler();
                    else
                        handler.removeCallbacks(countDownRunnable);
                    countDownRunnable = new CountDownRunnable(startButton);
                    handler.postDelayed(countDownRunnable, (delay - 10 * 60) * 1000);
                    LogUtils.log("chatfragment 延迟:" + (delay - 10 * 60) * 1000);
                }
            } else if (subjectInfo.liveStatus == 1) {
                startButton.setEnabled(true);
                startButton.setText(R.string.go_to_question_status);
            } else if (subjectInfo.liveStatus == 2) {
                startButton.setEnabled(true);
                startButton.setText(R.string.stop_subject);
            } else {
                startButton.setVisibility(View.GONE);
            }
        } else {
            startButton.setVisibility(View.GONE);
        }
    }

    private void initChatData() {
        gson = new Gson();
        audioReadDao = DBhelper.getHelper().getDao(AudioMessageReadBean.class);
        MessageInfoBean.MsgListBean startSubject = new MessageInfoBean.MsgListBean();
        // msgType 1001 is the local start marker; its text carries startTime as a string, not
        // readable content.
        startSubject.msgType = 1001;
        startSubject.textContent = String.valueOf(subjectInfo.startTime);
        redMessages.add(startSubject);
        // StudioChatState needs these ids before SubjectChatService is started in the enter-reply
        // handler.
        StudioChatState.getInstance().setStudioId(subjectInfo.studioId);
        StudioChatState.getInstance().setSubjectId(subjectInfo.subjectId);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUpdateSubject(BaseResultEvent event) {
        // An edit copies the changed fields and cancels both timer stages; startTime may have
        // moved, so the button is recomputed from scratch.
        if (event.tag.equals("StudioHomeActivity_modify_subject")) {
            final SubjectInfoBean bean = (SubjectInfoBean) event.obj;
            subjectInfo.subjectTitle = bean.subjectTitle;
            subjectInfo.startTime = bean.startTime;
            subjectInfo.subjectImg = bean.subjectImg;
            subjectInfo.subjectMaster = bean.subjectMaster;
            subjectInfo.subjectIntro = bean.subjectIntro;
            subjectInfo.fee = bean.fee;
            if (countDownTimer != null)
                countDownTimer.cancel();
            if (handler != null)
                handler.removeCallbacks(countDownRunnable);
            updateStartButton();
        } else if (event.tag.equals("discussactivity_tag_resutl_delete_msg")) {
            MessageInfoBean.MsgListBean bean = (MessageInfoBean.MsgListBean) event.obj;
            if (bean.ansList != null && bean.ansList.size() > 0) {
                int position = -1;
                for (int i = 0; i < redMessages.size(); i++) {
                    if (redMessages.get(i).id == bean.ansList.get(0).id) {
                        position = i;
                        break;
                    }
                }
                if (position != -1) {
                    int first = redLayoutManager.findFirstVisibleItemPosition();
                    int last = redLayoutManager.findLastVisibleItemPosition();
                    redMessages.remove(position);
                    // The item is removed from the backing list and the adapter is notified in
                    // every case, whether or not the removed row was on screen.
                    leftAdapter.notifyItemRemoved(position);
                }
            } else {
                blackMessages.remove(bean);
                rightAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFetchFirshMessageList(BaseStudioNetEvent<Void> event) {
        if (event.responseTag.equals(fetchFirstMessageTag)) {
            switch (event.result) {
                case 0:
                    try {
                        // The enter reply holds two blocks: advanceMsg for the left list and
                        // normalMsg for the right list.
                        MessageInfoBean msgBean = gson.fromJson(event.response.getJSONObject("advanceMsg").toString(), MessageInfoBean.class);
                        advanceMsgId = msgBean.msgId;
                        reachedEnd = msgBean.is_end;
                        if (msgBean.msgList != null) {
                            // Read state is applied to each message before it is added, so voice
                            // rows bind with the right read flag and cached path.
                            for (int i = 0; i < msgBean.msgList.size(); i++) {
                                loadVoiceReadState(msgBean.msgList.get(i));
                            }
                            redMessages.addAll(msgBean.msgList);
                            leftAdapter.notifyDataSetChanged();
                            forceScrollLeftBottom();
                        }
                        msgBean = gson.fromJson(event.response.getJSONObject("normalMsg").toString(), MessageInfoBean.class);
                        normalMsgId = msgBean.msgId;
                        if (msgBean.msgList != null) {
                            blackMessages.addAll(msgBean.msgList);
                            rightAdapter.notifyDataSetChanged();
                        }
                        // The cursors are stored before the service starts, so the service begins
                        // polling from the loaded position.
                        StudioChatState.getInstance().setAdvanceMsgId(advanceMsgId);
                        StudioChatState.getInstance().setNormalMsgId(normalMsgId);
                        Intent intent = new Intent(getContext(), SubjectChatService.class);
                        getContext().startService(intent);
                        showSuccessLayout();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Results 0 and 30 return here; results that break out of the switch,
                    // including 10 after the empty layout is shown, reach showServerError below.
                    return;
                case 10:
                    showEmptyLayout();
                    break;
                case 30:
                    showLoginErrorDlg();
                    return;
            }
            showServerError();
        } else if (event.responseTag.equals(fetchMessageTag)) {
            // The spinner stops whatever the result, since any reply ends this refresh.
            swipeRefreshLayout.setRefreshing(false);
            switch (event.result) {
                case 0:
                    MessageInfoBean mlBean = gson.fromJson(event.response.toString(), MessageInfoBean.class);
                    advanceMsgId = mlBean.msgId;
                    reachedEnd = mlBean.is_end;
                    if (mlBean.msgList != null) {
                        for (int i = 0; i < mlBean.msgList.size(); i++) {
                            loadVoiceReadState(mlBean.msgList.get(i));
                        }
                        // Inserting at index 1 keeps the start marker on top. Example: a
                        // 20-message page lands at 1..20, and scrolling to position 20 puts the
                        // newest loaded message at the top with the earlier rows just below.
                        redMessages.addAll(1, mlBean.msgList);
                        leftAdapter.notifyDataSetChanged();
                        redLayoutManager.scrollToPositionWithOffset(mlBean.msgList.size(), 0);
                    }
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        } else if (event.responseTag.equals(TAG_START_SUBJECT)) {
            closeProgressDlg();
            switch (event.result) {
                case 0:
                    // The server time of the start reply becomes pushTime, which
                    // addStartSubjectMessage passes to the host.
                    subjectInfo.pushTime = event.serverTime;
                    onStartSubjectSuccess();
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    // onStartButtonClick hid the button before asking, so a failed reply shows it
                    // again.
                    startButton.setVisibility(View.VISIBLE);
                    showToast(event.failedMsg);
                    break;
            }
        } else if (event.responseTag.equals(TAG_STOP_SUBJECT)) {
            closeProgressDlg();
            switch (event.result) {
                case 0:
                    onStopSubjectSuccess();
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    startButton.setVisibility(View.VISIBLE);
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendMsgEvent(BaseStudioNetEvent<MessageInfoBean.MsgListBean> event) {
        // event.t is the same bean that requestSaveMsg queued, so changing it here updates the row
        // already in redMessages.
        if (event.responseTag.equals(sendMsgTag)) {
            switch (event.result) {
                case 0:
                    // Status 0 marks the message as sent, 1 as sending (set by createLocalMessage
                    // or a retry) and 2 as failed.
                    event.t.status = 0;
                    refreshItem(event.t);
                    try {
                        // The temporary millisecond id from createLocalMessage is replaced by the
                        // server's msgId. It is changed after refreshItem, which finds the row by
                        // object rather than by id.
                        event.t.id = event.response.getLong("msgId");
                        if (event.t.msgType == 3) {
                            // 新插入新的记录时给他设置成未读
                            AudioMessageReadBean audioReadBean = new AudioMessageReadBean();
                            // The stored row keeps the recorded file's path, so playVoiceFromDb
                            // can later play the local file instead of downloading it.
                            audioReadBean.msgId = StringUtil.getDBMsgId(event.t.id, subjectInfo);
                            audioReadBean.unRead = true;
                            audioReadBean.localPath = event.t.localUrl;
                            audioReadDao.create(audioReadBean);
                        }
                    } catch (JSONException | SQLException e) {
                        e.printStackTrace();
                    }
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    event.t.status = 2;
                    refreshItem(event.t);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRecerivedMsgEvent(ReceivedMessageEvent event) {
        // A changed page flag is kept locally and announced to other subscribers under
        // "tag_page_flag_change".
        if (event.pageFlag != subjectInfo.pageFlag) {
            subjectInfo.pageFlag = event.pageFlag;
            EventBus.getDefault().post(new BaseResultEvent("tag_page_flag_change"));
        }
        if (subjectInfo != null) {
            // A pvNum of zero is ignored, so a poll that omits the count does not reset the
            // display.
            if (event.pvNum != 0 && event.pvNum != subjectInfo.pvNum) {
                subjectInfo.pvNum = event.pvNum;
                pvNumView.setText(DSUtils.intCount2Str(subjectInfo.pvNum));
            }
        }
        // Existing rows are updated before new rows are appended, so updateMessages only searches
        // messages that were already shown.
        if (event.updateList != null) {
            updateMessages(event.updateList);
        }
        if (event.advMsg != null && event.advMsg.msgList != null && event.advMsg.msgList.size() > 0) {
            // force is false, so a user reading older messages is not pulled to the bottom.
            addLeftMessages(event.advMsg.msgList, false);
        }
        if (event.nmrMsg != null && event.nmrMsg.msgList != null && event.nmrMsg.msgList.size() > 0) {
            addRightMessages(event.nmrMsg.msgList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRecerivedAnswerMsgEvent(ReceivedAnswerMessageEvent event) {
        addLeftMessage(event.bean);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendRightMsgEvent(SendNormalMessageEvent event) {
        addRightMessage(event.mMsgBean);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onItemClickEvent(BaseListClickEvent event) {
        // Retry on a failed message: it is shown as sending again and then re-sent by type. Text
        // is saved directly; image and voice are saved if their upload already succeeded,
        // otherwise uploaded again. Other types only get the status reset.
        if (event.tag.equals("BaseSubjectChatMsgLeftVH_click_error")) {
            MessageInfoBean.MsgListBean chatMessage = (MessageInfoBean.MsgListBean) event.data;
            chatMessage.status = 1;
            refreshItem(chatMessage);
            switch (chatMessage.msgType) {
                case 1:
                    requestSaveMsg(chatMessage);
                    break;
                case 2:
                case 3:
                    if (chatMessage.hadUpload) {
                        requestSaveMsg(chatMessage);
                    } else {
                        uploadChatFile(chatMessage);
                    }
                    break;
            }
        } else if (event.tag.equals("TopicChatRightVH_tag_click_item")) {
            // Above four entries, the event position is counted from the fourth-from-last entry.
            // Example: 10 messages and position 1 give index 7.
            int pos = blackMessages.size() > 4 ? blackMessages.size() - 4 + event.getPosition() : event.getPosition();
            openDiscussActivity(blackMessages.get(pos).id, false);
        } else if (event.tag.equals("SubjectChatLeftImgVH_click_subject_chat_left")) {
            // Only images open the viewer; a local file is preferred over the remote URL when
            // present.
            MessageInfoBean.MsgListBean bean = redMessages.get(event.position);
            if (bean.msgType == 2) {
                ImgInfoBean img = new ImgInfoBean();
                if (!TextUtils.isEmpty(bean.localUrl)) {
                    img.url = bean.localUrl;
                } else {
                    img.url = bean.imgUrl;
                }
                ArrayList<ImageInfoBean> photoPath = new ArrayList<>();
                if (!TextUtils.isEmpty(bean.localUrl)) {
                    img.url = bean.localUrl;
                } else {
                    img.url = bean.imgUrl;
                }
                photoPath.add(new ImageInfoBean(img.url, bean.imgWidth, bean.imgHeight));
                Intent intent = new Intent(getContext(), PhotoViewActivity_.class);
                intent.putExtra("photoPath", photoPath);
                intent.putExtra("is_right_btn_show", true);
                intent.putExtra("start_from", 4);
                startActivity(intent);
            }
        } else if (event.tag.equals("SubjectChatLeftVoiceVH_tag_click_voice")) {
            toggleVoicePlay((MessageInfoBean.MsgListBean) event.data, event.position);
        } else if (event.tag.equals("SubjectChatLeftAnswerVoiceVH_play_voice")) {
            toggleVoicePlay((MessageInfoBean.MsgListBean) event.data, event.position);
        } else if (event.tag.equals("SubjectChatLeftTextVH_copy_text")) {
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", (String) event.data);
            clipboardManager.setPrimaryClip(clipData);
            showToast("复制成功");
        } else if (event.tag.equals("SubjectChatLeftSurveyVH_item_click")) {
            // A survey message carries its page URL in vodUrl and its title in refQuestionText.
            showSurveyDialog(((MessageInfoBean.MsgListBean) event.data).vodUrl, ((MessageInfoBean.MsgListBean) event.data).refQuestionText);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEnterQuestionNetEvent(BaseStudioNetEvent<Boolean> event) {
        // event.t is the isFromSubjectPush flag given to requestQuestionStatus; the host's error
        // callback runs only when that flag was true.
        if (event.responseTag.equals(TAG_QUETSION_SUBJECT)) {
            closeProgressDlg();
            switch (event.result) {
                case 0:
                    onEnterQuestionSuccess();
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    startButton.setVisibility(View.VISIBLE);
                    if (event.t && hostCallback != null) {
                        hostCallback.onEnterQuestionError();
                    }
                    break;
            }
        }
    }

    private void showSurveyDialog(String url, String name) {
        // The dialog is created first so the close button's listener can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setCancelable(true).create();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dlg_survey, null);
        WebView webView = (WebView) view.findViewById(R.id.wb_bridge);
        WebSettings settings = webView.getSettings();
        // JavaScript is on, and wide viewport plus overview mode scale the page to the dialog
        // width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        webView.requestFocus(View.FOCUS_DOWN);
        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        TextView tvSurveyTitle = (TextView) view.findViewById(R.id.tv_survey_title);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        webView.loadUrl(url);
        tvSurveyTitle.setText(name);
        dialog.setView(view);
        dialog.show();
    }

    /**
     * 打开班级圈
     */
    @Click(R.id.btn_left)
    public void onDiscussClicked() {
        openDiscussActivity(-1, false);
    }

    @Click(R.id.toggle_btn)
    void onStartButtonClick() {
        // Hidden while a request or dialog is pending; it is shown again on cancel, on failed
        // replies, on successful start or question entry, or by showStartBtn.
        startButton.setVisibility(View.GONE);
        if (subjectInfo.liveStatus == 1 || subjectInfo.liveStatus == 2) {//进入问题的状态或者结束直播状态
            showQuestionConfirmDialog();
        } else {
            // Before the start (status 0), the action is left to the host callback.
            if (hostCallback != null)
                hostCallback.onStartBtnClicked();
        }
    }

    private void showQuestionConfirmDialog() {
        // Computed once so both dialog buttons act on the status at the moment the dialog opened.
        final boolean isStop = subjectInfo.liveStatus == 2;
        new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom_Destructive)
                .setMessage(isStop ? R.string.stop_subject_hint : R.string.enter_question_hint)
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    // Cancel restores the button that onStartButtonClick hid.
                    public void onClick(DialogInterface dialog, int which) {
                        startButton.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (isStop) {
                            requestFinishSubject();
                        } else {
                            requestQuestionStatus(false);
                        }
                    }
                }).show();
    }

    public void forceScrollLeftBottom() {
        // Scrolls to the last row; nothing happens while the list is empty.
        if (redMessages != null && redMessages.size() > 0) {
            redLayoutManager.scrollToPosition(redMessages.size() - 1);
        }
    }

    public void addLeftTextMessage(String text) {
        // The message is shown at once with sending status; onSendMsgEvent later marks it sent or
        // failed.
        MessageInfoBean.MsgListBean message = createLocalMessage(1);
        message.textContent = text;
        addLeftMessage(message);
        requestSaveMsg(message);
    }

    public void addLeftImageMessage(ChatImageInfo imgInfo) {
        // The compressed file is shown from its local path while it uploads; requestSaveMsg runs
        // from the upload callback.
        MessageInfoBean.MsgListBean message = createLocalMessage(2);
        message.imgWidth = imgInfo.width;
        message.imgHeight = imgInfo.height;
        message.localUrl = imgInfo.compressPath;
        addLeftMessage(message);
        uploadChatFile(message);
    }

    public void addLeftVoiceMessage(ChatVoiceInfo voiceInfo) {
        MessageInfoBean.MsgListBean message = createLocalMessage(3);
        message.vodDuration = voiceInfo.duration;
        message.localUrl = voiceInfo.path;
        // Own recordings count as read, so the auto-play chain never replays them.
        message.read = true;
        addLeftMessage(message);
        uploadChatFile(message);
    }

    public void addLeftGrantMsg(String userName, int grantMoney) {
        // A display-only row, not saved to the server and made without createLocalMessage, so it
        // keeps the bean's default id and status. The amount is divided by 100 for display, so 250
        // shows as 2.5.
        MessageInfoBean.MsgListBean message = new MessageInfoBean.MsgListBean();
        message.msgType = 204;
        message.textContent = getString(R.string.somebody_grantee_somebody, DSApplication.userInfo.nickName, userName, grantMoney / 100f);
        addLeftMessage(message);
    }

    public void requestStartStatus() {
        // The progress dialog is closed in the TAG_START_SUBJECT reply branch.
        showProgressDlg();
        StudioRequest studioRequest = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "start_subject") {
            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
                jsonObject.put("subjectId", subjectInfo.subjectId);
            }
        });
        StudioHttpHelper.getInstance().addRequest(this.toString(), TAG_START_SUBJECT, studioRequest);
    }

    private void onStartSubjectSuccess() {
        // Status 1 makes the next button press open the question confirmation dialog.
        subjectInfo.liveStatus = 1;
        startButton.setText(R.string.go_to_question_status);
        startButton.setVisibility(View.VISIBLE);
        addStartSubjectMessage();
    }

    private void addStartSubjectMessage() {
        MessageInfoBean.MsgListBean message = createLocalMessage(201);
        message.textContent = getString(R.string.somebody_start_subect, DSApplication.userInfo.nickName);
        addLeftMessage(message);
        if (hostCallback != null) {
            hostCallback.onStartSubject(subjectInfo.pushTime);
        }
    }

    public void requestQuestionStatus(final boolean isFromSubjectPush) {
        // The flag travels with the request and comes back as event.t in onEnterQuestionNetEvent.
        showProgressDlg();
        StudioRequest studioRequest = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "answer_subject") {
            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
                jsonObject.put("subjectId", subjectInfo.subjectId);
            }
        });
        StudioHttpHelper.getInstance().addRequest(this.toString(), TAG_QUETSION_SUBJECT, studioRequest, isFromSubjectPush);
    }

    private void onEnterQuestionSuccess() {
        // Status 2 makes the button's next press offer to stop the subject.
        subjectInfo.liveStatus = 2;
        startButton.setVisibility(View.VISIBLE);
        startButton.setText(R.string.stop_subject);
        if (hostCallback != null) {
            hostCallback.onEnterQuestion();
        }
        addQuestionMessage();
    }

    private void addQuestionMessage() {
        MessageInfoBean.MsgListBean message = createLocalMessage(202);
        message.textContent = getString(R.string.somebody_question_subect, DSApplication.userInfo.nickName);
        addLeftMessage(message);
        // -1 opens the discussion without a particular message, here in question mode.
        openDiscussActivity(-1, true);
    }

    private void requestFinishSubject() {
        showProgressDlg();
        StudioRequest studioRequest = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "finish_subject") {
            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
                jsonObject.put("subjectId", subjectInfo.subjectId);
            }
        });
        StudioHttpHelper.getInstance().addRequest(this.toString(), TAG_STOP_SUBJECT, studioRequest);
    }

    private void onStopSubjectSuccess() {
        // Status 9 falls into updateStartButton's hiding branch on later resumes.
        subjectInfo.liveStatus = 9;
        startButton.setVisibility(View.GONE);
        if (hostCallback != null) {
            hostCallback.onStopSubject();
        }
        addStopSubjectMessage();
    }

    private void addStopSubjectMessage() {
        MessageInfoBean.MsgListBean message = createLocalMessage(203);
        message.textContent = getString(R.string.ssubect_is_ending);
        addLeftMessage(message);
    }

    private void openDiscussActivity(long discussId, boolean isSubjectOpen) {
        // The fade-in transition is applied after start so it affects the activity just launched.
        DiscussActivity_.intent(this).subjectInfo(subjectInfo).questionMode(isSubjectOpen).msgId(discussId).start();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.fade_in, 0);
        }
    }

    private void requestEnterSubject() {
        // Queued under this.toString() like every request here, so onDestroy can cancel them all
        // with one key.
        StudioRequest studioRequest = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "enter_subject") {
            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
                jsonObject.put("studioId", subjectInfo.studioId);
                jsonObject.put("subjectId", subjectInfo.subjectId);
            }
        });
        StudioHttpHelper.getInstance().addRequest(this.toString(), fetchFirstMessageTag, studioRequest);
    }

    private void requestAdvanceMsgList() {
        // Fetches up to 20 messages from the advanceMsgId cursor; the reply handler inserts them
        // above the existing rows.
        StudioRequest studioRequest = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "get_advance_msg_list") {
            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
                jsonObject.put("studioId", subjectInfo.studioId);
                jsonObject.put("subjectId", subjectInfo.subjectId);
                jsonObject.put("direction", false);
                jsonObject.put("msgId", advanceMsgId);
                jsonObject.put("limit", 20);
            }
        });
        StudioHttpHelper.getInstance().addRequest(this.toString(), fetchMessageTag, studioRequest);
    }

    private MessageInfoBean.MsgListBean createLocalMessage(int msgType) {
        MessageInfoBean.MsgListBean message = new MessageInfoBean.MsgListBean();
        // The current millisecond time is a temporary id until the save reply supplies msgId; two
        // messages made in the same millisecond share it.
        message.id = System.currentTimeMillis();
        message.msgType = msgType;
        message.status = 1;
        message.name = DSApplication.userInfo.nickName;
        message.headImg = DSApplication.userInfo.getHeadUrl();
        message.uid = DSApplication.userInfo.getUid();
        // msgTime is in seconds, while the temporary id above is in milliseconds.
        message.msgTime = System.currentTimeMillis() / 1000;
        return message;
    }

    private void addLeftMessage(MessageInfoBean.MsgListBean message) {
        // The old size is the new row's index, so a single insert notification is enough before
        // scrolling to the bottom.
        int oldSize = redMessages.size();
        redMessages.add(message);
        leftAdapter.notifyItemInserted(oldSize);
        forceScrollLeftBottom();
    }

    private void addLeftMessages(List<MessageInfoBean.MsgListBean> messages, boolean force) {
        int oldSize = redMessages.size();
        redMessages.addAll(messages);
        // The whole range of new positions is reported to the adapter.
        leftAdapter.notifyItemRangeInserted(oldSize, messages.size());
        // Only this batch path uses the near-bottom check; single inserts always scroll.
        scrollIfNearBottom(messages.size(), force);
    }

    private void addRightMessage(MessageInfoBean.MsgListBean message) {
        blackMessages.add(message);
        rightAdapter.notifyDataSetChanged();
    }

    private void addRightMessages(List<MessageInfoBean.MsgListBean> messages) {
        blackMessages.addAll(messages);
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls only if the user was within two rows of the old bottom or force is set. Example: 30
     * rows after adding 3, last visible 25 ≥ 30-3-2 scrolls; last visible 24 does not.
     */
    private void scrollIfNearBottom(int size, boolean force) {
        if (redMessages != null && redMessages.size() > 0) {
            int itemCount = redMessages.size();
            int lastVisibleItemPosition = redLayoutManager.findLastVisibleItemPosition();
            if (force || lastVisibleItemPosition >= itemCount - size - 2) {
                redLayoutManager.scrollToPosition(itemCount - 1);
            }
        }
    }

    private void requestSaveMsg(final MessageInfoBean.MsgListBean msgBean) {
        // The content field is taken from the field matching msgType: text for 1, uploaded image
        // URL with size for 2, uploaded voice URL with duration for 3.
        StudioRequest studioRequest = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "save_msg") {
            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
                jsonObject.put("studioId", subjectInfo.studioId);
                jsonObject.put("subjectId", subjectInfo.subjectId);
                jsonObject.put("type", 1);
                jsonObject.put("questionFlag", false);
                jsonObject.put("answerFlag", false);
                jsonObject.put("msgType", msgBean.msgType);
                if (msgBean.msgType == 1) {
                    jsonObject.put("content", msgBean.textContent);
                } else if (msgBean.msgType == 2) {
                    jsonObject.put("width", msgBean.imgWidth);
                    jsonObject.put("height", msgBean.imgHeight);
                    jsonObject.put("content", msgBean.imgUrl);
                } else if (msgBean.msgType == 3) {
                    jsonObject.put("vodDuration", msgBean.vodDuration);
                    jsonObject.put("content", msgBean.vodUrl);
                }
                jsonObject.put("refQuestionId", 0);
            }
        });
        // The bean rides along with the request so its reply event carries the same object back as
        // event.t.
        StudioHttpHelper.getInstance().addRequest(this.toString(), sendMsgTag, studioRequest, msgBean);
    }

    private void uploadChatFile(final MessageInfoBean.MsgListBean messageInfo) {
        QiNiuUploadManager.OnUploadListener listener = new QiNiuUploadManager.OnUploadListener() {
                    @Override
                    public void onSuccess(String fileUrl) {
                        if (messageInfo.msgType == 2) {
                            messageInfo.imgUrl = fileUrl;
                        } else if (messageInfo.msgType == 3) {
                            messageInfo.vodUrl = fileUrl;
                        }
                        messageInfo.hadUpload = true;
                        requestSaveMsg(messageInfo);
                    }

                    @Override
                    public void onFailed(String msg) {
                        messageInfo.status = 2;
                        refreshItem(messageInfo);
                    }
                };
        // msgType 2 is a picture, 3 a voice clip.
        boolean hasImgFile = messageInfo.msgType == 2
                ? QiNiuUploadManager.Companion.getInstance().uploadImage(messageInfo.localUrl, listener)
                : QiNiuUploadManager.Companion.getInstance().uploadVoice(messageInfo.localUrl, listener);
        // When the upload call returns false it never started, so the message is marked failed at
        // once instead of waiting for a callback.
        if (!hasImgFile) {
            messageInfo.status = 2;
            refreshItem(messageInfo);
        }
    }

    /**
     * Only rows on screen are notified; off-screen rows bind from the same changed bean when
     * scrolled in.
     */
    private void refreshItem(MessageInfoBean.MsgListBean messageInfo) {
        int first = redLayoutManager.findFirstVisibleItemPosition();
        int last = redLayoutManager.findLastVisibleItemPosition();
        int position = redMessages.indexOf(messageInfo);
        if (position < first || position > last) {
            return;
        }
        leftAdapter.notifyItemChanged(position);
    }

    private void loadVoiceReadState(MessageInfoBean.MsgListBean msgBean) {
        // Types 102 and 103 are recorded as pending in StudioChatState; updateMessages later turns
        // a 103 into a voice message once its URL arrives.
        if (msgBean.msgType == 103 || msgBean.msgType == 102) {
            StudioChatState.getInstance().addPendingMsgId(msgBean.id);
        } else if (msgBean.msgType == 3) {
            // Own voice messages are read by definition. Others count as read only if a row exists
            // in the read table, whose path is then used as the local copy.
            if (msgBean.uid == DSApplication.userInfo.getUid()) {//發送的消息
                msgBean.read = true;
            } else {
                String dbMsgId = StringUtil.getDBMsgId(msgBean.id, subjectInfo);
                AudioMessageReadBean audioMessageReadBean = null;
                try {
                    audioMessageReadBean = audioReadDao.queryBuilder().where().eq("msgId", dbMsgId).queryForFirst();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (audioMessageReadBean != null) {
                    msgBean.read = true;
                    msgBean.localUrl = audioMessageReadBean.localPath;
                }
            }
        }
    }

    /**
     * Each update entry is matched to the first left row with the same id by linear search; type
     * 103 becomes a playable voice (type 3) and type 2 receives its image URL.
     */
    private void updateMessages(List<MessageUpdateInfoBean> updateList) {
        List<Integer> updatePositions = new ArrayList<>();
        for (int i = 0; i < updateList.size(); i++) {
            MessageUpdateInfoBean entry = updateList.get(i);
            for (int j = 0; j < redMessages.size(); j++) {
                MessageInfoBean.MsgListBean bean = redMessages.get(j);
                if (bean.id == entry.msgId) {
                    updatePositions.add(j);
                    if (entry.msgType == 103) {
                        bean.vodUrl = entry.url;
                        bean.msgType = 3;
                    } else if (entry.msgType == 2) {
                        bean.imgUrl = entry.url;
                        bean.msgType = 2;
                    }
                    break;
                }
            }
        }
        if (updatePositions.size() > 0) {
            int first = redLayoutManager.findFirstVisibleItemPosition();
            int last = redLayoutManager.findLastVisibleItemPosition();
            for (Integer position : updatePositions) {
                if (position < first && position > last) {
                    continue;
                }
                leftAdapter.notifyItemChanged(position);
            }
        }
    }

    private void toggleVoicePlay(MessageInfoBean.MsgListBean textBean, int postion) {
        // The adapter's current time holds the id of the playing message, 0 for none. Clicking the
        // playing message stops it; any other click stops the current one, clears its row flag and
        // plays the clicked one.
        textBean.isPlaying = !textBean.isPlaying;
        if (textBean.id == leftAdapter.getCurrentTime() && VoiceHelper.getInstance().isPlaying()) { // 当前语音正处于播放状态,则停掉播放即可
            VoiceHelper.getInstance().stopPlayVoice();
            leftAdapter.setCurrentTime(0);
            EventBus.getDefault().post(new PlayVoiceEvent(false));
        } else { // 当前语音处于停止播放状态或点击了下一条语音,播放状态 停掉,播放当前
            if (VoiceHelper.getInstance().isPlaying()) { //当前播放语音,则结束播放,更新item状态
                VoiceHelper.getInstance().stopPlayVoice();
                for (int i = 0; i < redMessages.size(); i++) {
                    if (leftAdapter.getCurrentTime() == redMessages.get(i).id) {
                        redMessages.get(i).isPlaying = false;
                        leftAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
            playVoiceAt(textBean, postion);
        }
    }

    private void playVoiceAt(MessageInfoBean.MsgListBean textBean, int position) {
        // Listeners learn playback started before any download, and the adapter marks this id as
        // current.
        EventBus.getDefault().post(new PlayVoiceEvent(true));
        leftAdapter.setCurrentTime(textBean.id);
        if (textBean.read) {
            playCachedVoice(textBean);
        } else {
            // First play marks the message read, refreshes its row and stores a read row with an
            // empty path, which the download callback fills in.
            textBean.read = true;
            leftAdapter.notifyItemChanged(position);
            AudioMessageReadBean audioMessageReadBean = new AudioMessageReadBean();
            audioMessageReadBean.msgId = StringUtil.getDBMsgId(textBean.id, subjectInfo);
            audioMessageReadBean.unRead = true;
            audioMessageReadBean.localPath = "";
            try {
                audioReadDao.create(audioMessageReadBean);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Only plain voice messages (type 3) pass autoPlayNext, so finishing one continues to
            // the next unread voice.
            if (textBean.msgType == 3) {
                downloadAndPlayVoice(textBean, true);
            } else {
                downloadAndPlayVoice(textBean, false);
            }
        }
    }

    /**
     * Lookup order is the bean's local file, then the path in the read table, then a download;
     * each step falls through when the file is missing.
     */
    private void playCachedVoice(final MessageInfoBean.MsgListBean msg) {
        if (!TextUtils.isEmpty(msg.localUrl)) {
            File audioFile = new File(msg.localUrl);
            if (audioFile.exists()) {
                LogUtils.log("playVoiceFromLocal");
                playLocalVoice(msg, false);
            } else {
                playVoiceFromDb(msg);
            }
        } else {
            playVoiceFromDb(msg);
        }
    }

    /**
     * A database error is treated like a missing file and falls back to download.
     */
    private void playVoiceFromDb(final MessageInfoBean.MsgListBean msg) {
        String dbMsgId = StringUtil.getDBMsgId(msg.id, subjectInfo);
        AudioMessageReadBean first = null;
        try {
            first = audioReadDao.queryBuilder().where().eq("msgId", dbMsgId).queryForFirst();
            if (first == null || TextUtils.isEmpty(first.localPath)) {
                downloadAndPlayVoice(msg, false);
            } else {
                File audioFile = new File(first.localPath);
                if (audioFile.exists()) {
                    LogUtils.log("playVoiceFromDB");
                    msg.localUrl = first.localPath;
                    playLocalVoice(msg, false);
                } else {
                    downloadAndPlayVoice(msg, false);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            downloadAndPlayVoice(msg, false);
        }
    }

    private void downloadAndPlayVoice(final MessageInfoBean.MsgListBean msg, final boolean autoPlayNext) {
        LogUtils.log("playVoiceFromURL");
        String url = "";
        // A message with answers plays its first answer's voice rather than its own vodUrl.
        if (msg.ansList!=null && msg.ansList.size()>0){
            url = msg.ansList.get(0).vodUrl;
        }else{
            url = msg.vodUrl;
        }
        VoiceHelper.getInstance().downloadAudioFile(url, new VoiceHelper.DownloadCallback() {

            @Override
            public void onDownloadSucceeded(String localPath) {
                // The read row's path is updated, or a row is created if none matched, so later
                // plays can use the local file.
                try {
                    UpdateBuilder<AudioMessageReadBean, String> builder = audioReadDao.updateBuilder();
                    builder.updateColumnValue("localPath", localPath).where().eq("msgId", StringUtil.getDBMsgId(msg.id, subjectInfo));
                    int update = builder.update();
                    if (update < 1) {
                        AudioMessageReadBean audioMessageReadBean = new AudioMessageReadBean();
                        audioMessageReadBean.msgId = StringUtil.getDBMsgId(msg.id, subjectInfo);
                        audioMessageReadBean.unRead = true;
                        audioMessageReadBean.localPath = localPath;
                        audioReadDao.create(audioMessageReadBean);
                    }
                    msg.localUrl = localPath;
                    playLocalVoice(msg, autoPlayNext);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDownloadFailed() {
                // A failed download only reports playback stopped; the row's playing flag is left
                // as set.
                EventBus.getDefault().post(new PlayVoiceEvent(false));
            }
        });
    }

    private void playLocalVoice(final MessageInfoBean.MsgListBean msg, final boolean autoPlayNext) {
        VoiceHelper.getInstance().playAudio(msg.localUrl, getContext(), new VoiceHelper.PlayCallback() {

            @Override
            public void onPlayCompleted() {
                // The current id is reset only when the message is still in the list.
                msg.isPlaying = false;
                int position = redMessages.indexOf(msg);
                if (position != -1) {
                    leftAdapter.notifyItemChanged(position);
                    leftAdapter.setCurrentTime(0);
                }
                if (autoPlayNext) {
                    // The scan starts at the finished message, which is now read and so skipped.
                    // Example: a voice at 5 done and an unread voice at 8 plays next; if the
                    // message was removed, the scan starts from 0.
                    int positionIndex = position == -1 ? 0 : position;
                    for (int i = positionIndex; i < redMessages.size(); i++) {
                        if (redMessages.get(i).msgType == 3 && !redMessages.get(i).read) {
                            redMessages.get(i).isPlaying = true;
                            playVoiceAt(redMessages.get(i), i);
                            return;
                        }
                    }
                }
                // The stop event is posted only when no next voice was started.
                EventBus.getDefault().post(new PlayVoiceEvent(false));
            }

            @Override
            public void onPlayError() {
                msg.isPlaying = false;
                int position = redMessages.indexOf(msg);
                if (position != -1) {
                    leftAdapter.notifyItemChanged(position);
                }
                EventBus.getDefault().post(new PlayVoiceEvent(false));
            }
        });
    }

    /**
     * VoiceHelper calls this when audio starts, so the row of the previously current message drops
     * its playing flag.
     */
    @Override
    public void Start() {
        resetPlayingItem();
    }

    private void resetPlayingItem() {
        // 0 means nothing current, so no search is needed.
        if (leftAdapter.getCurrentTime() != 0l) {
            for (int i = 0; i < redMessages.size(); ++i) {
                MessageInfoBean.MsgListBean msgListBean = redMessages.get(i);
                if (msgListBean != null) {
                    if (msgListBean.id == leftAdapter.getCurrentTime()) {
                        if (msgListBean.isPlaying) {
                            msgListBean.isPlaying = false;
                            leftAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onRefresh() {
        // When history is exhausted the spinner is stopped here, because no reply will stop it.
        if (!reachedEnd) {
            requestAdvanceMsgList();//下拉请求历史记录
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log("chatfragment onResume");
        // onPause cancels both timer stages, so every resume recomputes the button from the
        // elapsed time.
        updateStartButton();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.log("chatfragment onPause ");
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (handler != null)
            handler.removeCallbacks(countDownRunnable);
        // Playback is stopped on pause and the current row's flag is cleared so it does not show
        // as playing on return.
        if (VoiceHelper.getInstance().isPlaying()) {
            VoiceHelper.getInstance().stopPlayVoice();
            for (int i = 0; i < redMessages.size(); i++) {
                if (leftAdapter.getCurrentTime() == redMessages.get(i).id) {
                    redMessages.get(i).isPlaying = false;
                    leftAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback, the VoiceHelper observer, event registration, the polling service and all
        // requests under this fragment's key are released here.
        VoiceHelper.getInstance().stopPlayVoice();
        VoiceHelper.getInstance().unRegisterAudioStartObserver(this);
        PayManager.getInstance().unregister();
        EventBus.getDefault().unregister(this);
        getContext().stopService(new Intent(getContext(), SubjectChatService.class));
        StudioHttpHelper.getInstance().cancelRequest(this.toString());
    }

    /**
     * Restores the enabled start button after it was hidden by onStartButtonClick.
     */
    public void showStartBtn() {
        startButton.setVisibility(View.VISIBLE);
        startButton.setText(getString(R.string.start_subject));
        startButton.setEnabled(true);
    }

    /**
     * Second timer stage: when it runs, a full ten-minute countdown starts on the button held
     * through the soft reference.
     */
    private class CountDownRunnable implements Runnable {
        private SoftReference<TextView> viewRef;

        public CountDownRunnable(TextView view) {
            this.viewRef = new SoftReference<>(view);
        }

        @Override
        public void run() {
            LogUtils.log("run 延迟时间到了:");
            countDownTimer = new SubjectCountDownTimer(10 * 60 * 1000, viewRef.get());
            countDownTimer.start();
        }
    }
}
