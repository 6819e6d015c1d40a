/*
 * Loads SVGA animations from assets or URLs and plays them on one or more SVGAImageViews. Decoded
 * entities are kept in a path-keyed map of soft references, so the memory can be reclaimed and a
 * later call reloads. Playback relies on two view tags. TAG_PLAYING_KEY marks a view as wanted,
 * and stopAnimation clears it, so a load finishing after a stop leaves that view alone.
 * TAG_VIEWS_KEY on the first view holds the batch of views waiting for a load. initHttpCache
 * installs the platform HTTP response cache under the app cache directory.
 */
package svga

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.http.HttpResponseCache
import android.view.View
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.LogUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.net.URL

object SvgaManager {

    const val svgaDir = "svga/"
    const val COMMON_REFRESH_PATH = svgaDir + "common_refresh.svga"
    const val COLUMN_LIST_PATH = svgaDir + "column_list.svga"
    const val HOME_SIGNIN_PATH = svgaDir + "home_signin.svga"
    const val UGC_VIDEO_SUPPORT_PATH = svgaDir + "ugc_video_support.svga"
    const val UGC_ACTIVITY_START_PATH = "${svgaDir}ugc_activity_start.svga"
    /**
     * Shared by asset and URL loads, keyed by the path string given; get() returns null once the
     * entity is reclaimed.
     */
    private val cache = HashMap<String, SoftReference<SVGAVideoEntity>>()
    const val TAG_PLAYING_KEY = R.id.svga_view_playing
    const val TAG_VIEWS_KEY = R.id.svga_view_views

    @JvmStatic
    fun initHttpCache(applicationContext: Application) {
        try {
            val cacheDir = File(applicationContext.cacheDir, "svga")
            // 128 × 1024 × 1024 = 134,217,728 bytes.
            val maxSize = 128L * 1024 * 1024
            HttpResponseCache.install(cacheDir, maxSize)
        } catch (e: IOException) {
            // If install fails, the error is logged and the app continues without the cache.
            LogUtils.logError(e)
        }
    }

    private fun cacheAndNotify(asset: String, callback: (SVGAVideoEntity) -> Unit, videoItem: SVGAVideoEntity) {
        cache[asset] = SoftReference(videoItem)
        callback.invoke(videoItem)
    }

    @JvmStatic
    fun loadFromUrl(context: Context?, svgaPath: String, successCallback: (svga: SVGAVideoEntity)->Unit) {
        if (null != context) {
            val parser = SVGAParser(context)
            parser.decodeFromURL(URL(svgaPath), object : SVGAParser.ParseCompletion {
                override fun onError() {

                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    cache[svgaPath] = SoftReference(videoItem)
                    successCallback.invoke(videoItem)
                }
            })
        }
    }

    private fun setVideoIntoView(video: WeakReference<SVGAImageView>, videoItem: SVGAVideoEntity) {
        // The weak reference lets a pending load finish without keeping the view alive.
        video.get()?.setVideoItem(videoItem)
    }

    @JvmStatic
    fun loadIntoView(svgaView: SVGAImageView?, path: String) {
        // No cache lookup is made, so each call decodes the URL again, though the result is stored
        // in the map.
        loadFromUrl(svgaView?.context, path) {
            applyEntity(svgaView, it)
        }
    }

    private fun applyEntity(svgaView: SVGAImageView?, svgaVideoEntity: SVGAVideoEntity) {
        svgaView?.setVideoItem(svgaVideoEntity)
        // Jumps to frame 0 and, with true, starts playing from there.
        svgaView?.stepToFrame(0, true)
    }

    /**
     * Does no cache lookup itself; callers check the map first.
     */
    fun loadSvga(context: Context?, asset: String, callback: (SVGAVideoEntity)->Unit) {
        if (null != context) {
            SvgaAssetLoader(context, asset) {
                this.cacheAndNotify(asset, callback, it)
            }
        }
    }

    fun playRefresh(svgaView: SVGAImageView) {
        var entity = this.cache[COMMON_REFRESH_PATH]?.get()
        if (null != entity) {
            // A cached entity is only set on the view, not stepped or played.
            svgaView.setVideoItem(entity)
        } else {
            val video = WeakReference(svgaView)
            loadSvga(svgaView.context, COMMON_REFRESH_PATH) {
                this.setVideoIntoView(video, it)
            }
        }
    }

    // 专栏列表
    fun playColumnList(vararg views: SVGAImageView?) = playSvga(COLUMN_LIST_PATH, views)
    fun playCommonRefresh(vararg views: SVGAImageView?) = playSvga(COMMON_REFRESH_PATH, views)
    // 签到
    fun playHomeSignin(vararg view: SVGAImageView?) = playSvga(HOME_SIGNIN_PATH, view)
    // 开始ugc视频点赞
    fun playUgcVideoSupport(vararg view: SVGAImageView?) = playSvga(UGC_VIDEO_SUPPORT_PATH, view)
    // 开始ugc频道活动
    fun playUgcActivityStart(vararg view: SVGAImageView?) = playSvga(UGC_ACTIVITY_START_PATH, view)

    fun playPath(path: String?, vararg svgaIvs: SVGAImageView?) {
        if (!path.isNullOrEmpty()) {
            playSvga(path, svgaIvs)
        }
    }

    private fun startAnimation(entity: SVGAVideoEntity, views: Array<out SVGAImageView?>) {
        LogUtils.logTag("tyf", "开启SVGA动画")
        for (view in views) {
            // 如果SVGA已取消绑定，则不在开始动画
            if (view == null || view.getTag(TAG_PLAYING_KEY) != true) {
                LogUtils.logTag("tyf", "取消开启SVGA动画")
                return
            }
            view.setVideoItem(entity)
            view.stepToFrame(0, true)
        }
    }

    fun stopAnimation(vararg views: SVGAImageView?) {
        LogUtils.logTag("tyf", "停止SVGA动画")
        for (view in views) {
            // Clearing the mark makes a load that is still pending skip this view when it
            // completes.
            view?.setTag(TAG_PLAYING_KEY, false)
            view?.stopAnimation()
        }
    }

    fun playSvga(path: String, svgaIvs: Array<out SVGAImageView?>, tempView: Drawable? = null) {
        // An empty array or a null first view does nothing, and no tags are set.
        if (svgaIvs.isEmpty()) return
        val context = svgaIvs[0]?.context ?: return
        // 标记为待播放
        svgaIvs.forEach { it?.setTag(TAG_PLAYING_KEY, true) }
        // 加载动画
        val entity = this.cache[path]?.get()
        if (null != entity) {
            startAnimation(entity, svgaIvs)
        } else {
            // The placeholder drawable goes on the first view only, while the load runs.
            tempView?.let { svgaIvs[0]?.setImageDrawable(it) }
            // The batch is parked on the first view's tag and read back when the load completes; a
            // later call with the same first view replaces it.
            val firstView = svgaIvs[0]?.also { it.setTag(TAG_VIEWS_KEY, svgaIvs) }
            val firstViewRef = if (firstView != null) WeakReference<View>(firstView) else null
            loadSvga(context, path) {
                if (firstViewRef != null) {
                    val tagHolder = firstViewRef.get()
                    if (tagHolder != null) {
                        val pendingViews = tagHolder.getTag(TAG_VIEWS_KEY) as? Array<SVGAImageView?>
                        if (pendingViews != null) {
                            startAnimation(it, pendingViews)
                        }
                        // Cleared even when no batch was found, so a second completion for this
                        // view starts nothing.
                        tagHolder.setTag(TAG_VIEWS_KEY, null)
                    }
                }
            }
        }
    }

}
