/*
 * Plays one video whose path and file name come from the launching intent, and keeps the screen on
 * while the activity is in front. The player view reports completion and surface creation back to
 * this activity, and both completion and the player's back button finish it. onPause and onResume
 * carry playback across a pause by saving the position and seeking back to it, and onDestroy
 * releases the player.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.view.WindowManager;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.dsvideoview.widget.VideoView;
import cn.org.dalrifen.solterex.engine.video.VideoPlayerView;
import cn.org.dalrifen.solterex.engine.video.callback.BackButtonListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@EActivity(R.layout.act_video_player)
public class VideoPlayerActivity extends BaseActivity implements VideoView.OnCompletionListener, VideoPlayerView.OnSurfaceCreatedListener {

    @ViewById
    VideoPlayerView playerView;
    private String videoPath;
    private String fileName;
    private long savedPosition = 0l;//用户暂停视频播放所在时间点
    private boolean wasPlaying = false;//借以判断用户是否是在播放状态点的暂停
    private BackButtonListener backButtonListener = new BackButtonListener() {
        @Override
        public void onBackButtonClick() {
            finish();
        }
    };

    @AfterViews
    void initPlayer() {
        // The keep-screen-on flag is added only here and cleared in onPause; onResume does not add
        // it again, so after one pause the screen may turn off during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getStringExtra returns null when the extra is absent, and that null is passed on to
        // setVideoPath.
        videoPath = getIntent().getStringExtra("path");
        fileName = getIntent().getStringExtra("fileName");
        playerView.setOnCompletionListener(this);
        playerView.setOnBackButtonClickLisnter(backButtonListener);
        playerView.setDisableFullScreen(true);
        playerView.setOnSurfaceCreatedListener(this);
        playerView.setVideoPath(videoPath);
    }

    @Override
    protected void onPause() {
        // Example: if playback is at position 5000, onPause saves 5000, pauses and sets
        // wasPlaying; the next onResume seeks to 5000, starts and clears wasPlaying.
        if (playerView != null && playerView.isPlaying()) {
            savedPosition = playerView.getCurrentPosition();
            playerView.pause();
            wasPlaying = true;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // A saved position of exactly 0 counts as nothing saved, so a video paused at its very
        // start is not restarted on resume. savedPosition itself is never reset.
        if (playerView != null && savedPosition != 0 && wasPlaying) {
            playerView.seekTo(savedPosition);
            playerView.start();
            wasPlaying = false;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (playerView != null) {
            playerView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        this.finish();
    }

    // the video source is set again once the surface is ready
    @Override
    public void onSurfaceCreated() {
        playerView.setVideoPath(videoPath);
    }
}
