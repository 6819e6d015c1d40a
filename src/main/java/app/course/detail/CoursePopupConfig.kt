/*
 * Holds settings for a course popup: link, texts, a watch-time limit and award fields.
 * requireFiled and popHistory are stored privately as nullable values and exposed as booleans that
 * read null as false.
 */
package app.course.detail

class CoursePopupConfig {
    var autoPopup = false
    private var requireFiled: Boolean? = null
    val isRequireFiled: Boolean
        get() = requireFiled == true
    private var popHistory: Boolean? = null
    val isPopHistory: Boolean
        get() = popHistory == true
    var id: Long? = null
    var url: String? = null
    var title: String? = null
    var noticeText: String? = null
    var watchTimeLimit: Long = 0
    var completed = false
    var awardFlag = false
    var awardToggle = false
    var awardNum = 0
    var awardUserLimit = 0
}
