/*
 * Immutable pair of a content kind and its id for a request body; the kind is meant to be a TYPE_
 * constant but is not checked.
 */
package app.network.report

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

class ContentTarget(private val type: Int, private val typeId: Long) : RequestBodyMarker {
    companion object {
        const val TYPE_ARTICLE = 1
        const val TYPE_SUBJECT = 2
        const val TYPE_VIDEO = 3
        const val TYPE_SERIES = 4
    }

    fun getType(): Int {
        return this.type
    }

    fun getTypeId(): Long {
        return this.typeId
    }
}
