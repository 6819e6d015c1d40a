/*
 * Decodes an SVGA animation from the app assets as soon as it is constructed and hands the parsed
 * entity to the callback. The load time is measured on the elapsed-realtime clock and logged in
 * milliseconds. A failed decode is only logged, and the callback is not invoked.
 */
package svga

import android.content.Context
import android.os.SystemClock
import cn.org.dalrifen.solterex.utils.LogUtils
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaAssetLoader(context: Context, asset: String, callback: (SVGAVideoEntity) -> Unit) {

    init {
        val startMillis = SystemClock.elapsedRealtime()
        val parser = SVGAParser(context)
        parser.decodeFromAssets(asset, AssetLoadCallback(callback, asset, startMillis))
    }

    class AssetLoadCallback(
        private val callback: (SVGAVideoEntity)->Unit,
        private val asset: String,
        private val startMillis: Long
    ) : SVGAParser.ParseCompletion {
        override fun onError() {
            LogUtils.logMessage("加载svga资源失败：$asset")
        }
        override fun onComplete(videoItem: SVGAVideoEntity) {
            this.callback.invoke(videoItem)
            // The elapsed time is taken after the callback has run, so it includes the callback's
            // own work.
            val elapsedMillis = SystemClock.elapsedRealtime() - startMillis
            LogUtils.logMessage("加载svga资源成功：$asset ${elapsedMillis}毫秒")
        }
    }

}
