/*
 * load takes one of two paths. With a target view it loads a drawable straight into that
 * ImageView; without one it loads a bitmap through the application context and hands it to the
 * request's callback. Both paths take the model from source and the options from applyOptions.
 * Getters that may throw are wrapped in runCatching, so a throwing getter counts as an unset
 * value.
 */
package loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import cn.org.dalrifen.solterex.DSApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import imageloader.ImageLoader
import imageloader.ImageRequest

/**
 * The app's [ImageLoader], backed by Glide: the request's source, size, caching and crop options
 * become Glide options; the result goes into the target view or to the request's callback.
 */
class DefaultImageLoader : ImageLoader {

    private val context: Context
        get() = DSApplication.appContext

    override fun load(request: ImageRequest) {
        val target = runCatching { request.getTargetView() }.getOrNull()
        if (target != null) {
            // A target that is not an ImageView ends the load silently; the callback is not tried
            // then.
            if (target !is ImageView) return
            val builder = applyOptions(Glide.with(target).asDrawable().load(source(request)), request)
            builder.into(target)
            return
        }
        // With neither a target nor a callback there is nowhere to deliver, so nothing loads.
        val callback = runCatching { request.getCallback() }.getOrNull() ?: return
        // Without a view the application context is used, so this request is bound to no page's
        // lifecycle.
        val builder = applyOptions(Glide.with(context).asBitmap().load(source(request)), request)
        builder.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // isIgnoreError silences failures, including a null model from source, which Glide
                // reports as a failed load.
                if (!request.isIgnoreError()) {
                    callback.onFailure(IllegalStateException("image load failed"))
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * The path wins, then the uri, file, drawable and bitmap given to the request, then a
     * drawable resource id.
     */
    private fun source(request: ImageRequest): Any? {
        request.getPath()?.let { return it }
        runCatching { request.getUri() }.getOrNull()?.let { return it }
        runCatching { request.getFile() }.getOrNull()?.let { return it }
        runCatching { request.getDrawable() }.getOrNull()?.let { return it }
        runCatching { request.getBitmap() }.getOrNull()?.let { return it }
        // 0 becomes null, so a request with no source reaches Glide as a null model and fails.
        return request.getResourceId().takeIf { it != 0 }
    }

    private fun <T> applyOptions(builder: RequestBuilder<T>, request: ImageRequest): RequestBuilder<T> {
        var b = builder
        // E.g. getPlaceholderRes 0 and getPlaceholderResId R.drawable.p gives p; when both are 0,
        // the placeholder drawable is tried.
        val placeholderRes = request.getPlaceholderRes().takeIf { it != 0 } ?: request.getPlaceholderResId()
        if (placeholderRes != 0) {
            b = b.placeholder(placeholderRes)
        } else {
            runCatching { request.getPlaceholderDrawable() }.getOrNull()?.let { b = b.placeholder(it) }
        }
        if (request.getErrorRes() != 0) {
            b = b.error(request.getErrorRes())
        }
        // An explicit override size wins; width and height apply only when resizing is enabled,
        // and each pair needs two positive sides.
        if (request.getOverrideWidth() > 0 && request.getOverrideHeight() > 0) {
            b = b.override(request.getOverrideWidth(), request.getOverrideHeight())
        } else if (request.isResizeEnabled() && request.getWidth() > 0 && request.getHeight() > 0) {
            b = b.override(request.getWidth(), request.getHeight())
        }
        if (request.getSizeMultiplier() > 0f) {
            b = b.sizeMultiplier(request.getSizeMultiplier())
        }
        if (request.isCircleCrop()) {
            b = b.circleCrop()
        } else if (request.isFitCenter()) {
            b = b.fitCenter()
        }
        if (request.isNoMemoryCache()) {
            b = b.skipMemoryCache(true)
        }
        if (request.isNoDiskCache()) {
            b = b.diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        // RGB_565 is only a preference to Glide, and it uses two bytes per pixel instead of four.
        if (request.getConfig() == Bitmap.Config.RGB_565) {
            b = b.format(DecodeFormat.PREFER_RGB_565)
        }
        // dontAnimate makes animated sources decode as still images.
        if (!request.isAnimated()) {
            b = b.dontAnimate()
        }
        return b
    }

    /**
     * pause and resume reach the application-level request manager, the one the callback path
     * uses; loads made with Glide.with(target) may belong to their page's own manager instead.
     */
    override fun pause() {
        Glide.with(context).pauseRequests()
    }

    override fun resume() {
        Glide.with(context).resumeRequests()
    }
}
