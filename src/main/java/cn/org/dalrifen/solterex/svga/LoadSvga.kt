/*
 * Starts decoding an SVGA file from assets as soon as an instance is constructed, hands the
 * decoded entity to the callback and logs elapsed time; the instance keeps no state.
 */
package cn.org.dalrifen.solterex.svga

import android.content.Context
import android.os.SystemClock

import cn.org.dalrifen.solterex.utils.LogUtils

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * 创建svga加载对象，成功回调callback
 *
 * @param context 上下文
 * @param asset   assets中的路径
 */
class LoadSvga(context: Context, asset: String, callback: (SVGAVideoEntity) -> Unit) {
    init {
        val startTime = SystemClock.elapsedRealtime()
        val parser = SVGAParser(context)
        parser.decodeFromAssets(asset, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                callback.invoke(videoItem)
                // Logged time is taken after the callback returns, so it includes the callback's
                // own work.
                LogUtils.log("加载svga资源成功：$asset ${SystemClock.elapsedRealtime() - startTime}毫秒")
            }

            // On failure the callback is not invoked; the log line is the only trace.
            override fun onError() {
                LogUtils.log("加载svga资源失败：$asset")
            }

        })
    }
}
