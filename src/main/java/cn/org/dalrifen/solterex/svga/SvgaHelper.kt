/*
 * Plays SVGA animations on SVGAImageView instances, keeping decoded entities in a path-keyed map
 * of soft references. Starts go through startWithCache, which flags each view as startable, plays
 * at once on a cache hit, or else parks the view array in the first view's tag and decodes the
 * asset asynchronously. When decoding finishes, startAnimation plays views only while their flag
 * is still true, so stop called in between cancels the pending start. init installs an HTTP
 * response cache on its own.
 */
package cn.org.dalrifen.solterex.svga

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
import java.util.HashMap

import kotlin.jvm.JvmStatic

/**
 * SVGA静态资源
 */
object SvgaHelper {

    /**
     * 资源路径前缀
     */
    private const val PATH_PREFIX = "svga/"
    //通用的上拉刷新
    private const val COMMON_REFRESH = PATH_PREFIX + "common_refresh.svga"
    // 目录
    private const val COLUMN_LIST = PATH_PREFIX + "column_list.svga"
    //签到
    private const val HOME_SIGNIN = PATH_PREFIX + "home_signin.svga"
    //直播列表中的正在直播
    const val HOME_FEED_LIVING = PATH_PREFIX + "home_feed_living.svga"
    //学术圈支持（点赞）
    private const val UGC_VIDEO_SUPPORT = PATH_PREFIX + "ugc_video_support.svga"
    //学术圈活动开始提醒
    private const val UGC_ACTIVITY_START = PATH_PREFIX + "ugc_activity_start.svga"
    //首页Tab
    const val HOME_TAB = PATH_PREFIX + "home_tab.svga"
    //直播Tab
    const val LIVE_TAB = PATH_PREFIX + "live_tab.svga"
    //课程Tab
    const val COURSE_TAB = PATH_PREFIX + "course_tab.svga"
    //我的Tab
    const val ME_TAB = PATH_PREFIX + "me_tab.svga"

    //标记能否开启动画
    private val TAG_CAN_START = R.id.svgaCanStart
    //保存views引用的tag
    private val TAG_REFERENCE = R.id.svgaRefrence
    //缓存已加载的资源，用软引用
    private val entityCache = HashMap<String, SoftReference<SVGAVideoEntity>>()

    /**
     * Installs a process-wide HttpResponseCache of up to 134217728 bytes (128 MiB) under
     * cacheDir/svga; an IOException is only logged.
     */
    @JvmStatic
    fun init(applicationContext: Application) {
        try {
            // 设置HTTP缓存
            HttpResponseCache.install(File(applicationContext.cacheDir, "svga"), 134217728)
        } catch (e: IOException) {
            LogUtils.e(e)
        }

    }

    /**
     * 加载文件解析
     */
    private fun loadEntity(context: Context?, path: String, function: (SVGAVideoEntity) -> Unit) {
        // A null context means nothing is decoded and the callback never runs. The entity is
        // cached before the callback, so code inside it already gets cache hits.
        if (context != null) {
            LoadSvga(context, path) { entity ->
                //加入缓存
                entityCache[path] = SoftReference(entity)
                function.invoke(entity)
            }
        }
    }

    /**
     * 从弱引用的SVGAImageView中setVideoItem
     */
    private fun setVideoItemFromRef(referenceView: WeakReference<SVGAImageView>, entity: SVGAVideoEntity) {
        // If the view was collected during decoding, the entity stays cached but is applied
        // nowhere.
        referenceView.get()?.let {
            it.videoItem = entity
        }
    }

    @JvmStatic
    /**
     * 开始动画
     */
    private fun applyVideoItem(view: SVGAImageView?, svgaVideoEntity: SVGAVideoEntity) {
        view?.let {

            view.videoItem = svgaVideoEntity
        }
        view?.stepToFrame(0, true)
    }


