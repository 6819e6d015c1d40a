/*
 * Pairs a content id with a type code that only the article (1) and video (10) factories can set,
 * which isArticle and isVideo then test.
 */
package cn.org.dalrifen.solterex.ugc.video.publish.service

import kotlin.jvm.JvmStatic

class DeleteUgcContent private constructor(
        val typeId: Long,
        val type: Int) {

    companion object {
        @JvmStatic
        fun article(id: Long): DeleteUgcContent {
            return DeleteUgcContent(id, 1)
        }

        fun video(id: Long): DeleteUgcContent {
            return DeleteUgcContent(id, 10)
        }
    }

    fun isArticle(): Boolean {
        return type == 1
    }

    fun isVideo(): Boolean {
        return type == 10
    }
}
