/*
 * Glide loading wrappers for ImageView. load works out a pixel size from explicit values or dimen
 * resources and builds an ordered list of bitmap transformations: scaling first, then circle or
 * rounded corners, then blur. It passes that list to the private loadImage, which picks a request
 * manager from a Fragment host or the view's context and builds a request for a null, String, File
 * or Uri model. It then applies the size override, placeholder, fallback and transformations, and
 * for .webp URLs it also applies them to animated frames. The loadUrl functions and
 * loadSearchColumnItemCover are thin forwarders with fixed options.
 */
@file:JvmName("ImageViewUtilKt")

package cn.org.dalrifen.solterex.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getResDimen
import cn.org.dalrifen.solterex.utils.imageloader.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

/**
 * 加载图片的封装
 *
 * @param model 待加载的资源文件，支持的类型有：[String]、[Uri]、[File]
 * @param host  绑定的宿主，有可能是[Fragment]，否则即为[Context]
 * @param widthRes  宽度的资源
 * @param heightRes 高度的资源
 * @param width  宽度【优先级高于widthRes】
 * @param height 高度【优先级高于heightRes】
 * @param cornerRadius 圆角半径
 * @param isCircle     是否圆形
 * @param scaleType    缩放模式：支持的模式有【CENTER_CROP、FIT_CENTER】
 * @param placeholderRes 占位资源
 * @param fallbackRes    兜底资源
 */
fun ImageView?.load(
    model: Any?,
    host: Any? = null,
    @DimenRes widthRes: Int = 0,
    @DimenRes heightRes: Int = widthRes,
    width: Int = 0,
    height: Int = width,
    cornerRadius: Int = 0,
    // 以下为变形设置
    isCircle: Boolean = false,
    scaleType: ScaleType? = ScaleType.CENTER_CROP,
    @DrawableRes placeholderRes: Int? = R.drawable.news_pic_default,
    @DrawableRes fallbackRes: Int? = placeholderRes,
    blurRadius: Int = 0,
    blurSampling: Int = 0
) {
    val view = this ?: return
    val ctx = view.context ?: return
    // Explicit pixels win only when both are positive, otherwise both dimen ids must be non-zero,
    // else 0 to 0 means no override; e.g. width=120 with height left at its default gives 120x120,
    // while width=120, height=0 falls through to the resources.
    val (w, h) = when {
        width > 0 && height > 0 -> width to height
        widthRes != 0 && heightRes != 0 -> {
            DSUtils.getDimenInt(widthRes) to DSUtils.getDimenInt(heightRes)
        }
        else -> 0 to 0
    }
    val transformations = mutableListOf<Transformation<Bitmap>>()
    // isCircle takes precedence, so when both isCircle and cornerRadius are set only CircleCrop is
    // added.
    when {
        isCircle -> transformations.add(CircleCrop())// 圆形
        cornerRadius > 0 -> transformations.add(RoundedCorners(cornerRadius))// 圆角
    }
    // Crop transformations are inserted before the shape transformation, so they run first. A
    // null scaleType adds no scaling step.
    when (scaleType) {
        // A scale type other than these two is passed to TestHelper.debugError instead of adding a
        // step.
        null -> {}
        ScaleType.CENTER_CROP -> transformations.add(0, CenterCrop())
        ScaleType.FIT_CENTER -> transformations.add(0, FitCenter())
        else -> TestHelper.debugError(IllegalArgumentException("未支持的缩放模式：$scaleType"))
    }
    // Blur is appended last so it runs after scaling and shaping; e.g. CENTER_CROP, cornerRadius 8
    // and blurRadius 10 give [CenterCrop, RoundedCorners(8), BlurTransformation].
    if (blurRadius > 0) { // 模糊图像
        transformations.add(BlurTransformation(ctx, blurSampling, blurRadius))
    }
    loadImage(
        view, model, host, w, h,
        placeholderRes, fallbackRes,
        *transformations.toTypedArray()
    )
}

/**
 * 搜索结果的栏目item封面
 */
fun ImageView.loadSearchColumnItemCover(model: Any?) {
    // The same dimen gives both sides, so the cover is requested as a square with no
    // transformations.
    val size = R.dimen.column_list_my_attention_item_logo_size.getResDimen().toInt()
    loadImage(
        this, model, null,
        size, size,
        R.drawable.news_pic_default, R.drawable.news_pic_default
    )
}

