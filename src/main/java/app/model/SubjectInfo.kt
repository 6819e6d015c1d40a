/*
 * Mutable holder for a subject's link, several ids, type codes and title.
 */
package app.model

class SubjectInfo {
    var linkUrl: String? = null
    var seriesId: Long = 0
    var subjectId: Long = 0
    var subjectType: Int = 0
    var type: Int = 0
    var vdoid: Long = 0
    var title: String = ""
}
