/*
 * Every public load variant ends in the private into, which turns its arguments into Glide
 * RequestOptions and starts the request against the view. Arguments that take a resource id go
 * through dimenPx, which checks the resource's type. So one Int parameter can mean a size when it
 * names a dimension, and a placeholder or error image otherwise. Pixel radii and sizes pass
 * straight through, and many public methods are other names for the same call.
 */
package image

import android.content.res.Resources
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Loads images (urls, file paths, video frames) into image views with Glide. Sizes and corner
 * radii come either in pixels or as dimension resources, placeholders as drawable resources; a
 * resource id of 0 means none.
 */
class ImageLoader private constructor() {

    /** Resolves a dimension resource to pixels, 0 when [id] is 0 or not a dimension. */
    private fun dimenPx(iv: ImageView, @DimenRes id: Int): Int {
        // The type check comes first because getDimensionPixelSize throws for an id that is not a
        // dimension; so a drawable id here yields 0, which callers read as no size.
        if (id == 0 || !isDimen(iv, id)) return 0
        return iv.resources.getDimensionPixelSize(id)
    }

    /**
     * An id with no resource makes getResourceTypeName throw, and that counts as not a dimension.
     */
    private fun isDimen(iv: ImageView, id: Int): Boolean = try {
        iv.resources.getResourceTypeName(id) == "dimen"
    } catch (e: Resources.NotFoundException) {
        false
    }

    private fun into(
        iv: ImageView,
        source: Any?,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes error: Int = 0,
        widthPx: Int = 0,
        heightPx: Int = 0,
        radiusPx: Int = 0,
        videoFrame: Boolean = false
    ) {
        var options = RequestOptions()
        if (placeholder != 0) options = options.placeholder(placeholder)
        // Without an error image the placeholder also stands in for a failed load; e.g.
        // placeholder P with error 0 shows P while loading and after a failure.
        if (error != 0) options = options.error(error) else if (placeholder != 0) options = options.error(placeholder)
        // Both sides must be positive; e.g. 120 by 0 sets no override, and Glide sizes the image
        // from the view.
        if (widthPx > 0 && heightPx > 0) options = options.override(widthPx, heightPx)
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // image.
        if (radiusPx > 0) options = options.transform(CenterCrop(), RoundedCorners(radiusPx))
        // frame takes microseconds, so 0 picks the frame at the very start of a video.
        if (videoFrame) options = options.frame(0)
        // Glide.with(iv) ties the request to the lifecycle of the view's host.
        Glide.with(iv).load(source).apply(options).into(iv)
    }

    fun load(url: String?, iv: ImageView) = into(iv, url)

    /** Loads the local file at [path] (order as the album screens call it). */
    fun load(iv: ImageView, path: String?) = into(iv, path)

    /** Placeholder, and a square size given as a dimension resource. */
    fun load(url: String?, iv: ImageView, @DrawableRes placeholder: Int, @DimenRes size: Int) {
        // A size that is not a dimension gives 0, and the load then sets no size.
        val px = dimenPx(iv, size)
        into(iv, url, placeholder = placeholder, widthPx = px, heightPx = px)
    }

    /**
     * Rounded corners of [radiusPx]; [sizeOrPlaceholder] is a square size when it is a dimension
     * resource, else the placeholder; then the placeholder and the image for errors.
     */
    fun load(url: String?, iv: ImageView, radiusPx: Int, sizeOrPlaceholder: Int, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
        // E.g. a 48px dimension gives a 48x48 load with the placeholder argument. A drawable id
        // gives 0 and is used as the placeholder itself, and the placeholder argument then goes
        // unused.
        val px = dimenPx(iv, sizeOrPlaceholder)
        if (px > 0) {
            into(iv, url, placeholder, error, px, px, radiusPx)
        } else {
            into(iv, url, sizeOrPlaceholder, error, radiusPx = radiusPx)
        }
    }

    fun loadDefault(url: String?, iv: ImageView) = into(iv, url)

    /** Rounded corners of [radiusPx], size from two dimension resources. */
    fun loadCorner(url: String?, iv: ImageView, radiusPx: Int, @DimenRes width: Int, @DimenRes height: Int) =
        into(iv, url, widthPx = dimenPx(iv, width), heightPx = dimenPx(iv, height), radiusPx = radiusPx)

    fun loadRound(url: String?, iv: ImageView, radiusPx: Int, @DimenRes width: Int, @DimenRes height: Int) =
        loadCorner(url, iv, radiusPx, width, height)

    /** Placeholder, and rounded corners whose radius is a dimension resource. */
    fun loadRound(url: String?, iv: ImageView, @DrawableRes placeholder: Int, @DimenRes radius: Int) =
        into(iv, url, placeholder = placeholder, radiusPx = dimenPx(iv, radius))

