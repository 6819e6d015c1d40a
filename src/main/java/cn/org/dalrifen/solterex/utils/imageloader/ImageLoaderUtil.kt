/*
 * A stateless singleton that maps each of its methods onto named options of the
 * ImageView.loadImage extension: sizes from dimension ids or pixels, circle crop, corner radius,
 * scale type and placeholder. A null view is passed on unchanged, so how it is handled is up to
 * loadImage.
 */
package cn.org.dalrifen.solterex.utils.imageloader

import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.loadImage

/**
 * Image loading for lists and headers; every call goes through [loadImage] (Glide). Sizes given as
 * dimension ids are read from resources, sizes given as pixels are used as they are.
 */
class ImageLoaderUtil private constructor() {

    companion object {
        private val INSTANCE = ImageLoaderUtil()

        @JvmStatic
        fun getInstance(): ImageLoaderUtil = INSTANCE
    }

    /** Center-cropped, at the size of the dimension ids when both are given. */
    @JvmOverloads
    fun loadImage(url: String?, view: ImageView?, @DimenRes widthDimen: Int = 0, @DimenRes heightDimen: Int = widthDimen) {
        // @JvmOverloads gives Java the forms (url, view), (url, view, w) and (url, view, w, h).
        // When the height is left out it equals the width, so a single id gives a square.
        view.loadImage(url, widthDimenId = widthDimen, heightDimenId = heightDimen)
    }

    /** Cropped to a circle of the size of the dimension id, with the placeholder while loading. */
    fun loadCircleImage(url: String?, view: ImageView?, @DrawableRes placeholder: Int, @DimenRes sizeDimen: Int) {
        // The one size id is used for both sides, so the circle is always sized to a square.
        view.loadImage(url, widthDimenId = sizeDimen, heightDimenId = sizeDimen, isCircle = true, placeDrawable = placeholder)
    }

    /** Rounded by radius px, at the size of the dimension ids. */
    @JvmOverloads
    fun loadRoundImage(
        url: String?,
        view: ImageView?,
        radius: Int,
        @DimenRes widthDimen: Int,
        @DimenRes heightDimen: Int,
        @DrawableRes placeholder: Int = R.drawable.news_pic_default
    ) {
        // The default news placeholder also reaches Java callers, through the generated overload
        // that leaves it out.
        view.loadImage(url, widthDimenId = widthDimen, heightDimenId = heightDimen, cornerRadius = radius, placeDrawable = placeholder)
    }

    /** Rounded by radius px, at width x height px. */
    @JvmOverloads
    fun loadRoundImageWithPixel(
        url: String?,
        view: ImageView?,
        radius: Int,
        width: Int,
        height: Int,
        @DrawableRes placeholder: Int = R.drawable.news_pic_default
    ) {
        view.loadImage(url, imageWidth = width, imageHeight = height, cornerRadius = radius, placeDrawable = placeholder)
    }

    /** Scaled to fit inside the view, keeping its aspect, with the placeholder while loading. */
    fun loadFitCenterImage(url: String?, view: ImageView?, @DrawableRes placeholder: Int) {
        // Only the scale and placeholder are given; every other option keeps loadImage's default.
        view.loadImage(url, scale = ImageView.ScaleType.FIT_CENTER, placeDrawable = placeholder)
    }
}
