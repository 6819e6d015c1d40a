package app.model

/**
 * The url and shareUrl fields are kept separate, so one value can be shown and another shared.
 */
data class ExamResultBean(val title: String, val brief: String, val url: String, val shareUrl: String)

/**
 * The exam page the server names (getKsbdUrl); urlLink opens in the exam web page and may be
 * missing.
 */
class ExamResult {
    var urlLink: String? = null
}
