/*
 * Lets the user answer one question message, either as typed text or as a recorded voice clip, and
 * sends the answer to the studio server. Text goes straight into mMsgBean.ansList and then to
 * sendAnswer. Voice goes through startRecording, a timer-driven handler, stopRecord, uploadVoice
 * and then sendAnswer. recordState, recordSeconds and voicePath are shared by the click handlers,
 * the timer handler and the stop callbacks, and together decide what the round voice button does
 * next. The server reply arrives as an EventBus event in onSendEvent, which stores a read record
 * for voice, posts a local copy of the answer and returns the question with RESULT_OK.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelRelativeLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.AudioMessageReadBean;
import cn.org.dalrifen.solterex.engine.bean.ChatVoiceInfo;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.studiochat.ReceivedAnswerMessageEvent;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.engine.task.RecordTimerTask;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.VoiceHelper;
import cn.org.dalrifen.solterex.utils.qiniu.QiNiuUploadManager;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.WaveDrawable;

import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@EActivity(R.layout.act_answer)
@RuntimePermissions
public class AnswerActivity extends BaseNetActivity {

    /**
     * Response tag passed to StudioHttpHelper with each save request; onSendEvent only acts on
     * events whose responseTag equals it.
     */
    public static final String TAG_ANSWER_QUESTION_MSG = "AnswerActivity_tag_answer_question_msg";


    /**
     * Question being answered; before each send its ansList is overwritten with the single new
     * answer, and the whole bean goes back to the caller under EXTRA_BEAN.
     */
    @Extra
    MessageInfoBean.MsgListBean mMsgBean;
    /**
     * Supplies studioId and subjectId for the request, the liveStatus and subjectType checks in
     * initViews, and part of the key for the audio read record.
     */
    @Extra
    SubjectInfoBean mSubjectInfoBean;

    /**
     * Key of the result extra that holds mMsgBean after a successful send.
     */
    public static final String EXTRA_BEAN = "extra_bean";


    @ViewById
    KPSwitchPanelRelativeLayout panelRoot;
    @ViewById
    ImageView voiceImage;
    @ViewById
    ImageView waveImage;
    @ViewById
    TextView recordTimeText;
    @ViewById
    TextView cancelVoiceText;
    @ViewById
    View voicePanel;
    @ViewById
    EditText inputEditText;
    @ViewById
    DSTextView sendButton;
    @ViewById
    ImageView voiceSwitchButton;
    @ViewById
    KPSwitchRootLinearLayout rootLayout;
    @ViewById
    View maskView;

    private Handler messageHandler;
    private RecordTimerTask recordTimer;
    /**
     * Longest clip in seconds; it is the right-hand number of the timer text, for example
     * "37s/120s", and the limit given to RecordTimerTask.
     */
    private static final int MAX_VOICE_DURATION = 120;
    /**
     * Path of the last stopped recording, filled in by a stop callback; a manual stop sets it to
     * null until that callback arrives.
     */
    private String voicePath;
    /**
     * Elapsed seconds as last reported to the timer handler; used for the two-second minimum and
     * as the uploaded duration after a manual stop.
     */
    private int recordSeconds;
    /**
     * Voice button state: 0 idle, 1 recording, 2 stopped at the duration limit and sending on its
     * own, 3 stopped by the user and waiting for a tap to send.
     */
    private int recordState;

    /**
     * elapsedRealtime of the last accepted send tap, for the one-second guard in onSendClicked.
     */
    private long lastClickTime;

    private Dao<AudioMessageReadBean, String> audioReadDao;

    /**
     * Runs after views and extras are bound. When liveStatus is 1 and subjectType is 2 or 3, the
     * voice switch is hidden and no handler, timer or permission listener is set up, so only text
     * can be sent. Otherwise VoiceHelper failures are routed to cancelRecording, and performClick
     * on the switch opens the voice panel from the start.
     */
    @AfterViews
    void initViews() {
        initKeyboard();

        if (mSubjectInfoBean.liveStatus == 1 && (mSubjectInfoBean.subjectType == 3 || mSubjectInfoBean.subjectType == 2)) {
            voiceSwitchButton.setVisibility(View.GONE);
        } else {
            initRecordHandler();

            //set record permission error callback
            VoiceHelper.getInstance().setRecordPermisionWait(new VoiceHelper.RecordPermissionListener() {
                @Override
                public void onRecordDelayed() {
                    // cancelRecording touches views, so it is posted to the UI thread whatever
                    // thread calls this listener.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cancelRecording();
                        }
                    });
                }

                @Override
                public void onRecordPermissionError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cancelRecording();
                        }
                    });
                }
            });

            voiceSwitchButton.performClick();
        }

        //AudioMessageReadDao
        audioReadDao = DBhelper.getHelper().getDao(AudioMessageReadBean.class);

        recordTimeText.setText("点击开始录音");
    }

    @AfterTextChange({R.id.et_normal_send})
    public void onEditContentChange() {
        // Send is enabled only while the box holds at least one character.
        sendButton.setEnabled(!TextUtils.isEmpty(inputEditText.getText()));

    }

    @Click({R.id.tv_send_normal})
    void onSendClicked() {
        // Taps 1000 ms or less after the last accepted one are dropped: with an accepted tap at
        // 5000 ms, a tap at 5700 ms is ignored and one at 6100 ms goes through.
        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
            lastClickTime = SystemClock.elapsedRealtime();
            MessageInfoBean.MsgListBean.AnsListBean listBean = new MessageInfoBean.MsgListBean.AnsListBean();
            listBean.ansType = 1;
            listBean.name = DSApplication.userInfo.nickName;
            listBean.headUrl = DSApplication.userInfo.headUrl;

            listBean.textContent = inputEditText.getText().toString();

            // sendAnswer reads ansList.get(0), so the list is created or emptied until it holds
            // exactly this answer.
            if (mMsgBean.ansList == null) {
                List<MessageInfoBean.MsgListBean.AnsListBean> ansList = new ArrayList<>();
                ansList.add(listBean);
                mMsgBean.ansList = ansList;
            } else {
                mMsgBean.ansList.clear();
                mMsgBean.ansList.add(listBean);
            }
            sendAnswer();
        }
    }

    @Click({R.id.space_empty})
    void onCloseClicked() {
        finish();
    }

    @Click({R.id.img_voice_cancel})
    public void onCancelClicked() {
        cancelRecording();
    }

    private void initKeyboard() {
        KeyboardUtil.attach(AnswerActivity.this, panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                LogUtils.log(String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
            }
        });

        // Links the voice switch, the panel and the edit box; switching to the panel takes focus
        // from the edit box, and switching back requests it again.
        KPSwitchConflictUtil.attach(panelRoot, voiceSwitchButton, inputEditText, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(boolean switchToPanel) {
                if (switchToPanel) {
                    inputEditText.clearFocus();
                } else {
                    inputEditText.requestFocus();
                }
            }
        });
    }

    private void initRecordHandler() {
        // The no-argument Handler binds to the creating thread's looper, which is the main thread
        // here, so handleMessage may update views directly.
        messageHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // what 0 carries elapsed seconds in arg1; arg1 = 5 shows "5s/120s".
                    case 0:
                        recordSeconds = msg.arg1;
                        recordTimeText.setText(String.format("%ss/%ss", recordSeconds, MAX_VOICE_DURATION));
                        break;
                    // what 1 is handled as reaching the limit. State 2 matches no branch of
                    // onVoiceImageClicked, so further taps do nothing while the clip is stopped
                    // and sent.
                    case 1:
                        recordState = 2;
                        recordSeconds = msg.arg1;
                        stopRecordingUi();
                        //自动停止录音
                        VoiceHelper.getInstance().stopRecord(new VoiceHelper.RecordStopCallback() {
                            @Override
                            public void onRecordStopped(String path) {
                                voicePath = path;

                                //自动发送录音
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(voicePath)) {
                                            ChatVoiceInfo chatVoiceInfo = new ChatVoiceInfo();
                                            chatVoiceInfo.path = voicePath;
                                            chatVoiceInfo.duration = MAX_VOICE_DURATION;
                                            uploadVoice(chatVoiceInfo);
                                        }
                                    }
                                }, 200);
                            }

                            @Override
                            public void onRecordStopped() {

                            }
                        });

                        break;
                    default:
                        break;
                }
            }
        };

        // startRecording and stopRecordingUi use recordTimer, so they depend on this having run.
        recordTimer = new RecordTimerTask(messageHandler, MAX_VOICE_DURATION);

    }


    //新增消息
    private void sendAnswer() {
        // The request body is built from mSubjectInfoBean, the question id and ansList.get(0), so
        // ansList must already hold the answer. msgType copies ansType: 1 sends textContent, 3
        // sends vodUrl and vodDuration, and any other type sends no content.
        showProgressDlg();

        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "save_msg") {

            @Override
            public void putBody(JSONObject body) throws JSONException {
                body.put("studioId", mSubjectInfoBean.studioId);
                body.put("subjectId", mSubjectInfoBean.subjectId);
                body.put("refQuestionId", mMsgBean.id);
                body.put("type", 1);
                body.put("questionFlag", false);
                body.put("answerFlag", true);
                body.put("msgType", mMsgBean.ansList.get(0).ansType);
                switch (mMsgBean.ansList.get(0).ansType) {
                    case 1:
                        body.put("content", mMsgBean.ansList.get(0).textContent);
                        break;
                    case 3:
                        body.put("content", mMsgBean.ansList.get(0).vodUrl);
                        body.put("vodDuration", mMsgBean.ansList.get(0).vodDuration);
                        break;
                    default:
                        break;
                }
            }
        });

        // The reply comes back as a BaseStudioNetEvent, and onSendEvent matches it by
        // TAG_ANSWER_QUESTION_MSG.
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_ANSWER_QUESTION_MSG, request);
    }

    /**
     * 发布本地回复消息
     *
     * @param answerMsgId 回复消息id
     */
    private void addLocalMessage(long answerMsgId) {
        // Builds a message carrying the server's answerMsgId and the current user's details and
        // posts it on EventBus as a ReceivedAnswerMessageEvent.
        MessageInfoBean.MsgListBean msgListBean = new MessageInfoBean.MsgListBean();
        msgListBean.id = answerMsgId;
        msgListBean.uid = DSApplication.userInfo.uid;
        msgListBean.name = DSApplication.userInfo.nickName;
        msgListBean.headImg = DSApplication.userInfo.headUrl;
        // msgTime is in seconds: 5,500 ms becomes 5 by integer division.
        msgListBean.msgTime = System.currentTimeMillis() / 1000;
        msgListBean.status = 0;
        // The question's name and text are joined by a colon.
        msgListBean.refQuestionText = mMsgBean.name + ":" + mMsgBean.textContent;
        msgListBean.answerFlag = true;
        msgListBean.ansList = new ArrayList<>();
        // Copying into a new list means a later clear() on mMsgBean.ansList does not empty the
        // posted message's list; the answer objects themselves stay shared.
        msgListBean.ansList.addAll(mMsgBean.ansList);

        //add local message
        EventBus.getDefault().post(new ReceivedAnswerMessageEvent(msgListBean));
    }


    /**
     * Delivered on the main thread. Result 0 reads msgId, stores an unread AudioMessageReadBean
     * with the local file path for a voice answer, posts the local copy, returns mMsgBean and
     * finishes. Result 30 shows the login error dialog; any other result toasts failedMsg.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendEvent(BaseStudioNetEvent<Void> event) {
        closeProgressDlg();
        if (event.responseTag.equals(TAG_ANSWER_QUESTION_MSG)) {
            switch (event.result) {
                case 0:
                    try {
                        long answerMsgId = event.response.getLong("msgId");
                        if (mMsgBean.ansList.get(0).ansType == 3) {
                            //insert audioRead DBRecord
                            AudioMessageReadBean audioReadInfo = new AudioMessageReadBean();
                            audioReadInfo.msgId = StringUtil.getDBMsgId(answerMsgId, mSubjectInfoBean);
                            audioReadInfo.unRead = true;
                            audioReadInfo.localPath = mMsgBean.ansList.get(0).localUrl;
                            audioReadDao.create(audioReadInfo);
                        }
                        addLocalMessage(answerMsgId);

                        //回复后直接结束回复消息页面
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_BEAN, mMsgBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (JSONException | SQLException e) {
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


    /**
     * The same button cycles the states. Idle starts recording, which the subclass routes through
     * the permission check. Recording stops only after at least two seconds. Stopped sends the
     * clip and resets.
     */
    @Click({R.id.img_start_voice})
    public void onVoiceImageClicked() {
        if (recordState == 0) {
            //not recording
            startRecording();
        } else if (1 == recordState) {
            //recording
            if (recordSeconds >= 2) {
                stopRecordingUi();
                recordState = 3;
                // Cleared so that a send tap made before the stop callback arrives uploads
                // nothing.
                voicePath = null;
                //停止录音
                VoiceHelper.getInstance().stopRecord(new VoiceHelper.RecordStopCallback() {
                    @Override
                    public void onRecordStopped(String path) {
                        voicePath = path;
                    }

                    @Override
                    public void onRecordStopped() {

                    }
                });

            }
        } else if (3 == recordState) {
            //发送录音并重置UI
            if (!TextUtils.isEmpty(voicePath)) {
                ChatVoiceInfo chatVoiceInfo = new ChatVoiceInfo();
                chatVoiceInfo.path = voicePath;
                chatVoiceInfo.duration = recordSeconds;
                uploadVoice(chatVoiceInfo);
            }
            resetVoiceUi();
        }
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void startRecording() {
        // The mask is sized to cover everything above the voice panel; see adjustMaskHeight.
        adjustMaskHeight(voicePanel.getHeight());
        voiceImage.setImageResource(R.drawable.voice_center);
        recordSeconds = 0;
        recordTimeText.setText(String.format("%ss/%ss", recordSeconds, MAX_VOICE_DURATION));
        waveImage.setVisibility(View.VISIBLE);
        // The wave drawable is created once and kept as the background, so later recordings reuse
        // it.
        if (null == waveImage.getDrawable()) {
            WaveDrawable drawable = new WaveDrawable(Color.parseColor("#e5f4fc"), 220);
            drawable.setWaveInterpolator(new CycleInterpolator(1));
            waveImage.setBackground(drawable);
        }
        WaveDrawable drawable = (WaveDrawable) waveImage.getBackground();
        drawable.start();

        cancelVoiceText.setVisibility(View.VISIBLE);
        // Any playing voice is stopped before the recorder starts.
        if (VoiceHelper.getInstance().isPlaying()) {
            VoiceHelper.getInstance().stopPlayVoice();
        }
        VoiceHelper.getInstance().startRecord();
        // State 1 is set only after startRecord, so a tap during this setup still takes the idle
        // branch.
        recordState = 1;
        recordTimer.startTimer();
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void onRecordPermissionDenied() {
        // recordState stays 0, so the next tap goes through the permission check again.
        showToast("发送语音需要开启录音权限,请前往权限管理中勾选!");
    }

    private void stopRecordingUi() {
        // Only the timer and the visuals stop here; callers set recordState and stop the recorder
        // themselves.
        recordTimer.stopTimer();
        voiceImage.setImageResource(R.drawable.record_send_icon);
        cancelVoiceText.setVisibility(View.VISIBLE);
        WaveDrawable drawable = (WaveDrawable) waveImage.getBackground();
        drawable.stop();
        waveImage.setVisibility(View.GONE);

    }

    private void resetVoiceUi() {
        // Returns everything to idle, state 0 included.
        maskView.setVisibility(View.GONE);
        voiceImage.setImageResource(R.drawable.dianlu_moren);
        cancelVoiceText.setVisibility(View.GONE);
        recordSeconds = 0;
        recordTimeText.setText("点击开始录音");
        WaveDrawable drawable = (WaveDrawable) waveImage.getBackground();
        // The drawable is null when no recording ever started, for example after a cancel raised
        // by the permission listener.
        if (null != drawable) {
            drawable.stop();
        }
        waveImage.setVisibility(View.GONE);
        recordState = 0;
    }

    /**
     * Stops the timer and, only while VoiceHelper reports recording, stops the recorder and
     * deletes the file it wrote. A clip already stopped in state 2 or 3 is not deleted here.
     */
    private void cancelRecording() {
        recordTimer.stopTimer();
        if (VoiceHelper.getInstance().isRecording()) {
            VoiceHelper.getInstance().stopRecord(new VoiceHelper.RecordStopCallback() {
                @Override
                public void onRecordStopped(String path) {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }

                @Override
                public void onRecordStopped() {

                }
            });
        }
        resetVoiceUi();
    }


    private void uploadVoice(final ChatVoiceInfo info) {
        // A false return means the upload did not start, and only the "retry later" toast is
        // shown. On success the remote url, local path and duration form an ansType 3 answer that
        // replaces ansList before sendAnswer.
        boolean uploaded = QiNiuUploadManager.Companion.getInstance().uploadVoice(info.path, new QiNiuUploadManager.OnUploadListener() {
            @Override
            public void onSuccess(String url) {
                final MessageInfoBean.MsgListBean.AnsListBean answer = new MessageInfoBean.MsgListBean.AnsListBean();
                answer.ansType = 3;
                answer.name = DSApplication.userInfo.nickName;
                answer.headUrl = DSApplication.userInfo.headUrl;
                answer.vodUrl = url;
                answer.localUrl = info.path;
                answer.vodDuration = info.duration;

                if (mMsgBean.ansList == null) {
                    List<MessageInfoBean.MsgListBean.AnsListBean> ansList = new ArrayList<>();
                    ansList.add(answer);
                    mMsgBean.ansList = ansList;
                } else {
                    mMsgBean.ansList.clear();
                    mMsgBean.ansList.add(answer);
                }
                sendAnswer();
            }

            @Override
            public void onFailed(String msg) {
                //语音上传失败
                showToast("请检查网络");
            }
        });
        if (!uploaded) {
            showToast("请稍后重试");
        }
    }

    private void adjustMaskHeight(int bottomPanelHeight) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) maskView.getLayoutParams();
        // A 1920 px root with a 600 px panel gives a 1320 px mask.
        layoutParams.height = rootLayout.getHeight() - bottomPanelHeight;
        maskView.setLayoutParams(layoutParams);
        maskView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // With the panel open, back cancels a recording in state 1, 2 or 3, or otherwise closes
        // the panel and keyboard; only with the panel hidden does back leave the page.
        if (panelRoot.getVisibility() == View.VISIBLE) {
            if (recordState == 1 || recordState == 2 || recordState == 3) {
                cancelRecording();
            } else {
                KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // recordTimer is null when initViews hid the voice switch, and then there is nothing to
        // cancel. Removing all messages and callbacks drops pending timer updates and a queued 200
        // ms upload.
        if (recordTimer != null) {
            cancelRecording();
            messageHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
