/*
 * Draws the player's overlay panels (center play, buy, share lock, stay online, route, retry,
 * refresh, mobile-data mask, loading and a bottom progress bar) and turns taps on them into
 * ControlCallback calls. Clicks are wired once in init to static companion handlers, which update
 * a panel, call the callback and report the clicked view to SensorsData. While attached to a
 * window it listens to NetworkMonitor and handles each change on the UI thread, but only after
 * setEnableNetListener(true). The mask's mobile-play flag is set by a tap on the mask or by
 * enableMobilePlayIfAllowed on Wi-Fi, and it decides whether showPlayer shows the mask.
 */
package cn.org.dalrifen.solterex.engine.video.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ImageHelper
import cn.org.dalrifen.solterex.utils.loadImage
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import cn.org.dalrifen.solterex.databinding.PlayerLayoutControlCommonViewBinding
import image.ImageLoader
import net.dorraro.NetworkListener
import net.dorraro.NetworkMonitor
import app.color.setVisibleOrGone

class ControlCommonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives user actions from the overlays. onMobilePlay, onNetworkError, onSeek and
     * onPlayerShown have empty defaults, and the rest must be implemented. Every call goes through
     * the nullable callback field, so with no callback set a tap still updates the view and is
     * tracked, but nothing else happens.
     */
    interface ControlCallback {
        fun onMobilePlay() {}
        fun onNetworkError() {}
        fun onPlayClick()
        fun onBuyConfirm()
        fun onBackClick()
        fun onSeek(position: Int) {}
        fun onRechargeClick()
        fun onRetryClick()
        fun onPlayerShown() {}
        fun onLockClick()
        fun onReplayClick()
    }

    var callback: ControlCallback? = null
    private val binding: PlayerLayoutControlCommonViewBinding
    /**
     * False by default, so network changes are ignored until setEnableNetListener(true) is called.
     */
    private var enableNetListener = false
    /**
     * Mirrors the value given to setLive, which also forwards it to the mask.
     */
    private var live = false
    /**
     * Registered only while the view is attached. post moves the handling onto the UI thread,
     * because the view methods it calls must run there.
     */
    private val networkListener = object : NetworkListener {
        override fun onNetworkChanged(networkType: Int) {
            post {
                handleNetworkChange(this@ControlCommonView, networkType)
            }
        }
    }

    init {
        binding = PlayerLayoutControlCommonViewBinding.inflate(LayoutInflater.from(context), this)
        setClick()
    }

    /**
     * Code 1 goes through showPlayer, so the mask appears only if mobile play is not already
     * allowed. Code 2 hides the mask and reports onNetworkError. Any other code just hides the
     * mask.
     */
    private fun handleNetworkChange(view: ControlCommonView, networkType: Int) {
        if (!view.isNetListenerEnabled()) return
        // network state codes as reported by NetworkMonitor
        when (networkType) {
            1 -> view.showPlayer()
            2 -> {
                view.binding.mask.isGone = true
                view.callback?.onNetworkError()
            }

            else -> view.binding.mask.isGone = true
        }
    }

    /**
     * Sets the mask's mobile-play flag only on Wi-Fi; after that, showPlayer and tryShowPlayer
     * return false without showing the mask. On other networks nothing changes.
     */
    fun enableMobilePlayIfAllowed() {
        if (NetworkMonitor.isWifi) {
            allowMobilePlay()
        }
    }

    /**
     * On a cellular network shows the mobile-data mask (unless mobile play was allowed) and
     * returns true, so playback waits for the user; on any other network returns false.
     */
    fun tryShowPlayer(): Boolean {
        if (!NetworkMonitor.isCellular) return false
        return showPlayer()
    }

    fun allowMobilePlay() {
        binding.mask.setEnableMobilePlay(true)
    }

    fun isNetListenerEnabled() = enableNetListener

    fun isLive() = live

    /**
     * Container views get listeners that only report the click to SensorsData. Setting a listener
     * also makes a view clickable, so taps on an open panel do not reach the views behind it.
     */
    private fun setClick() {
        binding.apply {
            centerPlay.ivCenterPlay.setOnClickListener { onPlayerClick(this@ControlCommonView, it) }
            buy.tvPlayerBuy.setOnClickListener { onBuyClick(this@ControlCommonView, it) }
            buy.tvPlayerRewatch.setOnClickListener { onRechargeClick(this@ControlCommonView, it) }
            buy.clPlayerBuy.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
            retry.rlRetryLayout.setOnClickListener { onRetryClick(this@ControlCommonView, it) }
            refresh.retry.setOnClickListener { onRetryConnectClick(this@ControlCommonView, it) }
            mask.setMobilePlay { onMobilePlay(this@ControlCommonView) }
            mask.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
            shareLock.tvShareLock.setOnClickListener { onReplayClick(this@ControlCommonView, it) }
            shareLock.tvBuy.setOnClickListener { onBuyTextClick(this@ControlCommonView, it) }
            // awvLife reports a position through a lambda rather than a click, so onSeek does no
            // click tracking.
            shareLock.awvLife.callback = { onSeek(this@ControlCommonView, it) }
            shareLock.ivBack.setOnClickListener { onOverlayBackClick(binding, this@ControlCommonView, it) }
            shareLock.clPlayerBuy.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
            stayOnline.ivBack.setOnClickListener { onLiveBackClick(binding, this@ControlCommonView, it) }
            stayOnline.layoutStayOnline.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
            route.ivBack.setOnClickListener { onLoadingBackClick(binding, this@ControlCommonView, it) }
            route.flRoot.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
            route.buy.setOnClickListener { onLockClick(this@ControlCommonView, it) }
        }
    }

    /**
     * Registration here is paired with removal in onDetachedFromWindow, so a detached view
     * receives no network callbacks.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        NetworkMonitor.addListenerAsync(networkListener)
    }

    override fun onDetachedFromWindow() {
        NetworkMonitor.removeListenerAsync(networkListener)
        super.onDetachedFromWindow()
    }

    /**
     * max is set before progress because ProgressBar clamps progress to the current max. For
     * example, with an old max of 100, setting progress 1800 first would clamp it to 100 before
     * max became 3600.
     */
    fun setProgress(progress: Int, max: Int) {
        binding.apply {
            pbPlayingBottom.max = max
            pbPlayingBottom.progress = progress
        }
    }

    fun setBuyShow(isShow: Boolean) {
        val view = binding.buy.clPlayerBuy
        view.setVisibleOrGone(isShow)
    }

    fun setCenterPlayShow(isShow: Boolean) {
        val view = binding.centerPlay.ivCenterPlay
        view.setVisibleOrGone(isShow)
    }

    /**
     * Only the selected state changes here; visibility is handled by setCenterPlayShow.
     */
    fun setCenterPlayState(isPlaying: Boolean) {
        val view = binding.centerPlay.ivCenterPlay
        view.isSelected = isPlaying
    }

    fun setEnableNetListener(enableNetListener: Boolean) {
        this.enableNetListener = enableNetListener
    }

    /**
     * Keeps the local flag and the mask's flag in step; isLive reads the local one.
     */
    fun setLive(isLive: Boolean) {
        this.live = isLive
        binding.mask.setLive(isLive)
    }

    fun setLoadingShow(isShow: Boolean) {
        val view = binding.loading.videoLoading
        view.setVisibleOrGone(isShow)
    }

    fun setProgressShow(isShow: Boolean) {
        val view = binding.pbPlayingBottom
        view.setVisibleOrGone(isShow)
    }

    fun setRecordingDes(recordingDes: String?) {
        binding.mask.setRecordingDes(recordingDes)
    }

    /**
     * The hint is chosen only when the panel is shown: with no network available it is
     * not_network, otherwise flow_play.
     */
    fun setRefreshRetryShow(isShow: Boolean) {
        val view = binding.refresh.clNoNet
        view.setVisibleOrGone(isShow)
        if (isShow) {
            binding.refresh.hint.setText(
                    if (!NetworkMonitor.isNetworkAvailable())
                        R.string.not_network else R.string.flow_play
            )
        }
    }

    fun setRetryConnectShow(isShow: Boolean) {
        val view = binding.retry.rlRetryLayout
        view.setVisibleOrGone(isShow)
    }

    fun setRetryDes(@StringRes des: Int) {
        binding.retry.tvErrorTips.setText(des)
    }

    fun hideBuyPanel() {
        binding.shareLock.clPlayerBuy.setVisibleOrGone(false)
    }

    /**
     * isBuy shows the buy panel and awvLife together, isShowReplay shows tvBuy and picks buy_video
     * over present_des for the hint, and isDarkSkin shows the back button. A null or empty icon
     * hides the poster; otherwise the poster loads with a corner radius of 15 and a placeholder
     * drawable.
     */
    fun updatePlayerBuy(
            isBuy: Boolean,
            isShowReplay: Boolean = false,
            isDarkSkin: Boolean = false,
            icon: String? = null
    ) {
        val panel = binding.shareLock
        panel.clPlayerBuy.setVisibleOrGone(isBuy)
        panel.awvLife.setVisibleOrGone(isBuy)
        panel.tvBuy.setVisibleOrGone(isShowReplay)
        panel.ivBack.setVisibleOrGone(isDarkSkin)
        when {
            icon.isNullOrEmpty() -> panel.ivPoster.setVisibleOrGone(false)
            else -> {
                panel.ivPoster.setVisibleOrGone(true)
                panel.ivPoster.loadImage(
                        source = icon,
                        placeDrawable = R.drawable.icon_kecheng_rise,
                        cornerRadius = 15
                )
            }
        }
        panel.tvHint.text = resources.getString(
                when {
                    isShowReplay -> R.string.buy_video
                    else -> R.string.present_des
                }
        )
    }

    /**
     * The back button is tinted black on every call, whether or not it is visible. A null or empty
     * subscribeImg hides the poster; otherwise ImageLoader displays it.
     */
    fun updateStayOnline(isShow: Boolean, needReplace: Boolean = false, subscribeImg: String? = null) {
        val panel = binding.stayOnline
        panel.layoutStayOnline.setVisibleOrGone(isShow)
        panel.ivBack.setVisibleOrGone(needReplace)
        ImageHelper.tintImage(
                panel.ivBack,
                resources.getColor(R.color.colorBlack)
        )
        when {
            subscribeImg.isNullOrEmpty() -> panel.ivPoster.setVisibleOrGone(false)
            else -> {
                panel.ivPoster.setVisibleOrGone(true)
                ImageLoader.getInstance().displayImage(subscribeImg, panel.ivPoster)
            }
        }
    }

    /**
     * Returns false and leaves the mask alone once mobile play is allowed; otherwise it shows the
     * mask, calls onPlayerShown and returns true. For example, after the user taps the mask's
     * mobile-play action, a later network change with code 1 shows nothing.
     */
    fun showPlayer(): Boolean {
        if (binding.mask.isEnableMobilePlay()) return false
        binding.mask.isVisible = true
        callback?.onPlayerShown()
        return true
    }

    /**
     * isShowActionBar toggles the whole route panel and needReplace toggles its black-tinted back
     * button. The subscribe icon is visible only for a non-empty subscribeImg, but displayImage is
     * called in either case.
     */
    fun updateLoadingView(
            isShowActionBar: Boolean,
            needReplace: Boolean = false,
            subscribeImg: String? = null
    ) {
        val route = binding.route
        route.flRoot.setVisibleOrGone(isShowActionBar)
        val more = route.ivBack
        more.setVisibleOrGone(needReplace)
        ImageHelper.tintImage(more, more.resources.getColor(R.color.colorBlack))
        val lock = route.ivSubscribe
        lock.setVisibleOrGone(!subscribeImg.isNullOrEmpty())
        ImageLoader.getInstance().displayImage(subscribeImg, lock)
    }

    /**
     * Targets of setClick. Each handler that takes a clicked view calls the callback first and
     * then reports that view to SensorsData.
     */
    companion object {
        @JvmStatic
        @SensorsDataInstrumented
        private fun onPlayerClick(view: ControlCommonView, clickView: View) {
            view.callback?.onPlayClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onBuyClick(view: ControlCommonView, clickView: View) {
            // The buy overlay is hidden before the callback runs, so a callback that shows it
            // again leaves it visible.
            view.setBuyShow(false)
            view.callback?.onBuyConfirm()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onOverlayBackClick(
                binding: PlayerLayoutControlCommonViewBinding,
                view: ControlCommonView,
                clickView: View
        ) {
            // Each back handler hides only its own panel's back button before onBackClick; the
            // three panels share that one callback.
            binding.shareLock.ivBack.setVisibleOrGone(false)
            view.callback?.onBackClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
        }

        @JvmStatic
        private fun onSeek(view: ControlCommonView, position: Int) {
            view.callback?.onSeek(position)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onLiveBackClick(
                binding: PlayerLayoutControlCommonViewBinding,
                view: ControlCommonView,
                clickView: View
        ) {
            binding.stayOnline.ivBack.setVisibleOrGone(false)
            view.callback?.onBackClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onLoadingBackClick(
                binding: PlayerLayoutControlCommonViewBinding,
                view: ControlCommonView,
                clickView: View
        ) {
            binding.route.ivBack.setVisibleOrGone(false)
            view.callback?.onBackClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onLockClick(view: ControlCommonView, clickView: View) {
            view.callback?.onLockClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onRechargeClick(view: ControlCommonView, clickView: View) {
            // The rewatch button also hides the buy overlay, but it reports onRechargeClick rather
            // than onBuyConfirm.
            view.setBuyShow(false)
            view.callback?.onRechargeClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onRetryClick(view: ControlCommonView, clickView: View) {
            view.callback?.onRetryClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onRetryConnectClick(view: ControlCommonView, clickView: View) {
            // The refresh panel's retry and the retry layout both end in onRetryClick, so the
            // callback cannot tell them apart.
            view.callback?.onRetryClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
        }

        @JvmStatic
        private fun onMobilePlay(view: ControlCommonView) {
            // The flag is set before the callback, so a showPlayer call made from inside
            // onMobilePlay returns false instead of reopening the mask.
            view.allowMobilePlay()
            view.callback?.onMobilePlay()
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onReplayClick(view: ControlCommonView, clickView: View) {
            view.callback?.onReplayClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onBuyTextClick(view: ControlCommonView, clickView: View) {
            // The share-lock tvBuy reports onRechargeClick, the same call the buy panel's rewatch
            // button makes.
            view.callback?.onRechargeClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
        }

    }
}
