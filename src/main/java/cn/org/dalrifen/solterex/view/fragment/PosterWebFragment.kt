/*
 * Shows an H5 page and, when its arguments carry a RankInfo poster bean, turns that bean into JSON
 * stored in titleText. onCreate reads the bean from the arguments, and registerListeners then
 * encodes the bean's postH5Url as a QR code with the app logo in the middle. It writes the image
 * back onto the bean as base64 before serialising. If registerListeners runs before onCreate,
 * posterInfo is still null and nothing is added.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.IPosterInfoBean
import cn.org.dalrifen.solterex.engine.bean.RankInfo
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.norrozo.zxingcorelibrary.QrCodeEncoder

import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

class PosterWebFragment : BaseH5Fragment() {

    companion object {

        private const val POSTER_INFO_KEY = "posterInfo"

        fun newInstance(
            url: String,
            hideCover: Boolean,
            posterInfo: IPosterInfoBean?,
            webViewType: Int,
            showProgressDlg: Boolean?
        ): PosterWebFragment {
            val context = PosterWebFragment()
            val args = BaseH5Fragment.createArguments(url, hideCover, webViewType, showProgressDlg)
            if (posterInfo != null) {
                args.putParcelable(POSTER_INFO_KEY, posterInfo)
            }
            context.arguments = args
            return context
        }
    }

    private var posterInfo: IPosterInfoBean? = null

    private fun mergeBitmaps(src: Bitmap, target: Bitmap): Bitmap {
        val srcWidth = src.width
        val srcHeight = src.height
        val targetWidth = target.width
        val targetHeight = target.height
        // The logo is scaled to one fifth of the QR width, e.g. a 300 px code and 200 px logo give
        // 0.3, so the logo is drawn 60 px wide.
        val scale = 1f * srcWidth / 5 / targetWidth

        var result = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(result)
            canvas.drawBitmap(src, 0f, 0f, null)
            // Scaling about the centre, then drawing the logo at the centre offset, keeps the
            // shrunk logo centred: in the example its 200 px span from 50 to 250 lands at 120 to
            // 180.
            canvas.scale(scale, scale, srcWidth / 2f, srcHeight / 2f)
            canvas.drawBitmap(target, (srcWidth - targetWidth) / 2f, (srcHeight - targetHeight) / 2f, null)
            canvas.save()
            canvas.restore()
        } catch (e: Exception) {
            try {
                result.recycle()
            } catch (ignored: Throwable) {
            }
            e.stackTrace
        }
        return result
    }

    private fun createQrBitmap(url: String, qrSize: Int): Bitmap {

        // The logo is decoded again on every call.
        val logoIcon =
            BitmapFactory.decodeResource(
                resources,
                R.drawable.solterex_logo_big
            )

        return encodeQrCode(url, qrSize, logoIcon)
    }

    private fun encodeQrCode(url: String, qrSize: Int, logo: Bitmap?): Bitmap {
        //特殊的设置
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8", // 字符编码
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q, // 容错级别
            EncodeHintType.MARGIN to 1 // 二维码边界空白大小
        )
        // qrSize is in dp and is converted to pixels here, so the 100 passed by registerListeners
        // depends on screen density.
        val qrSizeInt = UIUtil.dip2px(qrSize)
        val bitmap = QrCodeEncoder().encodeAsBitmap(url, BarcodeFormat.QR_CODE, qrSizeInt, qrSizeInt, hints)
        return if (logo == null) {
            bitmap
        } else {
            mergeBitmaps(bitmap, logo)
        }
    }

    override fun registerListeners() {
        super.registerListeners()
        posterInfo?.let {
            // Only RankInfo beans get a QR code; other poster types leave titleText as it was.
            if (it is RankInfo) {
                val url = it.postH5Url

                val qrBitmap = createQrBitmap(url, 100)
                val base64Image = StringUtil.bitmaptoBase64Code(qrBitmap)
                it.base64Image = base64Image
                val fromMethod = Gson().toJson(it)
                titleText = fromMethod
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        posterInfo = arguments?.getParcelable(POSTER_INFO_KEY) as IPosterInfoBean?
    }
}
