package cn.org.dalrifen.solterex.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.qrcode.sweep.ScanCodeParam
import cn.org.dalrifen.solterex.qrcode.sweep.SweepCodeActivity
import cn.org.dalrifen.solterex.ugc.video.ShowAlbumVideoActivity
import cn.org.dalrifen.solterex.utils.LoginGate
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.launchActivityOf
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.config.UrlConfig
import app.databinding.VideoCardBinding
import cn.org.dalrifen.solterex.utils.LoginChecker

class HomeMoreMenuPopup(private val context: Context) : PopupWindow() {

    init {
        val binding = VideoCardBinding.bind(
            View.inflate(context, R.layout.popup_home_more_menu, null)
        )

        // The binding's field names do not match the menu meaning: titleText opens the H5 page,
        // subtitleText the album, statusText the scanner.
        binding.titleText.setOnClickListener { v ->
            onH5ItemClick(v)
        }

        binding.subtitleText.setOnClickListener { v ->
            onAlbumItemClick(v)
        }

        binding.statusText.setOnClickListener { v ->
            onScanItemClick(v)
        }

        contentView = binding.root
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // A non-null background together with focusable and outside-touchable lets a tap outside
        // or the back key dismiss the popup.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
    }

    @SensorsDataInstrumented
    private fun onH5ItemClick(v: View?) {
        // When not logged in, the click is still reported to Sensors tracking, but nothing opens
        // and the popup stays shown.
        if (!LoginChecker.isLoggedIn()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        openH5Page()
        // The tracking call runs on every exit path so each click is recorded exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onAlbumItemClick(v: View?) {
        if (!LoginChecker.isLoggedIn()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        openAlbumVideo(context)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onScanItemClick(v: View?) {
        if (!LoginChecker.isLoggedIn()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        launchActivityOf(context, SweepCodeActivity::class.java, ScanCodeParam())
        // Dismisses only after the launch has been requested. The H5 and album paths dismiss
        // inside their tasks instead.
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun openH5Task() {
        BaseH5Activity.openWithDefaults(context, urlPath = UrlConfig.ARTICLE_UPLOAD_URL)
        dismiss()
    }

    private fun openAlbumTask(context: Context) {
        ShowAlbumVideoActivity.launch(context)
        dismiss()
    }

    private fun openH5Page() {
        // The H5 page opens and the popup closes only once LoginGate runs the callback.
        LoginGate.requireLogin { openH5Task() }
    }

    private fun openAlbumVideo(context: Context) {
        LoginGate.requireLogin { openAlbumTask(context) }
    }
}
