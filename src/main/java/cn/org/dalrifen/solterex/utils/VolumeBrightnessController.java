/*
 * Turns one drag on a video view into a brightness, volume or seek change. The caller calls
 * beginGesture when a touch starts, to reset the mode and take a snapshot of the volume,
 * brightness and play position. It then calls handleTouch on each move. The first handleTouch call
 * after beginGesture only chooses the mode; later calls measure from the gesture's starting event
 * and apply the change relative to that snapshot. Results go to the optional GestureCallback, and
 * getSeekPosition returns the last computed seek target.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * 视频手势音量调节，亮度调节和进度调节控制类
 */
public class VolumeBrightnessController {
    /**
     * 无模式（初始状态）
     */
    public static final int MODE_IDLE = 0;
    /**
     * 音量调节模式
     */
    public static final int MODE_VOLUME = 1;
    /**
     * 亮度调节模式
     */
    public static final int MODE_BRIGHTNESS = 2;
    /**
     * 进度调节模式
     */
    public static final int MODE_SEEK = 3;
    /**
     * 播放器宽度
     */
    public int screenWidth;
    /**
     * 当前所处的模式
     */
    public int mode = MODE_IDLE;
    /**
     * 移动的阈值
     */
    public int threshold = 20;
    /**
     * 屏幕亮度
     */
    public float initialBrightness = 1;
    /**
     * 音频管理器
     */
    public AudioManager audioManager;
    /**
     * 窗口
     */
    public Window window;
    /**
     * 窗口属性
     */
    public WindowManager.LayoutParams layoutParams;

    /**
     * 最大音量
     */
    public int maxVolume = 0;
    /**
     * 当前音量
     */
    public int initialVolume = 0;
    /**
     * 进度调节起始位置
     */
    public int startPosition;
    /**
     * 进度调节目标位置（毫秒）
     */
    public int seekPosition;
    /**
     * 手势操作回调
     */
    public GestureCallback callback;

    /**
     * window and layoutParams are set only for an Activity context, and beginGesture reads
     * layoutParams.
     */
    public VolumeBrightnessController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        if (context instanceof Activity) {
            window = ((Activity) context).getWindow();
            layoutParams = window.getAttributes();
            // A window that has not set brightness reports a negative value; the brightness
            // gesture then starts from the system brightness instead.
            initialBrightness = layoutParams.screenBrightness;
        }
    }

    /**
     * 手势操作回调接口
     */
    public interface GestureCallback {
        /** 亮度调节回调，brightness 为亮度值（0-1） */
        void onBrightnessChanged(float brightness);

        /** 音量调节回调，volume 为音量百分比（0-100） */
        void onVolumeChanged(float volume);

        /** 进度调节回调，position 为目标进度位置（毫秒） */
        void onSeekChanged(int position);
    }

    /**
     * 手势操作处理
     */
    public void handleTouch(int height, MotionEvent oldEvent, MotionEvent newEvent, float deltaX, float deltaY) {
        // The mode is chosen once per gesture, so a drag cannot switch from volume to seek partway
        // through.
        switch (mode) {
            case MODE_IDLE:
                // For example, with threshold 20 and width 1080, a move from x 100 to 150 (50 px)
                // selects seek. A 5 px move starting at x 300 stays under the threshold, and
                // because 300 is less than 540 it selects brightness.
                if (Math.abs(oldEvent.getX() - newEvent.getX()) > threshold) {
                    mode = MODE_SEEK;
                } else {
                    if (oldEvent.getX() < screenWidth / 2) {
                        mode = MODE_BRIGHTNESS;
                    } else {
                        mode = MODE_VOLUME;
                    }
                }
                break;
            case MODE_VOLUME:
                // Screen Y grows downward, so an upward swipe gives a positive change.
                float detal = oldEvent.getY() - newEvent.getY();
                // height / maxVolume is integer division, giving pixels per volume step. For
                // example, height 1500 and maxVolume 15 give 100 px per step; a 250 px upward
                // swipe adds 2.5, so a start of 5 becomes (int) 7.5 = 7, reported as 46.67
                // percent.
                float deltaVolume = detal / (height / maxVolume);
                int v = (int) (initialVolume + deltaVolume);
                setVolume(v);
                float precent = (float) v / maxVolume * 100;
                if (callback != null) {
                    callback.onVolumeChanged(precent);
                }
                break;
            case MODE_BRIGHTNESS:
                float pro = oldEvent.getY() - newEvent.getY();
                // The full view height spans the whole 0 to 1 range. For example, a 250 px upward
                // swipe on a height of 1000 adds 0.25, taking 0.5 to 0.75. A height of 0 adds
                // nothing.
                float deltaBright = height != 0 ? pro / height : 0;
                float bright = getStartBrightness() + deltaBright;
                if (bright < 0) {
                    bright = 0;
                } else if (bright > 1) {
                    bright = 1;
                }
                setBrightness(bright);
                if (callback != null) {
                    callback.onBrightnessChanged(bright);
                }
                break;
            case MODE_SEEK:
                float moveX = newEvent.getX() - oldEvent.getX();
                float sp = moveX / screenWidth;
                // The full width maps to 100 seconds. For example, a 250 px move to the right on a
                // width of 1000 adds 25000 ms to startPosition; a move to the left subtracts.
                seekPosition = (int) (startPosition + sp * 100f * 1000f);
                if (callback != null) {
                    callback.onSeekChanged(seekPosition);
                }
                break;
        }
    }

    private float getStartBrightness() {
        // A negative window value means the window follows the system, so the system setting (0 to
        // 255, default 255) is scaled instead; 128 gives about 0.502.
        if (initialBrightness >= 0) {
            return initialBrightness;
        }
        int system = Settings.System.getInt(window.getContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 255);
        return system / 255f;
    }

    /**
     * 获取当前调节的位置
     *
     * @return 进度调节目标位置（毫秒）
     */
    public int getSeekPosition() {
        return seekPosition;
    }

    /**
     * 获取当前音量
     *
     * @return 当前音量值
     */
    public int getCurrentVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 当前是否处于进度调节模式
     *
     * @return true 表示正在进行进度调节
     */
    public boolean isSeeking() {
        return mode == MODE_SEEK;
    }

    /**
     * 开始一次新的手势操作
     *
     * @param screenWidth   播放器宽度
     * @param startPosition 当前播放位置（毫秒）
     */
    public void beginGesture(int screenWidth, int startPosition) {
        this.seekPosition = 0;
        this.screenWidth = screenWidth;
        this.mode = MODE_IDLE;
        this.initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The brightness is captured again at each gesture start, so each drag begins from the
        // brightness the previous drag left.
        this.initialBrightness = layoutParams.screenBrightness;
        this.startPosition = startPosition;
    }

    /**
     * 设置屏幕亮度
     *
     * @param brightness 亮度值（0-1）
     */
    public void setBrightness(float brightness) {
        if (layoutParams != null) {
            layoutParams.screenBrightness = brightness;
        }
        if (window != null) {
            // The same attributes object obtained in the constructor is edited and then passed
            // back, because changing its field alone does not update the window.
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 设置手势操作回调
     *
     * @param callback 回调
     */
    public void setCallback(GestureCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置音量
     *
     * @param volume 要设置的音量
     */
    public void setVolume(int volume) {
        // FLAG_PLAY_SOUND plays the system feedback tone on each change.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
    }
}
