/*
 * Builds the bottom input bar of a subject chat screen: text entry with an emoji pager, a voice
 * recorder capped at 60 seconds, and image sending from a picker or the camera. Output leaves
 * through the ChatInputListener taken from the host activity in onAttach, and every call on it is
 * null-checked. EventBus delivers emoji taps and notify events. A Handler fed by RecordTimerTask
 * drives the recording clock. The voiceState field ties the voice methods together: 0 idle, 1
 * recording, 2 stopped at the limit, 3 stopped by hand and waiting to send. initViews registers
 * with EventBus and creates the handler and timer, so it must run before any of those paths.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelRelativeLayout;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo;
import cn.org.dalrifen.solterex.engine.bean.ChatVoiceInfo;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.listener.ChatInputListener;
import cn.org.dalrifen.solterex.engine.studiochat.ReceivedNotifyMessageEvent;
import cn.org.dalrifen.solterex.engine.task.RecordTimerTask;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.FileUtil;
import cn.org.dalrifen.solterex.utils.ImageCompressor;
import cn.org.dalrifen.solterex.utils.VoiceHelper;
import cn.org.dalrifen.solterex.utils.keyboard.KeyboardSwitchHelper;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.adapter.EmojiPagerAdapter;
import cn.org.dalrifen.solterex.view.customview.CirclePageIndicator;
import cn.org.dalrifen.solterex.view.customview.WaveDrawable;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.view.ImageSelectorActivity;

import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.People;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@EFragment(R.layout.act_subject_chat_bottom_admin_new)
@RuntimePermissions
public class SubjectChatBottomAdminFragment extends BaseFragment{

    /**
     * Recording cap in seconds. It sets the timer task length, the denominator of the timer text,
     * the 10-second warning and the duration reported for an auto-sent clip.
     */
    private static final int MAX_RECORD_SECONDS = 60;
    /**
     * Only the recording state has a name; onBackPress, the handler and onVoiceImageClicked use
     * the literals 0, 2 and 3 for the other states.
     */
    private static final int STATE_RECORDING = 1;

    private ChatInputListener chatListener;

    /**
     * Request code for the camera intent, matched again in onActivityResult.
     */
    public static final int REQUEST_CAMERA = 88;

    @ViewById
    KPSwitchPanelRelativeLayout switchPanel;
    @ViewById
    LinearLayout bottomBar;
    @ViewById
    EditText inputEdit;
    @ViewById
    View voiceSwitch;
    @ViewById
    ImageView emojiSwitchIcon;
    @ViewById
    View emojiSwitch;
    @ViewById
    ImageView voiceSwitchIcon;
    @ViewById
    View moreSwitch;
    @ViewById
    ImageView sendIcon;
    @ViewById
    TextView moreText;
    @ViewById
    ImageView voiceIcon;
    @ViewById
    ImageView waveView;
    @ViewById
    TextView voiceHintText;
    @ViewById
    TextView timerText;
    @ViewById
    TextView recordingTipView;
    @ViewById
    ViewPager emojiPager;
    @ViewById
    CirclePageIndicator pageIndicator;
    /**
     * Kept in saved instance state, so a camera result that arrives after the fragment is
     * recreated still finds the file the camera was told to write.
     */
    @InstanceState
    String photoPath;

    /**
     * Passed in as a fragment argument; startSubject and enterQuestion later overwrite its
     * liveStatus.
     */
    @FragmentArg
    SubjectInfoBean subjectInfo;

    private int voiceState;

    /**
     * Last elapsed-seconds value from a timer message, reset to 0 on start and reset. It gates the
     * 2-second minimum and becomes the duration of a clip that was stopped by hand.
     */
    private int recordSeconds;
    private RecordTimerTask recordTimer;
    private Handler handler;

    /**
     * Last show/hide state reported by the keyboard helpers; onSwitchClicked and onBackPress
     * branch on it.
     */
    private boolean panelVisible;
    /**
     * Filled in asynchronously by the stop callback and null until then, so a send in state 3 is
     * skipped while it is still empty.
     */
    private String voicePath;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host activity implements it; otherwise the bar still
        // works but sends nothing.
        if (context instanceof ChatInputListener) {
            chatListener = (ChatInputListener) context;
        }
    }

    @AfterViews
    void initViews() {
        EventBus.getDefault().register(this);
        // When the subject is live and its type is not 1, the voice switch is hidden; startSubject
        // and enterQuestion apply the same rule at runtime.
        if (subjectInfo.liveStatus == 1){
            if (subjectInfo.subjectType != 1){
                voiceSwitchIcon.setVisibility(View.GONE);
            }
        }
        // Both callbacks end in a full cancel, posted through runOnUiThread because
        // cancelRecording changes views.
        VoiceHelper.getInstance().setRecordPermisionWait(new VoiceHelper.RecordPermissionListener() {
            @Override
            public void onRecordDelayed() {
                SubjectChatBottomAdminFragment.this.getActivity()
                        .runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cancelRecording();
                            }
                        });
            }

            @Override
            public void onRecordPermissionError() {
                SubjectChatBottomAdminFragment.this.getActivity()
                        .runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cancelRecording();
                            }
                        });
            }
        });
        initEmojiPager();
        initKeyboard();
        initHandler();
    }

    private void initEmojiPager(){
        EmojiPagerAdapter emojiAdapter = new EmojiPagerAdapter(getChildFragmentManager());
        emojiPager.setAdapter(emojiAdapter);
        pageIndicator.setViewPager(emojiPager, 9);
    }

    private void initKeyboard() {
        // Each keyboard show or hide asks the host to scroll to the bottom and records the
        // reported panel state.
        KeyboardUtil.attach(getActivity(), switchPanel, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean panelVisible) {
                if (chatListener != null) {
                    chatListener.onNeedScrollBottom();
                }
                SubjectChatBottomAdminFragment.this.panelVisible = panelVisible;
            }
        });
        // Binds the three switch views to their icons, with moreSwitch paired to sendIcon.
        // panelVisible is updated before onSwitchClicked so that its branches read the new state.
        KeyboardSwitchHelper.attach(switchPanel, inputEdit, new KeyboardSwitchHelper.FocusSwitchListener() {
            @Override
            public void onClickSwitch(View switchView, boolean isShowing) {
                if (chatListener != null) {
                    chatListener.onNeedScrollBottom();
                }
                panelVisible = isShowing;
                onSwitchClicked(switchView.getId());
            }
        }, new KeyboardSwitchHelper.SwitchIconPair(voiceSwitch, voiceSwitchIcon),
                new KeyboardSwitchHelper.SwitchIconPair(emojiSwitch, emojiSwitchIcon),
                new KeyboardSwitchHelper.SwitchIconPair(moreSwitch, sendIcon));
    }

    private void initHandler() {
        // Handles timer messages carrying elapsed seconds in arg1: what 0 is a tick and what 1
        // means the limit was reached.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0://更新录音时间UI
                        recordSeconds = msg.arg1;
                        timerText.setText(String.format("%ss/%ss", recordSeconds, MAX_RECORD_SECONDS));
                        // Example: at 52 seconds, 60 - 52 = 8, so the hint counts down from 8; the
                        // timer text reads "52s/60s".
                        if (MAX_RECORD_SECONDS - recordSeconds <= 10) {//剩余10秒开始提醒
                            voiceHintText.setText(getResources().getString(R.string.rest_of_second_will_auto_send,
                                    (MAX_RECORD_SECONDS - recordSeconds)));
                        }
                        break;
                    case 1://时间到了收尾语音录制
                        // State 2 makes onBackPress treat the bar as busy, so back cancels instead
                        // of just closing the panel.
                        voiceState = 2;
                        recordSeconds = msg.arg1;
                        stopRecordUi();
                        VoiceHelper.getInstance().stopRecord(new VoiceHelper.RecordStopCallback() {
                            @Override
                            public void onRecordStopped(String path) {
                                voicePath = path;
                                // After 200 ms the clip is sent with its duration fixed at 60, and
                                // recording starts again, so speech that runs past the limit
                                // continues in a fresh clip.
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(voicePath)){
                                            ChatVoiceInfo voiceInfo = new ChatVoiceInfo();
                                            voiceInfo.path = voicePath;
                                            voiceInfo.duration = MAX_RECORD_SECONDS;
                                            sendVoiceMessage(voiceInfo);
                                        }
                                        startVoiceRecord();
                                    }
                                },200);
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
        // Built after the handler because the timer is given it to post its messages.
        recordTimer = new RecordTimerTask(handler, MAX_RECORD_SECONDS);
    }

    //收起面板和键盘
    public void tryHidePanelAndkeyboard() {
        KPSwitchConflictUtil.hidePanelAndKeyboard(switchPanel);
        resetSwitchIcons();
    }

    /**
     * Returns true when back was consumed. If the panel is showing, back discards any recording in
     * states 1–3; otherwise it closes the panel and keyboard. If the panel is not showing but the
     * keyboard flag is set, back closes them. Otherwise back is left to the caller.
     */
    public boolean onBackPress() {
        boolean hasIntercept=true;
        if (switchPanel.getVisibility() == View.VISIBLE) {
            if (voiceState != 1 && voiceState !=2 && voiceState != 3) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(switchPanel);
                resetSwitchIcons();
            } else {
                cancelRecording();
            }
        }else if (panelVisible) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(switchPanel);
            resetSwitchIcons();
        }else{
            hasIntercept=false;
        }
        return hasIntercept;
    }

    /**
     * Runs on notify type 201: marks the subject live, and for a type other than 1 discards any
     * recording in progress and hides the voice switch.
     */
    public void startSubject(){
        subjectInfo.liveStatus=1;
        if (subjectInfo.subjectType != 1){
            cancelRecording();
            voiceSwitchIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Runs on notify type 202: sets liveStatus to 2 and shows the voice switch again for a type
     * other than 1.
     */
    public void enterQuestion(){
        subjectInfo.liveStatus=2;
        if (subjectInfo.subjectType != 1){
            voiceSwitchIcon.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent<Integer> event) {
        if (event.tag.equals("click_emoji_icon")) {
            // Example: positions 20 and 41 give (21 % 21) and (42 % 21) equal to 0, so those cells
            // delete one character.
            if ((event.position+1) % 21 == 0) {//每页第21格为删除键
                EmojiconsFragment.backspace(inputEdit);
            } else {
                // event.data is added to the position as an offset into People.DATA. For example,
                // data 20 with position 3 inserts the emoji at index 23.
                int pos = event.data + event.position;
                EmojiconsFragment.input(inputEdit, People.DATA[pos]);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceivedNotifyEvent(ReceivedNotifyMessageEvent event) {
        switch (event.type) {
            case 201:
                startSubject();
                break;
            case 202:
                enterQuestion();
                break;
            default:
                break;
        }
    }

    @AfterTextChange(R.id.edit_input)
    public void afterOntextChange() {
        updateSendButtonState();
    }

    /**
     * Sends the current text, then hides the keyboard and clears the field. Without a listener
     * nothing happens, and the text stays.
     */
    @Click(R.id.tv_send)
    public void onSendTextClicked() {
        //发送文字消息
        if (chatListener != null) {
            chatListener.onSendText(inputEdit.getText().toString());
            KeyboardUtil.hideKeyboard(inputEdit);
            inputEdit.getText().clear();
        }
    }

    @Click(R.id.voice_center_icon)
    public void onVoiceImageClicked(){
        // One button steps through the states: idle starts recording, recording stops it, and
        // stopped-by-hand sends the clip.
        if (voiceState == 0) {//开始录音
            startVoiceRecord();
        } else if (STATE_RECORDING == voiceState) {//手动停止录音
            // Taps before 2 seconds are ignored. For example, at recordSeconds 1 the recording
            // simply continues.
            if (recordSeconds >= 2) {
                stopRecordUi();
                voiceState = 3;
                // Cleared first so a path left over from an earlier clip cannot be sent before
                // this stop callback delivers the new one.
                voicePath = null;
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
        } else if (3 == voiceState) {//手动停止录音后发送消息
            //发送语音并复原按钮
            if (!TextUtils.isEmpty(voicePath)){
                // The duration is the last tick value, so a clip stopped at 17 seconds is sent as
                // 17.
                ChatVoiceInfo voiceInfo = new ChatVoiceInfo();
                voiceInfo.path = voicePath;
                voiceInfo.duration = recordSeconds;
                sendVoiceMessage(voiceInfo);
            }
            resetVoiceUi();
        }
    }

    @Click(R.id.layout_add_image)
    public void onAddPictureClicked() {
        KPSwitchConflictUtil.hidePanelAndKeyboard(switchPanel);
        ImageSelectorActivity.start(this, 9, 2, false, false, false);
    }

    @Click(R.id.layout_add_camera)
    @NeedsPermission(Manifest.permission.CAMERA)
    public void onAddCameraClicked() {
        KPSwitchConflictUtil.hidePanelAndKeyboard(switchPanel);
        // Launches only when some app can handle the capture intent, and picks the output file
        // just before launch so the result branch can read photoPath.
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        if (getImageByCamera.resolveActivity(getActivity().getPackageManager()) != null) {
            photoPath = FileUtil.getCameraSaveFile();
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
            startActivityForResult(getImageByCamera, REQUEST_CAMERA);
        }
    }


    @OnPermissionDenied(Manifest.permission.CAMERA)
    protected void onCameraPermissionDenied() {
        showToast("相机权限被拒绝,请前往设置中心打开权限");
    }

    @Click(R.id.tv_cancel)
    public void onCancelClicked(){
        cancelRecording();
    }

    /** The picture at path, compressed for sending; null when it cannot be read. */
    private ChatImageInfo compressImage(String path) {
        ChatImageInfo info = new ChatImageInfo();
        info.originalPath = path;
        try {
            info.compressPath = ImageCompressor.create(getResources().getDisplayMetrics()).compress(path);
        } catch (IOException e) {
            return null;
        }
        return info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and so is everything when there is no listener.
        if (chatListener != null && resultCode == Activity.RESULT_OK){
            if (requestCode == 66) {
                // The result for request 66 carries a list under "outputList"; only its first path
                // is compressed and sent.
                ArrayList<String> path = (ArrayList<String>)data.getSerializableExtra("outputList");
                ChatImageInfo info = compressImage(path.get(0));
                // A picture is dropped when compression failed (null) or produced an empty path;
                // the camera branch applies the same check.
                if (info != null && !TextUtils.isEmpty(info.compressPath)){
                    chatListener.onSendImage(info);
                }
            }else if (requestCode == REQUEST_CAMERA) {
                // The media-scan broadcast asks Android to index the new photo file before it is
                // compressed.
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile((new File(photoPath)))));
                ChatImageInfo info = compressImage(photoPath);
                if (info != null && !TextUtils.isEmpty(info.compressPath)){
                    chatListener.onSendImage(info);
                }
            }
        }
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void startVoiceRecord() {
        //开始语音录制
        if (chatListener != null) {
            // Tells the host that recording started, passing the voice switch height.
            chatListener.onStartRecord(voiceSwitch.getHeight());
        }
        String voiceText = String.format(getResources().getString(R.string.studio_detail_record_hint), String.valueOf(MAX_RECORD_SECONDS));
        voiceHintText.setText(voiceText);
        voiceHintText.setVisibility(View.VISIBLE);
        voiceIcon.setImageResource(R.drawable.voice_center);
        recordSeconds = 0;
        timerText.setText(String.format("%ss/%ss", recordSeconds, MAX_RECORD_SECONDS));
        waveView.setVisibility(View.VISIBLE);
        // A new WaveDrawable is installed as the background when the view has no drawable; the
        // cast below expects the background to be a WaveDrawable.
        if (waveView.getDrawable() == null) {
            WaveDrawable background = new WaveDrawable(Color.parseColor("#e5f4fc"), 220);
            background.setInterpolator(new CycleInterpolator(1f));
            waveView.setBackground(background);
        }
        WaveDrawable background = (WaveDrawable) waveView.getBackground();
        background.start();
        recordingTipView.setVisibility(View.VISIBLE);
        // Any voice playback is stopped before the recorder starts.
        if (VoiceHelper.getInstance().isPlaying()) {
            VoiceHelper.getInstance().stopPlayVoice();
        }
        VoiceHelper.getInstance().startRecord();
        // The state is set and the timer started only after the recorder starts, so the first tick
        // belongs to this recording.
        voiceState = STATE_RECORDING;
        recordTimer.startTimer();
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void onRecordPermissionDenied() {
        showToast("发送语音需要开启录音权限,请前往权限管理中勾选!");
    }

    /**
     * Returns the bar to idle (state 0) and tells the host recording ended. The wave background is
     * null-checked because it may never have been created.
     */
    private void resetVoiceUi() {
        if (chatListener != null) {
            chatListener.onStopRecord();
        }
        voiceHintText.setVisibility(View.INVISIBLE);
        voiceIcon.setImageResource(R.drawable.dianlu_moren);
        recordingTipView.setVisibility(View.GONE);
        recordSeconds = 0;
        timerText.setText("点击开始录音");
        WaveDrawable background = (WaveDrawable) waveView.getBackground();
        if (background != null) {
            background.stop();
        }
        waveView.setVisibility(View.GONE);
        voiceState = 0;
    }

    private void stopRecordUi() {
        // The timer stops first so a late tick cannot overwrite the stop hint. This does not
        // change voiceState; each caller sets its own state.
        recordTimer.stopTimer();

        voiceHintText.setText(getResources().getString(R.string.studio_detail_stop_record_hint));
        voiceIcon.setImageResource(R.drawable.record_send_icon);
        recordingTipView.setVisibility(View.VISIBLE);
        ((WaveDrawable) waveView.getBackground()).stop();
        waveView.setVisibility(View.GONE);
    }

    /**
     * Discards the current clip: if the recorder is active, it is stopped and its file deleted.
     * The UI is reset in every case.
     */
    private void cancelRecording() {
        recordTimer.stopTimer();
        if (VoiceHelper.getInstance().isRecording()) {
            VoiceHelper.getInstance().stopRecord(new VoiceHelper.RecordStopCallback() {
                @Override
                public void onRecordStopped(String path){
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

    private void resetSwitchIcons() {
        voiceSwitchIcon.setImageResource(R.drawable.icon_zbjht_yy);
        emojiSwitchIcon.setImageResource(R.drawable.icon_zbjht_bq);
    }

    /**
     * Text that is empty or only whitespace shows sendIcon and hides moreText; any other text
     * shows moreText. For example, "  " trims to length 0.
     */
    private void updateSendButtonState(){
        if (TextUtils.isEmpty(inputEdit.getText()) || inputEdit.getText().toString().trim().length() == 0) {
            showSendButton();
        } else {
            showMoreButton();
        }
    }

    private void showMoreButton() {
        moreText.setVisibility(View.VISIBLE);
        sendIcon.setVisibility(View.GONE);
    }

    private void showSendButton() {
        moreText.setVisibility(View.GONE);
        sendIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Reacts to a switch tap using the panel state recorded just before: a shown panel means the
     * tap returns to the keyboard and restores the default icons, otherwise the icons show which
     * input is now open.
     */
    private void onSwitchClicked(@IdRes int switchId){
        switch (switchId){
            case R.id.img_voice_switch:
                if (panelVisible){//显示面板时switch执行的是切换到键盘逻辑
                    inputEdit.requestFocus();
                    resetSwitchIcons();
                    updateSendButtonState();
                }else{//显示键盘时是切换到语言
                    inputEdit.clearFocus();
                    voiceSwitchIcon.setImageResource(R.drawable.icon_zbjht_jp);
                    emojiSwitchIcon.setImageResource(R.drawable.icon_zbjht_bq);
                    showSendButton();
                }
                break;
            case R.id.img_emoji_switch:
                inputEdit.requestFocus();
                if (panelVisible){
                    resetSwitchIcons();
                    updateSendButtonState();
                }else{
                    voiceSwitchIcon.setImageResource(R.drawable.icon_zbjht_yy);
                    emojiSwitchIcon.setImageResource(R.drawable.icon_zbjht_jp);
                    showSendButton();
                }
                break;
            // The more switch refocuses the input when the panel was showing and drops focus when
            // opening it.
            case R.id.img_more_switch:
                if (panelVisible){
                    resetSwitchIcons();
                    inputEdit.requestFocus();
                }
                else{
                    inputEdit.clearFocus();
                }
                break;
            default:
                break;
        }
    }

    private void sendVoiceMessage(ChatVoiceInfo voiceInfo){
        if (chatListener != null){
            chatListener.onSendVoice(voiceInfo);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait hides the keyboard.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            KeyboardUtil.hideKeyboard(inputEdit);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews. Stopping the timer and clearing the handler
        // keeps pending ticks and messages from touching views after destroy.
        EventBus.getDefault().unregister(this);
        recordTimer.stopTimer();
        handler.removeCallbacksAndMessages(null);
    }

}
