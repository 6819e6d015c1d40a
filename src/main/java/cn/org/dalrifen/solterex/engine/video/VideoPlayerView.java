/*
 * Wraps a VideoView with a loading panel, a back button built in code and tap gestures, and passes
 * the player's prepared, completion, error and surface callbacks on to listeners the host sets.
 * Views are bound either through @AfterViews or in onFinishInflate, and both paths end in
 * initView. initView builds the button and gesture detector, then calls initPlayer to hook the
 * player. Opening a source shows the loading panel until prepare or an error hides it. The
 * autoPlay value stored by the last setVideoUrl decides whether the prepared video is paused at
 * once. Full screen is only a flag and a listener call; this view never resizes itself.
 */
package cn.org.dalrifen.solterex.engine.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.dsvideoview.widget.VideoView;
import cn.org.dalrifen.solterex.engine.video.callback.BackButtonListener;
import cn.org.dalrifen.solterex.engine.video.listener.OnFullscreenToggleListener;
import cn.org.dalrifen.solterex.engine.video.listener.OnStartOrPauseListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The legacy video player of the recorded-class and file-player screens: a {@link VideoView} with a
 * loading view while a source opens, a back button (shown once a listener is set), and, when
 * gestures are enabled, tap to pause / play and double tap to toggle full screen (unless full screen
 * is disabled). Positions are in milliseconds.
 */
@EViewGroup(R.layout.layout_ds_video_player)
public class VideoPlayerView extends FrameLayout {

    /** The video surface exists; the source may be (re)set. */
    public interface OnSurfaceCreatedListener {
        void onSurfaceCreated();
    }

    public interface PreparedListener extends IMediaPlayer.OnPreparedListener {
    }

    public interface CompletionListener extends IMediaPlayer.OnCompletionListener {
    }

    public interface ErrorListener extends IMediaPlayer.OnErrorListener {
    }

    /**
     * Null until the views are bound. Only isPlaying, getCurrentPosition, getDuration and release
     * check for null, so other calls need the view inflated first.
     */
    @ViewById(R.id.video_view)
    VideoView videoView;

    @ViewById(R.id.video_loading)
    LinearLayout loadingView;

    /**
     * Built in code by initView rather than taken from the layout, and hidden until a non-null
     * back listener is set.
     */
    private ImageView backButton;

    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private OnSurfaceCreatedListener surfaceCreatedListener;
    private BackButtonListener backButtonListener;
    private OnFullscreenToggleListener fullscreenListener;
    private OnStartOrPauseListener startOrPauseListener;

