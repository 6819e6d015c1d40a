/*
 * Holds a content type code, with constants 0 for article and 1 for video.
 */
package cn.org.dalrifen.solterex.ugc.video.publish.service

class PublishUgcContent(val type: Int) {
    companion object {
        const val TYPE_ARTICLE = 0
        const val TYPE_VIDEO = 1
    }
}