/**
 * Shared back end of load: it chooses the request manager, builds the request for the model type,
 * then applies the size override, placeholder, fallback and transformations in that order before
 * loading into view.
 */
private fun loadImage(
    view: ImageView,
    model: Any?,
    host: Any? = null,
    width: Int = 0,
    height: Int = 0,
    @DrawableRes placeholderRes: Int? = R.drawable.news_pic_default,
    @DrawableRes fallbackRes: Int? = placeholderRes,
    vararg transformations: Transformation<Bitmap>
) {
    val ctx = view.context ?: return
    // A Fragment host ties the request to that fragment; otherwise the view's context is used, and
    // a destroyed Activity ends the call without loading anything.
    val requestManager = when (host) {
        is Fragment -> Glide.with(host)
        else -> {
            when {
                ctx is Activity && ctx.isDestroyed -> return
                else -> Glide.with(ctx)
            }
        }
    }
    // webp动图需单独设置的变形
    var realTransformation: Transformation<Bitmap>? = null
    // Only null, String, File and Uri are accepted; any other model goes to TestHelper.debugError
    // and nothing is loaded.
    val requestBuilder: RequestBuilder<Drawable> = when {
        model == null || model is String -> {
            val url = model as String?
            val requestBuilder: RequestBuilder<Drawable> = requestManager.load(url)
            try {
                // For a URL ending in .webp (case-sensitive), the same transformations are kept
                // for animated WebpDrawable frames: a single one is used as is, two or more are
                // wrapped in MultiTransformation.
                if (url != null && url.endsWith(".webp") && transformations.isNotEmpty()) {
                    realTransformation = when (transformations.size) {
                        1 -> transformations[0]
                        else -> MultiTransformation(*transformations)
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
            requestBuilder
        }
        model is File -> requestManager.load(model)
        model is Uri -> requestManager.load(model)
        else -> {
            TestHelper.debugError(IllegalArgumentException("未支持的图片加载：$model"))
            return
        }
    }
    // The override is applied only when both sides are non-zero, and the placeholder and fallback
    // steps are skipped when their id is null.
    requestBuilder.let { builder ->
        if (width == 0 || height == 0) {
            return@let builder
        }
        builder.override(width, height) // 预设大小
    }.let {
        if (placeholderRes == null) {
            return@let it
        }
        it.placeholder(placeholderRes) // 默认占位图
    }.let {
        if (fallbackRes == null) {
            return@let it
        }
        it.fallback(fallbackRes) // 默认兜底图
    }.transform(*transformations)
        .let {
            // Without a webp transformation the request is left unchanged; optionalTransform only
            // affects a resource decoded as WebpDrawable.
            val webpTransformation = realTransformation ?: return@let it
            it.optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(webpTransformation)
            )
        }
        .into(view)
}


/**
 * 加载图片的工具方法
 *
 * 注：此方法使用简单，即直接传入[view]、[url]即可
 *
 * @param view   实际承载图片的控件
 * @param url    网络链接
 * @param width  图片的宽度
 * @param height 图片的高度
 * @param placeholderRes 占位图片的资源id，默认为[R.drawable.news_pic_default]
 * @param cornerRadius   设置圆角的弧度
 */
@Deprecated(
    "已废弃",
    ReplaceWith("请使用[ImageView?.load]方法")
)
/**
 * Forwards to load with no host, CENTER_CROP scaling and a fallback equal to placeholderRes.
 */
fun loadUrl(
    view: ImageView?,
    url: String?,
    width: Int = 0,
    height: Int = 0,
    @DrawableRes placeholderRes: Int = R.drawable.news_pic_default,
    cornerRadius: Int = 0
) {
    view.load(
        url,
        width = width, height = height,
        cornerRadius = cornerRadius,
        placeholderRes = placeholderRes
    )
}

/**
 * The same as [loadUrl] above with the view as receiver: url at width x height (0 keeps the
 * view's size), placeholderRes as placeholder (0 for none) and cornerRadius rounded corners.
 */
@JvmName("loadUrlInto")
fun ImageView?.loadUrl(
    url: String?,
    width: Int = 0,
    height: Int = 0,
    @DrawableRes placeholderRes: Int = R.drawable.news_pic_default,
    cornerRadius: Int = 0
) {
    // The receiver is passed explicitly, so this resolves to the top-level loadUrl and both entry
    // points end in the same call to load.
    loadUrl(this, url, width, height, placeholderRes, cornerRadius)
}