    /**
     * Read when a source finishes preparing; every setVideoUrl, setVideoPath and play call
     * overwrites it.
     */
    private boolean autoPlay = true;
    private boolean disableFullScreen;
    private boolean gestureEnabled = true;
    /**
     * Tracks only the state that double tap and exitFullscreen report to fullscreenListener.
     */
    private boolean fullscreen;
    private GestureDetector gestureDetector;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated from XML as this class (not the generated subclass): the content is built here.
        if (videoView == null) {
            inflate(getContext(), R.layout.layout_ds_video_player, this);
            videoView = (VideoView) findViewById(R.id.video_view);
            loadingView = (LinearLayout) findViewById(R.id.video_loading);
            initView();
        }
    }

    @AfterViews
    void initView() {
        loadingView.setVisibility(View.GONE);
        backButton = new ImageView(getContext());
        backButton.setImageResource(R.drawable.ic_arrow_back_white);
        // 8 dp in pixels, truncated: density 2.75 gives 22 and density 1.5 gives 12.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        backButton.setPadding(pad, pad, pad, pad);
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backButtonListener != null) {
                    backButtonListener.onBackButtonClick();
                }
            }
        });
        // Added after the layout's children, so it is drawn above the video, in the top-start
        // corner.
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to report taps for that gesture;
                // with gestures off the event is declined.
                return gestureEnabled;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap window passes with no second tap, so a double
                // tap never also pauses or resumes.
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // With full screen disabled the double tap is still consumed, so it does nothing.
                if (!disableFullScreen) {
                    setFullscreen(!fullscreen);
                }
                return true;
            }
        });
        // Runs only after the views are bound, since initPlayer reads videoView and loadingView.
        initPlayer();
    }

    /** Hooks the player's callbacks to this view's listeners. */
    public void initPlayer() {
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                loadingView.setVisibility(View.GONE);
                // Pausing before preparedListener runs lets that listener see the final play
                // state. With autoPlay off, neither onStart nor onPause is reported for this
                // source.
                if (!autoPlay) {
                    videoView.pause();
                }
                if (preparedListener != null) {
                    preparedListener.onPrepared(mp);
                }
                if (autoPlay && startOrPauseListener != null) {
                    startOrPauseListener.onStart();
                }
            }
        });
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
            }
        });
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                loadingView.setVisibility(View.GONE);
                // With no listener set the error counts as unhandled; the loading panel is hidden
                // either way.
                return errorListener != null && errorListener.onError(mp, what, extra);
            }
        });
        videoView.setOnSurfaceCreatedListener(new VideoView.OnSurfaceCreatedListener() {
            @Override
            public void surfaceCreated() {
                if (surfaceCreatedListener != null) {
                    surfaceCreatedListener.onSurfaceCreated();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector gets the event first; when it does not consume it, or gestures are off, the
        // frame's default handling decides.
        if (gestureEnabled && gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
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

    public void setOnSurfaceCreatedListener(OnSurfaceCreatedListener listener) {
        this.surfaceCreatedListener = listener;
    }

    public void setOnBackButtonClickLisnter(BackButtonListener listener) {
        this.backButtonListener = listener;
        // Before initView the button does not exist, so only the listener is stored and the button
        // keeps its initial GONE.
        if (backButton != null) {
            backButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        }
    }

    public void setOnToggleFullscreenListener(OnFullscreenToggleListener listener) {
        this.fullscreenListener = listener;
    }

    public void setOnStartorPauseListener(OnStartOrPauseListener listener) {
        this.startOrPauseListener = listener;
    }

    public void setDisableFullScreen(boolean disable) {
        this.disableFullScreen = disable;
    }

    public void setGestureEnabled(boolean enabled) {
        this.gestureEnabled = enabled;
    }

    /** Whether a source set next starts playing once prepared. */
    public void setAutoPlay(boolean autoPlay) {
        // setVideoUrl, setVideoPath and play all overwrite this value, so it holds only until the
        // next source is opened.
        this.autoPlay = autoPlay;
    }

    /** Opens a source and plays it once prepared. */
    public void setVideoPath(String path) {
        // Always passes true, so an earlier setAutoPlay(false) has no effect here.
        setVideoUrl(path, true);
    }

    /** Opens a source; it plays once prepared only with autoPlay. */
    public void setVideoUrl(String url, boolean autoPlay) {
        this.autoPlay = autoPlay;
        // An empty or null url keeps the panel hidden; otherwise it shows until onPrepared or
        // onError hides it.
        loadingView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        videoView.setVideoPath(url);
    }

    /** Opens a source at a position in milliseconds; it plays once prepared only with autoPlay. */
    public void play(String url, boolean autoPlay, int seek) {
        setVideoUrl(url, autoPlay);
        // Issued right after the source is set, before it is prepared. A seek of 0 or less is
        // skipped; 90000 starts playback at 1:30.
        if (seek > 0) {
            videoView.seekTo(seek);
        }
    }

    public void start() {
        videoView.start();
        // onStart is reported even when the video was already playing, whereas pause reports only
        // a real change.
        if (startOrPauseListener != null) {
            startOrPauseListener.onStart();
        }
    }

    public void pause() {
        // Read before pausing, because afterwards isPlaying is false; pausing a paused video
        // reports nothing.
        boolean wasPlaying = videoView.isPlaying();
        videoView.pause();
        if (wasPlaying && startOrPauseListener != null) {
            startOrPauseListener.onPause();
        }
    }

    public void seekTo(long msec) {
        videoView.seekTo(msec);
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public long getCurrentPosition() {
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    public long getDuration() {
        return videoView == null ? 0 : videoView.getDuration();
    }

    /** Leaves full screen, if in it. */
    public void exitFullscreen() {
        // Makes no call and sends no listener notice when already out of full screen.
        if (fullscreen) {
            setFullscreen(false);
        }
    }

    private void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (fullscreenListener != null) {
            fullscreenListener.onToggleFullscreen(fullscreen);
        }
    }

    /** Stops playback and closes the source. */
    public void release() {
        // The listeners stay set, so a later source reuses them.
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
