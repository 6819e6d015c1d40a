package cn.org.dalrifen.solterex.course.detail.note

import androidx.annotation.Keep

/**
 * The note's picture as stored in its imgInfo JSON: the picture address and its size in pixels.
 */
@Keep
class ImgData {
    var url: String? = null
    var width: Int = 0
    var height: Int = 0
}
