/*
 * Works out how an image of a given size is scaled and placed inside an ImageView for a given
 * ScaleType. fitImage resets, then writes the results into the public fields, which callers read
 * afterwards. Most types use one uniform scale through fitBy; FIT_XY scales each axis separately.
 * Offsets are the image's top-left position in view coordinates after scaling.
 */
package app.zoom

import android.widget.ImageView

/**
 * 用于计算适合ImageView wrap_content的图片大小和图片在ImageView里的位置
 */
class ImageFitter {

    /**
     * Per-axis scale factors; they differ only under FIT_XY.
     */
    var scaleX = 1f
    var scaleY = 1f
    /**
     * Uniform scale factor; under FIT_XY it holds the larger of the two axis scales.
     */
    var scale = 1f

    var offsetX = 0f
    var offsetY = 0f
    /**
     * True when the scale was chosen to match the view width rather than its height.
     */
    var fitWidth = false


    fun fitImage(
        imageViewWidth: Float,
        imageViewHeight: Float,
        imageWidth: Float,
        imageHeight: Float,
        scaleType: ImageView.ScaleType
    ) {
        // Returns before reset, so any zero size keeps the previous results and never divides by
        // zero.
        if (imageViewWidth == 0f || imageViewHeight == 0f || imageWidth == 0f || imageHeight == 0f) {
            return
        }
        //init
        reset()

        // Unscaled centring offsets; these are negative when the image is larger than the view.
        val offsetX = (imageViewWidth - imageWidth) / 2
        val offsetY = (imageViewHeight - imageHeight) / 2

        val imageRatio = imageWidth / imageHeight
        val imageViewRatio = imageViewWidth / imageViewHeight
        val heightScale = imageViewHeight / imageHeight
        val widthScale = imageViewWidth / imageWidth

        when (scaleType) {
            //吧图片平铺，不进行自适应，如果图片小于imageView的宽度则居中显示
            ImageView.ScaleType.CENTER -> {
                this.offsetX = offsetX
                this.offsetY = offsetY
            }

            //把图片自适应到图片宽度是imageView里面的较宽的一条边
            ImageView.ScaleType.CENTER_CROP -> {
                // Example: view 100x100, image 200x100: imageRatio 2 > 1, so heightScale 1 keeps
                // the image 200 wide, and offsetX = (100 - 200) / 2 = -50 crops both sides.
                if (imageRatio > imageViewRatio) {
                    fitBy(heightScale, false)
                    this.offsetX = (imageViewWidth - imageWidth * heightScale) / 2
                } else {
                    fitBy(widthScale, true)
                    this.offsetY = (imageViewHeight - imageHeight * widthScale) / 2
                }
            }

            //不会把图片拉伸到imageView的宽度
            ImageView.ScaleType.CENTER_INSIDE -> {
                // Only an image strictly smaller in both dimensions stays unscaled and centred;
                // otherwise it shrinks to fit like FIT_CENTER.
                if (imageWidth < imageViewWidth && imageHeight < imageViewHeight) {
                    this.offsetX = offsetX
                    this.offsetY = offsetY
                    return
                }

                if (imageRatio > imageViewRatio) {
                    fitBy(widthScale, true)
                    this.offsetY = (imageViewHeight - imageHeight * widthScale) / 2
                } else {
                    fitBy(heightScale, false)
                    this.offsetX = (imageViewWidth - imageWidth * heightScale) / 2
                }
            }

            //图片自适应到imageView宽度上，图片会居中显示
            ImageView.ScaleType.FIT_CENTER -> {
                // Example: view 100x200, image 200x100: ratio 2 > 0.5, so widthScale 0.5 gives
                // height 50 and offsetY = (200 - 50) / 2 = 75.
                if (imageRatio > imageViewRatio) {
                    fitBy(widthScale, true)
                    this.offsetY = (imageViewHeight - imageHeight * widthScale) / 2
                } else {
                    fitBy(heightScale, false)
                    this.offsetX = (imageViewWidth - imageWidth * heightScale) / 2
                }
            }

            //自适应到宽度上，图片会居左显示
            ImageView.ScaleType.FIT_START -> {
                // Offsets stay 0 from reset, pinning the image to the top-left.
                if (imageRatio > imageViewRatio) {
                    fitBy(widthScale, true)
                } else {
                    fitBy(heightScale, false)
                }
            }

            //自适应到宽度上，图片会居右显示
            ImageView.ScaleType.FIT_END -> {
                if (imageRatio > imageViewRatio) {
                    fitBy(widthScale, true)
                    // The whole leftover space becomes the offset, pushing the image to the bottom
                    // or right edge.
                    this.offsetY = imageViewHeight - imageHeight * widthScale
                } else {
                    fitBy(heightScale, false)
                    this.offsetX = imageViewWidth - imageWidth * heightScale
                }
            }

            //拉伸以适应imageView，不撑开imageView
            ImageView.ScaleType.FIT_XY -> {
                // Fills the view exactly by stretching each axis; for example, view 100x100 and
                // image 50x200 give scaleX 2, scaleY 0.5, scale 2 and fitWidth true.
                scale = Math.max(widthScale, heightScale)
                fitWidth = widthScale > heightScale
                scaleX = widthScale
                scaleY = heightScale
            }

            else -> {
                // Any other scale type, such as MATRIX, scales both axes to the view width with
                // zero offsets.
                scale = widthScale
                scaleX = widthScale
                scaleY = widthScale
                fitWidth = true
            }
        }
    }

    /**
     * Applies one factor to both axes and records which side it was matched to.
     */
    private fun fitBy(scale: Float, onWidth: Boolean) {
        this.scale = scale
        this.fitWidth = onWidth

        scaleX = scale
        scaleY = scale
    }

    /**
     * Restores identity values; fitImage calls this before each computation so no stale offset
     * remains.
     */
    fun reset() {
        offsetX = 0f
        offsetY = 0f
        scaleX = 1f
        scaleY = 1f
        scale = 1f
        fitWidth = false
    }
}
