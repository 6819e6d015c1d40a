/*
 * Plain holder whose setters store values unchecked and whose getters return them.
 * DefaultImageLoader reads the path before any other source and prefers getPlaceholderRes over the
 * request's other placeholder settings, so a nonzero value here wins.
 */
package imageloader

import androidx.annotation.DrawableRes

/**
 * Holds the path source and the placeholder and error images of an [ImageRequest]; the other
 * sources and options live in the request itself. A resource id of 0 means none.
 */
open class BaseImageRequest {
    private var path: String? = null
    private var placeholderRes: Int = 0
    private var errorRes: Int = 0

    fun setPath(path: String?) {
        this.path = path
    }

    fun getPath(): String? {
        return path
    }

    fun setPlaceholderRes(@DrawableRes resourceId: Int) {
        placeholderRes = resourceId
    }

    fun getPlaceholderRes(): Int {
        return placeholderRes
    }

    fun setErrorRes(@DrawableRes resourceId: Int) {
        errorRes = resourceId
    }

    fun getErrorRes(): Int {
        return errorRes
    }
}
