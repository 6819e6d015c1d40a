/*
 * A hold-to-record voice button. A long click asks AudioRecorderManager to prepare, and its
 * wellPrepare callback posts MSG_PREPARED to the handler. If the finger is still down, the handler
 * starts a worker thread that ticks every 100 ms, adds 0.1 to recordSeconds and posts voice levels
 * for the dialog. The touch state (preparing, recording, want-cancel, normal) drives the button's
 * text and background. On release it decides whether the take is discarded, rejected as too short,
 * or reported through AudioRecorderListener, and reaching 60 seconds finishes the take from the
 * handler. resetRecord stops the worker by clearing isRecording and returns the button to normal.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.manager.AudioRecorderManager;
import cn.org.dalrifen.solterex.engine.manager.RecorderDialogManager;

import java.io.File;

@SuppressLint("HandlerLeak")
public class AudioRecorderButton extends AppCompatButton implements
        AudioRecorderManager.AudioStateListener {

    private static final String TAG = "AudioRecorderButton";

    /**
     * Slack in dp above and below the button before a drag counts as cancelling; converted to
     * pixels in initView.
     */
    private static final int DISTANCE_Y_CANCEL = 100;

    /**
     * The button is in exactly one of these states; setState ignores a request for the current
     * one.
     */
    private static final int STATE_PREPARING = 0;
    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_CANCEL = 3;

    private int state = STATE_NORMAL;

    /**
     * Passed to getVoiceLevel as the highest level to report.
     */
    private static final int MAX_VOICE_LEVEL = 7;

    private static final int MSG_PREPARED = 0;
    private static final int MSG_VOICE_LEVEL = 1;
    private static final int MSG_DISMISS_DIALOG = 2;
    private static final int MSG_FINISH_RECORD = 3;

    /**
     * Written by the touch and handler code and read by the worker loop; clearing it ends the loop
     * within one 100 ms tick.
     */
    private boolean isRecording;

    private AudioRecorderManager audioManager;
    private RecorderDialogManager dialogManager;

    private AudioRecorderListener audioRecorderListener;

    private int cancelDistance;

    /**
     * Dialog updates and finishing requested by the worker thread are posted here as messages
     * rather than run on the worker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PREPARED:
                    // Preparation can finish after the finger is lifted; if the state is already
                    // normal, recording is not started.
                    if (state != STATE_NORMAL) {
                        isRecording = true;
                        setState(STATE_RECORDING);
                        new Thread(recordRunnable).start();
                    }
                    break;
                case MSG_VOICE_LEVEL:
                    dialogManager.updateVoiceLevel(msg.arg1);
                    break;
                case MSG_DISMISS_DIALOG:
                    dialogManager.dismissDlg();
                    break;
                // Auto-finish at 60 s: the file is released and reported without waiting for the
                // finger to lift.
                case MSG_FINISH_RECORD: // 当录制60s时
                    dialogManager.dismissDlg();
                    audioManager.release();
                    if (audioRecorderListener != null) {
                        audioRecorderListener.onRecordFinished(audioPath, recordSeconds);
                    }
                    resetRecord();
                    break;
            }
        }
    };

    /**
     * Elapsed time counted in 0.1 s steps by the worker, based on its sleeps rather than a clock.
     */
    private double recordSeconds;

    private Runnable recordRunnable = new Runnable() {
        @Override
        public void run() {
            while (isRecording) {
                SystemClock.sleep(100);
                recordSeconds += 0.1;
                // Once the sum reaches 60, after about 600 ticks, the worker stops itself and lets
                // the handler finish the take.
                if (recordSeconds >= 60) {
                    handler.obtainMessage(MSG_FINISH_RECORD).sendToTarget();
                    break;
                }
                int level = audioManager.getVoiceLevel(MAX_VOICE_LEVEL);
                handler.obtainMessage(MSG_VOICE_LEVEL, level, 0).sendToTarget();
            }
        }
    };

    private String audioPath;

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setOnAudioRecorderListener(AudioRecorderListener audioRecorderListener) {
        this.audioRecorderListener = audioRecorderListener;
    }

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    private void initView() {

        // Converts dp to px with rounding; a density of 3.0 gives (int)(300 + 0.5) = 300 px.
        cancelDistance = (int) (getContext().getResources().getDisplayMetrics().density
                * DISTANCE_Y_CANCEL + 0.5f);
        dialogManager = new RecorderDialogManager(getContext());

        dialogManager.initDlg();
        audioManager = AudioRecorderManager.newInstance();

        audioManager.setAudioStateListener(this);
        // Returning false does not consume the long press. Recording starts only after the manager
        // reports readiness through wellPrepare.
        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                audioManager.prepareAudio();
                return false;
            }
        });
    }

    @Override
    public void wellPrepare(String audioPath) {
        // The path is kept for the finish callbacks, and the start of recording is handed to the
        // handler.
        this.audioPath = audioPath;
        handler.sendEmptyMessage(MSG_PREPARED);
    }

    @Override
    public void onPemissionError() {

        // Resets the button and reports failure to the listener without showing a dialog.
        setState(STATE_NORMAL);
        if (audioRecorderListener != null) {
            audioRecorderListener.onRecordFailed();
        }
    }

    @Override
    public void onNotFoundSDCart() {
        setState(STATE_NORMAL);
        // Shows the no-SD-card dialog and closes it one second later.
        dialogManager.showNotFoundSDcard();
        handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 1000);
    }

    /**
     * 处理按下、移动、抬起和取消
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A press only enters preparing; recording waits for the long click and
                // preparation.
                setState(STATE_PREPARING);
                break;
            case MotionEvent.ACTION_MOVE:
                // Drag handling applies only once recording has begun. Leaving the bounds plus
                // slack switches to want-cancel, and coming back returns to recording.
                if (isRecording) {
                    if (isOutOfBounds(x, y)) {
                        setState(STATE_WANT_CANCEL);
                    } else {
                        setState(STATE_RECORDING);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Released before anything started: the manager is released and the method returns
                // before resetRecord.
                if (state == STATE_NORMAL) {
                    audioManager.release();
                    return super.onTouchEvent(event);
                } else if (state == STATE_PREPARING) {
                    dialogManager.dismissDlg();
                    audioManager.cancel(); // 放弃录制
                    resetRecord();
                    return super.onTouchEvent(event);
                } else if (state == STATE_WANT_CANCEL) {
                    dialogManager.dismissDlg();
                    audioManager.cancel();
                } else if (state == STATE_RECORDING) {
                    // Takes under one second are discarded, with a notice closed one second later.
                    if (recordSeconds < 1.0) { // 录制的时间过短
                        dialogManager.showTooShortDlg();
                        audioManager.cancel();
                        handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 1000);
                    } else {
                        dialogManager.dismissDlg();
                        if (audioRecorderListener != null) {
                            File outputFile = new File(audioPath);
                            // A missing or empty output file is reported as a failure and
                            // cancelled instead of being passed on.
                            if (!outputFile.exists()
                                    || outputFile.length() <= 0) {// 录音文件无效
                                if (audioRecorderListener != null) {
                                    audioRecorderListener.onRecordFailed();
                                }
                                audioManager.cancel();
                            } else {
                                audioRecorderListener.onRecordFinished(audioPath, recordSeconds);
                            }
                            audioManager.release();
                        }
                    }
                }
                // Every release path that reaches here ends in the normal state with the counter
                // at zero.
                resetRecord();
                break;
            case MotionEvent.ACTION_CANCEL:
                dialogManager.dismissDlg();
                audioManager.cancel();
                resetRecord();
                break;
        }

        return super.onTouchEvent(event);
    }

    private void resetRecord() {
        // Clearing isRecording stops the worker loop, and resetting the counter makes the next
        // take start from zero.
        isRecording = false;
        recordSeconds = 0;
        setState(STATE_NORMAL);
        handler.removeCallbacks(null);
    }

    private boolean isOutOfBounds(int x, int y) {
        // Horizontally the bounds are the button itself; vertically the cancel distance is added
        // above and below.
        if (x < 0 || x > getWidth() || y < -cancelDistance
                || y > getHeight() + cancelDistance) {
            return true;
        }
        return false;
    }

    private void setState(int state) {
        // Repeated calls for the current state do nothing, so move events do not re-show the
        // dialog.
        if (this.state == state) {
            return;
        }
        this.state = state;

        switch (this.state) {
            case STATE_PREPARING:
                setBackgroundResource(R.drawable.hape_btn_send_recording);
                setText(R.string.recorder_prepare);
                break;
            case STATE_NORMAL:
                setBackgroundResource(R.drawable.hape_btn_send_normal);
                setText(R.string.recorder_normal);
                break;
            case STATE_RECORDING:
                setBackgroundResource(R.drawable.hape_btn_send_recording);
                setText(R.string.recorder_recording);
                // The recording dialog appears only after the handler has marked recording as
                // started.
                if (isRecording) {
                    dialogManager.showRecordingDlg();
                }
                break;
            case STATE_WANT_CANCEL:
                setBackgroundResource(R.drawable.hape_btn_send_recording);
                setText(R.string.recorder_want_cancel);
                dialogManager.showWantCancelDlg();
                break;

        }
    }

    /**
     * 取消录音
     */
    public void cancelRecording() {
        // From preparing only the state is reset, because no recording has started yet; otherwise
        // the dialog is closed and the take cancelled.
        if (state != STATE_NORMAL) {
            if (state != STATE_PREPARING) {
                dialogManager.dismissDlg();
                audioManager.cancel();
            }
            resetRecord();
        }
    }


    public interface AudioRecorderListener {
        public void onRecordFinished(String audioPath,
                                     double recordSeconds);

        public void onRecordFailed();
    }

}
