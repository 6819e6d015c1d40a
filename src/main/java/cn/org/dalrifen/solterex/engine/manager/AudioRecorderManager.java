/*
 * Records microphone audio into AMR-NB files under the audio save directory with one shared
 * MediaRecorder, and reports setup results to an optional listener. prepareAudio builds and starts
 * the recorder. getVoiceLevel samples amplitude only while recording. release and cancel tear the
 * recorder down, and cancel also deletes the file. The recording flag decides whether stop, reset
 * and amplitude reads happen, so it must match the recorder's real state.
 */
package cn.org.dalrifen.solterex.engine.manager;

import android.media.MediaRecorder;
import android.text.TextUtils;

import cn.org.dalrifen.solterex.utils.FileUtil;

import java.io.File;
import java.util.UUID;

public class AudioRecorderManager implements MediaRecorder.OnErrorListener{

    /**
     * Created lazily by newInstance with double-checked locking; the constructor is private, so
     * every caller shares this one recorder state.
     */
    private static AudioRecorderManager instance=null;

    public void setAudioStateListener(AudioStateListener audioStateListener) {
        this.audioStateListener = audioStateListener;
    }

    private AudioStateListener audioStateListener=null;
    private String audioFilePath;
    private String audioDir;//保存录音文件的本地文件夹
    private boolean recording=false;
    private MediaRecorder recorder=null;

    private AudioRecorderManager(){
    }

    public static AudioRecorderManager newInstance(){
        if (instance==null){
            synchronized (AudioRecorderManager.class){
                if (instance==null){
                    instance = new AudioRecorderManager();
                }
            }
        }

        return instance;
    }

    /**
     * Sets recording to false first, so a setup that fails leaves the flag false. An empty save
     * directory reports onNotFoundSDCart and returns before any recorder is created.
     */
    public void prepareAudio(){

        try {

            recording=false;

            audioDir = FileUtil.getAudioSaveFile();

            if (TextUtils.isEmpty(audioDir)){

                if (audioStateListener!=null)
                    audioStateListener.onNotFoundSDCart();

                return;
            }


            File dir = new File(audioDir);

            String fileName=createFileName();
            File file = new File(dir,fileName);

            audioFilePath=file.getAbsolutePath();

            recorder = new MediaRecorder();
            //包含麦克风录制音量大小和监听录制SD卡写入权限
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            recorder.setOutputFile(file.getAbsolutePath());

            recorder.setOnErrorListener(this);

            recorder.prepare();

            long start = System.currentTimeMillis();
            recorder.start();

            long end = System.currentTimeMillis();

            // If start() blocks for more than 500 ms, the recording is marked as not running and
            // the listener gets no callback at all.
            if (end - start > 500){

                recording=false;

            }else {

                recording = true;

                // The output file must exist once start() returns; if it does not,
                // onPemissionError is reported even though recording is already true.
                if (audioStateListener != null) {
                    if (file.exists())
                        audioStateListener.wellPrepare(audioFilePath);
                    else
                        audioStateListener.onPemissionError();
                }
            }

        }catch (Exception e){
            // Any failure in setup, prepare or start is reported as a permission error, and the
            // recorder assigned so far stays in the field for release().
            if (audioStateListener!=null){
                audioStateListener.onPemissionError();
            }
        }

    }

    /**
     * 获得声音等级
     */
    public int getVoiceLevel(int max) {
        // Scales amplitude 0–32767 into 1..max. With max 7, amplitude 32767 gives 7*32767/32768 +
        // 1 = 6 + 1 = 7, and silence gives 1. Returns 1 when not recording or when the read
        // throws.
        if (recording){
        try {
            // mMediaRecorder.getMaxAmplitude() 振幅范围 1-32767
            return max * recorder.getMaxAmplitude() / 32768 + 1;
        } catch (Exception e) {
            e.printStackTrace();

            return 1;
        }
        }

        return 1;
    }

    /**
     * 释放资源
     */
    public void release() {
        if (recorder!=null){

            // stop() and reset() run only while recording, so a recorder that never started is
            // only released.
            if (recording) {
                recorder.stop();
                recorder.reset();
            }

            recorder.release();

            recorder = null;

            recording = false;
        }
    }

    public void removeAudioStateListener(){
        audioStateListener=null;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        //call on audio record error;
    }

    /**
     * 取消录音
     */
    public void cancel() {
        // Releases the recorder before deleting its output file, then clears the path so a second
        // cancel does nothing.
        release();
        if (!TextUtils.isEmpty(audioFilePath)) {
            File file = new File(audioFilePath);
            if (file.exists()) {
                file.delete();
            }
            audioFilePath = null;
        }
    }

    /**
     * A random UUID gives each recording its own file name ending in .amr.
     */
    private String createFileName(){

        UUID uuid = UUID.randomUUID();

        return uuid.toString()+".amr";

    }

    public interface AudioStateListener{
        void onNotFoundSDCart();
        void wellPrepare(String path);
        void onPemissionError();
    }
}
