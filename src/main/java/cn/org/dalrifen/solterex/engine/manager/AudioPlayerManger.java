/*
 * Plays one audio source at a time through a single shared MediaPlayer. playAudio resets the
 * player, sets the new source and callbacks, then prepares asynchronously; playback starts only in
 * onPrepared. The playing flag is set at request time and cleared on error, completion, stop,
 * release or a failed setDataSource; it gates onPause, onResume and stop. release frees the player
 * and clears the singleton, so callers must call getInstance again before playAudio.
 */
package cn.org.dalrifen.solterex.engine.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;

import cn.org.dalrifen.solterex.utils.LogUtils;

import java.io.IOException;

/**
 *
 * @description 音频管理类
 */
public class AudioPlayerManger {


    //单例对象
    private static AudioPlayerManger instance = null;

    //Android 提供的音频播放类 MediaPlayer
    private MediaPlayer mediaPlayer;

    //当前路径
    private String audioPath;

    //是否已准备、正在播放
    private boolean prepared=false;
    /**
     * Differs from isPlaying(): it is true from the playAudio call onward, even while preparation
     * is still pending.
     */
    private boolean playing=false;
    /**
     * Replaced on every playAudio call; the callbacks read it through the outer instance, so they
     * always report to the most recent listener.
     */
    private OnAudioPlayListener listener;

    private AudioPlayerManger() {
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Lazily builds the manager on first call, checking again under the class lock so concurrent
     * first calls create only one.
     */
    public static AudioPlayerManger getInstance(){
        if (instance == null) {
            synchronized (AudioPlayerManger.class) {
                if (instance == null) {
                    instance = new AudioPlayerManger();
                }
            }
        }
        return instance;
    }

    public String getAudioPath() {
        return audioPath;
    }

    /**
     * Asks the player itself, so this is false during asynchronous preparation even though the
     * playing flag is already true.
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Skipped when no play was requested, so pausing before any playAudio or after stop leaves the
     * player untouched.
     */
    public void onPause(){
        if(mediaPlayer!=null && playing){
            mediaPlayer.pause();
        }
    }
    public void onResume(){
        if(mediaPlayer!=null && playing){
            mediaPlayer.start();
        }
    }

    //播放音频
    public synchronized  void playAudio(String dataSource, OnAudioPlayListener        listener){
        //重新播放
        playing = true;
        // reset() runs before every new source, including while a previous prepare is pending;
        // setDataSource on a player that is not idle throws IllegalStateException.
        mediaPlayer.reset();
        // Cleared here and set only in onPrepared, so it is false while a new source is loading.
        prepared = false;
        // Recorded before setDataSource, so getAudioPath reports the requested source even if
        // loading then fails.
        audioPath=dataSource;
        this.listener =listener;
        try {
            mediaPlayer.setDataSource(dataSource);
            //设置音频流类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //直接播放
                    mp.start();
                    prepared = true;
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    //播放音频出错
                    mp.reset();
                    if(AudioPlayerManger.this.listener !=null){
                        AudioPlayerManger.this.listener.onPlayError();
                    }
                    playing = false;
                    // Returning false leaves the error unhandled, which under the MediaPlayer
                    // contract can also trigger the completion listener.
                    return false;
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //音频播放完毕
                    if(AudioPlayerManger.this.listener !=null){
                        AudioPlayerManger.this.listener.onPlayComplete();
                    }
                    playing = false;
                }
            });
            // Returns at once; start happens later in onPrepared, or onError fires if preparation
            // fails.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // On this path no listener method is called; only the log entry and the cleared flag
            // record the failure.
            LogUtils.log(e.toString());
            playing = false;
        }

    }

    //释放资源
    public void release(){
        if(mediaPlayer!=null){
            playing = false;
            mediaPlayer.reset();
            mediaPlayer.release();
            // Clearing the singleton makes the next getInstance build a new manager with a fresh
            // MediaPlayer.
            instance =null;
            mediaPlayer = null;
        }
    }

    //停止播放
    public void stop(){
        // Skipped unless playing is set; a stopped player needs reset before reuse, which the next
        // playAudio performs.
        if(mediaPlayer!=null && playing){
            mediaPlayer.stop();
            playing = false;
        }
    }

    //音频播放接口
    public interface OnAudioPlayListener{
        void onPlayComplete();
        void onPlayError();
    }

}
