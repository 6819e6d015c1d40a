/*
 * Shows a poster page in the H5 base fragment and, for ranking posters, gives the page a QR code.
 * newInstance adds the poster bean to the base arguments, and onCreate reads it back.
 * registerListeners then encodes the bean's postH5Url as a QR bitmap with the logo_share drawable
 * centered on it. It stores that bitmap as Base64 in the bean and puts the bean's JSON in
 * titleText.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.IPosterInfoBean
import cn.org.dalrifen.solterex.engine.bean.RankInfo
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.norrozo.zxingcorelibrary.QrCodeEncoder
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 显示海报H5的Fragment，为排名信息生成带logo的二维码
 *
 */
class PosterFragment : BaseH5Fragment() {

    companion object {
        private const val ARG_POSTER_INFO = "posterInfo"

        fun newInstance(
            url: String, immerse: Boolean, info: IPosterInfoBean?,
            type: Int, queryTitle: Boolean?
        ): PosterFragment {
            return PosterFragment().apply {
                val args = BaseH5Fragment.createArguments(url, immerse, type, queryTitle)
                // A null info leaves the key out, so posterInfo stays null and no QR code is made.
                info?.let { args.putParcelable(ARG_POSTER_INFO, it) }
                arguments = args
            }
        }
    }

    private var posterInfo: IPosterInfoBean? = null

    override fun registerListeners() {
        super.registerListeners()
        // Other bean types get no QR code. base64Image is set before toJson, so the JSON carries
        // the image.
        if (posterInfo is RankInfo) {
            val rank = posterInfo as RankInfo
            rank.base64Image =
                AppTextUtils.encodeBitmapBase64(createQrCode(rank.postH5Url, 100))

            titleText = Gson().toJson(rank)
        }
    }

    // 将logo叠加到二维码上
    private fun overlayLogo(backgroundBitmap: Bitmap, foregroundBitmap: Bitmap): Bitmap {
        // The logo is scaled to one fifth of the QR width and centered. For example, a 300 px code
        // and a 150 px logo give f = 300 / 5 / 150 = 0.4. The logo is drawn from (75, 75) to (225,
        // 225) and scaled by 0.4 about (150, 150), so it ends at (120, 120) to (180, 180), 60 px
        // wide. Height uses the same factor.
        val backgroundWidth = backgroundBitmap.width
        val backgroundHeight = backgroundBitmap.height
        val foregroundWidth = foregroundBitmap.width
        val foregroundHeight = foregroundBitmap.height
        // 计算logo的缩放比例
        val f = 1.0f * backgroundWidth / 5f / foregroundWidth
        //创建一个bitmap
        val newmap =
            Bitmap.createBitmap(backgroundWidth, backgroundHeight, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(newmap)
            //在 0，0坐标开始画入背景图片
            canvas.drawBitmap(backgroundBitmap, 0f, 0f, null)
            //进行缩放
            canvas.scale(f, f, backgroundWidth / 2f, backgroundHeight / 2f)
            //开始叠加
            canvas.drawBitmap(
                foregroundBitmap,
                (backgroundWidth - foregroundWidth) / 2f, (backgroundHeight - foregroundHeight) / 2f, null
            )
            canvas.save()
            canvas.restore()
        } catch (e: Exception) {
            if (newmap != null) {
                newmap.recycle()
            }
            e.stackTrace
        }
        return newmap
    }

    // 生成二维码图片
    private fun createQrCode(content: String, code: Int): Bitmap {
        // decodeResource can return null, and then the QR code is returned without a logo.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.logo_share)
        return createQrCodeWithLogo(content, code, bitmap)
    }

    // 生成二维码图片
    private fun createQrCodeWithLogo(
        content: String, code: Int,
        logoBitmap: Bitmap?
    ): Bitmap {
        // Error correction level Q keeps the code scannable with its center covered by the logo;
        // MARGIN 1 leaves a one-module quiet zone.
        val hintMap = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q,
            EncodeHintType.MARGIN to 1
        )
        // Width and height come from the same converted size, so the code is square.
        var result = QrCodeEncoder().encodeAsBitmap(
            content, BarcodeFormat.QR_CODE,
            ViewUtil.dimenToPx(code), ViewUtil.dimenToPx(code), hintMap
        )
        // 需要叠加logo的时候，返回叠加后的bitmap
        if (null != logoBitmap) {
            result = overlayLogo(result, logoBitmap)
        }
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        posterInfo = bundle?.getParcelable(ARG_POSTER_INFO)
    }
}
