/*
 * Shows a home-screen image dialog for one banner, recording an ad exposure when the dialog is
 * built and opening the banner's target from the image callback. It plugs into BaseHomeAlertDialog
 * through createAlertDialog and getLevel, at level 5.
 */
package cn.org.dalrifen.solterex.home.dialog.dialog

import android.content.Context

import androidx.appcompat.app.AlertDialog

import cn.org.dalrifen.solterex.analytics.sensor.AdAnalytics
import cn.org.dalrifen.solterex.engine.bean.BannerBean
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.home.dialog.base.BaseHomeAlertDialog
import cn.org.dalrifen.solterex.home.dialog.base.IShowNextDialog
import cn.org.dalrifen.solterex.utils.ActivityLaunchUtil

class HomeAdDialog(private val context: Context, private val banner: BannerBean,
                   showNext: IShowNextDialog?) : BaseHomeAlertDialog(showNext) {

    override fun createAlertDialog(): AlertDialog {
        val ad = banner
        val contentType = AdAnalytics.getSplashContentType(ad.contentType)
        // The exposure is recorded on every createAlertDialog call, before
        // DialogManager.showHomeDialog runs.
        AdAnalytics.trackAdExposure(
            ad.advertsId, ad.title, contentType,
            8, null, null
        )
        // The lambda is handed the dialog so it can dismiss it before ActivityLaunchUtil opens the
        // banner's destination.
        return DialogManager.showHomeDialog(context, banner.coverUrl) { alertDialog ->
                    alertDialog.dismiss()
                    ActivityLaunchUtil.startActivityByAlter(context, banner)
                }
    }

    override fun getLevel(): Int {
        return 5
    }
}
