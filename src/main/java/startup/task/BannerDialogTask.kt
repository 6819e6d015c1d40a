/*
 * Startup dialog step that shows a banner's cover image. Tapping the image closes the dialog and
 * hands the banner to DeepLinkHelper.
 */
package startup.task

import android.content.Context
import androidx.appcompat.app.AlertDialog
import cn.org.dalrifen.solterex.analytics.sensor.AdAnalytics
import app.dialog.DialogHelper
import app.overlay.BaseDialog
import app.overlay.DialogListener
import cn.org.dalrifen.solterex.engine.bean.BannerBean
import cn.org.dalrifen.solterex.utils.DeepLinkHelper

class BannerDialogTask(val context: Context,
                       private val banner: BannerBean,
                       next: DialogListener?) : BaseDialog(next) {

    override val type: Int
        get() = 5

    override fun createDialog(): AlertDialog {
        // The exposure is recorded in createDialog before the dialog appears, so it counts once
        // per creation whether or not the user taps.
        AdAnalytics.trackAdExposure(
                banner.advertsId,
                banner.title,
                AdAnalytics.getSplashContentType(banner.contentType),
                8,
                null,
                null
        )
        return DialogHelper.showImageDialog(context, banner.coverUrl) { dialog ->
            dialog.dismiss()
            DeepLinkHelper.handleBannerClick(context, banner)
        }
    }
}