    /**
     * URL(svgaPath) throws MalformedURLException synchronously for an invalid string. The result
     * is cached under svgaPath, but this method never reads the cache, so each call decodes again;
     * errors are ignored.
     */
    @JvmStatic
    fun loadSvgaFromURL(context: Context?, svgaPath: String, succuessCallback: (SVGAVideoEntity) -> Unit) {
        if (context != null) {
            val parser = SVGAParser(context)
            parser.decodeFromURL(URL(svgaPath), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    //缓存加载后的videoItem
                    entityCache[svgaPath] = SoftReference(videoItem)
                    succuessCallback.invoke(videoItem)
                }

                override fun onError() {

                }


            })
        }
    }

    /**
     * The loop returns at the first view whose flag is not true, including a null view, so views
     * after it stay unstarted.
     */
    private fun startAnimation(entity: SVGAVideoEntity, views: Array<out SVGAImageView?>) {
        LogUtils.log("JalmeVel", "开启SVGA动画")
        for (it in views) {
            if (it?.getTag(TAG_CAN_START) != true) {
                LogUtils.log("JalmeVel", "取消开启SVGA动画")
                return
            }
            it.videoItem = entity
            it.stepToFrame(0, true)
        }
    }

    /**
     * Plays through applyVideoItem without TAG_CAN_START, so stop cannot cancel a pending start
     * here.
     */
    @JvmStatic
    fun startAnniversary(svgaImageView: SVGAImageView?, path: String) {
        SvgaHelper.loadSvgaFromURL(svgaImageView?.context, path) { svgaVideoEntity ->
            SvgaHelper.applyVideoItem(svgaImageView, svgaVideoEntity)
        }
    }

    /**
     * 通用Svga开始方法，从assets加载
     * @param defDrawable 默认设置的图片
     */
    private fun startWithCache(svgaPath: String, views: Array<out SVGAImageView?>, defDrawable: Drawable? = null) {
        // An empty array or a null first view ends the call, since the first view supplies the
        // context and holds the pending array.
        if (views.isEmpty()) return
        views[0]?.context ?: return
        // Flags are set before the cache check, so a stop issued any time before decoding ends
        // cancels the start.
        for (view in views) {
            if (view != null) {
                view.setTag(TAG_CAN_START, true)
            }
        }
        //尝试拿缓存
        entityCache[svgaPath]?.get()?.let { entity ->
            startAnimation(entity, views)
            return
        }
        // Reached only on a miss (no entry or the soft reference cleared); the default drawable
        // shows on the first view only.
        defDrawable?.let {
            views[0]?.setImageDrawable(it)
        }
        //在view中保存对views的引用
        var weakView: WeakReference<View>? = null
        // The callback captures only a weak reference to the first view, so a pending decode does
        // not keep the views alive.
        views[0]?.let { view ->
            view.setTag(TAG_REFERENCE, views)
            weakView = WeakReference(view)
        }
        loadEntity(views[0]?.context, svgaPath) { entity ->
            applyToViewTag(weakView, entity)
        }

    }

    /**
     * The tag holds only the latest array set for that view; whichever pending load finishes first
     * starts and clears it, and any later load just leaves its entity cached.
     */
    private fun applyToViewTag(weakView: WeakReference<View>?, entity: SVGAVideoEntity) {
        weakView?.get()?.let { view ->
            @Suppress("UNCHECKED_CAST")
            (view.getTag(TAG_REFERENCE) as? Array<SVGAImageView?>)?.let {
                startAnimation(entity, it)
            }
            //设置为null避免内存泄漏回收
            view.setTag(TAG_REFERENCE, null)
        }
    }


    /**
     *主页Tab
     */
    fun startHomeTab(svgaPath: String, view: Array<SVGAImageView>, defDrawable: Drawable? = null) {
        startWithCache(svgaPath, view, defDrawable)
    }

    /**
     * 停止播放
     */
    fun stop(vararg views: SVGAImageView?) {
        // The flag is cleared first so a decode still pending from startWithCache will not start
        // these views.
        LogUtils.log("JalmeVel", "停止SVGA动画")
        for (v in views) {
            v?.setTag(TAG_CAN_START, false)
            v?.stopAnimation()
        }
    }

    /**
     * 目录
     */
    fun startColumnList(vararg views: SVGAImageView) {
        startWithCache(COLUMN_LIST, views)
    }

    /**
     * 刷新数据
     */
    fun startCommonRefresh(vararg views: SVGAImageView) {
        startWithCache(COMMON_REFRESH, views)
    }

    /**
     * 设置通用刷新动画资源
     */
    fun setCommonRefresh(view: SVGAImageView) {
        //尝试拿缓存
        entityCache[COMMON_REFRESH]?.get()?.let { entity ->
            view.setVideoItem(entity)
            return
        }
        //弱引用持有view
        val referenceView = WeakReference(view)

        // On a miss the view is held weakly; unlike startWithCache, the entity is set without
        // checking TAG_CAN_START or calling stepToFrame.
        loadEntity(view.context, COMMON_REFRESH) { entity ->
            setVideoItemFromRef(referenceView, entity)
        }

    }

    /**
     * 签到
     */
    fun startHomeSignIn(vararg view: SVGAImageView) {
        startWithCache(HOME_SIGNIN, view, null)
    }

    /**
     * UGC活动开始提醒动画
     */
    fun startUgcActivityStart(vararg view: SVGAImageView) {
        startWithCache(UGC_ACTIVITY_START, view, null)
    }

    /**
     * Ugc视频点赞
     */
    fun startUgcVideoSupport(vararg view: SVGAImageView) {
        startWithCache(UGC_VIDEO_SUPPORT, view, null)
    }

    fun startSvga(svgaPath: String?, vararg svgaIvs: SVGAImageView) {
        if (svgaPath.isNullOrEmpty()) {
            return
        }
        startWithCache(svgaPath, svgaIvs, null)
    }

}