    fun loadRoundWithSize(url: String?, iv: ImageView, radiusPx: Int, widthPx: Int, heightPx: Int) =
        into(iv, url, widthPx = widthPx, heightPx = heightPx, radiusPx = radiusPx)

    fun loadRoundImage(url: String?, iv: ImageView, radiusPx: Int, widthPx: Int, heightPx: Int) =
        loadRoundWithSize(url, iv, radiusPx, widthPx, heightPx)

    /**
     * Arguments go in the order into takes them: placeholder, no error image, width, height,
     * radius.
     */
    fun loadRoundImage(url: String?, iv: ImageView, radiusPx: Int, @DimenRes width: Int, @DimenRes height: Int, @DrawableRes placeholder: Int) =
        into(iv, url, placeholder, 0, dimenPx(iv, width), dimenPx(iv, height), radiusPx)

    /** Placeholder; [sizeOrError] is a square size when it is a dimension resource, else the error image. */
    fun loadImage(url: String?, iv: ImageView, @DrawableRes placeholder: Int, sizeOrError: Int) {
        // E.g. a 64px dimension gives a 64x64 load with no error image, while a drawable id gives
        // 0 and becomes the error image.
        val px = dimenPx(iv, sizeOrError)
        if (px > 0) into(iv, url, placeholder, widthPx = px, heightPx = px)
        else into(iv, url, placeholder, sizeOrError)
    }

    fun loadWithPlaceholder(url: String?, iv: ImageView, @DrawableRes placeholder: Int, @DrawableRes error: Int) =
        into(iv, url, placeholder, error)

    fun loadWithDefault(url: String?, iv: ImageView, @DrawableRes placeholder: Int, @DimenRes size: Int) =
        load(url, iv, placeholder, size)

    /** Size given as two dimension resources. */
    fun loadWithPlaceholderSize(url: String?, iv: ImageView, @DimenRes width: Int, @DimenRes height: Int) =
        into(iv, url, widthPx = dimenPx(iv, width), heightPx = dimenPx(iv, height))

    /** Placeholder, and corners rounded by a dimension resource. */
    fun loadCover(url: String?, iv: ImageView, @DrawableRes placeholder: Int, @DimenRes radius: Int) =
        loadRound(url, iv, placeholder, radius)

    fun loadCroppedImage(url: String?, iv: ImageView, @DrawableRes placeholder: Int, @DimenRes radius: Int) =
        loadRound(url, iv, placeholder, radius)

    /** The first frame of the local video at [path], corners rounded by [radiusPx]. */
    fun loadVideoFrame(iv: ImageView, path: String?, radiusPx: Int) =
        into(iv, path, radiusPx = radiusPx, videoFrame = true)

    fun displayImage(url: String?, iv: ImageView) = into(iv, url)

    fun displayImage(url: String?, iv: ImageView, @DrawableRes placeholder: Int, @DimenRes size: Int) =
        load(url, iv, placeholder, size)

    /** Two values that are each a size (dimension resource) or the error image. */
    fun displayImageSized(url: String?, iv: ImageView, first: Int, second: Int) {
        // E.g. first a drawable and second an 80px dimension: w is 0 and h is 80, so first is the
        // error image and the load is 80x80. With both dimensions each side keeps its own size;
        // with neither, no size is set and first is still the error image.
        val w = dimenPx(iv, first)
        val h = dimenPx(iv, second)
        into(iv, url, error = if (w == 0) first else 0, widthPx = if (w > 0) w else h, heightPx = if (h > 0) h else w)
    }

    fun display(path: String?, iv: ImageView, @DrawableRes placeholder: Int) = into(iv, path, placeholder)

    fun display(url: String?, iv: ImageView, @DrawableRes placeholder: Int, @DimenRes size: Int) =
        load(url, iv, placeholder, size)

    fun display(url: String?, iv: ImageView, radiusPx: Int, @DimenRes width: Int, @DimenRes height: Int, @DrawableRes placeholder: Int) =
        loadRoundImage(url, iv, radiusPx, width, height, placeholder)

    fun displayRoundImage(url: String?, iv: ImageView, radiusPx: Int, @DimenRes width: Int, @DimenRes height: Int, @DrawableRes placeholder: Int) =
        loadRoundImage(url, iv, radiusPx, width, height, placeholder)

    companion object {
        // Built eagerly; the private constructor makes it the only instance, returned by both
        // getInstance and instance.
        private val INSTANCE = ImageLoader()

        @JvmStatic
        fun getInstance(): ImageLoader = INSTANCE

        @JvmStatic
        fun instance(): ImageLoader = INSTANCE
    }
}
