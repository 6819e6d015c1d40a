package imageloader

import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File

class ImageManager {
    companion object {
        /**
         * Volatile plus the second null check inside the lock keeps two threads from each creating
         * an instance.
         */
        @Volatile
        private var instance: ImageManager? = null

        @JvmStatic
        fun getInstance(): ImageManager {
            if (instance == null) {
                synchronized(ImageManager::class.java) {
                    if (instance == null) {
                        instance = ImageManager()
                    }
                }
            }
            return instance!!
        }

        /**
         * The loader lives in the companion, so setImageLoader on any instance replaces it
         * process-wide.
         */
        private var imageLoader: ImageLoader? = null
    }

    /**
     * Throws when no loader has been set; other methods instead skip silently when it is null.
     */
    fun checkInitialized() {
        if (imageLoader == null) {
            throw NullPointerException("you must be set your imageLoader at first!")
        }
    }

    /**
     * Does nothing until a loader has been set.
     */
    fun pauseRequests() {
        imageLoader?.pause()
    }

    fun resumeRequests() {
        imageLoader?.resume()
    }

    /**
     * Returns a request builder to load the given {@link @DrawableRes} resourceId.
     *
     * @param resourceId 待加载的 图片资源文件 Id
     * @return 返回一个 ImageRequest 对象 .
     */
    fun loadResource(resourceId: Int): ImageRequest {
        return ImageRequest(resourceId)
    }

    /**
     * Returns a request builder to load the given {@link Drawable}
     *
     * @param drawable 待加载的 Drawable 对象
     * @return 返回一个 ImageRequest 对象 .
     */
    fun loadDrawable(drawable: Drawable): ImageRequest {
        return ImageRequest(drawable)
    }

    /**
     * Returns a request builder to load the given {@link Uri}.
     *
     * @param uri 待加载的 Uri 对象
     * @return 返回一个 ImageRequest 对象 .
     */
    fun loadUri(uri: Uri): ImageRequest {
        return ImageRequest(uri)
    }

    /**
     * Returns a request builder to load the given {@link File}.
     *
     * @param file 待加载的 File 对象
     * @return 返回一个 ImageRequest 对象 .
     */
    fun loadFile(file: File): ImageRequest {
        return ImageRequest(file)
    }

    /**
     * Returns a request builder to load the given path.
     *
     * @param path 待加载的路径
     * @return 返回一个 ImageRequest 对象 .
     */
    fun loadPath(path: String?): ImageRequest {
        return ImageRequest(path)
    }

    /**
     * A loader attached to the request takes priority over the shared one; with neither set the
     * request is dropped without any error.
     */
    fun execute(options: ImageRequest) {
        val requestLoader = options.getImageLoader()
        if (requestLoader != null) {
            requestLoader.load(options)
            return
        }
        imageLoader?.load(options)
    }

    /**
     * Replaces the shared loader for every later request, including ones built earlier but not yet
     * executed.
     */
    fun setImageLoader(imageLoader: ImageLoader) {
        Companion.imageLoader = imageLoader
    }

}
