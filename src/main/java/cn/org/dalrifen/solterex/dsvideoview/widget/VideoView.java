/*
 * Stands in for the legacy player widget (dsvideoview, a view over the native ijkplayer), which is
 * in no registry and whose native decoder cannot run here. Like the LiteAV stand-ins in stubs/, it
 * keeps the player's state and answers its listeners on the main thread (surface created, prepared,
 * error for a missing source), but decodes nothing: it draws a plain placeholder naming the source
 * and the state, and there is no timeline (duration 0, position where it was started or sought;
 * so playback never completes by itself).
 */
package cn.org.dalrifen.solterex.dsvideoview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The video surface: setVideoPath opens a source, which gets prepared and then plays; start, pause,
 * seekTo and stopPlayback drive it.
 */
public class VideoView extends View implements IMediaPlayer {

    /** The surface of the view exists (the view is attached); playback may be started. */
    public interface OnSurfaceCreatedListener {
        /**
         * Called from a task posted when the view is attached, and only if the view is still
         * attached when that task runs.
         */
        void surfaceCreated();
    }

    /** Playback reached the end of the source. */
    public interface OnCompletionListener extends IMediaPlayer.OnCompletionListener {
    }

    /** How the picture is fitted into the view: as is, scaled to fit, stretched, zoomed to fill. */
    public static final int VIDEO_LAYOUT_ORIGIN = 0;
    public static final int VIDEO_LAYOUT_SCALE = 1;
    /**
     * show adds a suffix only for STRETCH and ZOOM, so ORIGIN and SCALE give the same label.
     */
    public static final int VIDEO_LAYOUT_STRETCH = 2;
    public static final int VIDEO_LAYOUT_ZOOM = 3;

    /** The "what" of an error callback for a source that can not be opened. */
    public static final int MEDIA_ERROR_UNKNOWN = 1;

    /**
     * Every listener call is posted here, so it runs on the main thread after the calling method
     * returns, even when that method runs on the main thread. removeCallbacksAndMessages(null)
     * drops every pending call at once.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Draws the label in light grey over the black background set in the constructor.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private IMediaPlayer.OnInfoListener infoListener;
    private OnSurfaceCreatedListener surfaceCreatedListener;

    /**
     * The opened source; null before any open and after stopPlayback, which leaves the label
     * empty.
     */
    private String path;
    private int videoLayout = VIDEO_LAYOUT_SCALE;
    /**
     * Set by the posted prepare task and cleared by setVideoPath and stopPlayback; start works
     * only while it is true.
     */
    private boolean prepared;
    private boolean playing;
    /**
     * In milliseconds, changed only by seekTo and reset to 0 on open or stop; nothing advances it.
     */
    private long position;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        paint.setColor(Color.LTGRAY);
        // Twelve scaled pixels, so the label follows the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnSurfaceCreatedListener(OnSurfaceCreatedListener listener) {
        this.surfaceCreatedListener = listener;
    }

    /** One of the VIDEO_LAYOUT_ modes. */
    public void setVideoLayout(int layout) {
        this.videoLayout = layout;
        show();
    }

    /**
     * Opens a source (a URL or a file path) from its start: it is prepared, then plays. An empty
     * path is answered with an error.
     */
    public void setVideoPath(String path) {
        this.path = path;
        // Resetting before the post means a source reopened while still opening starts over as
        // opening at 0.
        this.prepared = false;
        this.playing = false;
        this.position = 0;
        show();
        if (TextUtils.isEmpty(path)) {
            // Even this error is posted rather than called directly, so the listener runs after
            // setVideoPath returns; extra is always 0.
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onError(VideoView.this, MEDIA_ERROR_UNKNOWN, 0);
                    }
                }
            });
            return;
        }
        // Captures the path this task belongs to, for the staleness check below.
        final String opened = path;
        main.post(new Runnable() {
            @Override
            public void run() {
                // A later setVideoPath before this task runs changes the path, so the earlier task
                // returns: opening a and then b in one go lets only b's task prepare.
                if (!TextUtils.equals(opened, VideoView.this.path)) {
                    return;
                }
                // A prepared source plays at once; a listener may pause it from onPrepared.
                prepared = true;
                playing = true;
                show();
                if (preparedListener != null) {
                    preparedListener.onPrepared(VideoView.this);
                }
            }
        });
    }

    public String getVideoPath() {
        return path;
    }

    /** Plays a prepared source (a source still opening plays once prepared anyway). */
    public void start() {
        if (prepared && !playing) {
            playing = true;
            show();
        }
    }

    public void pause() {
        // Before prepare playing is false, so a pause only takes effect once the prepare task has
        // set playing.
        if (playing) {
            playing = false;
            show();
        }
    }

    /** Seeks to a position in milliseconds (kept for a source not yet prepared). */
    public void seekTo(long msec) {
        // Negative values clamp to 0; there is no upper bound, since the duration is 0.
        position = Math.max(0, msec);
        show();
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** The position in milliseconds. */
    public long getCurrentPosition() {
        return position;
    }

    /** The duration in milliseconds: unknown here (nothing is decoded), so 0. */
    public long getDuration() {
        return 0;
    }

    /** Stops playback and closes the source. */
    public void stopPlayback() {
        prepared = false;
        playing = false;
        path = null;
        position = 0;
        // Drops a pending prepare or error task, and also a pending surface-created call, since
        // all of them share this handler.
        main.removeCallbacksAndMessages(null);
        show();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        main.post(new Runnable() {
            @Override
            public void run() {
                // The attachment check covers a detach between posting and running.
                if (surfaceCreatedListener != null && isAttachedToWindow()) {
                    surfaceCreatedListener.surfaceCreated();
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears every pending task before the view leaves the window, a pending prepare included,
        // so that source stays opening.
        main.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private void show() {
        // The label also becomes the content description. The position shows in whole seconds by
        // integer division: 65500 ms gives " at 65 s", and 0 adds nothing.
        String text = path == null ? "" : "Video: " + path + "\n"
                + (!prepared ? "opening" : playing ? "playing" : "paused")
                + (position > 0 ? " at " + position / 1000 + " s" : "")
                + (videoLayout == VIDEO_LAYOUT_STRETCH ? ", stretched" : videoLayout == VIDEO_LAYOUT_ZOOM ? ", zoomed" : "");
        setContentDescription(text);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence label = getContentDescription();
        // With no description set nothing is drawn; show always sets one, an empty one when no
        // path is open.
        if (label == null) {
            return;
        }
        // The first baseline is 1.5 text sizes down, following lines are 1.4 apart, and the left
        // inset is one text size. At 36 px that gives baselines at 54 and 104.4, with x at 36.
        float y = paint.getTextSize() * 1.5f;
        for (String line : label.toString().split("\n")) {
            canvas.drawText(line, paint.getTextSize(), y, paint);
            y += paint.getTextSize() * 1.4f;
        }
    }
}
