/*
 * DefaultImageLoader implements it with Glide, forwarding pause and resume to Glide.
 */
package imageloader

/**
 * The engine behind [ImageManager]: it runs each [ImageRequest] and can pause or resume the
 * pending ones.
 */
interface ImageLoader {
    fun load(request: ImageRequest)

    fun pause()

    fun resume()
}
