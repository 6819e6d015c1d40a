/*
 * Tracks whether a subject list is loading. consumeFirstPage returns true only on its first call.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

class SubjectListState(val body: UgcVideoSubjectListBody) {
    var loading: Boolean = false
    private var firstPage: Boolean = true

    fun consumeFirstPage(): Boolean {
        return firstPage.also {
            firstPage = false
        }
    }
}
