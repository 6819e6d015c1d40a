/*
 * Shows a small popup menu with three actions: publishing an article through an H5 page, picking a
 * video from the album, and scanning a code. Each click handler first checks the login state; when
 * the user is not logged in, the click is only recorded for analytics and nothing opens. The
 * article and album actions then pass through LoginGate.requireLogin before launching, while
 * scanning launches directly; every action that launches also dismisses the popup.
 */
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
import cn.org.dalrifen.solterex.databinding.HomePopupMoreBinding
import cn.org.dalrifen.solterex.utils.UserSessionHelper

class HomeMoreMenuPopup(private val context: Context) : PopupWindow() {

    init {
        val binding = HomePopupMoreBinding.bind(
            View.inflate(context, R.layout.home_popup_more, null)
        )

        // The article item opens the H5 publish page, the video item the album, the scan item the
        // scanner.
        binding.tvHomePublishArticle.setOnClickListener { v ->
            onH5ItemClick(v)
        }

        binding.tvHomePublishVideo.setOnClickListener { v ->
            onAlbumItemClick(v)
        }

        binding.tvHomeScan.setOnClickListener { v ->
            onScanItemClick(v)
        }

        contentView = binding.root
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable lets the popup take input and close when the user
        // touches outside it; the transparent background leaves the layout's own background
        // visible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
    }

    @SensorsDataInstrumented
    private fun onH5ItemClick(v: View?) {
        if (!UserSessionHelper.isLoggedIn()) {
            // Tracking runs on both paths, so every tap is recorded whether or not anything opens.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        openH5Page()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onAlbumItemClick(v: View?) {
        if (!UserSessionHelper.isLoggedIn()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        openAlbumVideo(context)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onScanItemClick(v: View?) {
        if (!UserSessionHelper.isLoggedIn()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        context.launchActivityOf(SweepCodeActivity::class.java, ScanCodeParam())
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun openH5Task() {
        BaseH5Activity.openWithDefaults(context, null, UrlConfig.articleUploadUrl)
        // dismiss runs only after the launch inside the requireLogin callback, so the popup stays
        // open if that callback does not run.
        dismiss()
    }

    private fun openAlbumTask(context: Context) {
        ShowAlbumVideoActivity.launch(context)
        dismiss()
    }

    private fun openH5Page() {
        // The item handler has already checked login; LoginGate's own requirement still applies
        // before the page opens.
        LoginGate.requireLogin { openH5Task() }
    }

    private fun openAlbumVideo(context: Context) {
        LoginGate.requireLogin { openAlbumTask(context) }
    }
}
