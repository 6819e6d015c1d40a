/*
 * Plays a recorded video for preview under a title bar, and publishes it when the incoming param
 * carries publish data. onCreate reads and validates the intent param, sets up the title buttons,
 * then calls setupPlayer, which asks PlaybackGuard for permission. Only on permission is a player
 * created, bound to txVideoView, started and stored; a denial finishes the activity. Player
 * callbacks toggle the pause overlay, lifecycle callbacks resume and pause the player, and
 * onDestroy releases the guard and the player.
 */
package cn.org.dalrifen.solterex.ugc.video.preview

import guard.PlaybackGuard
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.UgcActivityPrevideoBinding
import cn.org.dalrifen.solterex.ugc.video.publish.PublishVideoActivity
import cn.org.dalrifen.solterex.ugc.video.publish.PublishVideoParam
import cn.org.dalrifen.solterex.utils.SystemBarsHelper
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import app.player3.PlayerFactory
import app.route.IntentExtras
import statusbar.StatusBarHelper
import app.player.PlaybackState
import app.player.SmallPlayPlayer
import app.player.VideoPlayerListener
import app.color.setVisibleOrGone

class PreviewVideoActivity :
    BaseBindingActivity<UgcActivityPrevideoBinding>(UgcActivityPrevideoBinding::inflate) {

    private var player: SmallPlayPlayer? = null
    private lateinit var param: PreviewVideoParam

    companion object {
        /**
         * Used only for previews that can publish, so the caller can receive the RESULT_OK set in
         * publishAndFinish.
         */
        private const val REQUEST_CODE_PUBLISH = 1
        fun start(activity: Activity?, param: PreviewVideoParam) {
            // A null activity is ignored and nothing is started.
            if (activity == null) {
                return
            }
            val intent = Intent(activity, PreviewVideoActivity::class.java)
            with(IntentExtras) { intent.putParcelableParams(param) }
            // Only a preview with publish data is started for result, because only that path ends
            // with setResult(RESULT_OK); plain previews start normally.
            if (param.videoParam != null) {
                activity.startActivityForResult(intent, REQUEST_CODE_PUBLISH)
            } else {
                activity.startActivity(intent)
            }
        }
    }

    override fun applyStatusBarStyle() {
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.ugc_video_preview_bg))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        SystemBarsHelper.setSystemBarsVisible(this, newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val param = with(IntentExtras) { intent.getParcelableParam<PreviewVideoParam>() }

        // A missing param or a null or empty path shows an error toast and finishes before the
        // lateinit param is assigned or the player is set up.
        if (param == null || param.path.isNullOrEmpty()) {
            showToast(R.string.common_error_param)
            finish()
            return
        }

        this.param = param

        val titleView = binding.btvTitle
        titleView.setTitle(this.param.title)
        titleView.setOnLeftClickListener { closeActivity() }
        // The right title button appears only when publish data exists, and it hands that data to
        // publishAndFinish.
        param.videoParam?.let { videoParam ->
            titleView.showRight()
            titleView.setOnRightClickListener { publishAndFinish(videoParam) }
        } ?: run {
            titleView.hideRight()
        }

        binding.txVideoView.setOnClickListener { onPlayButtonClick() }

        setupPlayer()
    }

    private fun setupPlayer() {
        PlaybackGuard.check(
            this, object : PlaybackGuard.GuardCallback {
                override fun onAllowed() {
                    val p = PlayerFactory.createPlayer() // 创建实例
                    p.setRenderView(binding.txVideoView)
                    p.setPlayerListener(object : VideoPlayerListener {
                        override fun onProgress(progress: Long, duration: Long) {}

                        override fun onLoadingChanged(loading: Boolean) {}

                        override fun onComplete() {
                            setPlayerPaused(true)
                        }

                        override fun onError(errCode: Int, extraCode: Int) {
                            setPlayerPaused(true)
                        }

                        override fun onStart() {
                            setPlayerPaused(false)
                        }

                        override fun onPause() {
                            setPlayerPaused(true)
                        }
                    })
                    p.setPlayParams(PlaybackState(param.path, 1))
                    p.play()
                    // Stored only after play() is called, so lifecycle calls and taps before
                    // permission find player null and do nothing.
                    player = p
                }

                override fun onDenied() {
                    finish()
                }
            }
        )
    }

    override fun onDestroy() {
        // Releases the guard and stops and clears the player, if one was created, before the
        // render view and the superclass are torn down.
        PlaybackGuard.release()
        player?.stopPlay()
        player?.clear()
        binding.txVideoView.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Restarts playback when the screen becomes visible again, matching the pause in onStop.
        player?.resume()
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    private fun setPlayerPaused(paused: Boolean) {
        // The pause overlay is shown on pause, completion or error and hidden once playback
        // starts.
        setVisibleOrGone(binding.groupPause, paused)
    }

    // 3 = playing
    private fun onPlayButtonClick() {
        // Taps toggle playback: state 3 pauses, and every other state, including completed or
        // failed playback, calls resume.
        player?.let { p ->
            if (p.getPlayState() == 3) {
                p.pause()
            } else {
                p.resume()
            }
        }
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * This param parameter shadows the field and is the publish data. Setting RESULT_OK before
     * finish lets a caller that used REQUEST_CODE_PUBLISH see that publishing was launched.
     */
    private fun publishAndFinish(param: PublishVideoParam) {
        PublishVideoActivity.launch(this, param)
        setResult(RESULT_OK)
        finish()
    }
}
