/*
 * Glide helpers that load an image into an ImageView. loadImage works out the target size and
 * builds an ordered list of bitmap transforms: scale first, then circle or rounded corners, then
 * an optional foreground overlay. It passes all of this to loadIntoView. loadIntoView chooses a
 * RequestManager tied to a Fragment or to the view's context, and builds a request from a String,
 * null, File or Uri. It applies the size override, placeholder, error drawable and transforms, and
 * for .webp URLs it also registers the same transforms for animated WebpDrawable results.
 * loadDefault and loadLegacy are thin wrappers over these two functions.
 */
package cn.org.dalrifen.solterex.utils

import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.BaseRequestOptions
import ext.getDimension2
import transformation.ImageOverlayTransform
import java.io.File
import kotlin.ReplaceWith

fun ImageView?.loadImage(
    source: Any?,
    host: Any? = null,
    @DimenRes widthDimenId: Int = 0,
    @DimenRes heightDimenId: Int = widthDimenId,
    imageWidth: Int = 0,
    imageHeight: Int = imageWidth,
    cornerRadius: Int = 0,
    isCircle: Boolean = false,
    scale: ScaleType? = ScaleType.CENTER_CROP,
    @DrawableRes placeDrawable: Int? = R.drawable.game_image_placeholder_icon,
    @DrawableRes errorDrawable: Int? = placeDrawable,
    foregroundDrawable: Int = 0,
    foregroundColor: Int = 0
) {
    val view = this ?: return
    val ctx = view.context ?: return
    var width = imageWidth
    var height = imageHeight
    // Explicit pixel sizes win; dimen ids are the fallback, and otherwise both sizes are 0. For
    // example, imageWidth 100 with no imageHeight gives 100×100 because imageHeight defaults to
    // imageWidth. With imageWidth 100 and imageHeight 0 and no dimen ids, both are reset to 0.
    if (width <= 0 || height <= 0) { // 如果未设定宽高
        if (widthDimenId != 0 && heightDimenId != 0) {
            width = getDimension2(widthDimenId).toInt()
            height = getDimension2(heightDimenId).toInt()
        } else {
            width = 0
            height = 0
        }
    }
    val transformations = mutableListOf<Transformation<Bitmap>>()
    var corner = cornerRadius
    // A circle takes priority, so cornerRadius is ignored when isCircle is true.
    if (isCircle) {
        transformations += CircleCrop()
    } else if (corner > 0) {
        transformations += RoundedCorners(corner)
    }
    // Scale transforms are inserted before the shape ones, so they run first; a null scale
    // adds none.
    when (scale) {
        null -> {}
        ScaleType.CENTER_CROP -> transformations.add(0, CenterCrop()) // 居中裁剪
        ScaleType.FIT_CENTER -> transformations.add(0, FitCenter()) // 居中适应
        else -> TestHelper.debugError(IllegalArgumentException("未支持的缩放模式：$scale"))
    }
    // The overlay is appended last, so it is drawn over the cropped and shaped bitmap.
    if (foregroundDrawable > 0) {
        transformations += ImageOverlayTransform(ctx, foregroundColor, foregroundDrawable) // 添加前景
    }
    loadIntoView(
        target = view,
        source = source,
        host = host,
        width = width,
        height = height,
        placeDrawable = placeDrawable,
        errorDrawable = errorDrawable,
        transformations = *transformations.toTypedArray()
    )
}

fun loadIntoView(
    target: ImageView,
    source: Any?,
    host: Any? = null,
    width: Int = 0,
    height: Int = 0,
    @DrawableRes placeDrawable: Int? = R.drawable.game_image_placeholder_icon,
    @DrawableRes errorDrawable: Int? = placeDrawable,
    vararg transformations: Transformation<Bitmap>
) {
    val ctx: Context = target.context ?: return
    // A Fragment host ties the request to that fragment's lifecycle. Any other host value is
    // ignored and the view's context is used instead.
    val manager: RequestManager = if (host is Fragment) {
        Glide.with(host)
    } else {
        // Glide rejects a destroyed Activity, so the load is skipped rather than started.
        if (ctx is Activity && ctx.isDestroyed) {
            return
        }
        Glide.with(ctx)
    }
    // webp 图片需要额外的变换，在最后追加
    var webpTrans: Transformation<Bitmap>? = null
    // A null source takes the String branch and is loaded as a null String model.
    val requestBuilder: BaseRequestOptions<*> = if (source == null || source is String) {
        val request: BaseRequestOptions<*> = manager.load(source as String?)
        try {
            // For .webp, the same transforms are kept to be registered again for the WebpDrawable type at
            // the end; one is used as is, several are wrapped together in MultiTransformation.
            if ((source as String?)?.endsWith(".webp") == true && transformations.isNotEmpty()) {
                webpTrans = if (transformations.size == 1) {
                    transformations[0]
                } else {
                    MultiTransformation(*transformations)
                }
            }
        } catch (ex: Exception) {
            LogUtils.e(ex)
        }
        request
    } else if (source is File) {
        manager.load(source)
    } else if (source is Uri) {
        manager.load(source)
    } else {
        TestHelper.debugError(IllegalArgumentException("未支持的图片加载：$source"))
        return
    }
    var urlRequestBuilder: BaseRequestOptions<*> = requestBuilder
    // The size is overridden only when both dimensions are non-zero. Otherwise Glide sizes the
    // image from the view.
    if (width != 0 && height != 0) {
        urlRequestBuilder = urlRequestBuilder.override(width, height) as BaseRequestOptions<*>
    }
    // A null placeholder or error id leaves that option unset.
    placeDrawable?.let {
        urlRequestBuilder =
            (urlRequestBuilder as RequestBuilder<*>).placeholder(it) as BaseRequestOptions<*>
    }
    errorDrawable?.let {
        urlRequestBuilder =
            (urlRequestBuilder as RequestBuilder<*>).error(it) as BaseRequestOptions<*>
    }
    val transformedBuilder = (urlRequestBuilder as RequestBuilder<*>)
        .transform(*transformations)
    // optionalTransform applies the wrapped transforms only when the result is a WebpDrawable, so
    // animated webp frames are shaped like static bitmaps.
    val finalBuilder = if (webpTrans != null) {
        (transformedBuilder as RequestBuilder<*>).optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(webpTrans))
    } else {
        transformedBuilder
    }
    (finalBuilder as RequestBuilder<*>)
        .into(target)
}

fun ImageView.loadDefault(source: Any?) {
    // A square load at base_icon_size with no transforms and no Fragment host, so Glide is bound
    // to the view's context.
    val size = getDimension2(R.dimen.base_icon_size).toInt()
    loadIntoView(
        target = this,
        source = source,
        width = size,
        height = size,
        placeDrawable = R.drawable.game_image_placeholder_icon,
        errorDrawable = R.drawable.game_image_placeholder_icon
    )
}

/**
 * 已废弃
 */
@Deprecated(message = "已废弃", replaceWith = ReplaceWith("请使用[ImageView?.load]方法"))
fun ImageView?.loadLegacy(
    url: String?,
    iconWidth: Int = 0,
    iconHeight: Int = 0,
    @DrawableRes placeDrawable: Int = R.drawable.game_image_placeholder_icon,
    cornerRadius: Int = 0
) {
    // The legacy arguments are mapped onto loadImage. Its other defaults still apply: CENTER_CROP
    // scaling and an error drawable equal to the placeholder.
    loadImage(
        source = url,
        imageWidth = iconWidth,
        imageHeight = iconHeight,
        placeDrawable = placeDrawable,
        cornerRadius = cornerRadius
    )
}
